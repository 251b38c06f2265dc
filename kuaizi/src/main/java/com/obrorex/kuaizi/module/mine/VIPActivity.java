/*
 * Shows a membership screen: the user's avatar and nickname, a count in the rest-day text, and a
 * month calendar with server-supplied dates marked. onCreate sets the status bar, labels the
 * current year and month, and hooks up the calendar and the navigation buttons. It then calls
 * getData, which requests data with the cached uid, token and city and fills the header and
 * calendar on the main thread. Each response date is compared with today through isDateOneBigger,
 * and only dates from today onward are marked and counted. Selecting a day rewrites the year-month
 * label.
 */
package com.obrorex.kuaizi.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.HuangGuanBean;
import com.obrorex.kuaizi.utils.statusbar.StatusBarUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VIPActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView nickname;
    @BindView(R.id.tv_rest_day)
    TextView restDay;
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
    @BindView(R.id.bt_back)
    FrameLayout bt_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.parseColor("#292528"));
        StatusBarUtil.setLightMode(this);
        // The bound fields are read right after super.onCreate, so the base class must have
        // inflated getContentViewId() and bound the views by then. The label joins the year and
        // month numbers with 年 and 月.
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        tvDate.setText(curYear + "年" + curMonth + "月");

        calendarView.setOnCalendarSelectListener(this);
        calendarView.update();

        flPreMonth.setOnClickListener(view -> {
            calendarView.scrollToPre(true);
            updateCalendarView();
        });

        // The year buttons jump relative to the selected day's year, not the year currently shown.
        flPreYear.setOnClickListener(view -> {
            calendarView.scrollToYear(calendarView.getSelectedCalendar().getYear() - 1);
            updateCalendarView();
        });

        flNextMonth.setOnClickListener(view -> {
            calendarView.scrollToNext(true);
            updateCalendarView();
        });

        flNextYear.setOnClickListener(view -> {
            calendarView.scrollToYear(calendarView.getSelectedCalendar().getYear() + 1);
            updateCalendarView();
        });

        // Tapping the label returns the calendar to the current month.
        tvDate.setOnClickListener(view -> {
            calendarView.scrollToCurrent(true);
            updateCalendarView();
        });
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip;
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        // subscribeOn runs the request on the io scheduler, and observeOn delivers success or fail
        // on the main thread, where views may be touched. fail has an empty body, so a failed
        // request leaves the screen as it was.
        Api.service().huangguan(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HuangGuanBean>>() {
                    @Override
                    public void success(BaseResponse<HuangGuanBean> o) {
                        if (o.isSuccess()) {
                            // The avatar address is AppConstant.APP with the returned head path
                            // appended.
                            Glide.with(VIPActivity.this).load(AppConstant.APP + o.getData().getHead()).into(ivHeader);
                            nickname.setText(o.getData().getNickname());
                            List<String> date = o.getData().getDate();
                            // With a null or empty date list, both the calendar marks and the
                            // rest-day text are left unchanged.
                            if (date != null && !date.isEmpty()) {
                                Map<String, Calendar> map = new HashMap<>();
                                // Today is formatted in the same yyyy-MM-dd pattern the server
                                // dates are parsed with, so both sides go through one format.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String format = sdf.format(new Date(System.currentTimeMillis()));
                                int count =0;
                                for (String d : date) {
                                    // isDateOneBigger is true only when today is strictly later,
                                    // so today and future dates are kept. Each kept string is
                                    // split on '-' into year, month and day.
                                    boolean isBig = isDateOneBigger(format, d);
                                    if (!isBig) {
                                        count++;
                                        String[] split = d.split("-");
                                        // Keyed by the Calendar's toString, so a duplicated date
                                        // string yields one mark but still adds to count.
                                        map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])).toString(),
                                                getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
                                    }
                                }
                                // Shows count minus one: three dates from today onward give 2, one
                                // gives 0, and none also gives 0.
                                if (count == 0) {
                                    restDay.setText(""+0);
                                } else if (count > 0) {
                                    restDay.setText("" + (count - 1));
                                }

                                calendarView.setSchemeDate(map);
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * Builds a Calendar with only year, month and day set; the month is passed through unchanged
     * from the date string.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Parses both yyyy-MM-dd strings and compares their millisecond times. It returns true only
     * when the first is strictly later and false when they are equal or the first is earlier; for
     * example (today, yesterday) gives true and (today, today) gives false.
     */
    public static boolean isDateOneBigger(String inputStartDate, String inputEndDate) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(inputStartDate);
            endDate = sdf.parse(inputEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDate.getTime() > endDate.getTime()) {
            isBigger = true;
        } else if (startDate.getTime() < endDate.getTime()) {
            isBigger = false;
        } else {
            isBigger = false;
        }
        return isBigger;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Keeps the header label in step with the selected day's year and month.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }

    private void updateCalendarView() {
    }
}
