/*
 * Reuses DanziBean unchanged under its own type name, adding no members.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class RealTimeOrderBean extends DanziBean{

}
