/* Stand-in for AndroidPicker (cn.qqtheme.framework): a date plus hour and minute picker. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimePicker extends DateWheelPicker {
    private OnYearMonthDayTimePickListener listener;

    /** This stand-in always shows year, month, day, hour (0-23) and minute. */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity, new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE}, new String[]{"年", "月", "日", "时", "分"});
    }

    /** month is 1-12; the range starts at the beginning of that day. */
    public void setDateRangeStart(int year, int month, int day) {
        start = new GregorianCalendar(year, month - 1, day);
    }

    /** month is 1-12; the range ends at the end of that day. */
    public void setDateRangeEnd(int year, int month, int day) {
        end = new GregorianCalendar(year, month - 1, day, 23, 59, 59);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(value(0), value(1), value(2), value(3), value(4));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        /** The year in full, the rest in two digits. */
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
