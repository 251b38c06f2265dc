/*
 * Leave application form. The user picks a leave type from an option list, optionally a photo from
 * the album or camera, and start and end date-times. Text watchers on the two time labels
 * recompute the whole-hour duration and swap the pair when the end comes first. On submit, a
 * picked photo is uploaded first and its returned path is passed to submit, which validates the
 * fields, posts one of two request types depending on whether a path is present, and closes the
 * screen on success. The formatted time strings and the photo path are fields shared by the
 * pickers, the watchers and submit.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.qingjiatijiao;
import com.obrorex.daijiaxs.hao.http.api.qingjiatijiaowutu;
import com.obrorex.daijiaxs.hao.http.api.upShoukuanma;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class QingjiaShenqingActivity extends BaseActivity {

    @BindView(R.id.ll_vacate)
    LinearLayout llVacate;

    @BindView(R.id.tv_vacate)
    TextView tvVacate;

    @BindView(R.id.iv_vacate)
    ImageView ivVacate;

    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;

    @BindView(R.id.ll_begin_time)
    LinearLayout llBeginTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;

    @BindView(R.id.et_hour)
    TextView etHour;

    @BindView(R.id.et_reason)
    EditText etReason;


    @BindView(R.id.btn_commit)
    RoundTextView btnSubmit;

    @BindView(R.id.fl_choose_photo)
    FrameLayout flPhoto;

    /**
     * Null until a type is picked; submit rejects the form while it is still null.
     */
    String vacateType;

    private OptionPicker optionPicker;
    /**
     * Formatted as "yyyy-MM-dd HH:mm:ss" and set by the picker callbacks. The swap in the
     * text watchers exchanges these fields along with the displayed text.
     */
    private String beginTime;
    /**
     * Same format and life cycle as beginTime, but set by the end-time picker.
     */
    private String endTime;
    private DialogUi dialogUi;
    /**
     * Local path of the chosen picture; while it is non-null, submitting uploads it before the
     * form is sent.
     */
    private String vacatePhoto;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        dialogUi = new DialogUi(this);
        // The picked string itself, not its index, becomes vacateType and goes into the request.
        ArrayList<String> items = new ArrayList<>();
        items.add("事假");
        items.add("调休");
        items.add("病假");
        items.add("年假");
        items.add("产假");
        items.add("陪产假");
        items.add("婚假");
        items.add("例假");
        items.add("丧假");
        items.add("哺乳假");
        optionPicker = new OptionPicker(this, items);
        optionPicker.setCancelText("取消");
        optionPicker.setCancelTextColor(Color.parseColor("#999999"));
        optionPicker.setSubmitText("确定");
        optionPicker.setSubmitTextColor(Color.parseColor("#1196DB"));
        optionPicker.setCancelable(true);
        llVacate.setOnClickListener(v -> {
            optionPicker.show();
            // The listener is set again each time the picker opens; a pick stores the type and
            // shows it in black text.
            optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    vacateType = item;
                    tvVacate.setText(item);
                    tvVacate.setTextColor(Color.BLACK);
                }
            });
        });
        flPhoto.setOnClickListener(v -> {
            // Single choice with the camera allowed; picking again overwrites the previous path
            // and preview.
            Album.image(this)
                    .singleChoice()
                    .camera(true)
                    .columnCount(3)
                    .onResult(result -> {
                        ArrayList<AlbumFile> mAlbumFiles = result;
                        // With singleChoice the result holds the one chosen file, at index 0.
                        vacatePhoto = mAlbumFiles.get(0).getPath();
                        Glide.with(this).load(vacatePhoto).into(ivVacate);
                    })
                    .start();
        });

        llBeginTime.setOnClickListener(v -> {
            DateTimePicker picker = new DateTimePicker(this, 0, 3);
            //可以直接调用使用当前日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so 1 is added for the picker; the callback subtracts 1
            // when converting back.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Selectable dates run from today through December 31 of the year twenty years ahead.
            picker.setDateRangeStart(year, month, day);
            picker.setDateRangeEnd(year + 20, 12, 31);
            picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
                    // Seconds are zeroed so the stored value ends in :00; the output format has no
                    // milliseconds field.
                    calendar.set(Calendar.SECOND, 0);
                    // This padded string is what submit sends. The label below shows the picker's
                    // own strings, and setting it fires the start watcher.
                    beginTime = DateUtils.format2Str(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tvBeginTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    tvBeginTime.setTextColor(Color.BLACK);
                }
            });
            picker.show();


        });
        llEndTime.setOnClickListener(v -> {
            // The end picker opens only once a start time is shown; an empty label or the
            // placeholder text counts as unset.
            if (TextUtils.isEmpty(tvBeginTime.getText().toString()) || tvBeginTime.getText().toString().equals("请选择")) {
                ToastUtils.show("请先选择开始时间");
                return;
            }
            DateTimePicker picker = new DateTimePicker(this, 0, 3);
            //可以直接调用使用当前日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            picker.setDateRangeStart(year, month, day);
            picker.setDateRangeEnd(year + 20, 12, 31);
            picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
                    calendar.set(Calendar.SECOND, 0);
                    // Setting the end label below fires the end watcher, which compares it with
                    // the start label.
                    endTime = DateUtils.format2Str(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tvEndTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    tvEndTime.setTextColor(Color.BLACK);


                }
            });
            picker.show();
        });
        btnSubmit.setOnClickListener(v -> {
            // Validation lives inside submit, so when a photo is chosen the upload runs first and
            // the fields are checked only when its reply arrives.
            if (vacatePhoto != null) {
                uploadPhoto();
            } else {
                submit(null);
            }
        });
        tvBeginTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Duration is computed only when the end label holds a real time. The labels are
                // parsed, not the beginTime and endTime fields.
                if (!tvEndTime.getText().toString().equals("请选择") && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String time = getTimeExpend(s.toString(), tvEndTime.getText().toString());
                    // A leading minus means the end is earlier. Example: start 10:00 and end 8:30
                    // give -5,400,000 ms, truncated to -1 hour, so the labels are swapped. The two
                    // setText calls re-enter both watchers, but by then the order is fixed, so
                    // they only write 0 or a positive count and do not swap again; this outer call
                    // then swaps the fields once. A reversal of under one hour truncates to "0"
                    // and is left in place.
                    if (time.startsWith("-")) {
                        //开始时间大于结束时间，需要交换
                        String beginTime = tvBeginTime.getText().toString();
                        String endTime = tvEndTime.getText().toString();
                        tvEndTime.setText(beginTime);
                        tvBeginTime.setText(endTime);
                        swapTimeFields();
                        etHour.setText(time.replace("-", ""));
                    } else {
                        etHour.setText(time);
                    }

                }
            }
        });
        tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!tvBeginTime.getText().toString().equals("请选择") && !TextUtils.isEmpty(tvBeginTime.getText().toString())) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String time = getTimeExpend(tvBeginTime.getText().toString(), s.toString());
                    // Same swap path as the start watcher, entered when the end label changes.
                    if (time.startsWith("-")) {
                        //开始时间大于结束时间，需要交换
                        String beginTime = tvBeginTime.getText().toString();
                        String endTime = tvEndTime.getText().toString();
                        tvEndTime.setText(beginTime);
                        tvBeginTime.setText(endTime);
                        swapTimeFields();
                        etHour.setText(time.replace("-", ""));
                    } else {
                        etHour.setText(time);
                    }
                }
            }
        });

    }

    /**
     * Keeps the formatted fields matched to the swapped labels; without this, submit would send
     * the reversed pair.
     */
    private void swapTimeFields() {
        String temp = beginTime;
        beginTime = endTime;
        endTime = temp;
    }

    /**
     * Parses a label of the form year-month-day hour:minute with the pattern yyyy-MM-dd HH:mm;
     * unpadded numbers such as 9:7 are accepted. On a ParseException it shows the exception text
     * in a toast and returns 0.
     */
    private long getTimeMillis(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long oldTime = 0;

        try {
            oldTime = sdf.parse(time).getTime();

        } catch (ParseException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return oldTime;
    }

    /**
     * Whole hours from begin to end, truncated toward zero by integer division. For example, 9:00
     * to 11:45 is 9,900,000 ms / 3,600,000 = 2, giving "2". An end before the begin gives a
     * negative string, which the watchers detect by its minus sign.
     */
    private String getTimeExpend(String beginTime, String endTime) {
        //开始时间
        long oldTime = getTimeMillis(beginTime);

        long dateTime = getTimeMillis(endTime) - oldTime;

        long diffHours = dateTime / (1000 * 60 * 60); //小时

        long diffMinute = (dateTime - diffHours * (1000 * 60 * 60)) / (1000 * 60); //分钟

        return String.valueOf(diffHours);

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. photoUrl is the path
     * returned by uploadPhoto, or null to use the request type without a picture.
     */
    private void submit(String photoUrl) {
        if (vacateType == null) {
            ToastUtils.show("请选择请假类型");
            return;
        }
        if (beginTime == null) {
            ToastUtils.show("请选择请假起始时间");
            return;
        }
        if (endTime == null) {
            ToastUtils.show("请选择请假终止时间");
            return;
        }
        if (etHour.getText().toString().isEmpty()) {
            ToastUtils.show("请输入请假时长");
            return;
        }
        if (etReason.getText().toString().isEmpty()) {
            ToastUtils.show("请输入请假原因");
            return;
        }
        if (photoUrl != null) {
            // Both branches read the reply as qingjiatijiao.Bean and close the form only when the
            // reply reports success.
            EasyHttp.post(this).api(new qingjiatijiao(vacateType, beginTime, endTime, etHour.getText().toString(), etReason.getText().toString(), photoUrl)).request(new HttpCallback<HttpData<qingjiatijiao.Bean>>(this) {
                @Override
                public void onSucceed(HttpData<qingjiatijiao.Bean> listHttpData) {
                    if (listHttpData.isSuccess()) {
                        ToastUtils.show("请假提交成功");
                        finish();
                    }
                }
            });
        } else {
            EasyHttp.post(this).api(new qingjiatijiaowutu(vacateType, beginTime, endTime, etHour.getText().toString(), etReason.getText().toString())).request(new HttpCallback<HttpData<qingjiatijiao.Bean>>(this) {
                @Override
                public void onSucceed(HttpData<qingjiatijiao.Bean> listHttpData) {
                    if (listHttpData.isSuccess()) {
                        ToastUtils.show("请假提交成功");
                        finish();
                    }
                }
            });
        }


    }

    private void uploadPhoto() {
        // Uploads the local file with the "qingjia" argument; on success the nested data value of
        // the reply is the path handed to submit.
        EasyHttp.post(this).api(new upShoukuanma("qingjia", new File(vacatePhoto))).request(new HttpCallback<HttpData<upShoukuanma.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<upShoukuanma.Bean> listHttpData) {
                if (listHttpData.isSuccess()) {
                    String imagePath = listHttpData.getData().getData();
                    submit(imagePath);
                }
            }
        });
    }

    /**
     * Both pull gestures are disabled, so the layout only wraps the form; the listeners merely end
     * an animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(refreshlayout -> {
            mRefresh.finishRefresh(1000);
        });
        mRefresh.setOnLoadMoreListener(refreshlayout -> {
            mRefresh.finishLoadMore(1000);
        });
    }

    /**
     * Started with an empty Bundle; the list screen's right title button calls this.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, QingjiaShenqingActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("申请请假");
        // The right title slot is blanked, and its click handler does nothing on this screen.
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qjsq;
    }
}
