package com.obrorex.kuaizi.response;

/** A pricing rule a reported order can take (baodan/index). */
public class ReportTypeResult {
    public int id;
    public String name;
    public String baodanma;
    public String shoufei;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBaodanma() {
        return baodanma;
    }

    public String getShoufei() {
        return shoufei;
    }
}
