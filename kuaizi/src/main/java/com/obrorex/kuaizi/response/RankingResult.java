package com.obrorex.kuaizi.response;

import java.util.List;

/** The ranking: the drivers in order, and where this driver stands (Paihang/index). */
public class RankingResult {
    public List<MemberBean> member;
    public UserBean user;

    public List<MemberBean> getMember() {
        return member;
    }

    public UserBean getUser() {
        return user;
    }

    public static class MemberBean {
        public int id;
        public String head_img;
        public String nickname;

        public int getId() {
            return id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class UserBean {
        public String finish;
        public String head_img;
        public String nickname;
        public String pai;

        public String getFinish() {
            return finish;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPai() {
            return pai;
        }
    }
}
