/*
 * Form fragment that collects a customer phone number, a mode picked from a server-supplied list
 * and an optional mSid value, then posts them as a new order along with location, device info and
 * a server-issued code. onCreateView inflates and binds the views, wires the listeners and starts
 * up to three requests: kaiguan for the shangjia switch, which runs only while Shuju.useshangjia
 * is null, then moban_code for suijishu, then baodantype for the mode list. The list,
 * selectedIndex, moshiid and mMoshi are package-visible, so the adapter and listener classes can
 * write a chosen entry back into them. Typing an 11-character number triggers a user lookup, and
 * the call-log button offers up to five recent distinct numbers. Commit validates the form, asks
 * for confirmation and calls report, which on success opens CurrentOrderActivity and finishes the
 * host activity.
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.http.api.baodantype;
import com.obrorex.daijiaxs.hao.http.api.kaiguan;
import com.obrorex.daijiaxs.hao.http.api.moban_code;
import com.obrorex.daijiaxs.hao.http.api.useinfo;
import com.obrorex.daijiaxs.hao.http.api.xinbaodan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.EditUtils;
import com.obrorex.daijiaxs.hao.utils.PermissionsUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.CenterPopup;
import com.obrorex.daijiaxs.hao.view.CenterPopupPhone;
import com.obrorex.daijiaxs.hao.view.CenterPopupUseInfo;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

///发布信息
public class putong extends BaseFragment implements View.OnClickListener {
    private DialogUi dialogUi;

    private static final String TAG = "putong";
    private EditText etPhone;

    /**
     * Mode entries loaded from baodantype; popups and pickers address them by position, and entry
     * 0 is flagged isXz after each successful load.
     */
    List<baodantype.Bean.FormBean> list = new ArrayList<>();
    /**
     * Last position chosen through the listener classes; getDatas resets it to 0 when it falls
     * past the end of a reloaded list.
     */
    int selectedIndex = 0;
    /**
     * Id of the chosen mode; -1 means nothing is chosen yet, and commit refuses to submit while it
     * is negative.
     */
    int moshiid = -1;

    int shangjiaid=1;

    /**
     * Permission that must be granted before getContentCallLog queries the call log.
     */
    private String[] permissionList = {Manifest.permission.READ_CALL_LOG};

    private Uri callUri = CallLog.Calls.CONTENT_URI;

    /**
     * Projection for the call-log query; getContentCallLog looks each column up by name.
     */
    private String[] columns = {CallLog.Calls.CACHED_NAME// 通话记录的联系人
            , CallLog.Calls.NUMBER// 通话记录的电话号码
            , CallLog.Calls.DATE// 通话记录的日期
            , CallLog.Calls.DURATION// 通话时长
            , CallLog.Calls.TYPE};// 通话类型

    /**
     * Distinct numbers from the latest call-log read, at most five; the phone popup's callback
     * indexes into this list by position.
     */
    private ArrayList<String> phones = new ArrayList<>();

    /**
     * Code from moban_code that is sent with every report; it stays empty until that request
     * succeeds and is refetched after a 匹配失败 result.
     */
    String suijishu="";

    public static putong newInstance() {
        putong fragment = new putong();
        Bundle fragmentArgs = new Bundle();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    /**
     * Stores mBean under the key "bean" in the fragment arguments so it survives recreation along
     * with the fragment.
     */
    public static Fragment newInstance(String mBean) {
        putong fragment = new putong();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("bean", mBean);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fg_putong, container, false);
        // Keeps the soft keyboard hidden when the form first appears, even though it opens with an
        // EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView(view);

        // With Config.usechezhiyi, the phone field accepts plain text, and commit then skips both
        // number-format checks.
        if (Config.usechezhiyi) {
            etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    // The length is checked before trimming, and the lookup runs each time the
                    // text reaches exactly 11 characters. Deleting a digit and retyping it sends
                    // another useinfo request, and so does filling the field from the call-log
                    // popup.
                    if (editable.toString().length() == 11) {
                        getPhone(editable.toString().trim());
                    }
                }
            }
        });

        // The switch is fetched at most once per process while Shuju.useshangjia stays null; later
        // views reuse the cached value.
        if (Shuju.useshangjia == null) {
            ((PostRequest) EasyHttp.post(this)
                    .api(new kaiguan()))
                    .request(new HttpCallback<HttpData<kaiguan.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<kaiguan.Bean> data) {
                            if (data.isSuccess()) {
                                // Only the string "1" turns the shangjia section on; a missing
                                // data, app or shangjia field counts as off.
                                if (data.getData() != null && data.getData().getApp() != null && data.getData().getApp().getShangjia() != null) {
                                    if (data.getData().getApp().getShangjia().equals("1")) {
                                        Shuju.useshangjia = true;
                                    } else {
                                        Shuju.useshangjia = false;
                                    }
                                } else {
                                    Shuju.useshangjia = false;
                                }
                                // By this point useshangjia has just been assigned, so mSj
                                // visibility simply follows it.
                                if (Shuju.useshangjia != null) {
                                    if (Shuju.useshangjia) {
                                        mSj.setVisibility(View.VISIBLE);
                                    } else {
                                        mSj.setVisibility(View.GONE);
                                    }
                                } else {
                                    mSj.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only a failure whose message is "404" fills in the fallback flags.
                            // Any other failure leaves useshangjia null, so the next onCreateView
                            // retries the request, and mSj keeps its layout visibility for now.
                            if ("404".equals(e.getMessage())) {
                                Shuju.usephb = true;
                                Shuju.useykj = true;
                                Shuju.seePhone = true;
                                Shuju.useshangjia = false;
                            }
                        }
                    });
        } else {
            if (Shuju.useshangjia != null) {
                if (Shuju.useshangjia) {
                    mSj.setVisibility(View.VISIBLE);
                } else {
                    mSj.setVisibility(View.GONE);
                }
            } else {
                mSj.setVisibility(View.GONE);
            }
        }

        // getSjs and getDatas run without waiting for each other, so a tap on mMoshi can arrive
        // before the mode list has loaded.
        dialogUi = new DialogUi(getActivity());
        getSjs();
        getDatas();
        mMoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loaded list opens the popup at once. Otherwise baodantype is fetched first,
                // and unlike getDatas this path does not set a default mMoshi or moshiid.
                if (list != null && list.size() > 0) {
                    getBalanceTypeList();
                } else {
                    ((PostRequest) EasyHttp.post(putong.this)
                            .api(new baodantype()))
                            .request(new HttpCallback<HttpData<baodantype.Bean>>(putong.this) {
                                @Override
                                public void onSucceed(HttpData<baodantype.Bean> data) {
                                    if (data.isSuccess()) {
                                        list.clear();
                                        // If getForm() is null, addAll throws, the catch leaves
                                        // list empty, and the popup still opens with no entries.
                                        try {
                                            list.addAll(data.getData().getForm());
                                            if(list.size()>0){
                                                list.get(0).setXz(true);
                                            }
                                        } catch (Exception e) {

                                        }
                                        getBalanceTypeList();
                                    } else {
                                        ToastUtils.show(data.getMsg());
                                    }
                                }
                            });

                }
            }
        });

        fl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call log is read only after the permission passes; a refusal does nothing.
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

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: an empty field, then (unless usechezhiyi) the text
                // with dashes stripped being empty, then (unless UserCache.getLog() is true)
                // AppUtils.checkTelAndMob, and finally the mode. The first failure shows a toast
                // and stops.
                if (EditUtils.isEmpty(etPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!Config.usechezhiyi) {
                    if (TextUtils.isEmpty(EditUtils.string(etPhone).replace("-", ""))) {
                        ToastUtils.show("输入手机号有误");
                        return;
                    } else {
                        if (!UserCache.getInstance().getLog()) {
                            if (!AppUtils.checkTelAndMob(etPhone.getText().toString())) {
                                ToastUtils.show("输入手机号有误");
                                return;
                            }
                        }
                    }
                }
                // moshiid must be set and mMoshi must show text, because report sends moshiid as
                // the mode.
                if (moshiid < 0 || TextUtils.isEmpty(mMoshi.getText().toString())) {
                    ToastUtils.show("请选择业务模式");
                    return;
                }

                AlertDlg alertDlg = new AlertDlg("确认要提交报单吗？", getActivity());
                alertDlg.setOnYes(mDialog -> {
                    // Dashes are removed before sending, for example "138-0013-8000" becomes
                    // "13800138000"; report is called only after the user confirms.
                    if (EditUtils.string(etPhone).contains("-")) {
                        report(EditUtils.string(etPhone).replace("-", ""));
                    } else {
                        report(EditUtils.string(etPhone));
                    }
                    mDialog.dismiss();
                });
                alertDlg.show();


            }
        });

        return view;
    }

    ///弹出选择业务模式框
    CustomPopWindow mBaodanType;

    /**
     * Opens CenterPopup over list. On commit it flags the chosen entry, shows its shoufei in
     * mMoshi and stores its id in moshiid, leaving selectedIndex unchanged.
     */
    @SuppressLint("WrongConstant")
    void getBalanceTypeList() {
        CenterPopup centerPopup = new CenterPopup(getContext(), list);
        centerPopup.setOnCommit(new CenterPopup.OnCommit() {
            @Override
            public void onCommit(int position) {
                list.get(position).setXz(true);
                mMoshi.setText("" + list.get(position).getShoufei());
                moshiid = list.get(position).getId();
            }
        });
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                .asCustom(centerPopup)
                .show();
    }

    /**
     * Builds the device string sent with each report as model, "-A", OS release, "-V", app
     * versionName. For example, model M on release 13 with version 2.0 gives "M-A13-V2.0".
     */
    private String getAppInfo() {
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //设备型号
        String brand = Build.MODEL;

        //手机操作系统版本
        String release = Build.VERSION.RELEASE;

        //版本名
        String versionNmae = "" + info.versionName;

        return brand + "-A" + release + "-V" + versionNmae;
    }

    /**
     * memo is the dash-free phone number. The commit button is disabled until the request ends,
     * which blocks repeat submissions. mSid sends "1" when it is blank after trimming and
     * otherwise its untrimmed text, and location goes as "lng,lat" from UserCache.
     */
    void report(String memo) {
        tvCommit.setEnabled(false);
        ((PostRequest) EasyHttp.post(this)
                .api(new xinbaodan(memo, moshiid + "", "1",
                        TextUtils.isEmpty(mSid.getText().toString().trim()) ? "1" : mSid.getText().toString()
                        , UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat()
                        , UserCache.getInstance().getAddress()
                        , getAppInfo()//模型-A系统版本号-V软件版本号
                        , "1"
                        , ""
                         , suijishu
                )))
                .request(new HttpCallback<HttpData<xinbaodan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<xinbaodan.Bean> data) {
                        if (data.isSuccess()) {//成功就进入订单列表
                            // On success the manager's state is set to 2, then
                            // CurrentOrderActivity is started and sendStateNetWork(3) is called.
                            // Finishing the activity last means the commit button is never
                            // re-enabled on this path.
                            DriverLocationManager.getInstance().state = 2;

                            Intent mHomeIntent = new Intent(getActivity(), CurrentOrderActivity.class);
                            startActivity(mHomeIntent);

                            DriverLocationManager.getInstance().sendStateNetWork(3);

                            getActivity().finish();
                        } else {
                            ToastUtils.show(data.getMsg());
                            // A 匹配失败 reply fetches a fresh suijishu through getSjs, so the next
                            // submit carries a new code; every non-success path re-enables commit.
                            if (data.getMsg().equals("匹配失败")) {
                                getSjs();
                            }
                            tvCommit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                        if ("匹配失败".equals(e.getMessage())) {
                            getSjs();
                        }
                        tvCommit.setEnabled(true);
                    }
                });
    }

    /**
     * Refreshes suijishu from moban_code; failures are ignored, so the previous code, possibly
     * empty, is kept.
     */
    void getSjs() {
        ((PostRequest) EasyHttp.post(this)
                .api(new moban_code()))
                .request(new HttpCallback<HttpData<moban_code.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<moban_code.Bean> data) {
                        if(data.isSuccess()){
                            suijishu=data.getData().getCode();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {}
                });
    }

    /**
     * Maps null or empty to "0" and returns anything else unchanged, so "" becomes "0" and "5"
     * stays "5".
     */
    String kong(String m) {
        if (TextUtils.isEmpty(m)) {
            return "0";
        } else {
            return m;
        }
    }

    ///获取用户信息
    void getPhone(String phone) {
        ((PostRequest) EasyHttp.post(this)
                .api(new useinfo(phone)))
                .request(new HttpCallback<HttpData<useinfo.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<useinfo.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null && data.getData().getUser() != null) {


                                // Shows the looked-up user's number, xiao and xingji, each
                                // defaulted through kong. Nothing appears when the request fails
                                // or no user comes back, and the popup's commit does nothing.
                                CenterPopupUseInfo centerPopup = new CenterPopupUseInfo(getContext()
                                        , kong(data.getData().getUser().getNumber())
                                        , kong(data.getData().getUser().getXiao())
                                        , kong(data.getData().getUser().getXingji())
                                );
                                centerPopup.setOnCommit(new CenterPopupUseInfo.OnCommit() {
                                    @Override
                                    public void onCommit(int position) {

                                    }
                                });
                                new XPopup.Builder(getContext())
                                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                                        .asCustom(centerPopup)
                                        .show();
                            }
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Must run before any listener is wired in onCreateView, because those listeners and the
     * kaiguan callback dereference these fields.
     */
    private void initView(View view) {
        mAll = view.findViewById(R.id.mAll);
        mSid = view.findViewById(R.id.mSid);
        mSj = view.findViewById(R.id.mSj);
        etPhone = view.findViewById(R.id.etPhone);
        mMoshi = view.findViewById(R.id.mMoshi);
        mShangjia = view.findViewById(R.id.mShangjia);
        tvCommit = view.findViewById(R.id.tvCommit);
        fl_phone = view.findViewById(R.id.fl_phone);
    }

    private RoundTextView tvCommit;
    private FrameLayout fl_phone;
    private LinearLayout mSj;
    private EditText mSid;
    TextView mMoshi;
    private TextView mShangjia;
    private LinearLayout mAll;

    @Override
    protected int getLayout() {
        return R.layout.activity_fg_putong;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * This can be called before onCreateView, while mSj is still null; the try/catch absorbs the
     * resulting exception, and onResume applies the visibility later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser ){
            try{
                if (Shuju.useshangjia != null) {
                    if(Shuju.useshangjia) {
                        if (mSj != null) {
                            mSj.setVisibility(View.VISIBLE);
                        } else {
                            mSj.setVisibility(View.GONE);
                        }
                    }else{
                        mSj.setVisibility(View.GONE);
                    }
                } else {
                    mSj.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
        }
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
        // Reapplies the cached switch on every resume, so mSj reflects a value that another
        // instance's kaiguan response set after this view was built.
        if (Shuju.useshangjia != null) {
            if(Shuju.useshangjia) {
                mSj.setVisibility(View.VISIBLE);
            }else{
                mSj.setVisibility(View.GONE);
            }
        } else {
            mSj.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private boolean isNullOrEmpty(String string) {
        return string == null || string.equals("null") || string.isEmpty();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    CommonRecyclerAdapter recyclerAdapter;

    /**
     * Reloads list, flags entry 0 and makes entry 0 the default mode by setting mMoshi and moshiid
     * whenever the list is non-empty, whatever selectedIndex holds. selectedIndex is clamped, so 4
     * with three entries becomes 0; the labels in s are used only for that size.
     */
    private void getDatas() {
        ((PostRequest) EasyHttp.post(this)
                .api(new baodantype()))
                .request(new HttpCallback<HttpData<baodantype.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<baodantype.Bean> data) {
                        if (data.isSuccess()) {
                            list.clear();
                            try {
                                list.addAll(data.getData().getForm());
                                if(list.size()>0){
                                    list.get(0).setXz(true);
                                }
                            } catch (Exception e) {

                            }
                            List<String> s = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                s.add("" + list.get(i).getShoufei());
                            }

                            if (selectedIndex > s.size() - 1) {
                                selectedIndex = 0;
                            }

                            if (s.size() > 0) {
                                mMoshi.setText("" + list.get(0).getShoufei());
                                moshiid = list.get(0).getId();
                            }
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 处理权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionsUtils, which handles the check started from the
        // call-log button.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    ///android 不提供通话记录返回的接口，只能通过contentprovider获取
    private void getContentCallLog() {
        ContentResolver resolver = getActivity().getContentResolver();
        // Rows come back in CallLog.Calls.DEFAULT_SORT_ORDER, so the first distinct numbers
        // collected are the most recent ones.
        Cursor cursor = resolver.query(callUri // 查询通话记录的URI
                , columns
                , null
                , null
                , CallLog.Calls.DEFAULT_SORT_ORDER // 按照时间逆序排列，最近打的最先显示
        );

        // A null cursor ends the method without showing any popup.
        if (cursor == null) {
            return;
        }
        Log.i(TAG, "cursor count:" + cursor.getCount());

        // phones is cleared first so each tap rebuilds the list rather than appending to the
        // previous read.
        phones.clear();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME)); // 姓名
            String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)); // 号码
            // 获取通话日期
            long calllDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            String callDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(calllDate));
            String callTime = new SimpleDateFormat("HH:mm").format(new Date(calllDate));

            // 获取通话时长，值为多少秒
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));

            // 获取通话类型：1.呼入 2.呼出 3.未接
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

            // 当前日期
            String currentDay = new SimpleDateFormat("dd").format(new Date());
            // 日历日期
            String calendarTime = new SimpleDateFormat("dd").format(new Date(calllDate));

            Log.i(TAG, "Call log: \n" +
                    "name: " + name + "\n" +
                    "phone number: " + phoneNumber + "\n");

            // Repeated calls to the same number count once, so the loop can scan many rows before
            // it collects five.
            if (!phones.contains(phoneNumber)) {
                phones.add(phoneNumber);
            }

            // Stops at five distinct numbers, which caps the popup at five entries.
            if (phones.size() >= 5) {
                break;
            }
        }
        // The cursor is closed before the popup opens; the popup then works only from phones.
        cursor.close();

        // The popup appears only when at least one number was found. Choosing one sets etPhone,
        // which fires the TextWatcher and triggers a user lookup when the number is 11 characters
        // long.
        if (phones != null && phones.size() > 0) {
            CenterPopupPhone centerPopupPhone = new CenterPopupPhone(getContext(), phones);
            centerPopupPhone.setOnCommit(new CenterPopupPhone.OnCommit() {
                @Override
                public void onCommit(int position) {
                    etPhone.setText(phones.get(position));
                }
            });
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                    .asCustom(centerPopupPhone)
                    .show();
        }
    }

}
