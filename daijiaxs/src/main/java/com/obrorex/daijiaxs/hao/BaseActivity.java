/*
 * Base activity that the app's screens extend, giving each one a common window setup, an optional
 * title bar, a loading dialog tied to HTTP requests, and a set of static helpers. onCreate styles
 * the window, inflates the subclass layout, optionally binds ButterKnife and registers the
 * activity with AppManager. onStart then looks up the title bar views, so the title bar setters
 * only take effect after onStart and do nothing before it. As the HTTP listener, each request
 * start calls showDialog and each request end calls hideDialog. The two share the counter
 * mDialogTotal, so overlapping requests keep one dialog open until the last one finishes.
 */
package com.obrorex.daijiaxs.hao;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.daijia.base.IntentBuilder;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.SharedPreUtils;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.obrorex.daijiaxs.hao.utils.TipUtils;
import com.obrorex.daijiaxs.hao.view.DialogThridUtils;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.noober.background.BackgroundLibrary;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public abstract class BaseActivity extends LifeSupportActivity implements OnHttpListener<Object> {
    private static final String TAG = MainActivity.class.getSimpleName();
    Unbinder unbinder;
    int num = 0;
    protected Context mContext = null;
    private TextView title;
    private TextView right_ok;
    private TextView leftImage;
    private ImageView right_iv;
    MProgressDialog myDia;
    private static final int SHORT_CLICK = 3;
    private static final int LONG_CLICK = 3;
    private int mFilterClick;
    private int mShortClick;
    private int mLongClick;
    private long timestamp = 0;
    /**
     * Request code sent with the CALL_PHONE permission request in call, so the permission result
     * callback can tell this request apart from others.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Layout resource that onCreate passes to setContentView before ButterKnife binds views, so it
     * must name a real layout.
     */
    protected abstract int getContentViewId();   // 布局ID

    protected void showLongToast(String text) {
        TipUtils.showShortToast(text);
    }

    protected void showShortToast(String text) {
        TipUtils.showLongToast(text);
    }

    /**
     * Builds an explicit intent aimed at clazz and wraps it in an IntentBuilder together with this
     * activity as the starting context.
     */
    protected IntentBuilder intent(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        return new IntentBuilder(this, intent);
    }

    /**
     * Hook read by dispatchTouchEvent; a subclass returns false to stop the keyboard from being
     * hidden when the user touches outside the focused field.
     */
    protected boolean isDispatchTouchEvent() {
        return true;
    }


    /**
     * When true, onCreate binds ButterKnife and keeps the Unbinder that onDestroy releases;
     * screens without bound views can return false.
     */
    protected boolean isBind() {
        return true;
    }

    public BaseActivity() {
    }

    public String wangsu = "";

    @Override
    protected void onResume() {
        // Resets the HTTP base URL to Config.BASE_URL before every resume, overwriting any base
        // URL set while another screen was in front.
        CoreApp.BaseUrl(Config.BASE_URL);
        super.onResume();
    }

    /**
     * Cuts rather than rounds to two decimals by taking the text up to two characters past the
     * dot: "3.14159" gives "3.14". "3.1" would need index 4 of a 3-character string, so substring
     * throws and the catch returns "3.1" unchanged. Input with no dot, such as "7", is returned as
     * is.
     */
    public String baoliuerwei(String number) {
        try {
            if (number.contains(".")) {
                return number.substring(0, number.indexOf(".") + 3);
            } else {
                return number;
            }
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * Replaces the primary clipboard content with data as a plain-text clip under a fixed label;
     * being static, it works from any context.
     */
    public static void c2c(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip;
        myClip = ClipData.newPlainText("lable", data);
        clipboard.setPrimaryClip(myClip);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands the framework the context returned by SharedPreUtils.updateLanguage, so resources
        // loaded later in this activity use the locale that helper applies.
        super.attachBaseContext(SharedPreUtils.updateLanguage(newBase));
    }

    /**
     * 判断应用是否在后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        // Starts as true, so if no running process has this package's name the app counts as in
        // the background. If several processes match, the last one in the list decides.
        boolean res = true;
        String packageName = "empty";
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {

            if (appProcess.processName.equals(context.getPackageName())) {
                packageName = appProcess.processName;
                // Only VISIBLE or FOREGROUND importance counts as foreground; every other
                // importance, including service levels, yields true.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    res = true;
                } else if ((appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) ||
                        (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
                    res = false;
                } else {
                    res = true;
                }
            }
        }
        if (res) {
            Log.d("PERSISTENT_SERVICE", "后台:" + packageName);
        } else {
            Log.d("PERSISTENT_SERVICE", "前台+" + packageName);
        }
        return res;
    }


    /**
     * Created lazily on the first showDialog call and reused afterwards.
     */
    private ProgressDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; hideDialog never takes it below
     * zero.
     */
    private int mDialogTotal;

    /**
     * 比较两个版本号，前者较大时返回true
     */
    public static boolean compareVersions(String loadversions, String version) {
        // An empty string on either side gives false. A part that is not a number makes
        // Integer.parseInt throw NumberFormatException to the caller.
        if (TextUtils.equals(loadversions, "") || TextUtils.equals(version, "")) {
            return false;
        }
        String[] loadedParts = loadversions.split("\\.");//调用String类的split()方法,split方法的参数需要的是正则表达式/\\.
        String[] versionParts = version.split("\\.");
        // With equal lengths the first differing part decides; if every part is equal, the loop
        // ends and the method falls through to false, so "2.1.1" vs "2.1.1" is false.
        if (loadedParts.length == versionParts.length) {
            for (int i = 0; i < loadedParts.length; i++)//将数组遍历
            {
                int j = Integer.parseInt(loadedParts[i]);//数组的每个数赋给变量j
                int h = Integer.parseInt(versionParts[i]);//数组的每个数赋给变量h
                if (j > h) {//比较两数大小
                    return true;
                } else if (j < h) {//like 2.1.1  2.1.2;2.1.1  2.2 2.1.1 3.0
                    return false;
                } else if (j == h) {

                }

            }
        } else {
            // When the first version is longer and all shared parts are equal, any non-zero part
            // after the last shared index gives true: "1.2.3" vs "1.2" and "2.5" vs "2" are true,
            // "1.0.0" vs "1.0" is false.
            if (loadedParts.length > versionParts.length) {
                for (int i = 0; i < versionParts.length; i++)//将versionParts数组遍历
                {
                    int j = Integer.parseInt(loadedParts[i]);//数组的每个数赋给变量j
                    int h = Integer.parseInt(versionParts[i]);//数组的每个数赋给变量h
                    if (j > h) {//比较两数大小
                        return true;

                    } else if (j < h) {//like 2.1.2  2.1.1;2.1  2.1.1 ; 3.0  2.1.1
                        return false;
                    } else if (j == h) {//1.2==1.2
                        if (i == versionParts.length - 1) {//1.2,1.2.3
                            for (int l = i + 1; l < loadedParts.length; l++) {
                                int f = Integer.parseInt(loadedParts[l]);//数组的每个数赋给变量f
                                if (f != 0) {
                                    return true;
                                } else {
                                    if (l == loadedParts.length - 1) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                    }
                }
            } else {
                // First version shorter: the first differing shared part decides, and equal shared
                // parts mean false, so "1.2" vs "1.2.5" is false.
                for (int i = 0; i < loadedParts.length; i++)//将数组遍历
                {
                    int j = Integer.parseInt(loadedParts[i]);//数组的每个数赋给变量j
                    int h = Integer.parseInt(versionParts[i]);//数组的每个数赋给变量h
                    if (j > h) {//比较两数大小
                        return true;
                    } else if (j < h) {//比较两数大小
                        return false;
                    } else if (j == h) {//比较两数大小
                        // A one-part first version skips this early return but still reaches the
                        // final false, so "2" vs "2.0.1" is false as well.
                        if (loadedParts.length != 1 && i == loadedParts.length - 1) {
                            return false;
                        }

                    }
                }
            }

        }

        return false;


    }

    /**
     * Returns 0 when the package lookup fails; 0 is never a valid resource id, so callers can test
     * for it.
     */
    public static int getAppIcon(Context context) {
        int icon = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            icon = packageInfo.applicationInfo.icon;// 图标ID

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * 应用程序获得META_DATA中的数据
     *
     * @param context 应用上下文
     * @param key     键名
     * @return String
     */
    public static String getAppMetaDataString(Context context, String key) {
        // Returns "" when the package lookup fails, while a key missing from the meta-data bundle
        // yields null from getString.
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getVersionname() {
// 包管理器
        PackageManager pm = getPackageManager();
// 包的信息
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
// 包的版本名称
        return info.versionName;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Assigned here and not in onCreate, so mContext is still null while a subclass's onCreate
        // runs.
        mContext = this;
        // Any of these ids may be missing from the layout; the field then stays null and every
        // title bar setter checks for that.
        title = ((TextView) findViewById(R.id.title));
        right_ok = ((TextView) findViewById(R.id.right_ok));
        leftImage = findViewById(R.id.left_back);
        right_iv = findViewById(R.id.right_iv);

        // Re-run on every onStart, so after the activity restarts this finish listener replaces
        // any listener installed earlier through setLeftImageClickListener.
        if (leftImage != null) {
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag and navigation bar colour are applied to the window before
        // super.onCreate and before any content is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Called before setContentView, so the layout inflated below is created after the
        // injection has taken place.
        BackgroundLibrary.inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        StatusBarUtil.setColor(this, Color.parseColor("#222537"));//设置状态栏颜色
        StatusBarUtil.setLightMode(this);//设置亮色模式
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // layout that was just inflated.
        if (isBind()) {
            unbinder = ButterKnife.bind(this);
        }
        // 将当前添加进去
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public void no() {
        // The layout flags let content draw under the now transparent status bar; any exception
        // from the window calls is ignored.
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            Window window = getWindow();
            try {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(option);
                window.setStatusBarColor(Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Formats in the device's default locale and time zone; an invalid pattern makes
     * SimpleDateFormat throw IllegalArgumentException. In a UTC zone, 0 with "yyyy-MM-dd" gives
     * "1970-01-01".
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将long参数转换为指定格式的日期类型
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 是否显示加载框
     */
    public boolean isShowDialog() {
        return myDia != null && myDia.isShowing();
    }

    /**
     * The MProgressDialog is shown only when none is already visible, but the counter rises on
     * every call. For example, two requests starting together give mDialogTotal 2 and a single
     * dialog on screen.
     */
    public void showDialog() {
        if (myDia == null) {
            myDia = new MProgressDialog();
        }
        MDialogConfig mDialogConfig;
        if (!MProgressDialog.isShowing()) {
            mDialogConfig = new MDialogConfig.Builder()
                    //设置点击外部是否可以消失
                    .isCanceledOnTouchOutside(false)
                    //设置是否可以点击后退按钮
                    .isCancelable(false)
                    //设置字体大小
                    .setTextSize(15)
                    //设置dialog消失的监听事件
                    .setOnDialogDismissListener(new OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })

                    .build();
            MProgressDialog.showProgress(BaseActivity.this, "加载中", mDialogConfig);
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getResources().getString(R.string.http_loading));

            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }

        mDialog.isShowing();

        mDialogTotal++;
    }

    /**
     * Continuing the example, the first request ending lowers the count to 1 and the dialog stays;
     * the second lowers it to 0 and the dialog closes. The ProgressDialog is dismissed only when
     * the count was exactly 1 before this call.
     */
    public void hideDialog() {
        DialogThridUtils.closeDialog(mDialogUtils);
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        // The shared progress dialog closes only once no request counted in mDialogTotal is left.
        if (mDialogTotal == 0 && myDia != null && myDia.isShowing()) {
            MProgressDialog.dismissProgress();
        }
    }

    /**
     * Dialog handed to DialogThridUtils.closeDialog on every hideDialog call.
     */
    Dialog mDialogUtils;

    /**
     * Called when a request begins. It applies the same exclusion test as onEnd, so every
     * showDialog counted here is matched by one hideDialog there.
     */
    @Override
    public void onStart(Call call) {
        try {
            // Requests whose URL ends in one of these suffixes run without a loading dialog, and
            // onEnd skips hideDialog for them. If reading the URL throws, the exception is ignored
            // and the dialog is shown.
            if (isExcludedFromDialog(call)) {
                return;
            }
        } catch (Exception e) {
        }
// 请求开始
        showDialog();
    }

    /**
     * Any HttpData result shows its message as a toast; a result of any other type shows nothing.
     */
    @Override
    public void onSucceed(Object result) {

// 请求成功，显示返回的消息
        if (result instanceof HttpData) {
            ToastUtils.show(((HttpData<?>) result).getMsg());
        }

    }

    void dia() {
// 默认的加载中...
        MProgressDialog.showProgress(this);
//自定义文字
        MProgressDialog.showProgress(this, "自定义文字");
//不显示任何文字
        MProgressDialog.showProgress(this, "");
//自己设置配置
        MDialogConfig mDialogConfig1 = new MDialogConfig.Builder()
                //设置dialog的最小宽高(单位是dp)
                .setMinWidthAndHeight(50, 50)
                //设置是否全屏显示
                .isWindowFullscreen(true)
                //设置弹窗的大小(单位是dp)
                .setProgressSize(60)
                //设置点击外部是否可以消失
                .isCanceledOnTouchOutside(true)
                //设置是否可以点击后退按钮
                .isCancelable(true)
                //设置圆角
                .setCornerRadius(20)
                //设置背景边框
                .setStrokeWidth(2)
                //设置进度的颜色(详细进度样式)
                .setProgressColor(R.color.lanzt)
                //设置进度的宽度(详细进度样式)
                .setProgressWidth(3)
                //设置进度边框的颜色(详细进度样式)
                .setProgressRimColor(Color.YELLOW)
                //设置进度边框的宽度(详细进度样式)
                .setProgressRimWidth(4)
                //设置文字的颜色
                .setTextColor(R.color.lanzt)
                //设置动画
                .setAnimationID(R.style.animate_dialog_custom)
                //设置字体大小
                .setTextSize(15)
                //设置文字距离进度的Padding
                .setPadding(40, 10, 40, 10)
                //设置dialog消失的监听事件
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        MToast.makeTextShort(mContext, "监听到了ProgressDialog关闭了");
                    }
                })
                .build();

    }

    /**
     * Shows the exception message as a toast; nothing is retried.
     */
    @Override
    public void onFail(Exception e) {
// 请求失败
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
// 请求结束，关闭对话框
        try {
            if (isExcludedFromDialog(call)) {
                return;
            }
        } catch (Exception e) {
        }
        hideDialog();
    }

    /** Requests whose URL ends in one of these run without the loading dialog. */
    static boolean isExcludedFromDialog(Call call) {
        // Matches against the whole URL text, so a query string after the path makes endsWith fail
        // and that request does show the dialog.
        String url = call.request().url().toString();
        return url.endsWith("Index/index")
                || url.endsWith("fujin_list")
                || url.endsWith("center/weilan")
                || url.endsWith("center/weilans")
                || url.endsWith("map/phbykj")
                || url.endsWith("Login/work_pan");
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, and the activity leaves AppManager only after
        // the framework teardown has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 隐藏键盘的方法
     */
    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Acts only when the focused view is an EditText. It compares the touch's raw screen point
        // with the field's on-screen rectangle; a field at left 100 with width 200 spans x 100 to
        // 300, so a touch at x 350 hides the keyboard. Any exception is printed and swallowed.
        try {
            if (view != null && view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationOnScreen(location);
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bootom = top + view.getHeight();
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bootom) {
                    // 隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on each ACTION_DOWN before normal dispatch and then returns the super result, so
        // the touch still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isDispatchTouchEvent()) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            hideKeyboard(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);
    }


    private void checkFilter(long time, float distance) {
        if (time < 300 && distance < 200) {
            mFilterClick++;
            if (mFilterClick > SHORT_CLICK) {
                mFilterClick = 0;
            }
        } else {
            mFilterClick = 0;
        }
    }

    private void clearClick() {
        mLongClick = 0;
        mShortClick = 0;
    }

    private void checkSwitch(long time) {
        if (time <= 200) {
            if (mShortClick < 6) {
                mShortClick++;
                if (mShortClick > 6) {
                    clearClick();
                }
            }
        }

        if (time > 200 && time <= 2000) {
            if (mShortClick == 2) {
                mLongClick++;
                if (mLongClick > 4) {
                    clearClick();
                }
            }
        }

        if (time > 2000) {
            clearClick();
        }


        if (mLongClick == 4 && mShortClick == 4) {
            Config.debuggable = false;
        }
    }


    /**
     * @param title 标题
     */
    public void setTitle(String title) {
        if (this.title != null && !TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param right_name 右侧文字
     */
    public void setRight(String right_name) {

        if (this.right_ok != null && !TextUtils.isEmpty(right_name)) {
            this.right_ok.setText(right_name);
        }
    }

    public void setRightTextColor(int color) {
        if (this.right_ok != null) {
            this.right_ok.setTextColor(color);
        }
    }

    /**
     * The image goes into the left compound slot of right_ok, which clears any drawables it had in
     * the other slots.
     */
    public void setRightImage(int image) {
        if (this.right_ok != null) {
            setDrawableLeft(this.right_ok, image);
        }
    }

    public void setRightImageSrc(int image) {
        if (this.right_iv != null) {
            this.right_iv.setImageResource(image);
        }
    }

    public void setRightSrcClickListener(View.OnClickListener mReturnOnclick) {
        if (this.right_iv != null) {
            this.right_iv.setOnClickListener(mReturnOnclick);
        }
    }

    public void setLeftImage(int image, int textcolor, String text) {
        if (this.leftImage != null) {
            setDrawableLeft(this.leftImage, image);
            this.leftImage.setTextColor(textcolor);
            this.leftImage.setText(text);
        }
    }

    public void setCenImageColors(String text, int image, int textcolor) {
        if (this.title != null) {
            setDrawableLeft(this.title, image);
            this.title.setTextColor(textcolor);
            this.title.setText(text);
        }
    }


    /**
     * setCompoundDrawables does not size the drawable, so its bounds are set here to its minimum
     * size; without them it would not appear. A resource id of 0 makes getDrawable throw
     * Resources.NotFoundException.
     */
    private void setDrawableLeft(TextView iv, int image) {
        Drawable drawable = getResources().getDrawable(image);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        iv.setCompoundDrawables(drawable, null, null, null);
    }


    public void setDrawableRight(TextView iv, int res) {
        // A resource id of 0 clears every compound drawable on the view instead of looking up a
        // resource.
        if (res == 0) {
            iv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            iv.setCompoundDrawables(null, null, drawable, null);
        }
    }


    public View getRightTv() {
        return right_ok;
    }

    public View getRightIv() {
        return right_iv;
    }

    public void setTitleSize(float size) {
        if (title != null) {
            title.setTextSize(size);
        }
    }

    public void setLeftImageClickListener(View.OnClickListener mReturnOnclick) {
        if (this.leftImage != null) {
            this.leftImage.setOnClickListener(mReturnOnclick);
        }
    }

    public void setLeftImageVisibility(int visibility) {
        if (this.leftImage != null) {
            this.leftImage.setVisibility(visibility);
        }
    }

    public void setRightClickListener(View.OnClickListener mReturnOnclick) {
        if (this.right_ok != null) {
            this.right_ok.setOnClickListener(mReturnOnclick);
        }
    }

    public String getText(TextView tv) {
        // Leading and trailing whitespace is removed, so a field holding only spaces returns "".
        return tv.getText().toString().trim();
    }

    /**
     * 获取资源文件的URI
     *
     * @param context    上下文
     * @param drawableId 资源id
     * @return 资源URI
     */
    public Uri getUriFromDrawableRes(Context context, int drawableId) {
        Resources resources = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(drawableId) + '/'
                + resources.getResourceTypeName(drawableId) + '/'
                + resources.getResourceEntryName(drawableId));
        return uri;
    }

    /**
     * Description: 递归删除文件夹
     */
    public static void deleteWenjainjia(File file) {
        // Deletes depth-first: files and subfolders go first, and the folder itself last. A null
        // from listFiles, for a plain file or an I/O error, counts as no children, so a plain file
        // is simply deleted. Every delete result is ignored, so failures are silent.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) files = new File[0];
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteWenjainjia(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        file.delete();
    }

    public void gotoExistActivity(Class<?> prevent) {
        Intent intent = new Intent(this, prevent);
        // REORDER_TO_FRONT brings an instance of that activity already in the task to the front
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }


    /**
     * The context is cast to Activity when the permission is missing, so it must be an activity.
     * Without the permission the number is not kept, so the call is not placed once the permission
     * is granted; the caller has to call again.
     */
    public void call(Context context, String phonenumber) {
// 判断是否有权限
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
// 判断是否需要向用户解释为什么需要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
// 到APP详情界面手动授权
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } else {
// 申请授权。
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
// 有权限，进行拨号操作。
            CallPhone(context, phonenumber);

        }

    }

    /**
     * ACTION_CALL places the call directly without showing the dialer, which is why call checks
     * CALL_PHONE first; an empty number only shows a toast.
     */
    private void CallPhone(Context context, String phonenumber) {

        if (TextUtils.isEmpty(phonenumber)) {

            Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phonenumber);
        intent.setData(data);
        context.startActivity(intent);


    }

}
