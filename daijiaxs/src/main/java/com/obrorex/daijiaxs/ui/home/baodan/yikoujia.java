/*
 * Fragment that collects a customer phone number and a price, checks them, and posts them as a new
 * order through the xinbaodan request, opening CurrentOrderActivity and closing the host activity
 * when the server reports success. When the view is built it fetches a code from moban_code into
 * suijishu, which each submission sends along and which is fetched again after a "匹配失败" failure. A
 * TextWatcher reshapes the price field on every edit. Tapping fl_phone asks for call-log
 * permission and offers up to five recent distinct numbers to fill the phone field. The submit
 * button is disabled when a request starts and enabled again only in onFail.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.http.api.moban_code;
import com.obrorex.daijiaxs.hao.http.api.xinbaodan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.EditUtils;
import com.obrorex.daijiaxs.hao.utils.PermissionsUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.CenterPopupPhone;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.obrorex.daijiaxs.ui.home.BaodanActivity;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 一口价
 */
public class yikoujia extends BaseFragment implements View.OnClickListener {

    /**
     * The tag is taken from BaodanActivity, so this fragment's log lines appear under that
     * activity's name.
     */
    private static final String TAG = BaodanActivity.class.getSimpleName();


    private EditText etPhone;
    private EditText etMoney;
    private RoundTextView tvCommit;

    /**
     * Passed to PermissionsUtils before the call log is read.
     */
    private String[] permissionList = new String[]{
            Manifest.permission.READ_CALL_LOG
    };
    private Uri callUri = CallLog.Calls.CONTENT_URI;
    /**
     * Projection for the call-log query; getContentCallLog looks up each column by name, but only
     * NUMBER is kept in phones.
     */
    private String[] columns = {CallLog.Calls.CACHED_NAME // 通话记录的联系人
            , CallLog.Calls.NUMBER // 通话记录的电话号码
            , CallLog.Calls.DATE // 通话记录的日期
            , CallLog.Calls.DURATION // 通话时长
            , CallLog.Calls.TYPE};// 通话类型
    /**
     * Distinct numbers, newest first, at most five, rebuilt on each tap of fl_phone; the popup's
     * selected index points into this list.
     */
    private ArrayList<String> phones = new ArrayList<>();
    private FrameLayout fl_phone;

    /**
     * Code from moban_code sent with every report; it stays empty until getSjs first succeeds and
     * is replaced on each later success.
     */
    String suijishu = "";

