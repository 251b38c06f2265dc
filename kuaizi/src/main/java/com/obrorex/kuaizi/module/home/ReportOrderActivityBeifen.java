/*
 * Runs an order-reporting screen. On creation it asks the server for image data, and the "user"
 * entry's getTuijian value decides whether bd_two stays hidden or is shown with the image url that
 * its popup loads. onViewClicked handles the four bound clicks: bd_two opens that popup, btType
 * stores a chosen report type in currentSelectId, and fl_phone reads the call log once permission
 * is granted so a recent number can fill etPhone. tvCommit validates etPhone, asks for
 * confirmation and calls report. On success, report opens CurrentOrderActivity and finishes this
 * screen.
 */
package com.obrorex.kuaizi.module.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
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

import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.ImageBean;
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

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ReportOrderActivityBeifen extends ToolbarActivity {

    private static final String TAG = ReportOrderActivityBeifen.class.getSimpleName();
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btType)
    LinearLayout btType;
    @BindView(R.id.tvCommit)
    RoundTextView tvCommit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.bd_two)
    TextView bd_two;
    /**
     * Holds the popup built by the latest bd_two click; each click builds and shows a new one.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Only initView's success path assigns url, and only in the same branch that makes bd_two
     * visible, so the popup image source comes from that response.
     */
    String url = "";

    @Override
    public String getCenterTitle() {
        return "报单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_order_bf;
    }

    private DialogUi dialogUi;

    /**
     * Builds the shared dialog helper used later by getContentCallLog, then sends the uid, token
     * and city request. The request runs on the io scheduler and is observed on the main thread,
     * so success and fail can change views and show toasts directly.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUi = new DialogUi(this);
        HashMap<String, Object> params = new HashMap();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city",UserCache.getInstance().getCity());
        Api.service().getImage(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, ImageBean>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, ImageBean>> result) {
                        if (result.isSuccess()) {
                            // A getTuijian value of "1" hides bd_two. Any other value is appended
                            // to the fixed base address, so a value "abc" gives the base followed
                            // by "abc".
                            if (result.getData().get("user").getTuijian().equals("1") ){
                                bd_two.setVisibility(View.GONE);
                            }else {
                                bd_two.setVisibility(View.VISIBLE);
                                url = "https://app.example/" + result.getData().get("user").getTuijian();
                            }
                        } else {
                            // A response the server marks as unsuccessful shows only its message
                            // and leaves bd_two and url as they were.
                            showShortToast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        showShortToast("提交错误" + e.getMessage());
                    }
                });
    }

    /**
     * Disables tvCommit while the request is in flight so repeated taps do not send the same order
     * again. complete() below turns it back on.
     */
    void report(String mobile, int type) {
        tvCommit.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city",UserCache.getInstance().getCity());
        map.put("mobile", mobile);
        // The type goes out as a string (3 becomes "3"). qijing joins the cached coordinates
        // longitude first, so 116.4 and 39.9 give "116.4,39.9".
        map.put("form", type + "");
        map.put("is_app", 1);
        map.put("qijing", UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat());
        map.put("address", UserCache.getInstance().getAddress());
        Api.service().reportOrder(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, Integer>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, Integer>> result) {
                        if (result.isSuccess()) {
                            // Sets the shared DriverLocationManager state to 2, then replaces this
                            // screen with CurrentOrderActivity. Calling finish() takes this screen
                            // off the back stack.
                            DriverLocationManager.getInstance().state = 2;
                            Intent intent = new Intent(ReportOrderActivityBeifen.this, CurrentOrderActivity.class);
                            startActivity(intent);
                            ReportOrderActivityBeifen.this.finish();
                        } else {
                            // On a rejected report the screen stays open with the phone and type
                            // still filled in, so the user can retry.
                            ToastUtils.toast(result.getMsg());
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
                        tvCommit.setEnabled(true);
                    }
                });

    }


    @OnClick({R.id.bd_two, R.id.btType, R.id.tvCommit, R.id.fl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bd_two: {
                // Inflates a new popup view on each click, loads url into its image with Glide,
                // and shows it full-width and centred over mAll with the background dimmed to 0.7
                // alpha.
                View popView = LayoutInflater.from(this).inflate(R.layout.baodantwo, null);
                ImageView mTwo = (ImageView) popView.findViewById(R.id.mTwo);
                Glide.with(this).load(url).into(mTwo);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(popView)
                        .enableBackgroundDark(true)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBgDarkAlpha(0.7f)
                        .create().showAtLocation(mAll, Gravity.CENTER, 0, 0);
                break;
            }
            case R.id.btType: {
                // The selected item's name goes into tvType and its id into currentSelectId.
                // tvCommit later sends that id as the form value.
                ReportTypeDlg.OnItemSelectListener listener = new ReportTypeDlg.OnItemSelectListener() {
                    @Override
                    public void onSelect(ReportTypeResult item) {
                        tvType.setText(item.getName());
                        currentSelectId = item.getId();
                    }
                };
                ReportTypeDlg dlg = new ReportTypeDlg(this);
                dlg.setOnItemSelectListener(listener);
                dlg.show();
                break;
            }
            // getContentCallLog runs only through the granted callback. A refusal runs the empty
            // forbitPermissons, so nothing changes on screen.
            case R.id.fl_phone:
                //检查权限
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
            // The checks run in order: first an empty field, then text that is empty once dashes
            // are removed ("--" becomes ""), and then, only when getLog() is false, the raw text
            // must pass checkTelAndMob. When getLog() is true, the format check is skipped.
            case R.id.tvCommit: {
                if (EditUtils.isEmpty(etPhone)) {
                    showShortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(EditUtils.string(this.etPhone).replace("-", ""))) {
                    ToastUtils.toast("输入手机号有误");
                    return;
                }
                if (!UserCache.getInstance().getLog()){
                    if (!VerifyPhoneNumUtil.checkTelAndMob(etPhone.getText().toString())){
                        ToastUtils.toast("输入手机号有误");
                        return;
                    }
                }
                // On yes, any dashes are stripped before sending, so "12-34" is sent as "1234".
                // The dialog is dismissed only after report has been called.
                AlertDlg dlg = new AlertDlg("确认要提交报单吗？", this);
                dlg.setOnYes((alertDlg) -> {
                    if (EditUtils.string(this.etPhone).contains("-")) {
                        report(EditUtils.string(this.etPhone).replace("-", ""), currentSelectId);
                    } else {
                        report(EditUtils.string(this.etPhone), currentSelectId);
                    }
                    alertDlg.dismiss();
                });
                dlg.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The type id sent by report. It stays 0 if the user never picks a type in the btType dialog.
     */
    Integer currentSelectId = 0;

    /**
     * Permissions checked before reading the call log in the fl_phone branch.
     */
    private String[] permissionList = new String[]{
            Manifest.permission.READ_CALL_LOG,
    };
    private Uri callUri = android.provider.CallLog.Calls.CONTENT_URI;
    /**
     * These are the projection columns. getContentCallLog reads them back by their column names
     * "name", "number", "date", "duration" and "type".
     */
    private String[] columns = {android.provider.CallLog.Calls.CACHED_NAME
            , android.provider.CallLog.Calls.NUMBER
            , android.provider.CallLog.Calls.DATE
            , android.provider.CallLog.Calls.DURATION
            , android.provider.CallLog.Calls.TYPE};

    /**
     * Passes the runtime permission result to PermissionsUtils after the framework's own handling,
     * so the request started in the fl_phone branch can finish.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Numbers offered in the recent-call dialog. The list is reused across calls and cleared at
     * the start of each read.
     */
    private ArrayList<String> phones = new ArrayList<>();


    /**
     * Queries the call log sorted by date, newest first, copies up to five numbers into phones,
     * and hands them to dialogUi. Picking a number there fills etPhone.
     */
    private void getContentCallLog() {
        Cursor cursor = getContentResolver().query(callUri, columns, null, null,
                android.provider.CallLog.Calls.DATE + " DESC");
        Log.i(TAG, "cursor count:" + cursor.getCount());
        String callName;
        String callNumber;
        String callDate;
        String callTime;
        String callDuration;
        String callType;
        String today;
        String callDay;
        phones.clear();
        // The loop ends at the end of the cursor or after the fifth number. If the call log is
        // empty, the dialog receives an empty list.
        while (cursor.moveToNext()) {
            callName = cursor.getString(cursor.getColumnIndex("name"));
            callNumber = cursor.getString(cursor.getColumnIndex("number"));

            long dateTimeMillis = cursor.getLong(cursor.getColumnIndex("date"));
            Format dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The dates and times built here go only into local variables. The log line below
            // prints just the name and number.
            callDate = dateFormat.format(new Date(dateTimeMillis));

            Format timeFormat = new SimpleDateFormat("HH:mm");
            callTime = timeFormat.format(new Date(dateTimeMillis));

            callDuration = cursor.getInt(cursor.getColumnIndex("duration")) + "";
            callType = cursor.getInt(cursor.getColumnIndex("type")) + "";

            java.text.Format dateFormat2 = new SimpleDateFormat("dd");
            today = dateFormat2.format(new Date());
            callDay = dateFormat2.format(new Date(dateTimeMillis));

            Log.i(TAG, "Call log: " + "\n" +
                    "name: " + callName + "\n"
                    + "phone number: " + callNumber + "\n"
            );
            phones.add(callNumber);
            // only the five most recent calls are offered
            if (phones.size() >= 5) {
                break;
            }
        }
        // The cursor is closed before the dialog is shown, because the numbers have already been
        // copied into phones.
        cursor.close();
        dialogUi.showRecentCallLog(phones, item -> {
            // The chosen number goes into etPhone unchanged, so dashes and format are still
            // checked when tvCommit is pressed.
            etPhone.setText(item);
            dialogUi.dismiss();
        });
    }


}
