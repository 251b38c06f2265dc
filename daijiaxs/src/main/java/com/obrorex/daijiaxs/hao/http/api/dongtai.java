package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class dongtai implements IRequestApi {

    @Override
    public String getApi() {
        return "index/dongtai";
    }

    private String order_id;
    private String wailicheng;
    private String zonglicheng;
    private String timelength;
    private String drive_time;
    private String waishichang;
    private String qidian;
    private String diyi;

    public dongtai() {
    }

    public dongtai(String order_id, String wailicheng, String zonglicheng, String timelength, String drive_time, String waishichang, String qidian, String diyi) {
        this.order_id = order_id;
        this.wailicheng = wailicheng;
        this.zonglicheng = zonglicheng;
        this.timelength = timelength;
        this.drive_time = drive_time;
        this.waishichang = waishichang;
        this.qidian = qidian;
        this.diyi = diyi;
    }

    public static final class Bean {
        private DongBean dong;

        public DongBean getDong() {
            return dong;
        }

        public void setDong(DongBean dong) {
            this.dong = dong;
        }

        public static class DongBean {
            private String zong;

            public String getZong() {
                return zong;
            }

            public void setZong(String zong) {
                this.zong = zong;
            }
        }
    }
}
