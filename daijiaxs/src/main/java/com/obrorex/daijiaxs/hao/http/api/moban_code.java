/*
 * Request for the index/moban_code endpoint with no parameters, whose reply maps to a single code
 * string.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class moban_code implements IRequestApi {
    @Override
    public String getApi() {
        return "index/moban_code";
    }

    public static final class Bean {
        /**
         * code has package access rather than private, so classes in this package can read or
         * write it directly as well as through the accessors.
         */
        String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
