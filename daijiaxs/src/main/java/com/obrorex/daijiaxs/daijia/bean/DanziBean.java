/*
 * Holds one order entry: start, end and waypoint strings, two int flags, a departure time, and two
 * long values, nowtime and mytime. Implementing Serializable lets the whole object go into an
 * Intent or Bundle as one extra.
 */
package com.obrorex.daijiaxs.daijia.bean;

import java.io.Serializable;

public class DanziBean implements Serializable{
    /**
     * id : 1818
     * moren : 1
     * yijia : 1
     * chufa_time : 1500965700
     */

    private String start;
    private String end;
    private String qijing;
    private String zhongjing;
    private String id;
    private int    moren;
    private int    yijia;
    /**
     * Kept as a String, unlike the int chufa_time in OrderBean, so any arithmetic on it needs
     * parsing first.
     */
    private String chufa_time;

    /**
     * Not listed in the sample comment above, and not printed by toString.
     */
    private long nowtime;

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

    public String getQijing() {
        return qijing;
    }

    public void setQijing(String qijing) {
        this.qijing = qijing;
    }

    public String getZhongjing() {
        return zhongjing;
    }

    public void setZhongjing(String zhongjing) {
        this.zhongjing = zhongjing;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMoren() {
        return moren;
    }

    public void setMoren(int moren) {
        this.moren = moren;
    }

    public int getYijia() {
        return yijia;
    }

    public void setYijia(int yijia) {
        this.yijia = yijia;
    }

    public String getChufa_time() {
        return chufa_time;
    }

    public void setChufa_time(String chufa_time) {
        this.chufa_time = chufa_time;
    }

    public long getNowtime() {
        return nowtime;
    }

    public void setNowtime(long nowtime) {
        this.nowtime = nowtime;
    }

    /**
     * Like nowtime, it is left out of toString, so logged output never shows either value.
     */
    private long mytime;  //倒计时

    public long getMytime() {
        return mytime;
    }

    public void setMytime(long mytime) {
        this.mytime = mytime;
    }

    @Override
    public String toString() {
        // Prints the string fields quoted and the two ints bare. chufa_time is printed without
        // quotes even though it is a String.
        return "DanziBean{" +
                "start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", qijing='" + qijing + '\'' +
                ", zhongjing='" + zhongjing + '\'' +
                ", id='" + id + '\'' +
                ", moren=" + moren +
                ", yijia=" + yijia +
                ", chufa_time=" + chufa_time +
                '}';
    }
}
