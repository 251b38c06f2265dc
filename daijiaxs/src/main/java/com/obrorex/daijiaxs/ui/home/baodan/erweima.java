/*
 * Lets the user pick a business mode from a server-supplied list, requests a code for that mode
 * and, on commit, shows the code's image in a dimmed popup; a phone field can also be filled from
 * recent call-log numbers. getDatas() loads the list on view creation, auto-selects the first
 * entry and calls report(), which posts creatcode with moshiid and stores the returned address in
 * url. The package-visible fields list, ss, moshiid and mMoshi are also written by the separate
 * picker and dialog listener classes, which then call report().
 */
package com.obrorex.daijiaxs.ui.home.baodan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.http.api.baodantype;
import com.obrorex.daijiaxs.hao.http.api.creatcode;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.PermissionsUtils;
import com.obrorex.daijiaxs.hao.view.CenterPopup;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class erweima extends BaseFragment implements View.OnClickListener {

    private static final String TAG = erweima.class.getSimpleName();
    private RelativeLayout mAll;

    private EditText etPhone;
    TextView mMoshi;
    private TextView mShangjia;
    private RoundTextView tvCommit;
    private DialogUi dialogUi;
    private ImageView mImg;
    private FrameLayout fl_phone;
    /**
     * Mode entries from the baodantype response; listeners pick an entry by index, so the order
     * here defines what each index means.
     */
    List<baodantype.Bean.FormBean> list=new ArrayList<>();
    /**
     * Index of the last picked mode; getDatas() resets it to 0 when it points past a reloaded
     * list.
     */
    int ss=0;
    /**
     * Stays -1 until a mode is chosen; commit refuses to proceed below 0, and report() sends it as
     * text.
     */
    int moshiid=-1;
    int shangjiaid=1;
    private String[] permissionList = {
                Manifest.permission.READ_CALL_LOG
    };
    /**
     * Address of the current mode's code image; empty while no successful report() result exists
     * for the current mode.
     */
    String url = "";

    public static erweima newInstance() {
        erweima fragment = new erweima();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(String bean) {
        erweima fragment = new erweima();
        Bundle args = new Bundle();
        args.putString("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Uri callUri = CallLog.Calls.CONTENT_URI;
    /**
     * Projection for the call-log query; getContentCallLog() looks each column up by name, so a
     * column read there must be listed here.
     */
    private String[] columns = {
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fg_erweima, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Must come before the listeners below and before getDatas(), whose callback writes to
        // mMoshi.
        initView(view);
        dialogUi = new DialogUi(getActivity());

        getDatas();
        mMoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no modes loaded (for example when the first getDatas() call failed), the
                // modes are fetched first and the popup opens from the callback; otherwise it
                // opens at once.
                if(list==null||list.size()<=0){
                    EasyHttp.post(erweima.this)
                            .api(new baodantype())
                            .request(new HttpCallback<HttpData<baodantype.Bean>>(erweima.this) {

                                @Override
                                public void onSucceed(HttpData<baodantype.Bean> result) {
                                    if (result.isSuccess()) {
                                        if(result.isSuccess()) {
                                            list.clear();
                                            // A response without data or form makes getData() or
                                            // addAll() throw; the exception is swallowed and the
                                            // popup opens with an empty list.
                                            try{
                                                list.addAll(result.getData().getForm());
                                            }catch (Exception ex){}
                                            getBalanceTypeList();

                                        } else {
                                            ToastUtils.show(result.getMsg());
                                        }


                                    }
                                }
                            });
                }else{
                    getBalanceTypeList();
                }
            }
        });
        fl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On grant the call log is read; on refusal nothing happens.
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
                // Requires both a chosen id and non-empty mode text; otherwise the user is asked
                // to choose a mode.
                if(moshiid>=0&&!TextUtils.isEmpty(mMoshi.getText().toString())){
                    // No address yet means the request for this mode is pending or failed, so
                    // another request is sent instead of a popup; the user taps again once it
                    // succeeds.
                    if(TextUtils.isEmpty(url)){
                        report();
                    }else{
                        // Inflates the popup layout and loads the code image from url into it with
                        // Glide.
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.baodantwo, null);
                     ImageView mImg=   contentView.findViewById(R.id.mTwo);
                       Glide.with(getActivity()).load(url).into(mImg);
                        // Kept in a field so onDestroyView() can dismiss it; shown centred over
                        // mAll at full width with the background dimmed to 0.7 alpha.
                        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                                .setView(contentView)//显示的布局，还可以通过设置一个View
                                .enableBackgroundDark(true)
                                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setBgDarkAlpha(0.7f) // 控制亮度
                                .create()
                                .showAtLocation(mAll, Gravity.CENTER, 0, 0);
                    }
                }else{
                    ToastUtils.show("请选择业务模式");
                }


            }
        });
        return view;
    }
    /**
     * Shows the mode list in a centred popup; committing an entry sets its xz flag, shows its
     * getShoufei() value, stores its id and calls report(). Unlike the other selection paths it
     * leaves ss unchanged.
     */
    void getBalanceTypeList(){
        CenterPopup popup=  new CenterPopup(getContext(),list);
        popup.setOnCommit(new CenterPopup.OnCommit() {
            @Override
            public void onCommit(int index) {
                list.get(index).setXz(true);
                mMoshi.setText(list.get(index).getShoufei()+"");
                moshiid=list.get(index).getId();
               report();
            }

        });
       // moveUpToKeyboard(false) keeps the popup where it is when a keyboard appears.
       new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(popup).show();
    }

    /**
     * 获取手机基本信息,返回手机型号
     */
    private String getAppInfo() {

        // Joins device model, OS release and app versionName as model-Arelease-Vversion; for model
        // M, release R and version V it returns "M-AR-VV".
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo packinfo = null;
        try {
            packinfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String model = android.os.Build.MODEL;          // 手机型号
        String release = android.os.Build.VERSION.RELEASE;  // 手机版本
        String version = packinfo.versionName + "";  // app版本
        String systemInfo = model + "-A" + release + "-V" + version;
        return systemInfo;
    }
    /**
     * Requests a code for moshiid (second argument "1") and, on success, stores its address in
     * url; commit shows that address or, if it is still empty, calls this again.
     */
    void report(){
        // Cleared first so a commit tapped while this request is in flight cannot show the
        // previous mode's image.
        url="";
        final int reqId=moshiid;
        EasyHttp.post(this)
                .api(new creatcode(moshiid+"","1"))
                .request(new HttpCallback<HttpData<creatcode.Bean> >(this) {

                    @Override
                    public void onSucceed(HttpData<creatcode.Bean>  result) {
                        // Drops stale responses: if the user picks mode 3 and then mode 5 before
                        // the first answer arrives, the answer for 3 carries reqId 3, not 5, and
                        // is ignored.
                        if (reqId != moshiid) {
                            return;
                        }
                        if (result.isSuccess()) {
                            if (result.isSuccess()) {

                                if(list!=null&&list.size()>0){
                                    // When Config.isfuzai is set the code is used as the full
                                    // address; otherwise it is appended to Config.Yuming().
                                    if(Config.isfuzai){
                                        url=result.getData().getCode();
                                    }else{
                                        url=  Config.Yuming()+result.getData().getCode();
                                    }
                                }else{
                                    ToastUtils.show("请先选择业务模式");
                                }

                            }else{
                                url="";
                                ToastUtils.show(   result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Re-enables the commit button; url stays empty, so the next commit
                        // retries the request.
                        tvCommit.setEnabled(true);
                    }
                });
    }
    private void initView(View view) {
        mAll=view.findViewById(R.id.mAll);
        etPhone = view.findViewById(R.id.etPhone);
        mMoshi=view.findViewById(R.id.mMoshi);
        mShangjia=view.findViewById(R.id.mShangjia);
        tvCommit = view.findViewById(R.id.tvCommit);
        fl_phone = view.findViewById(R.id.fl_phone);
        mImg = view.findViewById(R.id.mImg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * Reads the call log newest first, keeps up to five numbers in phones and shows them in
     * dialogUi; picking one copies it into etPhone and closes the dialog.
     */
    private void getContentCallLog() {

        // The lint warning is suppressed because the only caller runs this from the READ_CALL_LOG
        // permission callback.
        @SuppressLint("MissingPermission") Cursor cursor = getActivity().getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DATE+" DESC");
        // A null cursor ends the method without showing the dialog.
        if (cursor == null) {
            return;
        }
        Log.i(TAG, "cursor count:" + cursor.getCount());
        // Cleared so repeated taps do not add to the previous list.
        phones.clear();
        while(cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));// 通话记录的联系人
            // 格式化时间
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sfd2 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat sfd3 = new SimpleDateFormat("dd");
            String phone = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));// 通话记录的电话号码
            long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));// 通话记录的日期
            String dateStr = sfd.format(new Date(date));
            String dateSt222 = sfd2.format(new Date(date));
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));// 通话时长
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)); // 呼叫类型
            String djr = sfd3.format(new Date());
            String che = sfd3.format(new Date(date));
            Log.i(TAG, "Call log: \n" + "name: " + name + "\n" + "phone number: " + phone + "\n");

                phones.add(phone);
            // Stops after five rows; numbers are not deduplicated, so one number called several
            // times can fill several of the five slots.
            if (phones.size() >= 5) break;

        }
        cursor.close();
       dialogUi.showRecentCallLog(phones, s -> {
                etPhone.setText(s);
                dialogUi.dismiss();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private ArrayList<String> phones=new ArrayList<>();

    /**
     * Loads the mode list, flags the first entry, clamps ss to the new size, then selects the
     * first entry and requests its code.
     */
    private void getDatas() {
        EasyHttp.post(this)
                .api(new baodantype())
                .request(new HttpCallback<HttpData<baodantype.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<baodantype.Bean> result) {
                        if (result.isSuccess()) {
                            list.clear();
                            // If the response lacks data or form, the exception is swallowed and
                            // the list stays empty, so nothing is selected below.
                            try{
                                list.addAll(result.getData().getForm());
                                if(list.size()>0){
                                    list.get(0).setXz(true);
                                }
                            }catch (Exception ex){}


                            List<String> datas=new ArrayList<>();
                            for(int i=0;i<list.size();i++){
                                datas.add(list.get(i).getShoufei()+"");
                            }
                            // Clamps ss: with ss 4 and a reloaded list of three modes, ss becomes
                            // 0.
                            if(ss >datas.size()-1){
                                ss=0;
                            }
                            // The first entry is selected even if ss points elsewhere; with an
                            // empty list moshiid keeps its earlier value and no request is sent.
                            if(datas.size()>0){
                                mMoshi.setText(list.get(0).getShoufei()+"");
                                moshiid=list.get(0).getId();
                                report();
                            }


                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    private int getScreenWidth() {
        Resources resources = this.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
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
    CustomPopWindow mCustomPopWindow;
    /**
     * Dismisses the code popup so it does not outlive the view; exceptions from the dismissal are
     * ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try{
            if(mCustomPopWindow!=null){
                mCustomPopWindow.dissmiss();
            }
        }catch (Exception ex){

        }
    }

    /**
     * True for null, empty or the literal text "null"; " " gives false.
     */
    private boolean isn(String str) {
        return str == null || str.equals("null") || str.isEmpty();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_fg_erweima;
    }
}
