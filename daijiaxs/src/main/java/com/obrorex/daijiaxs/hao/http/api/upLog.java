/*
 * Uploads a File with a lujing value to index/chuan on a separate host. Implementing
 * IRequestServer lets getHost override the default server for this request alone. The Bean reads
 * back one data String.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

import java.io.File;

public final class upLog implements IRequestServer,IRequestApi {

    @Override
    public String getApi() {
        return "index/chuan";
    }



    public upLog(String lujing, File file) {
        this.lujing = lujing;
        this.file = file;
    }

    private String lujing;
    @Override
    public String getHost() {
        return  "https://logs.example/index/";
    }

    private File file;


    public static final class Bean {
        private  String data;


        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


}
