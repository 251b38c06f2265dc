package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class yuanyin implements IRequestApi {

    @Override
    public String getApi() {
        return "index/quxiaoyuan";
    }

    public static final class Bean {
        private List<QuxiaoBean> quxiao;

        public List<QuxiaoBean> getQuxiao() {
            return quxiao;
        }

        public void setQuxiao(List<QuxiaoBean> quxiao) {
            this.quxiao = quxiao;
        }

        public static class QuxiaoBean {
            private String name;
            private String yynr;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getYynr() {
                return yynr;
            }

            public void setYynr(String yynr) {
                this.yynr = yynr;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
