/*
 * Submits a request to baodan/newbaodan with ten String fields set once in the constructor. The
 * reply's Bean carries an int id and four String fields.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class xinbaodan implements IRequestApi {



    @Override
    public String getApi() {
        return "baodan/newbaodan";
    }

    private String mobile;
    private String form;
    private String is_app;
    private String sid;
    private String qijing;
    private String address;
    private String source;
    private String style;
    private String money;
    private String suijicode;
    /**
     * Every parameter is a String, so a swapped pair such as address and source compiles silently.
     * Arguments must follow the declared order from mobile to suijicode.
     */
    public xinbaodan(String mobile,String form,String is_app,String sid,
                     String qijing,String address,String source,String style,String money,String suijicode){
       this.mobile=mobile;
       this.form=form;
       this.is_app=is_app;
       this.sid=sid;
       this.qijing=qijing;
       this.address=address;
       this.source=source;
       this.style=style;
       this.money=money;
       this.suijicode=suijicode;

    }
    public static final class Bean {


        /**
         * id is a primitive int, so an unset value reads as 0. shoufei, jingwei and jvli stay
         * Strings, and any numeric use needs parsing by the caller.
         */
        private int id;
        private String name;
        private String shoufei;
        private String jingwei;
        private String jvli;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShoufei() {
            return shoufei;
        }

        public void setShoufei(String shoufei) {
            this.shoufei = shoufei;
        }

        public String getJingwei() {
            return jingwei;
        }

        public void setJingwei(String jingwei) {
            this.jingwei = jingwei;
        }

        public String getJvli() {
            return jvli;
        }

        public void setJvli(String jvli) {
            this.jvli = jvli;
        }
    }
}
