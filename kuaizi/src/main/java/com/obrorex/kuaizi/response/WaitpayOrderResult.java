package com.obrorex.kuaizi.response;

/** An order of the driver's waiting for payment (index/daipay). */
public class WaitpayOrderResult extends OrderBean {
}
