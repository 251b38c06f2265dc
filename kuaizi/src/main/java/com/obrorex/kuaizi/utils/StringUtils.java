/*
 * Normalises a string for display: null, empty and "0" all become the fallback, so nonNullStr("0",
 * "-") returns "-"; a null fallback becomes empty.
 */
package com.obrorex.kuaizi.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String nonNullStr(String str)
    {
        return nonNullStr(str, "");
    }

    public static String nonNullStr(String str, String def)
    {
        if(def==null)
            def = "";

        if(str!=null && TextUtils.isEmpty(str)==false && str.equals("0")==false)
            return str;
        else
            return def;
    }
}
