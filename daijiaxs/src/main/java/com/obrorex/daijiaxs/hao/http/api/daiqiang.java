package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class daiqiang implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/qiang";
    }

    private String state;
    private Double lat;
    private Double lng;

    public daiqiang(String state, Double lat, Double lng) {
        this.state = state;
        this.lat = lat;
        this.lng = lng;
    }

    public static final class Bean {
        private String id;
        private String start;
        private String end;
        private String create_time;
        private String chufa_time;
        private String jvli;
        private String jvni;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getChufa_time() {
            return chufa_time;
        }

        public void setChufa_time(String chufa_time) {
            this.chufa_time = chufa_time;
        }

        public String getJvli() {
            return jvli;
        }

        public void setJvli(String jvli) {
            this.jvli = jvli;
        }

        public String getJvni() {
            return jvni;
        }

        public void setJvni(String jvni) {
            this.jvni = jvni;
        }
    }
}