    public static yikoujia newInstance() {
        yikoujia f = new yikoujia();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * Stores the given string under the argument key "bean".
     */
    public static Fragment newInstance(String bean) {
        Fragment fragment = new yikoujia();
        Bundle args = new Bundle();
        args.putString("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fg_yikoujia;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fg_yikoujia, container, false);
        // Keeps the soft keyboard hidden when the form first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView(view);
        dialogUi = new DialogUi(getActivity());
        // With this flag set the phone field takes free text, matching the submit handler, which
        // then skips its phone-format checks.
        if (Config.usechezhiyi) {
            etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Fetched as soon as the view is built, so suijishu can be filled before the first
        // submission.
        getSjs();

        // The call log is read only after PermissionsUtils reports the permission as granted; a
        // refusal does nothing.
        fl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils.getInstance().checkPermissions(getActivity(), permissionList, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        getContentCallLog();
                    }

                    @Override
                    public void forbitPermissons() {

                    }
                });
            }
        });


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Collapses a doubled point, e.g. "3..5" becomes "3.5".
                if (s.toString().contains("..")) {
                    etMoney.setText(s.toString().replace("..", "."));
                    etMoney.setSelection(etMoney.getText().length());
                }
                // A leading point removes every point in the text, e.g. ".5" becomes "5".
                if (s.toString().startsWith(".")) {
                    etMoney.setText(etMoney.getText().toString().replace(".", ""));
                    etMoney.setSelection(etMoney.getText().length());
                }

                // Drops one of two leading zeros, so "00" becomes "0".
                if (s.toString().startsWith("00")) {
                    s.delete(0, 1);
                }
                // Strips leading zeros from a whole number that is not all zeros, e.g. "05"
                // becomes "5"; "0" alone is left alone.
                if (s.toString().startsWith("0") && !s.toString().contains(".") && !s.toString().replace("0", "").equals("")) {
                    etMoney.setText(s.toString().replaceFirst("^0+", ""));
                    etMoney.setSelection(etMoney.getText().length());
                }

                String text = s.toString();
                if (s.toString().contains("..")) {
                    text = text.replace("..", ".");
                }
                // Keeps at most one digit after the point: for "12.345" the point is at 2, index
                // is 4, which is less than 6, so the text becomes "12.3"; "12.3" has length 4 and
                // stays.
                if (text.contains(".")) {
                    int index = text.indexOf(".") + 2;
                    if (index < text.length()) {
                        text = text.substring(0, index);
                        etMoney.setText(text);
                        etMoney.setSelection(text.length());
                    }
                    // A trailing point is left as typed so the user can still add the decimal
                    // digit.
                    if (text.endsWith(".")) {
                        return;
                    }
                } else {
                    if (s.toString().startsWith("0") && s.toString().length() > 1) {
                        etMoney.setText(text.substring(1));
                        etMoney.setSelection(etMoney.getText().toString().length());
                        return;
                    } else {
                        // Whole numbers are capped at nine characters, e.g. "1234567890" becomes
                        // "123456789".
                        if (s.length() <= 9) {

                        } else {
                            etMoney.setText(s.toString().substring(0, 9));
                            etMoney.setSelection(etMoney.getText().toString().length());
                        }
                        return;
                    }
                }


            }
        });


        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first failure shows a toast and stops: phone
                // present, then (without the free-text flag) phone not empty once dashes are
                // removed, then a valid number via AppUtils unless UserCache.getLog() is true,
                // then price present.
                if (EditUtils.isEmpty(etPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!Config.usechezhiyi) {
                    if (TextUtils.isEmpty(EditUtils.string(etPhone).replace("-", ""))) {
                        ToastUtils.show("输入手机号有误");
                        return;
                    }

                    if (!UserCache.getInstance().getLog()) {
                        if (!AppUtils.checkTelAndMob(etPhone.getText().toString())) {
                            ToastUtils.show("输入手机号有误");
                            return;
                        }
                    }

                }
                if (EditUtils.isEmpty(etMoney)) {
                    ToastUtils.show("请输入一口价格");
                    return;
                }
                // Nothing is sent until the user confirms in this dialog.
                AlertDlg dlg = new AlertDlg("确认要提交报单吗？", getActivity());
                dlg.setOnYes((dlg1) -> {
                    // Dashes are removed from the phone before it is sent; a number without dashes
                    // goes as typed.
                    if (EditUtils.string(etPhone).contains("-")){
                        report(EditUtils.string(etPhone).replace("-",""), EditUtils.string(etMoney));
                    }else{
                        report(EditUtils.string(etPhone), EditUtils.string(etMoney));
                    }


                    dlg1.dismiss();
                });
                dlg.show();
            }
        });


        return view;
    }

    /**
     * Builds a device string: the model, then "-A" and the OS release, then "-V" and this app's
     * versionName from PackageManager.
     */
    private String getAppInfo() {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String model = android.os.Build.MODEL;   //手机型号
        String release = Build.VERSION.RELEASE;
        String appVersion = "" + pi.versionName;
        return model + "-A" + release + "-V" + appVersion;
    }


    /**
     * Sends the order with the given phone and price; the location is sent as "longitude,latitude"
     * from UserCache, followed by the cached address, the device string and suijishu.
     */
    void report(String mobile, String price) {
        // Disabled at once to block a second submit; only onFail turns it back on.
        tvCommit.setEnabled(false);
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new xinbaodan(mobile, "9", "1", "1",
                UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat(),
                UserCache.getInstance().getAddress(),
                getAppInfo(),
                "2",
                "" + price,
                suijishu));


        postRequest.request(new HttpCallback<HttpData<xinbaodan.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<xinbaodan.Bean> data) {
                if (data.isSuccess()) {
                    if (data.isSuccess()) {
                        // On success the driver state is set, CurrentOrderActivity is opened, the
                        // state change is sent to the server, and the host activity is finished,
                        // so the fragment goes away with it.
                        DriverLocationManager.getInstance().state = 2;
                        Intent intent = new Intent(getActivity(), CurrentOrderActivity.class);
                        startActivity(intent);
                        DriverLocationManager.getInstance().sendStateNetWork(3);
                        getActivity().finish();
                    } else {
                        ToastUtils.show(data.getMsg());
                        if (data.getMsg().equals("匹配失败")) {
                            getSjs();
                        }
                    }
                }
            }

            // super.onFail runs first; if the exception message is exactly "匹配失败", a new code is
            // fetched so the next submit sends a fresh suijishu.
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                tvCommit.setEnabled(true);
                if ("匹配失败".equals(e.getMessage())) {
                    getSjs();
                }
            }
        });
    }

    /**
     * Fetches a new code and stores it in suijishu only when the response reports success; a
     * failed or unsuccessful response keeps the previous value.
     */
    void getSjs() {
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new moban_code());
        postRequest.request(new HttpCallback<HttpData<moban_code.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<moban_code.Bean> data) {
                if (data.isSuccess()) {
                    suijishu = data.getData().getCode();
                }
            }

            @Override
            public void onFail(Exception e) {


            }
        });
    }

    /**
     * Must run before any listener is attached in onCreateView, since all four fields are looked
     * up here.
     */
    private void initView(View view) {
        etPhone = view.findViewById(R.id.etPhone);
        etMoney = view.findViewById(R.id.etMoney);
        tvCommit = view.findViewById(R.id.tvCommit);
        fl_phone = view.findViewById(R.id.fl_phone);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also passes the result to PermissionsUtils, the helper that ran the permission check
        // started in fl_phone's click handler.
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    private void getContentCallLog() {
        // Sorted by DATE descending, so the first numbers collected are the most recent calls.
        Cursor cursor = getActivity().getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DATE + " DESC");
        // With no cursor, phones is not touched and no popup is shown.
        if (cursor == null) {
            return;
        }
        Log.i(TAG, "cursor count:" + cursor.getCount());
        // Cleared so that each tap lists only the current call log.
        phones.clear();
        while (cursor.moveToNext()) {
            // 取出通话人姓名
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // 取出号码
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            // 取出日期
            long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = simpleDateFormat.format(new Date(dateLong));
            SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm");
            String timeString = formatTime.format(new Date(dateLong));
            // 通话时长
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
            // 通话类型
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            SimpleDateFormat today = new SimpleDateFormat("dd");
            String today_time = today.format(new Date());
            String beforeStr = today.format(new Date(dateLong));
            Log.i(TAG, "Call log: \nname: " + name + "\n" + "phone number: " + number + "\n");
            // A number called several times is listed once, at its most recent position.
            if (!phones.contains(number)) {
                phones.add(number);

            }
            // 最多取5个号码
            if (phones.size() >= 5) {
                // Reading stops once five distinct numbers are collected, even if more rows
                // remain.
                break;
            }

        }
        // Closed after the loop, whether it ended at five numbers or at the end of the rows.
        cursor.close();


        // An empty call log shows no popup, so the phone field is left unchanged.
        if (phones != null && phones.size() > 0) {
            CenterPopupPhone centerPopupPhone = new CenterPopupPhone(getContext(), phones);
            centerPopupPhone.setOnCommit(new CenterPopupPhone.OnCommit() {
                @Override
                public void onCommit(int index) {
                    // The chosen index comes from the popup built over phones, so it maps straight
                    // back to that number.
                    etPhone.setText(phones.get(index));

                }
            });
            new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                    .asCustom(centerPopupPhone)
                    .show();
        }
    }

    private DialogUi dialogUi;

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private boolean isNullOrEmptyText(String text) {
        return text == null || text.equals("null") || text.isEmpty();
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


}
