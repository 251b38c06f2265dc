package com.obrorex.kuaizi.response;

import java.util.Objects;

/** A new order as the WebSocket brings it. */
public class RealTimeOrderBean {
    public String id;
    public String start;
    public String end;
    public String chufa_time;
    public String qijing;
    public String zhongjing;
    public String yijia;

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

    public String getChufa_time() {
        return chufa_time;
    }

    public void setChufa_time(String chufa_time) {
        this.chufa_time = chufa_time;
    }

    public String getQijing() {
        return qijing;
    }

    public String getZhongjing() {
        return zhongjing;
    }

    public String getYijia() {
        return yijia;
    }

    /** The same order: the same id. */
    @Override
    public boolean equals(Object o) {
        return o instanceof RealTimeOrderBean && Objects.equals(id, ((RealTimeOrderBean) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
