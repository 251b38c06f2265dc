package com.obrorex.kuaizi.response;

/** A notice in the list (mesg/index); state 2 unread, 1 read. */
public class MessageResult {
    public int id;
    public String title;
    public String create_time;
    public int state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
