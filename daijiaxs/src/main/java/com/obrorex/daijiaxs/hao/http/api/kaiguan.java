/*
 * Request for the map/phbykj endpoint, which takes no parameters, with Bean describing its reply
 * as two nested objects, app and setgongsi. SetgongsiBean holds thirty-one values and AppBean
 * seventeen, all as String, so each number, time or flag has to be parsed or compared as text by
 * the caller. Any value the reply omits stays null. The classes only store and return values.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Has no fields or constructor, so every instance produces the same request.
 */
public class kaiguan implements IRequestApi {
    @Override
    public String getApi() {
        return "map/phbykj";
    }

    /**
     * Bean is the reply root; app and setgongsi each stay null until the reply supplies them, so
     * check them before reading nested values.
     */
    public static final class Bean {
        private AppBean app;
        private SetgongsiBean setgongsi;

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public SetgongsiBean getSetgongsi() {
            return setgongsi;
        }

        public void setSetgongsi(SetgongsiBean setgongsi) {
            this.setgongsi = setgongsi;
        }

        /**
         * In SetgongsiBean each accessor reads or writes exactly the field of the same name;
         * unlike AppBean, none is renamed.
         */
        public static class SetgongsiBean {
            private String id;
            /**
             * The fields ending in time keep text as received, with no unit or format applied
             * here, so a caller converting them must know the reply's format.
             */
            private String xiaodantime;
            private String huifutime;
            private String dongjietime;
            private String xiaxiantime;
            private String wxjiange;
            /**
             * zuidimoney is an amount held as text; an absent key gives null, and parsing null
             * throws, so check before converting.
             */
            private String zuidimoney;
            private String datingjvli;
            private String information;
            private String baoxianm;
            private String daijiaom;
            /**
             * The state_ fields and is_kaipiao are held as String; comparing with the literal on
             * the left, as in literal.equals(value), gives false instead of throwing when the
             * value is null.
             */
            private String state_huishou;
            private String state_xiaodan;
            private String state_ma;
            private String state_bao;
            private String state_jie;
            /**
             * shang_start and shang_end are stored independently; nothing here checks that one
             * comes before the other.
             */
            private String shang_start;
            private String shang_end;
            private String state_jiajia;
            private String state_cheshen;
            private String xiaonum;
            private String city;
            /**
             * This weipay is a String, while index.Bean.NumberBean has an int weipay; they are
             * different fields in different classes and need parsing before they can be compared.
             */
            private String weipay;
            private String is_kaipiao;
            private String shang_first;
            private String shang_ci;
            private String shang_lao;
            /**
             * shang_bang and shang_bang_jl are two separate values, each with its own getter and
             * setter.
             */
            private String shang_bang;
            private String shang_bang_jl;
            /**
             * beishu is text; a caller using it in arithmetic must parse it first and handle null.
             */
            private String beishu;
            private String xiangtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXiaodantime() {
                return xiaodantime;
            }

            public void setXiaodantime(String xiaodantime) {
                this.xiaodantime = xiaodantime;
            }

            public String getHuifutime() {
                return huifutime;
            }

            public void setHuifutime(String huifutime) {
                this.huifutime = huifutime;
            }

            public String getDongjietime() {
                return dongjietime;
            }

            public void setDongjietime(String dongjietime) {
                this.dongjietime = dongjietime;
            }

            public String getXiaxiantime() {
                return xiaxiantime;
            }

            public void setXiaxiantime(String xiaxiantime) {
                this.xiaxiantime = xiaxiantime;
            }

            public String getWxjiange() {
                return wxjiange;
            }

            public void setWxjiange(String wxjiange) {
                this.wxjiange = wxjiange;
            }

            public String getZuidimoney() {
                return zuidimoney;
            }

            public void setZuidimoney(String zuidimoney) {
                this.zuidimoney = zuidimoney;
            }

            public String getDatingjvli() {
                return datingjvli;
            }

            public void setDatingjvli(String datingjvli) {
                this.datingjvli = datingjvli;
            }

            public String getBaoxianm() {
                return baoxianm;
            }

            public void setBaoxianm(String baoxianm) {
                this.baoxianm = baoxianm;
            }

            public String getInformation() {
                return information;
            }

            public void setInformation(String information) {
                this.information = information;
            }

            public String getDaijiaom() {
                return daijiaom;
            }

            public void setDaijiaom(String daijiaom) {
                this.daijiaom = daijiaom;
            }

            public String getState_huishou() {
                return state_huishou;
            }

            public void setState_huishou(String state_huishou) {
                this.state_huishou = state_huishou;
            }

            public String getState_xiaodan() {
                return state_xiaodan;
            }

            public void setState_xiaodan(String state_xiaodan) {
                this.state_xiaodan = state_xiaodan;
            }

            public String getState_ma() {
                return state_ma;
            }

            public void setState_ma(String state_ma) {
                this.state_ma = state_ma;
            }

            public String getState_bao() {
                return state_bao;
            }

            public void setState_bao(String state_bao) {
                this.state_bao = state_bao;
            }

            public String getState_jie() {
                return state_jie;
            }

            public void setState_jie(String state_jie) {
                this.state_jie = state_jie;
            }

            public String getShang_start() {
                return shang_start;
            }

            public void setShang_start(String shang_start) {
                this.shang_start = shang_start;
            }

            public String getShang_end() {
                return shang_end;
            }

            public void setShang_end(String shang_end) {
                this.shang_end = shang_end;
            }

            public String getState_jiajia() {
                return state_jiajia;
            }

