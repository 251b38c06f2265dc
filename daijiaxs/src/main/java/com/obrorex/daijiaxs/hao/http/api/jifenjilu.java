package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class jifenjilu implements IRequestApi {

    @Override
    public String getApi() {
        return "jifengl/jilu";
    }

    private String yewu;
    private String page;

    public jifenjilu(String yewu, String page) {
        this.yewu = yewu;
        this.page = page;
    }

    public static final class Bean {
        private JifenBean jifen;

        public JifenBean getJifen() {
            return jifen;
        }

        public void setJifen(JifenBean jifen) {
            this.jifen = jifen;
        }

        public static class JifenBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String create_time;
                private String geshu;
                private String msg;

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getGeshu() {
                    return geshu;
                }

                public void setGeshu(String geshu) {
                    this.geshu = geshu;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }
        }
    }
}
