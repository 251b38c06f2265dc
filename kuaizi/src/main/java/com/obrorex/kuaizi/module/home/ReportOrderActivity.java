/*
 * Lets a driver file a report order: it loads the city's fee modes from the server, lets the user
 * pick one and enter a customer phone number (typed, or chosen from recent call-log entries), then
 * posts the order and opens the current-order screen. The fields list, selectedIndex, moshiid and
 * url are shared by every flow: list holds the loaded modes, selectedIndex the picker position,
 * moshiid the mode id sent as "form", and url the image shown in the bd_two popup. Modes are
 * fetched in initView through getDatas, again from the toolbar's right button, and on demand when
 * the mode label is tapped while list is empty. Location events received through EventBus refresh
 * the current-address label between initView and onDestroy.
 */
package com.obrorex.kuaizi.module.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.ReportTypeResult;
import com.obrorex.kuaizi.utils.DialogUi;
import com.obrorex.kuaizi.utils.EditUtils;
import com.obrorex.kuaizi.utils.PermissionsUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.utils.VerifyPhoneNumUtil;
import com.obrorex.kuaizi.utils.dialog.ReportTypeDlg;
import com.obrorex.kuaizi.view.AlertDlg;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReportOrderActivity extends ToolbarActivity {

    private static final String TAG = ReportOrderActivity.class.getSimpleName();
    @BindView(R.id.tvCommit)
    RoundTextView tvCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btType)
    LinearLayout btType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.mMoshi)
    TextView mMoshi;
    @BindView(R.id.mDangqianweizhi)
    TextView mDangqianweizhi;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.bd_two)
    RoundTextView bd_two;

    /**
     * Created in initView; getContentCallLog uses it to show the recent-call picker.
     */
    private DialogUi dialogUi;
    /**
     * Mode entries from the "form" key of each getReportType response; every fetch clears and
     * refills it, so its indexes stay aligned with the list2 display lists built from it.
     */
    List<ReportTypeResult> list = new ArrayList<>();
    /**
     * AppConstant.REPORTS followed by the selected entry's baodanma; stays empty until a fetch
     * returns at least one entry.
     */
    String url = "";

    @Override
    public String getCenterTitle() {
        return "报单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initView, so location events stop reaching
        // this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the first mode fetch; its result arrives later on the main thread and fills
        // mMoshi, moshiid and url from the first entry.
        getDatas();
        setRight(R.mipmap.sx1);
        // The right toolbar button acts as a refresh: it resets the address label from the cache
        // and refetches the modes, showing the first entry again while selectedIndex keeps its
        // value unless it falls past the new end.
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDangqianweizhi != null) {
                    mDangqianweizhi.setText(UserCache.getInstance().getAddress());
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", UserCache.getInstance().getUid());
                map.put("token", UserCache.getInstance().getToken());
                map.put("city", UserCache.getInstance().getCity());
                Api.service().getReportType(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, List<ReportTypeResult>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, List<ReportTypeResult>>> response) {
                        if (response.isSuccess()) {
                            list.clear();
                            try {
                                // If getData() or its "form" entry is null, addAll throws a
                                // NullPointerException; the catch swallows it and list stays
                                // empty, so the fields below keep their old values.
                                list.addAll(response.getData().get("form"));
                            } catch (Exception ignored) {
                            }
                            // Clamps a stale picker position after the list shrinks, e.g.
                            // selectedIndex 3 with 2 entries gives 3 > 1, so it becomes 0; with an
                            // empty list size-1 is -1 and any index resets to 0.
                            if (selectedIndex > list.size() - 1) {
                                selectedIndex = 0;
                            }
                            // Only a non-empty result changes the shown mode, moshiid and url; an
                            // empty one leaves the previous selection in place.
                            if (list.size() > 0) {
                                mMoshi.setText(list.get(0).getShoufei() + "");
                                moshiid = list.get(0).getId();
                                url = AppConstant.REPORTS + list.get(0).getBaodanma();
                            }
                        }

                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
            }
        });
        mDangqianweizhi.setText(UserCache.getInstance().getAddress());
        // Tapping the mode label opens a picker straight away when modes are already loaded;
        // otherwise it fetches them first and opens the picker from the response.
        mMoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() > 0) {
                    // list2 holds the shoufei value of each entry as text, in the same order as
                    // list, so the picker's options1 index maps straight back to list.
                    List<String> list2 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list2.add(list.get(i).getShoufei() + "");
                    }
                    if (selectedIndex > list2.size() - 1) {
                        selectedIndex = 0;
                    }
                    // The listener stores the chosen index so the next picker opens on it through
                    // setSelectOptions, and copies that entry's id and image url into the shared
                    // fields.
                    OptionsPickerView build = new OptionsPickerBuilder(ReportOrderActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            selectedIndex = options1;
                            mMoshi.setText(list2.get(options1) + "");
                            moshiid = list.get(options1).getId();
                            url = AppConstant.REPORTS + list.get(options1).getBaodanma();
                        }
                    })
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setTitleText("")
                            .setOutSideCancelable(false)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.parseColor("#3eabe3"))
                            .setCancelColor(Color.parseColor("#999999"))
                            .setTitleBgColor(Color.WHITE)
                            .setBgColor(0xFFFAFAFA)
                            .setSelectOptions(selectedIndex)
                            .isCenterLabel(false)
                            .isDialog(false)
                            .build();
                    build.setPicker(list2);
                    build.show();
                } else {
                    // Fallback when nothing is loaded yet: the same request as getDatas, but the
                    // response opens the picker instead of preselecting the first entry.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", UserCache.getInstance().getUid());
                    map.put("token", UserCache.getInstance().getToken());
                    map.put("city", UserCache.getInstance().getCity());
                    Api.service().getReportType(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, List<ReportTypeResult>>>>() {
                        @Override
                        public void success(BaseResponse<HashMap<String, List<ReportTypeResult>>> response) {
                            if (response.isSuccess()) {
                                list.clear();
                                try {
                                    list.addAll(response.getData().get("form"));
                                } catch (Exception ignored) {
                                }
                                List<String> list2 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    list2.add(list.get(i).getShoufei() + "");
                                }
                                if (selectedIndex > list2.size() - 1) {
                                    selectedIndex = 0;
                                }
                                OptionsPickerView build = new OptionsPickerBuilder(ReportOrderActivity.this, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        selectedIndex = options1;
                                        mMoshi.setText(list2.get(options1) + "");
                                        moshiid = list.get(options1).getId();
                                        url = AppConstant.REPORTS + list.get(options1).getBaodanma();
                                    }
                                })
                                        .setCancelText("取消")
                                        .setSubmitText("确定")
                                        .setTitleText("")
                                        .setOutSideCancelable(false)
                                        .setTitleColor(Color.BLACK)
                                        .setSubmitColor(Color.parseColor("#3eabe3"))
                                        .setCancelColor(Color.parseColor("#999999"))
                                        .setTitleBgColor(Color.WHITE)
                                        .setBgColor(0xFFFAFAFA)
                                        .setSelectOptions(selectedIndex)
                                        .isCenterLabel(false)
                                        .isDialog(false)
                                        .build();
                                build.setPicker(list2);
                                build.show();
                            } else {
                                // An unsuccessful response shows the server's message; a transport
                                // failure goes to the empty fail handler and shows nothing.
                                ToastUtils.toast(response.getMsg());
                            }
                        }

                        @Override
                        public void fail(Throwable e) {

                        }
                    });
                }

            }
        });
        dialogUi = new DialogUi(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Initial mode fetch: fills list, preselects entry 0 into mMoshi, moshiid and url, and shows
     * the server message when the response is unsuccessful.
     */
    private void getDatas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getReportType(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, List<ReportTypeResult>>>>() {
            @Override
            public void success(BaseResponse<HashMap<String, List<ReportTypeResult>>> response) {
                if (response.isSuccess()) {
                    list.clear();
                    try {
                        list.addAll(response.getData().get("form"));
                    } catch (Exception ignored) {
                    }
                    List<String> list2 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list2.add(list.get(i).getShoufei() + "");
                    }
                    if (selectedIndex > list2.size() - 1) {
                        selectedIndex = 0;
                    }
                    if (list2.size() > 0) {
                        mMoshi.setText(list.get(0).getShoufei() + "");
                        moshiid = list.get(0).getId();
                        url = AppConstant.REPORTS + list.get(0).getBaodanma();
                    }
                } else {
                    ToastUtils.toast(response.getMsg());
                }
            }

            @Override
            public void fail(Throwable e) {

            }
        });
    }

    /**
     * Disables tvCommit first so a repeated tap cannot send a second order while the request is in
     * flight; the button comes back only in complete().
     */
    void report(String phone, int typeId) {
        tvCommit.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("mobile", phone);
        // The mode id is sent as a string, e.g. moshiid 7 gives "7"; -1 cannot reach here because
        // the commit handler rejects it.
        map.put("form", moshiid + "");
        map.put("is_app", 1);
        // Cached coordinates joined longitude first, then latitude, e.g. lng 116.4 and lat 39.9
        // give "116.4,39.9".
        map.put("qijing", UserCache.getInstance().getLng() + "," + UserCache
                .getInstance().getLat());
        map.put("address", UserCache.getInstance().getAddress());
        // bindToLifecycle ties the request to the activity lifecycle, and observeOn makes the
        // callbacks below run on the main thread so they can touch views.
        Api.service().reportOrder(map).compose(this.<BaseResponse<HashMap<String, Integer>>>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, Integer>>>() {
            @Override
            public void success(BaseResponse<HashMap<String, Integer>> response) {
                if (response.isSuccess()) {
                    // Marks the shared DriverLocationManager as state 2 before opening
                    // CurrentOrderActivity; finish() removes this screen so back does not return
                    // to the filled form.
                    DriverLocationManager.getInstance().state = 2;
                    Intent intent = new Intent(ReportOrderActivity.this, CurrentOrderActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.toast(response.getMsg());
                }
            }

            @Override
            public void fail(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                showShortToast("提交错误" + e.getMessage());
            }

            @Override
            public void complete() {
                super.complete();
                // Turns the submit button back on after the request ends; no other code re-enables
                // it.
                tvCommit.setEnabled(true);
            }
        });

    }

    /**
     * Type id picked in ReportTypeDlg; starts at 0 and is handed to report on confirm.
     */
    Integer currentSelectId = 0;

    @OnClick({R.id.bd_two, R.id.tvCommit, R.id.btType, R.id.fl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bd_two:
                // Local alias of the field, same reference.
                List<ReportTypeResult> list = this.list;
                // The popup needs loaded modes; url then points at the selected entry's image, or
                // the first entry's when no picker choice was made.
                if (list != null && list.size() > 0) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.baodantwo, null);
                    ImageView mTwo = inflate.findViewById(R.id.mTwo);
                    Glide.with(this).load(url).into(mTwo);
                    // Kept in a field; the popup spans the screen width, is centred on mAll and
                    // dims the background to alpha 0.7.
                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(ReportOrderActivity.this)
                            .setView(inflate)
                            .enableBackgroundDark(true)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setBgDarkAlpha(0.7f)
                            .create()
                            .showAtLocation(mAll, Gravity.CENTER, 0, 0);
                } else {
                    ToastUtils.getInstance().showTextToast("请先选择业务模式");
                }
                break;
            case R.id.btType:
                ReportTypeDlg.OnItemSelectListener listener = new ReportTypeDlg.OnItemSelectListener() {
                    @Override
                    public void onSelect(ReportTypeResult type) {
                        tvType.setText(type.getName());
                        currentSelectId = type.getId();
                    }
                };

                ReportTypeDlg dlg = new ReportTypeDlg(this);
                dlg.setOnItemSelectListener(listener);
                dlg.show();
                break;
            case R.id.fl_phone:
                // Reading recent calls needs READ_CALL_LOG; when granted the call log is loaded,
                // when refused nothing happens.
                PermissionsUtils.getInstance().checkPermissions(this, permissionList, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        getContentCallLog();
                    }

                    @Override
                    public void forbitPermissons() {

                    }
                });

                break;
            case R.id.tvCommit:
                // Validation runs in order: an empty field stops with a prompt, a field of only
                // dashes is rejected, and the format check is skipped when UserCache.getLog() is
                // true.
                if (EditUtils.isEmpty(etPhone)) {
                    showShortToast("请输入手机号");
                    break;
                } else if (TextUtils.isEmpty(EditUtils.string(etPhone).replace("-", ""))) {
                    ToastUtils.toast("输入手机号有误");
                    return;
                } else if (UserCache.getInstance().getLog()) {

                } else {
                    // The format check receives the raw text, dashes included.
                    if (!VerifyPhoneNumUtil.checkTelAndMob(etPhone.getText().toString())) {
                        ToastUtils.toast("输入手机号有误");
                        return;
                    }
                }

                // moshiid is still -1 until some fetch has returned at least one mode, so this
                // blocks commits before any mode is loaded.
                if (moshiid < 0 || TextUtils.isEmpty(mMoshi.getText().toString())) {
                    ToastUtils.getInstance().showTextToast("请选择业务模式");
                    return;
                }
