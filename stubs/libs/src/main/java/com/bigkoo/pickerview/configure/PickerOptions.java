/* Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings a builder hands its view. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String titleText = "";
    public int titleSize = 18;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    public String cancelText = "取消";
    public int cancelColor = Color.GRAY;
    public String submitText = "确定";
    public int submitColor = Color.BLUE;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public boolean isDialog;

    /** Year, month, day, hour, minute, second: which wheels show, and their labels. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int selectOption;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
