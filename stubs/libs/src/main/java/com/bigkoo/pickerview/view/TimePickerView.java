/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker with one wheel per
 * field that setType turns on. The choice is kept inside the range set by setRangDate.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone()
                : new GregorianCalendar(1900, Calendar.JANUARY, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone()
                : new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        mSelected = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                refresh();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                mWheels[i] = addWheel();
                mWheels[i].setOnValueChangedListener(listener);
            }
        }
        refresh();
    }

    private void readWheels() {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        if (mWheels[2] != null) {
            day = mWheels[2].getValue();
        }
        // Day 1 first, so that moving from the 31st to a shorter month does not roll over.
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && i != 2) {
                mSelected.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void refresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int[] min = {mStart.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {mEnd.get(Calendar.YEAR), 12, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            String[] texts = new String[max[i] - min[i] + 1];
            String label = mOptions.label[i] == null ? "" : mOptions.label[i];
            for (int v = min[i]; v <= max[i]; v++) {
                texts[v - min[i]] = String.format(Locale.US, i >= 3 ? "%02d" : "%d", v) + label;
            }
            setValues(wheel, min[i], max[i], texts);
            wheel.setValue(mSelected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), v);
        }
    }
}
