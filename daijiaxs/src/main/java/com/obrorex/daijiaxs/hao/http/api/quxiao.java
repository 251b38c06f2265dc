/*
 * Sends id, yuanyin and liyou to Index/order_quxiao; the nested Bean offers an int state with a
 * getter and setter.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class quxiao implements IRequestApi {
  private String id;
  private String yuanyin;
  private String liyou;

  public quxiao(String id, String yuanyin, String liyou) {
    this.id = id;
    this.yuanyin = yuanyin;
    this.liyou = liyou;
  }

  @Override
  public String getApi() {
    return "Index/order_quxiao";
  }

  public static final class Bean {

    /**
     * As an int field, state is 0 until setState is called.
     */
    private int state;

    public int getState() {
      return state;
    }

    public void setState(int state) {
      this.state = state;
    }
  }
}
