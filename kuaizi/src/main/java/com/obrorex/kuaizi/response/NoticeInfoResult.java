package com.obrorex.kuaizi.response;

/** A notice with its text (mesg/index_xiang). */
public class NoticeInfoResult {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
