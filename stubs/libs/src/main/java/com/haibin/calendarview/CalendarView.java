/*
 * Stand-in for CalendarView (com.haibin.calendarview): a month grid, Sunday first, six rows. Days
 * of the scheme map are drawn on a filled disc, the selected day in a ring, today in bold. A tap
 * on a day selects it; the scrollTo methods change the month and select a day in it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Map;

public class CalendarView extends View {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private final Calendar mSelected = new Calendar();
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private OnCalendarSelectListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mMarkPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mSelected.year = getCurYear();
        mSelected.month = getCurMonth();
        mSelected.day = getCurDay();
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Days to mark, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes = schemeDates == null ? Collections.<String, Calendar>emptyMap() : schemeDates;
        invalidate();
    }

    /** There is no year view here, so this changes nothing. */
    public void setYearViewScrollable(boolean scrollable) {
    }

    public void update() {
        invalidate();
    }

    public void scrollToCurrent(boolean smoothScroll) {
        select(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    /** month is 1-12; a day past the month's end selects its last day. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void scrollToNext(boolean smoothScroll) {
        int month = mSelected.month % 12 + 1;
        select(month == 1 ? mSelected.year + 1 : mSelected.year, month, mSelected.day, false);
    }

    public void scrollToPre(boolean smoothScroll) {
        int month = (mSelected.month + 10) % 12 + 1;
        select(month == 12 ? mSelected.year - 1 : mSelected.year, month, mSelected.day, false);
    }

    /** Same month and day in that year. */
    public void scrollToYear(int year) {
        select(year, mSelected.month, mSelected.day, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12) {
            calendar.day = day;
            if (mListener != null) {
                mListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        calendar.day = Math.max(1, Math.min(day, daysIn(year, month)));
        mSelected.year = calendar.year;
        mSelected.month = calendar.month;
        mSelected.day = calendar.day;
        invalidate();
        if (mListener != null) {
            mListener.onCalendarSelect(calendar, isClick);
        }
    }

    private static int daysIn(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column of the month's first day, 0 for Sunday. */
    private int firstColumn() {
        return new GregorianCalendar(mSelected.year, mSelected.month - 1, 1)
                .get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * 6 / 7;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        float radius = Math.min(cellW, cellH) * 0.4f;
        int first = firstColumn();
        Calendar key = new Calendar();
        key.year = mSelected.year;
        key.month = mSelected.month;
        for (int day = 1, n = daysIn(mSelected.year, mSelected.month); day <= n; day++) {
            int cell = first + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            key.day = day;
            boolean scheme = mSchemes.containsKey(key.toString());
            if (scheme) {
                mMarkPaint.setStyle(Paint.Style.FILL);
                mMarkPaint.setColor(0xFFE0C17E);
                canvas.drawCircle(cx, cy, radius, mMarkPaint);
            }
            if (day == mSelected.day) {
                mMarkPaint.setStyle(Paint.Style.STROKE);
                mMarkPaint.setColor(0xFF2845AF);
                canvas.drawCircle(cx, cy, radius, mMarkPaint);
            }
            boolean today = mSelected.year == getCurYear() && mSelected.month == getCurMonth()
                    && day == getCurDay();
            mTextPaint.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTextPaint.setColor(scheme ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            int day = row * 7 + col - firstColumn() + 1;
            if (day >= 1 && day <= daysIn(mSelected.year, mSelected.month)) {
                select(mSelected.year, mSelected.month, day, true);
            }
            performClick();
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        /** A scroll reached a day outside the years this view shows. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
