/*
 * Settings screen that shows the installed version name and shows or hides the agreement row based
 * on AppConstant.xieyizhengce. All row taps go through one click handler, which opens a sub-screen
 * or starts NormalInfoActivity with a numeric type and a title. Logout first shows a dialog that
 * offers either logging out or sending the app to the background. Logging out calls the server,
 * and only on a success response does it set the work state, clear UserCache, close
 * DriverLocationManager, finish the tracked activities and open login.
 */
package com.obrorex.kuaizi.module.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.mine.setting.ChangePhoneActivity;
import com.obrorex.kuaizi.module.mine.setting.ChangePwdActivity;
import com.obrorex.kuaizi.module.mine.setting.FeedBackActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SettingActivity extends ToolbarActivity {

    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.btLogout)
    TextView btLogout;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.btChangePhone)
    LinearLayout btChangePhone;
    @BindView(R.id.btChangePwd)
    LinearLayout btChangePwd;
    @BindView(R.id.btFeedback)
    LinearLayout btFeedback;
    LinearLayout btCheckVersion;
    @BindView(R.id.btAboutUs)
    LinearLayout btAboutUs;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.btQuanxian)
    LinearLayout btQuanxian;
    @BindView(R.id.btQuanxianjc)
    LinearLayout btQuanxianjc;
    @BindView(R.id.btxy)
    LinearLayout btxy;
    @BindView(R.id.btzc)
    LinearLayout btzc;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The version text is read fresh from the package manager each time initView runs.
        banben.setText("当前版本：v"+getVersionname());
        if (AppConstant.xieyizhengce) xieyi.setVisibility(View.VISIBLE);
        else xieyi.setVisibility(View.GONE);
    }

    /**
     * Looks up this app's own installed package with no flags and returns its versionName, which
     * initView prefixes with "v".
     */
    private String getVersionname() {
        PackageManager pm =getPackageManager();
        PackageInfo pi = null;
        try {
            pi= pm.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String vername = pi.versionName;
        return vername;
    }


    @Override
    public String getCenterTitle() {
        return "设置";
    }


    /**
     * The ids in this annotation must match the cases below; a listed id without a case is
     * ignored. The number passed to NormalInfoActivity.start is forwarded together with the title
     * shown on that screen.
     */
    @OnClick({R.id.btLogout, R.id.btAboutUs, R.id.btChangePhone,
            R.id.btChangePwd, R.id.btFeedback,
            R.id.btQuanxian, R.id.btQuanxianjc, R.id.btxy, R.id.btzc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogout:
                logoutDlg();
                break;
            case R.id.btAboutUs:
                NormalInfoActivity.start(this,3,"关于我们");
                break;
            case R.id.btChangePhone:
                intent(ChangePhoneActivity.class).start();
                break;
            case R.id.btChangePwd:
                intent(ChangePwdActivity.class).start();
                break;
            case R.id.btFeedback:
                intent(FeedBackActivity.class).start();
                break;
            case R.id.btQuanxian:
                intent(QuanxianSettingActivity.class).start();
                break;
            case R.id.btQuanxianjc:
                NormalInfoActivity.start(this,-5,"权限设置教程");
                break;
            case R.id.btxy:
                NormalInfoActivity.start(this,7, "司机使用协议");
                break;
            case R.id.btzc:
                NormalInfoActivity.start(this, 8,"隐私政策");
                break;
        }
    }

    void checkVersion() {

    }

    /**
     * The negative button logs out. The positive button closes the dialog and opens the home
     * screen, leaving the app running behind it. Back or an outside tap only closes the dialog.
     */
    void logoutDlg() {
        UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this)
                .setBackgroundColor(0xFFFFFFFF)
                .setTitle("温馨提示")
                .setMessage("您是要退出登录还是要后台运行？")
                .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setPositiveButton("后台运行", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_MAIN with CATEGORY_HOME starts the launcher, and
                        // FLAG_ACTIVITY_NEW_TASK lets it start outside this app's task.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        builder.create().show();
    }


    /**
     * Local session data is cleared only after the server reports success. On a failure response
     * the server's message is shown and every cached value is left unchanged.
     */
    private void logout() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().logout(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            // The work state is set before clear(). Login is started after
                            // finishAllActivity, so it is not among the activities that call
                            // finishes.
                            UserCache.getInstance().setWorkState(2);
                            UserCache.getInstance().clear();
                            DriverLocationManager.getInstance().close();
                            AppManager.getAppManager().finishAllActivity();
                            intent(LoginActivity.class).start();
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable t) {

                    }
                });
    }
}
