/*
 * Collects a leave request and sends it to the server: a type from a fixed picker list, begin and
 * end times from date-time pickers, an hour count, a reason and an optional photo. Picker
 * callbacks store the chosen values in fields and write display text into views. Text watchers on
 * the two time views recompute the hour count whenever both hold a chosen time. Submitting first
 * uploads the photo when one was chosen and passes the returned URL to submit; without a photo,
 * submit runs directly with null. submit checks the fields in a fixed order and closes the screen
 * once the server accepts the request.
 */
package com.obrorex.kuaizi.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.DateUtils;
import com.obrorex.kuaizi.utils.DialogUi;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VacateActivity extends ToolbarActivity {
    @BindView(R.id.ll_vacate)
    LinearLayout llVacate;
    @BindView(R.id.ll_begin_time)
    LinearLayout llBeginTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.et_hour)
    TextView etHour;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_vacate)
    TextView tvVacate;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_vacate)
    ImageView ivVacate;
    @BindView(R.id.btn_commit)
    RoundTextView btnSubmit;
    @BindView(R.id.fl_choose_photo)
    FrameLayout flPhoto;
    /**
     * Local file path of the chosen image; null until the user picks one, and whether it is null
     * decides if the submit button goes through uploadPhoto or straight to submit.
     */
    private String vacatePhoto;
    private OptionPicker optionPicker;
    /**
     * Text of the chosen leave type as shown in the picker, sent unchanged as leixing; while null,
     * submit stops at its first check.
     */
    String vacateType;
    /**
     * Server-format begin and end times, "yyyy-MM-dd HH:mm:ss", set only by the picker callbacks;
     * the text views hold a separate display form without seconds.
     */
    private String beginTime;
    private String endTime;
    private DialogUi dialogUi;

    @Override
    protected int getLayout() {
        return R.layout.activity_vacate;
    }

    @Override
    public String getCenterTitle() {
        return "请假";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUi = new DialogUi(this);
        // Only the picked item's text is kept, so the strings themselves are what the server
        // receives.
        final ArrayList<String> options1Items = new ArrayList<>();
        options1Items.add("事假");
        options1Items.add("调休");
        options1Items.add("病假");
        options1Items.add("年假");
        options1Items.add("产假");
        options1Items.add("陪产假");
        options1Items.add("婚假");
        options1Items.add("例假");
        options1Items.add("丧假");
        options1Items.add("哺乳假");
        optionPicker = new OptionPicker(this,options1Items);
        optionPicker.setCancelText("取消");
        optionPicker.setCancelTextColor(Color.parseColor("#999999"));
        optionPicker.setSubmitText("确定");
        optionPicker.setSubmitTextColor(Color.parseColor("#1196DB"));
        optionPicker.setCancelable(true);
        // The pick listener is set again on each click; each pick overwrites both the stored type
        // and the label.
        llVacate.setOnClickListener(v->{
            optionPicker.show();
            optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    vacateType=item;
                    tvVacate.setText(item);
                }
            });
        });
        flPhoto.setOnClickListener(v->{
            //选择照片
            Album.image(this).singleChoice().camera(true).columnCount(3).onResult(new Action<ArrayList<AlbumFile>>() {
                @Override
                public void onAction(ArrayList<AlbumFile> result) {
                    // singleChoice makes the result a single file, so only index 0 is read; a new
                    // pick replaces the previous path and preview.
                    vacatePhoto = result.get(0).getPath();
                    Glide.with(VacateActivity.this).load(vacatePhoto).into(ivVacate);
                }
            }).start();
        });
        llBeginTime.setOnClickListener(v->{
            // Dates run from today to 31 December twenty years ahead, so a time earlier today can
            // still be chosen; only the date range is set here.
            DateTimePicker picker = new DateTimePicker(VacateActivity.this, 0, 3);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            picker.setDateRangeStart(year, month, day);
            picker.setDateRangeEnd(year + 20, 12, 31);

            picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    // Starting from now and overwriting every field down to seconds gives a whole
                    // minute; milliseconds stay from the current instant but the formatted string
                    // drops them. Picker months are 1-based, hence the minus one: "03" becomes
                    // Calendar.MONTH 2.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, Integer.parseInt(year));
                    cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    cal.set(Calendar.MINUTE, Integer.parseInt(minute));
                    cal.set(Calendar.SECOND, 0);
                    beginTime = DateUtils.format2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                    // Setting this text fires the watcher below, which refreshes the hour count
                    // once an end time is shown too.
                    tvBeginTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                }
            });
            picker.show();
        });
        // Same picker setup as the begin time, storing into endTime and tvEndTime; the two times
        // are compared only in submit.
        llEndTime.setOnClickListener(v->{
            DateTimePicker picker = new DateTimePicker(VacateActivity.this, 0, 3);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            picker.setDateRangeStart(year, month, day);
            picker.setDateRangeEnd(year + 20, 12, 31);

            picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, Integer.parseInt(year));
                    cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    cal.set(Calendar.MINUTE, Integer.parseInt(minute));
                    cal.set(Calendar.SECOND, 0);
                    endTime = DateUtils.format2Str(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tvEndTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                }
            });
            picker.show();
        });
        // With a photo, submit and its field checks run only after the image upload succeeds, so a
        // missing field is reported after the image has been sent.
        btnSubmit.setOnClickListener(v->{
            if(vacatePhoto!=null){
                uploadPhoto();
            }else
                submit(null);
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
                // "请选择" counts as the unset placeholder, so no hour count is shown until both ends
                // have been chosen.
                if(tvEndTime.getText().toString().equals("请选择") || TextUtils.isEmpty(tvEndTime.getText().toString()))
                    return;
                if(TextUtils.isEmpty(s.toString()))
                    return ;
                // Passes the display strings, not beginTime and endTime, so getTimeMillis parses
                // them without seconds.
                etHour.setText(getTimeExpend(s.toString(),tvEndTime.getText().toString()));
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
                if(tvBeginTime.getText().toString().equals("请选择") || TextUtils.isEmpty(tvBeginTime.getText().toString()))
                    return;
                if(TextUtils.isEmpty(s.toString()))
                    return ;
                // Mirror of the begin-time watcher, with the changed text as the end argument.
                etHour.setText(getTimeExpend(tvBeginTime.getText().toString(),s.toString()));
            }
        });
    }
    /**
     * Parses a display time to epoch milliseconds with pattern yyyy-MM-dd HH:mm in the device's
     * default time zone; on a parse error it shows the exception text and returns 0, and that 0
     * then enters the difference in getTimeExpend.
     */
    private long getTimeMillis(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try{
            Date dates = sdf.parse(time);
            long millTime = dates.getTime();
            return millTime;
        }catch (ParseException e) {
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
            return 0;
        }

    }
    /**
     * Returns whole hours between two display times as a string, truncated toward zero: 09:00 to
     * 17:30 is 30,600,000 ms, divided by 3,600,000 gives 8, so "8"; an end 90 minutes before the
     * start gives "-1".
     */
    private String getTimeExpend(String startTime,String endTime) {
        //传入字串格式 yyyy-MM-dd HH:mm
        long longStart = getTimeMillis(startTime); //获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime);  //获取结束时间毫秒数
        long longExpend = longEnd - longStart;  //获取时间差
        long longHours = longExpend / (60 * 60  *1000) ; //根据时间差来计算小时数
        long longMinutes = (longExpend - longHours*(60  * 60 * 1000)) /
                (60 * 1000); //根据时间差来计算分钟数
        return longHours+"";
    }

    /**
     * Sends the chosen image as a multipart part named file, together with the user's uid, token
     * and city and the fixed lujing value "qingjia".
     */
    private void uploadPhoto() {
        //创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(vacatePhoto));
        //MultipartBody.Part，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(vacatePhoto).getName(), requestBody);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid",UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city",UserCache.getInstance().getCity());
        map.put("lujing","qingjia");
        // The request runs on the IO scheduler and callbacks on the main thread, so the callbacks
        // may show toasts and call submit, which reads views.
        Api.service().uploadPhoto(map,part)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String,String>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, String>> response) {
                        // On an unsuccessful response or an error, submit is never called and a
                        // message is shown.
                        if(response.isSuccess()){
                            // The uploaded image's URL is read from key data inside the response's
                            // data map.
                            String vacatePhotoUrl = response.getData().get("data");
                            //提交请假
                            submit(vacatePhotoUrl);
                        }else
                            ToastUtils.toast(response.getMsg());
                    }
                    @Override
                    public void fail(Throwable e) {
                        ToastUtils.toast("图片上传失败");
                    }
                });
    }

    /**
     * Stops at the first failed check, showing its message without sending anything, in this
     * order: type, begin, end, time order, hours, reason. url is null when no photo was chosen,
     * and then no img field is sent.
     */
    private void submit(String url) {
        if(vacateType == null){
            ToastUtils.toast("请选择请假类型");
            return;
        }
        if(beginTime == null){
            ToastUtils.toast("请选择请假起始时间");
            return;
        }
        if(endTime == null){
            ToastUtils.toast("请选择请假终止时间");
            return;
        }
        // Both strings share the fixed-width yyyy-MM-dd HH:mm:ss form, so text order equals time
        // order, since a later year, month, day or time compares greater at the first differing
        // digit; equal times pass.
        if(endTime.compareTo(beginTime) < 0){
            ToastUtils.toast("请假终止时间不能早于起始时间");
            return;
        }
        // Only emptiness is checked, so a computed "0" or negative count passes.
        if(etHour.getText().toString().isEmpty()){
            ToastUtils.toast("请输入请假时长");
            return;
        }
        if(etReason.getText().toString().isEmpty()){
            ToastUtils.toast("请输入请假原因");
            return;
        }
        // Sent values are the type text, both server-format times, the hour text and the reason,
        // plus the user's uid, token and city from UserCache.
        HashMap<String,Object> param=new HashMap<>();
        param.put("uid",UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("city",UserCache.getInstance().getCity());
        param.put("leixing",vacateType);
        param.put("start",beginTime);
        param.put("end",endTime);
        param.put("shichang",etHour.getText().toString());
        param.put("content",etReason.getText().toString());
        if(url!=null)
            param.put("img",url);
        Api.service().submitVacate(param).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<Void>>() {
            @Override
            public void success(BaseResponse<Void> response) {
                // On success the screen closes; on rejection the server message is shown and all
                // entered values stay.
                if(response.isSuccess()){
                    ToastUtils.toast("请假提交成功");
                    finish();
                }else
                    ToastUtils.toast(response.getMsg());
            }

            @Override
            public void fail(Throwable e) {

            }
        });
    }
}
