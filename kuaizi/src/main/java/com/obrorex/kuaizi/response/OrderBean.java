package com.obrorex.kuaizi.response;

/** An order waiting in the hall (Index/qiang). */
public class OrderBean {
    public int id;
    public String create_time;
    public String start;
    public String end;
    public String jvli;
    public String jvni;

    public int getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getJvli() {
        return jvli;
    }

    public String getJvni() {
        return jvni;
    }
}
