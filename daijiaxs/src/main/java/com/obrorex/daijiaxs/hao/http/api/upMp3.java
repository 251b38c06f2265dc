/*
 * Uploads a File together with order_id and lujing to qingjia/img. The File field leads the
 * library to send a multipart form, and Bean.data carries the server's single String reply.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 *    fun      : 上传文件
 */
public final class upMp3 implements IRequestApi {

    @Override
    public String getApi() {
        return "qingjia/img";
    }

    private File file;
    private String lujing;
    private String order_id;
    public upMp3(String order_id,String lujing, File file) {
        this.order_id = order_id;
        this.lujing = lujing;
        this.file = file;
    }





    public static final class Bean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


}
