/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework): the date pickers' wheels, one per calendar
 * field, with the choice kept inside the range the caller sets.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class DateWheelPicker extends ConfirmPicker {
    private final int[] fields;
    private final NumberPicker[] wheels;
    protected final String[] labels;
    protected Calendar start = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    protected Calendar end = new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    protected final Calendar selected = Calendar.getInstance();

    /** fields: Calendar fields from YEAR down, in wheel order; labels: one per field. */
    protected DateWheelPicker(Activity activity, int[] fields, String[] labels) {
        super(activity);
        this.fields = fields;
        this.labels = labels;
        wheels = new NumberPicker[fields.length];
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                refresh();
            }
        };
        for (int i = 0; i < fields.length; i++) {
            wheels[i] = addWheel(row);
            wheels[i].setOnValueChangedListener(listener);
        }
        refresh();
        return row;
    }

    private void readWheels() {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Day 1 first, so that moving from the 31st to a shorter month does not roll over.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == Calendar.DAY_OF_MONTH) {
                day = wheels[i].getValue();
            } else {
                selected.set(fields[i], wheels[i].getValue() - (fields[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void refresh() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < fields.length; i++) {
            int min = fields[i] == Calendar.YEAR ? start.get(Calendar.YEAR)
                    : fields[i] == Calendar.MONTH || fields[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = fields[i] == Calendar.YEAR ? end.get(Calendar.YEAR)
                    : fields[i] == Calendar.MONTH ? 12
                    : fields[i] == Calendar.DAY_OF_MONTH ? selected.getActualMaximum(Calendar.DAY_OF_MONTH)
                    : selected.getActualMaximum(fields[i]);
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                texts[v - min] = format(i, v) + (labels[i] == null ? "" : labels[i]);
            }
            setValues(wheels[i], min, max, texts);
            wheels[i].setValue(Integer.parseInt(value(i)));
        }
    }

    /** The selected value of wheel i as the listeners get it: the year in full, the rest in two digits. */
    protected String value(int i) {
        return format(i, selected.get(fields[i]) + (fields[i] == Calendar.MONTH ? 1 : 0));
    }

    private String format(int i, int v) {
        return String.format(Locale.US, fields[i] == Calendar.YEAR ? "%d" : "%02d", v);
    }
}
