package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class manyouweilan implements IRequestApi {

    @Override
    public String getApi() {
        return "center/manyou";
    }

    public static final class Bean {
        private List<ManyouBean> manyou;

        public List<ManyouBean> getManyou() {
            return manyou;
        }

        public void setManyou(List<ManyouBean> manyou) {
            this.manyou = manyou;
        }

        public static class ManyouBean {
            private String name;
            private String points;
            private String city;
            private String sort;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
