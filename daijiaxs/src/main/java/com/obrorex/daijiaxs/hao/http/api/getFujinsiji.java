package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;
import com.obrorex.daijiaxs.daijia.bean.DriverResult;

import java.util.List;

public class getFujinsiji implements IRequestApi {

    @Override
    public String getApi() {
        return "map/fujin_list";
    }

    private String lat;
    private String lng;

    public getFujinsiji(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public static final class Bean {
        private List<DriverResult> data;

        public List<DriverResult> getData() {
            return data;
        }

        public void setData(List<DriverResult> data) {
            this.data = data;
        }
    }
}