            public void setState_jiajia(String state_jiajia) {
                this.state_jiajia = state_jiajia;
            }

            public String getState_cheshen() {
                return state_cheshen;
            }

            public void setState_cheshen(String state_cheshen) {
                this.state_cheshen = state_cheshen;
            }

            public String getXiaonum() {
                return xiaonum;
            }

            public void setXiaonum(String xiaonum) {
                this.xiaonum = xiaonum;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getWeipay() {
                return weipay;
            }

            public void setWeipay(String weipay) {
                this.weipay = weipay;
            }

            public String getIs_kaipiao() {
                return is_kaipiao;
            }

            public void setIs_kaipiao(String is_kaipiao) {
                this.is_kaipiao = is_kaipiao;
            }

            public String getShang_first() {
                return shang_first;
            }

            public void setShang_first(String shang_first) {
                this.shang_first = shang_first;
            }

            public String getShang_ci() {
                return shang_ci;
            }

            public void setShang_ci(String shang_ci) {
                this.shang_ci = shang_ci;
            }

            public String getShang_lao() {
                return shang_lao;
            }

            public void setShang_lao(String shang_lao) {
                this.shang_lao = shang_lao;
            }

            public String getShang_bang() {
                return shang_bang;
            }

            public void setShang_bang(String shang_bang) {
                this.shang_bang = shang_bang;
            }

            public String getShang_bang_jl() {
                return shang_bang_jl;
            }

            public void setShang_bang_jl(String shang_bang_jl) {
                this.shang_bang_jl = shang_bang_jl;
            }

            public String getBeishu() {
                return beishu;
            }

            public void setBeishu(String beishu) {
                this.beishu = beishu;
            }

            public String getXiangtime() {
                return xiangtime;
            }

            public void setXiangtime(String xiangtime) {
                this.xiangtime = xiangtime;
            }
        }

        /**
         * AppBean keeps every value as String; two of its accessor pairs use names that differ
         * from their fields, so sijipaidan is reached through getFanxian and setFanxian, and
         * nmanyou through getNewmanyou and setNewmanyou.
         */
        public static class AppBean {
            /**
             * xnth_open is held as String like the rest and is null when the reply omits it.
             */
            private String xnth_open;
            private String guize;
            private String mang;
            private String kong;
            /**
             * sijipaidan is reached only through getFanxian and setFanxian; if the mapping binds
             * by field name, sijipaidan is the key it looks for, and renaming the field also
             * requires updating both accessors.
             */
            private String sijipaidan;
            private String yikou;
            private String paihang;
            private String wxpay;
            private String zhutui;
            private String qita;
            private String lianxi;
            private String manyou;
            /**
             * nmanyou is separate from manyou; writing one leaves the other unchanged.
             */
            private String nmanyou;
            /**
             * fzr_mobile is text as received, and nothing here checks its format.
             */
            private String fzr_mobile;
            private String cxsm;
            private String shangjia;
            private String luyin;

            public String getXnth_open() {
                return xnth_open;
            }

            public void setXnth_open(String xnth_open) {
                this.xnth_open = xnth_open;
            }

            public String getGuize() {
                return guize;
            }

            public void setGuize(String guize) {
                this.guize = guize;
            }

            public String getMang() {
                return mang;
            }

            public void setMang(String mang) {
                this.mang = mang;
            }

            public String getKong() {
                return kong;
            }

            public void setKong(String kong) {
                this.kong = kong;
            }

            /**
             * Returns sijipaidan; AppBean has no field named fanxian.
             */
            public String getFanxian() {
                return sijipaidan;
            }

            public void setFanxian(String sijipaidan) {
                this.sijipaidan = sijipaidan;
            }

            public String getYikou() {
                return yikou;
            }

            public void setYikou(String yikou) {
                this.yikou = yikou;
            }

            /**
             * The getters and setters here are not paired in order: getWxpay and setWxpay sit
             * between getPaihang and setPaihang, but each still touches only its own field.
             */
            public String getPaihang() {
                return paihang;
            }

            public String getWxpay() {
                return wxpay;
            }

            public void setWxpay(String wxpay) {
                this.wxpay = wxpay;
            }

            public void setPaihang(String paihang) {
                this.paihang = paihang;
            }

            public String getZhutui() {
                return zhutui;
            }

            public void setZhutui(String zhutui) {
                this.zhutui = zhutui;
            }

            public String getQita() {
                return qita;
            }

            public void setQita(String qita) {
                this.qita = qita;
            }

            public String getLianxi() {
                return lianxi;
            }

            public void setLianxi(String lianxi) {
                this.lianxi = lianxi;
            }

            public String getManyou() {
                return manyou;
            }

            public void setManyou(String manyou) {
                this.manyou = manyou;
            }

            /**
             * Reads nmanyou; setNewmanyou writes the same field.
             */
            public String getNewmanyou() {
                return nmanyou;
            }

            public void setNewmanyou(String nmanyou) {
                this.nmanyou = nmanyou;
            }

            public String getFzr_mobile() {
                return fzr_mobile;
            }

            public void setFzr_mobile(String fzr_mobile) {
                this.fzr_mobile = fzr_mobile;
            }

            public String getCxsm() {
                return cxsm;
            }

            public void setCxsm(String cxsm) {
                this.cxsm = cxsm;
            }

            public String getShangjia() {
                return shangjia;
            }

            public void setShangjia(String shangjia) {
                this.shangjia = shangjia;
            }

            public String getLuyin() {
                return luyin;
            }

            public void setLuyin(String luyin) {
                this.luyin = luyin;
            }
        }
    }
}
