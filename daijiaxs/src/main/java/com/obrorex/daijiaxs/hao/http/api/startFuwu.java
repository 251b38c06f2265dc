/*
 * Requests Index/order_fuwu with id, qijings, tid and address, plus ttid and sid when the
 * six-argument constructor is used.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class startFuwu implements IRequestApi {
  private String id;
  private String qijings;
  private String tid;
  private String address;
  private String ttid;
  private String sid;

  /**
   * ttid and sid stay null when this constructor is used.
   */
  public startFuwu(String id, String qijings, String tid, String address) {
    this.id = id;
    this.qijings = qijings;
    this.tid = tid;
    this.address = address;
  }

  public startFuwu(String id, String qijings, String tid, String address, String ttid, String sid) {
    this.id = id;
    this.qijings = qijings;
    this.tid = tid;
    this.address = address;
    this.ttid = ttid;
    this.sid = sid;
  }

  @Override
  public String getApi() {
    return "Index/order_fuwu";
  }

  /**
   * Bean declares no fields or methods.
   */
  public static final class Bean {
  }
}
