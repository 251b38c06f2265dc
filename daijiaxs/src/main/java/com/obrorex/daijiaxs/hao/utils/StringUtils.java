/*
 * Replaces missing strings with a fallback. nonNullStr treats null, empty and the literal "0" as
 * missing, while nonNullStr1 treats only null and empty as missing. The one-argument forms fall
 * back to an empty string.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String nonNullStr(String param){
        return nonNullStr(param,"");
    }

    public static String nonNullStrName(String param){
        return nonNullStr1(param,"");
    }

    public static String nonNullStr(String param,String replace){
        // A null fallback becomes empty, so neither method can return null.
        if(replace==null){
            replace="";
        }
        if(param == null || TextUtils.isEmpty(param) || param.equals("0")){
            return replace;
        }else{
            return param;
        }
    }
    public static String nonNullStr1(String param,String replace){
        if(replace==null){
            replace="";
        }
        if(param == null || TextUtils.isEmpty(param)){
            return replace;
        }else{
            return param;
        }
    }

}
