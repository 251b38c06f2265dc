package com.obrorex.kuaizi.response;

import java.util.List;

/** A page of the driver's leave requests (qingjia/qingjia_list). */
public class VacationBean {
    public List<DataBean> data;
    public int total;
    public int per_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getPer_page() {
        return per_page;
    }

    public static class DataBean {
        public String start;
        public String end;
        public String leixing;
        public String state;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getState() {
            return state;
        }
    }
}