//                    报单
                AlertDlg dlg1 = new AlertDlg("确认要提交报单吗？", ReportOrderActivity.this);
                // Dashes are stripped only on confirm, e.g. "138-0000-0000" is sent as
                // "13800000000"; the dialog is dismissed after report starts the request.
                dlg1.setOnYes(dialog -> {
                    if (EditUtils.string(etPhone).contains("-")) {
                        report(EditUtils.string(etPhone).replace("-", ""), currentSelectId);
                    } else {
                        report(EditUtils.string(etPhone), currentSelectId);
                    }
                    dialog.dismiss();
                });
                dlg1.show();

                break;
        }
    }

    /**
     * Passed to PermissionsUtils when the phone field is tapped.
     */
    private String[] permissionList = new String[]{Manifest.permission.READ_CALL_LOG};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionsUtils so it can call the pass or refuse callback given in
        // onViewClicked.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private Uri callUri = CallLog.Calls.CONTENT_URI;
    /**
     * Projection for the call-log query; the loop below reads each of these columns.
     */
    private String[] columns = {CallLog.Calls.CACHED_NAME// 通话记录的联系人
            , CallLog.Calls.NUMBER// 通话记录的电话号码
            , CallLog.Calls.DATE// 通话记录的日期
            , CallLog.Calls.DURATION// 通话时长
            , CallLog.Calls.TYPE};// 通话类型
    private ArrayList<String> phones = new ArrayList<>();

    private void getContentCallLog() {
        // With no selection every call row is returned; the loop reads only the first rows in the
        // order given by the sort argument.
        Cursor cursor = getContentResolver().query(callUri, // 查询通话记录的URI
                columns
                , null, null, android.provider.CallLog.Calls.DEFAULT_SORT_ORDER// 按照时间逆序排列，最近打的最先显示
        );

        Log.i(TAG, "cursor count:" + cursor.getCount());
        // Cleared on each tap so repeated opens don't pile up older numbers.
        phones.clear();
        // 最多取最近的5条通话号码
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));

            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateLong));
            String time = new SimpleDateFormat("HH:mm")
                    .format(new Date(dateLong));
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

            String nowString = new SimpleDateFormat("dd").format(new Date());
            String oldString = new SimpleDateFormat("dd").format(new Date(dateLong));
            Log.i(TAG, "Call log: \n"
                    + "name: " + name + "\n"
                    + "phone number: " + number + "\n");

            // A number called several times is added once per call, so duplicates count toward the
            // limit.
            phones.add(number);
            if (phones.size() >= 5) {
                break;
            }
        }
        // Closed before the dialog opens; the dialog gets the phones list, not the cursor.
        cursor.close();

        // Picking a number writes it into etPhone, where it can still be edited, and closes the
        // dialog.
        dialogUi.showRecentCallLog(phones, (phone) -> {
            etPhone.setText(phone);
            dialogUi.dismiss();
        });
    }

    /**
     * Holds the bd_two image popup created in onViewClicked.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Picker position shared by both pickers; reset to 0 whenever it would point past the end of
     * the freshly loaded list.
     */
    int selectedIndex = 0;
    /**
     * -1 means no mode has been loaded yet; the commit handler checks for it.
     */
    int moshiid = -1;

    /**
     * EventBus subscriber active while registered; a null location is ignored and the label keeps
     * its previous address.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {
        AMapLocation location = event.location;
        if (location == null) {
            return;
        }

        if (mDangqianweizhi != null) {
            mDangqianweizhi.setText(location.getAddress());
        }
    }

}
