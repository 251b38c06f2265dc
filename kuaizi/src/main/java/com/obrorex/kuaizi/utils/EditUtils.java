package com.obrorex.kuaizi.utils;

import android.text.TextUtils;
import android.widget.EditText;

public class EditUtils {

    /** The text typed, without surrounding spaces. */
    public static String string(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** True when nothing but spaces was typed. */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(string(editText));
    }
}
