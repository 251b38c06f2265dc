package com.obrorex.kuaizi.response;

/** The driver who logged in: the session and profile (login/login, data.member). */
public class LoginResult {
    public int id;
    public String token;
    public String nickname;
    public Integer status;
    public String head_img;
    public String sort;
    public String city;
    public String account;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getStatus() {
        return status;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getSort() {
        return sort;
    }

    public String getCity() {
        return city;
    }

    public String getAccount() {
        return account;
    }
}
