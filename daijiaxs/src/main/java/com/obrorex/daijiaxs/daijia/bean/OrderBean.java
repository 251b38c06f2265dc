/*
 * Holds one order: its id, times, distances, money and wait text, route strings, reason fields and
 * user ids, plus a local isWaitting flag. Most fields have a getter and setter, and id can also be
 * set through a constructor.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class OrderBean {

    /**
     * id : 542
     * create_time : 2017年07月27日 16:35
     * jvli : 2.3
     * money : 50.00
     * dengdai : 1元/分
     * chufa_time : 1501144500
     * yuanyin : 0
     * liyou :
     * from : 0
     * uid : 821
     * siji_uid : null
     * city : null
     * jvni : 2.3059999964
     */

    private int id;
    private String create_time;
    /**
     * jvli is a String while jvni below is a double. In the sample they read 2.3 and 2.3059999964,
     * but nothing here derives one from the other.
     */
    private String jvli;
    private String money;
    private String dengdai;
    /**
     * An int here, whereas DanziBean keeps chufa_time as a String, so converting between the two
     * needs parsing.
     */
    private int chufa_time;
    private String qijing;
    private String zhongjing;
    private int yuanyin;
    private String liyou;
    private int from;
    private String start;
    private String end;
    private int uid;
    /**
     * siji_uid and city are typed Object, so the getters return whatever was set, including null.
     * Callers must check the type before casting.
     */
    private Object siji_uid;
    private Object city;
    private double jvni;
    /**
     * The field is public as well as having accessors, so code can change it directly. It starts
     * false under both constructors.
     */
    public boolean isWaitting;
    public boolean isWaitting() {
        return isWaitting;
    }

    public void setWaitting(boolean waitting) {
        isWaitting = waitting;
    }
    /**
     * Sets only id; every other field keeps its default: null for references, 0 for numbers and
     * false for isWaitting.
     */
    public OrderBean(int id) {
        this.id = id;
    }
    /**
     * Leaves every field at its default, including id at 0.
     */
    public OrderBean(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getJvli() {
        return jvli;
    }

    public void setJvli(String jvli) {
        this.jvli = jvli;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDengdai() {
        return dengdai;
    }

    public void setDengdai(String dengdai) {
        this.dengdai = dengdai;
    }

    public int getChufa_time() {
        return chufa_time;
    }

    public void setChufa_time(int chufa_time) {
        this.chufa_time = chufa_time;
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

    public int getYuanyin() {
        return yuanyin;
    }

    public void setYuanyin(int yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getLiyou() {
        return liyou;
    }

    public void setLiyou(String liyou) {
        this.liyou = liyou;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Object getSiji_uid() {
        return siji_uid;
    }

    public void setSiji_uid(Object siji_uid) {
        this.siji_uid = siji_uid;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public double getJvni() {
        return jvni;
    }

    public void setJvni(double jvni) {
        this.jvni = jvni;
    }
}
