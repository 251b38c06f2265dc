/*
 * Request for the Index/jieshu endpoint carrying an id and further values, all as String and
 * stored without checks. Two constructors fill the same nine values in the same order; the longer
 * one also sets qidian and diyi, which the shorter leaves null. Its Bean has no fields, so nothing
 * from the reply is mapped.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class jieshu implements IRequestApi {
    @Override
    public String getApi() {
        return "Index/jieshu";
    }

    /**
     * This form leaves qidian and diyi null; use the eleven-argument form when those values must
     * be sent.
     */
    public jieshu(String id, String jvli, String zonglicheng, String wailicheng,
                  String timelength, String address, String drive_time, String waishichang, String num){
        this.id = id;
        this.jvli = jvli;
        this.zonglicheng = zonglicheng;
        this.wailicheng = wailicheng;
        this.timelength = timelength;
        this.address = address;
        this.drive_time = drive_time;
        this.waishichang = waishichang;
        this.num = num;
    }    public jieshu(String id, String jvli, String zonglicheng, String wailicheng,
                  String timelength, String address, String drive_time, String waishichang, String num,String qidian,String diyi){
        // Repeats the nine assignments of the shorter constructor, then adds qidian and diyi.
        this.id = id;
        this.jvli = jvli;
        this.zonglicheng = zonglicheng;
        this.wailicheng = wailicheng;
        this.timelength = timelength;
        this.address = address;
        this.drive_time = drive_time;
        this.waishichang = waishichang;
        this.num = num;
        this.qidian = qidian;
        this.diyi = diyi;
    }
    /**
     * The fields have no getters and are written only by the constructors, so their names are what
     * reflection-based parameter building reads.
     */
    private String id;

    private String chufa_start;
    private String qidian;
    private String diyi;
    private String jvli;
    private String zonglicheng;
    private String wailicheng;
    private String timelength;
    private String address;
    private String drive_time;
    private String waishichang;
    private String num;

    public static final class Bean {}
}
