/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a one-wheel picker over a list. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker mWheel;
    private List<?> mItems = Collections.emptyList();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = addWheel();
    }

    /** Items show as their toString(); the one set by setSelectOptions starts selected. */
    public void setPicker(List<?> options) {
        mItems = options;
        if (options.isEmpty()) {
            return;
        }
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        setValues(mWheel, 0, texts.length - 1, texts);
        mWheel.setValue(Math.max(0, Math.min(mOptions.selectOption, texts.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null && !mItems.isEmpty()) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        }
    }
}
