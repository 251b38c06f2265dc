/*
 * Request for the jifengl/duihuan endpoint, which takes no parameters, paired with Bean for its
 * reply. Bean nests a JifenBean and a XiaoBean, each null until the reply supplies it. Every value
 * in both nested beans is a String, so callers parse numbers and compare flags as text. Nothing
 * here runs beyond storing and returning values.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields and no declared constructor, so every instance builds the same request.
 */
public class jifenduihuan implements IRequestApi {
    @Override
    public String getApi() {
        return "jifengl/duihuan";
    }
    /**
     * Bean is the reply's top-level object; check jifen and xiao for null before reading through
     * them.
     */
    public static final class Bean {
        /**
         * This jifen is a JifenBean, which itself has a String field also named jifen, so getJifen
         * on Bean and on JifenBean return different types.
         */
        private JifenBean jifen;
        private XiaoBean xiao;

        public JifenBean getJifen() {
            return jifen;
        }

        public void setJifen(JifenBean jifen) {
            this.jifen = jifen;
        }

        public XiaoBean getXiao() {
            return xiao;
        }

        public void setXiao(XiaoBean xiao) {
            this.xiao = xiao;
        }

        /**
         * XiaoBean holds nineteen String values with one getter and one setter each; the accessors
         * follow a different order from the fields, but each reads and writes only the field of
         * the same name.
         */
        public static class XiaoBean {
            /**
             * id is a String rather than a number and stays null if the reply omits it.
             */
            private String id;
            private String city;
            /**
             * The set_ prefixed names are plain data fields, not setters, which is why their
             * accessors read getSet_ and setSet_.
             */
            private String set_jifen_state;
            private String set_jifen_daijia;
            private String set_youxiao;
            private String set_qita;
            private String tuishou;
            private String wancheng;
            private String gongzhong;
            private String wuxing;
            private String jvjue;
            private String chaoshi;
            private String qingling;
            private String yiyuan;
            /**
             * xiao_xing and xiao_xing_xia are separate fields with separate accessors, so setting
             * one leaves the other unchanged.
             */
            private String xiao_xing;
            private String xiao_xing_xia;
            private String xiao_state;
            private String xiao_score;
            private String xiao_huang;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSet_jifen_state() {
                return set_jifen_state;
            }

            public void setSet_jifen_state(String set_jifen_state) {
                this.set_jifen_state = set_jifen_state;
            }

            public String getSet_youxiao() {
                return set_youxiao;
            }

            public void setSet_youxiao(String set_youxiao) {
                this.set_youxiao = set_youxiao;
            }

            public String getSet_qita() {
                return set_qita;
            }

            public void setSet_qita(String set_qita) {
                this.set_qita = set_qita;
            }

            public String getTuishou() {
                return tuishou;
            }

            public void setTuishou(String tuishou) {
                this.tuishou = tuishou;
            }

            public String getWancheng() {
                return wancheng;
            }

            public void setWancheng(String wancheng) {
                this.wancheng = wancheng;
            }

            public String getGongzhong() {
                return gongzhong;
            }

            public void setGongzhong(String gongzhong) {
                this.gongzhong = gongzhong;
            }

            public String getWuxing() {
                return wuxing;
            }

            public void setWuxing(String wuxing) {
                this.wuxing = wuxing;
            }

            public String getJvjue() {
                return jvjue;
            }

            public void setJvjue(String jvjue) {
                this.jvjue = jvjue;
            }

            public String getChaoshi() {
                return chaoshi;
            }

            public void setChaoshi(String chaoshi) {
                this.chaoshi = chaoshi;
            }

            public String getQingling() {
                return qingling;
            }

            public void setQingling(String qingling) {
                this.qingling = qingling;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSet_jifen_daijia() {
                return set_jifen_daijia;
            }

            public void setSet_jifen_daijia(String set_jifen_daijia) {
                this.set_jifen_daijia = set_jifen_daijia;
            }

            public String getYiyuan() {
                return yiyuan;
            }

            public void setYiyuan(String yiyuan) {
                this.yiyuan = yiyuan;
            }

            public String getXiao_state() {
                return xiao_state;
            }

            public void setXiao_state(String xiao_state) {
                this.xiao_state = xiao_state;
            }

            public String getXiao_score() {
                return xiao_score;
            }

            public void setXiao_score(String xiao_score) {
                this.xiao_score = xiao_score;
            }

            public String getXiao_xing() {
                return xiao_xing;
            }

            public void setXiao_xing(String xiao_xing) {
                this.xiao_xing = xiao_xing;
            }

            public String getXiao_huang() {
                return xiao_huang;
            }

            public void setXiao_huang(String xiao_huang) {
                this.xiao_huang = xiao_huang;
            }

            public String getXiao_xing_xia() {
                return xiao_xing_xia;
            }

            public void setXiao_xing_xia(String xiao_xing_xia) {
                this.xiao_xing_xia = xiao_xing_xia;
            }
        }

        /**
         * JifenBean carries four String values; jifen and integral are distinct fields, so a value
         * set on one is not reflected in the other.
         */
        public static class JifenBean {
            private String jifen;//积分
            private String score;//评论分数
            /**
             * huang_state is text, so any check of it compares strings or parses first, and it may
             * be null.
             */
            private String huang_state;
            /**
             * integral also appears in index.Bean.UserBean; the two live in separate classes, so
             * updating one does not change the other.
             */
            private String integral;

            public String getJifen() {
                return jifen;
            }

            public void setJifen(String jifen) {
                this.jifen = jifen;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getHuang_state() {
                return huang_state;
            }

            public void setHuang_state(String huang_state) {
                this.huang_state = huang_state;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }
}
