package com.obrorex.kuaizi.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** An order with its customer, its cancel details, its waits and its fare so far (Index/order_xiang, Index/dangq). */
public class OrderInfoResult implements Parcelable {
    public DataBean data;
    public UserBean user;
    public InforBean infor;
    public List<DengdaiBean> dengdai = new ArrayList<>();
    /** The fare so far (zong), and the km outside the service area (order.wailicheng). */
    public HashMap<String, Object> driver_charge, order;

    public DataBean getData() {
        return data;
    }

    public UserBean getUser() {
        return user;
    }

    public InforBean getInfor() {
        return infor;
    }

    public List<DengdaiBean> getDengdai() {
        return dengdai;
    }

    /** Handed between screens as its JSON text. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(JSON.toJSONString(this));
    }

    public static final Creator<OrderInfoResult> CREATOR = new Creator<OrderInfoResult>() {
        @Override
        public OrderInfoResult createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), OrderInfoResult.class);
        }

        @Override
        public OrderInfoResult[] newArray(int size) {
            return new OrderInfoResult[size];
        }
    };

    public static class DataBean extends OrderBean {
        public String order_id;
        public int from;
        public String froms;
        public long fuwu_time;
        public long jie_time;
        public String chufa_time;
        public String mobile;
        public String money;
        public int order_finish;
        public int order_group;
        public String qijing;
        public String zhongjing;
        public String state;

        public String getOrder_id() {
            return order_id;
        }

        public int getFrom() {
            return from;
        }

        public String getFroms() {
            return froms;
        }

        public long getFuwu_time() {
            return fuwu_time;
        }

        public long getJie_time() {
            return jie_time;
        }

        public String getChufa_time() {
            return chufa_time;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public int getOrder_finish() {
            return order_finish;
        }

        public int getOrder_group() {
            return order_group;
        }

        public String getQijing() {
            return qijing;
        }

        public String getZhongjing() {
            return zhongjing;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public static class UserBean {
        public int xia;
        public int xiao;

        public int getXia() {
            return xia;
        }

        public int getXiao() {
            return xiao;
        }
    }

    public static class InforBean {
        public String liyou;
        public long quxiao_time;

        public String getLiyou() {
            return liyou;
        }

        public long getQuxiao_time() {
            return quxiao_time;
        }
    }

    public static class DengdaiBean {
        public String create_time;

        public String getCreate_time() {
            return create_time;
        }
    }
}
