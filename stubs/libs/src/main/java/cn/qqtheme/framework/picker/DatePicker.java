/* Stand-in for AndroidPicker (cn.qqtheme.framework): a year-and-month picker. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends DateWheelPicker {
    /** The year-and-month mode, the one this stand-in shows. */
    public static final int YEAR_MONTH = 1;

    private OnYearMonthPickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity, new int[]{Calendar.YEAR, Calendar.MONTH}, new String[]{"年", "月"});
    }

    /** month is 1-12; day bounds the first month. */
    public void setRangeStart(int year, int month, int day) {
        start = new GregorianCalendar(year, month - 1, day);
    }

    /** month is 1-12; day bounds the last month. */
    public void setRangeEnd(int year, int month, int day) {
        end = new GregorianCalendar(year, month - 1, day, 23, 59, 59);
    }

    /** month is 1-12. */
    public void setSelectedItem(int year, int month) {
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year);
        selected.set(Calendar.MONTH, month - 1);
    }

    /** Labels after the year and month values; the day label is unused here. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        labels[0] = yearLabel;
        labels[1] = monthLabel;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(value(0), value(1));
        }
    }

    public interface OnYearMonthPickListener {
        /** year in full, month in two digits, e.g. "2021", "03". */
        void onDatePicked(String year, String month);
    }
}
