/*
 * Shows the response of the vip API: the user's avatar, nickname, a count of remaining days, an
 * expiry date, and a calendar with the listed days marked. onCreate seeds curYear, curMonth and
 * curDay from the calendar's today, then wires the arrow buttons and the date label to move the
 * calendar. getData then posts to the vip API and fills the views from the response. The
 * calendar's selection callback writes back into curYear and curMonth, so the arrow buttons step
 * from the month last selected.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.vip;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HuangGuanActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView nickname;
    @BindView(R.id.tv_rest_day)
    TextView restDay;
    @BindView(R.id.mTTT)
    TextView mTTT;
    @BindView(R.id.fl_double_left)
    FrameLayout flPreYear;
    @BindView(R.id.fl_single_left)
    FrameLayout flPreMonth;
    @BindView(R.id.fl_double_right)
    FrameLayout flNextYear;
    @BindView(R.id.fl_single_right)
    FrameLayout flNextMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;


    /**
     * The month on display. It starts at today, and the arrow buttons, tvDate and the calendar's
     * selection change it.
     */
    int curYear;
    int curMonth;
    int curDay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        this.curYear = calendarView.getCurYear();
        this.curMonth = calendarView.getCurMonth();
        this.curDay = calendarView.getCurDay();
        this.tvDate.setText(this.curYear + "年" + curMonth + "月");
        this.calendarView.setYearViewScrollable(true);
        this.calendarView.setOnCalendarSelectListener(this);
        this.calendarView.update();

        this.flPreMonth.setOnClickListener(view -> {
            // Going back from January stays on January of the same year rather than wrapping to
            // December. The day passed is today's day of the month.
            if (this.curMonth == 1) {
                this.calendarView.scrollToCalendar(this.curYear, 1, this.calendarView.getCurDay());
            } else {
                this.curMonth--;
                this.calendarView.scrollToCalendar(this.curYear, this.curMonth, this.calendarView.getCurDay());
            }
            this.updateCalendarView();
        });

        this.flPreYear.setOnClickListener(view -> {
            // Years are bounded to 2020 to 2100, here and at the next-year button. At a bound, the
            // calendar is re-scrolled to the same year.
            if (this.curYear == 2020) {
                this.calendarView.scrollToCalendar(2020, this.curMonth, this.calendarView.getCurDay());
            } else {
                this.curYear--;
                this.calendarView.scrollToCalendar(this.curYear, this.curMonth, this.calendarView.getCurDay());
            }
            this.updateCalendarView();
        });

        this.flNextMonth.setOnClickListener(view -> {
            // December is the upper limit for month stepping, and the year is not advanced.
            if (this.curMonth == 12) {
                this.calendarView.scrollToCalendar(this.curYear, 12, this.calendarView.getCurDay());
            } else {
                this.curMonth++;
                this.calendarView.scrollToCalendar(this.curYear, this.curMonth, this.calendarView.getCurDay());
            }
            this.updateCalendarView();
        });

        this.flNextYear.setOnClickListener(view -> {
            if (this.curYear == 2100) {
                this.calendarView.scrollToCalendar(2100, this.curMonth, this.calendarView.getCurDay());
            } else {
                this.curYear++;
                this.calendarView.scrollToCalendar(this.curYear, this.curMonth, this.calendarView.getCurDay());
            }
            this.updateCalendarView();
        });

        this.tvDate.setOnClickListener(view -> {
            // Jumps back to today and resets all three tracked fields to it.
            this.calendarView.scrollToCurrent(true);
            this.curYear = this.calendarView.getCurYear();
            this.curMonth = this.calendarView.getCurMonth();
            this.curDay = this.calendarView.getCurDay();
            this.updateCalendarView();
        });
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new vip())
                .request(new HttpCallback<HttpData<vip.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<vip.Bean> bean) {
                        if (bean.isSuccess()) {
                            Config.getInstance();
                            // An avatar path that already starts with Config.IMGHTTP is used as it
                            // is; any other path is treated as relative and prefixed with
                            // Config.IMGYuming().
                            if (bean.getData().getHead().startsWith(Config.IMGHTTP)) {
                                ImageUtil.loadwd(HuangGuanActivity.this, bean.getData().getHead(), ivHeader);
                            }else {
                                String img = Config.IMGYuming() + bean.getData().getHead();
                                ImageUtil.loadwd(HuangGuanActivity.this, img, ivHeader);
                            }
                            nickname.setText(bean.getData().getNickname());
                            List<String> date = bean.getData().getDate();
                            if (date != null && !date.isEmpty()) {
                                Map<String, Calendar> schemeDates = new HashMap<>();
                                int size = 0;
                                // Today is formatted as yyyy-MM-dd and compared with each entry.
                                // The entries must use the same pattern, both for that parse and
                                // for the split into year, month and day below.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                String dateStr = format.format(new Date(System.currentTimeMillis()));
                                for(String day:date){
                                    // Keeps every date on or after today; today counts because
                                    // isDateOneBigger returns false for equal dates. Each kept
                                    // date becomes a marked Calendar in schemeDates, and size
                                    // counts the kept entries, duplicates included.
                                    if (!isDateOneBigger(dateStr, day)) {
                                        size++;
                                        String[] split = day.split("-");
                                        schemeDates.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])).toString(),getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
                                    }
                                }
                                // restDay shows one less than the number of kept dates, and zero
                                // stays zero. For example, entries for today, tomorrow and the day
                                // after give size 3, so the label shows 2.
                                if (size == 0) {
                                    restDay.setText("0");
                                } else if (size > 0) {
                                    restDay.setText("" + (size - 1));
                                }
                                calendarView.setSchemeDate(schemeDates);
                            }
                            // The expiry label shows the list's last entry, even if that date is
                            // already past. With no dates, the label ends right after the colon.
                            String daying = "";
                            if (date != null && date.size() > 0) {
                                daying = date.get(date.size() - 1);
                            }
                            mTTT.setText("有效期到:" + daying);
                        }
                    }
                });
    }

    /**
     * Builds a calendar marker carrying only a year, month and day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public static boolean isDateOneBigger(String str1, String str2) {
        // Parses both yyyy-MM-dd strings and returns true only when the first is strictly later.
        // Equal dates leave isBigger false: today against yesterday gives true, and today against
        // today gives false.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date dt1 = null;
        java.util.Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header label and the tracked year and month follow the selection.
        this.curYear = calendar.getYear();
        this.curMonth = calendar.getMonth();
        this.tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }


    /**
     * Starts with an empty bundle; the screen reads no extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), HuangGuanActivity.class);
    }


    @Override
    protected void onStart() {
        super.onStart();
        setTitle("皇冠");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-side action gets empty text and a listener that does nothing.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hg;
    }

    private void updateCalendarView() {

    }
}
