package com.obrorex.kuaizi.response;

import java.util.List;

/** The crown membership: the driver and the days it covers (huangguan/index). */
public class HuangGuanBean {
    public String head;
    public String nickname;
    public List<String> date;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getDate() {
        return date;
    }
}
