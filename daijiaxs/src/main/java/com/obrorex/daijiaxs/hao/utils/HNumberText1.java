package com.obrorex.daijiaxs.hao.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a number with at most the given count of decimals: digits past that
 * are cut, and a leading "." becomes "0.".
 */
public class HNumberText1 implements TextWatcher {

    private final EditText editText;
    private final int decimals;

    public HNumberText1(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > decimals) {
            fixed = fixed.substring(0, decimals > 0 ? dot + 1 + decimals : dot);
        }
        if (!fixed.equals(text)) {
            // Setting the text calls this watcher again, with text that needs no change.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
