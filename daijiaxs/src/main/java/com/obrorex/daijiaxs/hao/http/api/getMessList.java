package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class getMessList implements IRequestApi {

    @Override
    public String getApi() {
        return "mesg/index";
    }

    public static final class Bean {
        private List<MesgBean> mesg;

        public List<MesgBean> getMesg() {
            return mesg;
        }

        public void setMesg(List<MesgBean> mesg) {
            this.mesg = mesg;
        }

        public static class MesgBean {
            private String id;
            private String title;
            private String create_time;
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
