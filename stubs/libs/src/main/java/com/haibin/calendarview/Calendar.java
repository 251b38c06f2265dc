/* Stand-in for CalendarView (com.haibin.calendarview): one day; month is 1-12. */
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    int year;
    int month;
    int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** yyyyMMdd, the key of the day in a scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
