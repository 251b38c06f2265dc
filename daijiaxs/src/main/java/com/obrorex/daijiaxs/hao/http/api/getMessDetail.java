package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class getMessDetail implements IRequestApi {

    @Override
    public String getApi() {
        return "mesg/index_xiang";
    }

    private String id;

    public getMessDetail(String id) {
        this.id = id;
    }

    public static final class Bean {
        private MesgBean mesg;

        public MesgBean getMesg() {
            return mesg;
        }

        public void setMesg(MesgBean mesg) {
            this.mesg = mesg;
        }

        public static class MesgBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
