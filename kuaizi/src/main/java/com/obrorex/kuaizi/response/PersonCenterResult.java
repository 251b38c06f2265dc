package com.obrorex.kuaizi.response;

/** The driver's own profile and wallet (center/index, data.member). */
public class PersonCenterResult {
    public String account;
    public String dingdan_num;
    public String diyu;
    public String head_img;
    public int huang_state;
    public int integral;
    public String money;
    public String nickname;
    public String score;

    public String getAccount() {
        return account;
    }

    public String getDingdan_num() {
        return dingdan_num;
    }

    public String getDiyu() {
        return diyu;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getHuang_state() {
        return huang_state;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScore() {
        return score;
    }
}
