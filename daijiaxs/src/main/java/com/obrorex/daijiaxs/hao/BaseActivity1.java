/*
 * Abstract base for the app's activities. onCreate sets the window flags, bar colors and the
 * subclass layout, binds views with ButterKnife and adds the activity to AppManager; onDestroy
 * undoes the binding and the AppManager entry. As an OnHttpListener it shows a progress dialog
 * when a request starts and hides it when the request ends. A counter lets overlapping requests
 * share one dialog, and calls that BaseActivity.isExcludedFromDialog matches are skipped at both
 * ends. onStart looks up the optional title bar views by id, and a touch down outside the focused
 * EditText hides the soft keyboard; the rest are helpers for versions, money text, files,
 * resources and phone calls.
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

import androidx.appcompat.app.AppCompatActivity;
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

/**
 * Subclasses supply the layout through getContentViewId and may turn off ButterKnife binding with
 * isBind or keyboard hiding with isDispatchTouchEvent.
 */
public abstract class BaseActivity1 extends AppCompatActivity implements OnHttpListener<Object> {
     int num = 0;
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final int SHORT_CLICK = 3; // 短按次数过滤使用
    private static final int LONG_CLICK = 3; // 长按次数过滤使用
    private int mShortClick; // 短按次数
    private int mLongClick; // 长按次数
    /**
     * Counts consecutive short presses for checkFilter; it runs 1, 2, 3 and then wraps back to 0.
     */
    private int mFilterClick; // 过滤使用的次数
    MProgressDialog myDia;
    protected Context mContext = null;
    Unbinder unbinder;
    private ProgressDialog mDialog;
    Dialog mDialogUtils;
    /**
     * Number of requests that called showDialog and have not yet called hideDialog; the shared
     * dialog closes only when it drops back to 0.
     */
    private int mDialogTotal;
    public String wangsu = "";
    private long timestamp = 0L;
    /**
     * 获取当前布局id
     */
    protected abstract int getContentViewId();

    /**
     * Returning false skips ButterKnife.bind in onCreate, so unbinder stays null and onDestroy has
     * nothing to unbind.
     */
    protected boolean isBind() {
        return true;
    }

    //BaseUrl 切换
    @Override
    protected void onResume() {
        // Runs on every resume, before the superclass, so Config.BASE_URL is passed to CoreApp
        // again whenever this screen returns to the front.
        CoreApp.BaseUrl(Config.BASE_URL);
        super.onResume();
    }

    /**
     * Cuts the text to at most two digits after the point without rounding: "12.345" has its point
     * at index 2, so substring(0, 5) gives "12.34".
     */
    public String baoliuerwei(String money) {
        try {
            // With fewer than two decimals, such as "12.3", the end index 5 is past the length;
            // the exception is caught and the input comes back unchanged, and a null input also
            // comes back as null.
            if (money.contains(".")) {
                money = money.substring(0, money.indexOf(".") + 2 + 1);
            }
        } catch (Exception e) {

        }

        return money;
    }

    public static int getAppIcon(Context context) {
        int iconInt = 0;
        PackageInfo packageInfo;
        try {
            // Flag 0 is enough because only applicationInfo.icon is read.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            iconInt = packageInfo.applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the result stays 0, which is not a valid resource id.
            e.printStackTrace();
        }

        return iconInt;
    }
    ;

    public static String getAppMetaDataString(Context context, String str) {
        String value = "";
        ApplicationInfo appInfo;
        try {
            // GET_META_DATA is needed, or the metaData bundle is not filled in.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key that is missing from the manifest meta-data gives null, while a failed package
            // lookup leaves the default "".
            value = appInfo.metaData.getString(str);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }





    /**
     * 判断当前应用程序处于前台还是后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                am.getRunningAppProcesses();
        String processName = "empty";
        boolean is = true;
        // Scans every running process and keeps the result for the entry whose name matches this
        // package; if none matches, the app counts as background.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                processName = appProcess.processName;
                if (appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    is = false;
                } else {
                    // VISIBLE is treated like FOREGROUND, so the app still counts as in front
                    // while a system dialog covers it.
                    if (appProcess.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        //判断是否可见,一些系统弹窗页面显示
                        is = false;
                    } else {
                        is = true;
                    }
                }


            }
        }

        if (is) {
            Log.d("PERSISTENT_SERVICE", "后台:" + processName);
        } else {
            Log.d("PERSISTENT_SERVICE", "前台+" + processName);
        }

        return is;

    }


    /**
     * 版本比较
     *
     * @param serverVersion
     * @param version
     * @return true 升级  false 不升级
     */
    public static boolean compareVersions(String serverVersion, String version) {
        // Both empty strings give false; each version is split on dots and compared segment by
        // segment as integers, so "1.10" is newer than "1.9". A non-numeric segment makes
        // Integer.parseInt throw NumberFormatException out of this method.
        boolean isUpdata = false;
        if (TextUtils.equals(serverVersion, "")) {

        } else if (TextUtils.equals(version, "")) {

        } else {
            String[] serverV = serverVersion.split("\\.");
            String[] localV = version.split("\\.");
            /**
             * e .    [0]     [1]
             *        1.1     1.01
             *        1.1     1.2
             *        1.1.1   1.1
             *        1.0.1   1.0.0
             */
            if (serverV.length == localV.length) {
                // Same number of segments: the first segment that differs decides, for example
                // "1.2" against "1.1" gives true at index 1, and fully equal versions end the loop
                // with false.
                for (int i = 0; i < serverV.length; i++) {
                    int service = Integer.parseInt(serverV[i]);
                    int local = Integer.parseInt(localV[i]);
                    //[0]
                    if (service > local) {
                        isUpdata = true;
                        break;
                    } else if (service < local) {
                        isUpdata = false;
                        break;
                    } else {//相等
                        // [1]
                        service = Integer.parseInt(serverV[i]);
                        local = Integer.parseInt(localV[i]);
                    }
                }
            } else if (serverV.length > localV.length) {
                // Server version longer: the shared prefix is compared first, then the extra
                // server segments decide.
                for (int i = 0; i < localV.length; i++) {
                    int service = Integer.parseInt(serverV[i]);
                    int local = Integer.parseInt(localV[i]);
                    //[0]
                    if (service > local) {
                        isUpdata = true;
                        break;
                    } else if (service < local) {
                        isUpdata = false;
                        break;
                    } else {//相等
                        if (service == local) {
                            if (i != localV.length - 1) {

                            } else {
                                if (i == localV.length - 1) {
                                    // 检查服务端版本多出的部分是否全为 0
                                    for (int j = i + 1; j < serverV.length; j++) {
                                        int si = Integer.parseInt(serverV[j]);
                                        if (si != 0) {
                                            return true;
                                        } else if (j == serverV.length - 1) {
                                            //版本一样 不升级
                                            return false;
                                        }
                                    }
                                    return true;
                                }
                            }
                            continue;
                        }
                    }
                }
            } else {
                // Local version longer: only the server's segments are compared, so an equal
                // prefix gives false, for example "1.1" against "1.1.1".
                for (int i = 0; i < serverV.length; i++) {
                    int service = Integer.parseInt(serverV[i]);
                    int local = Integer.parseInt(localV[i]);
                    //[0]
                    if (service > local) {
                        isUpdata = true;
                        break;
                    } else if (service < local) {
                        isUpdata = false;
                        break;
                    } else {//相等
                        if (service == local) {
                            if (serverV.length == 1) {

                            } else {
                                if (i == serverV.length - 1) {
                                    //版本一样 不升级
                                    return false;
                                }
                            }
                            continue;
                        }
                    }
                }
            }
        }
        return isUpdata;
    }


    public String getVersionname() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the version name of the installed package; the lookup uses flag 0, since only
        // PackageInfo.versionName is needed.
        return info.versionName;
    }

    private TextView title, leftImage, right_ok;
    private ImageView right_iv;

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar references are looked up here, not in onCreate, and lookups repeat on
        // every start; ids that are missing from the layout leave the fields null, and every title
        // bar setter checks for null.
        mContext = this;
        title = (TextView) findViewById(R.id.title);

        right_ok = (TextView) findViewById(R.id.right_ok);
        leftImage = (TextView) findViewById(R.id.left_back);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        if (leftImage != null) {
            // By default the back view just finishes the activity; setLeftImageClickListener
            // replaces this listener.
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * @param context *  * @param value   *
     */
    public static void c2c(Context context, String value) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("lable", value);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /* 内容延伸到状态栏下，状态栏透明 */
    public void no() {
        // setStatusBarColor exists from API 21, so older devices keep their normal status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();



            try {
                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN lets the layout draw under the status bar, and LAYOUT_STABLE
                // keeps the insets the same when the system bars change.
                int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(options);
                window.setStatusBarColor(Color.TRANSPARENT);
            } catch (Exception e) {
            }


        }
    }

    public boolean isShowDialog() {
        // Checks only the MProgressDialog; the ProgressDialog in mDialog is not part of the
        // answer.
        if (myDia != null && myDia.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前日期, 时间转化为字符串
     *
     * @param milSecond
     * @param pattern
     * @return
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        // A new formatter is built on each call with the default locale and time zone, so the same
        // millis can print differently on other devices.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Each call adds one to mDialogTotal, even when the dialog is already visible, so every
     * showDialog must be matched by one hideDialog.
     */
    public void showDialog() {
        if (myDia == null) {
            myDia = new MProgressDialog();
        }
        // While a dialog is already visible it is not shown again; the later requests only add to
        // the count.
        if (!myDia.isShowing()) {
            // Not cancelable and not closed by outside touches, so the dialog goes away only
            // through hideDialog.
            MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                    .isCanceledOnTouchOutside(false)
                    .isCancelable(false)
                    .setTextSize(15)//内容的文字大小
                    .setOnDialogDismissListener(new OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .build();
            MProgressDialog.showProgress(this, "加载中", mDialogConfig);
        }


        // The ProgressDialog is created once and reused; only hideDialog dismisses it.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getResources().getString(R.string.http_loading));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialogTotal++;
    }

    /**
     * onEnd calls this only for requests that showed the dialog; the count stops at zero and the
     * dialog is dismissed once it gets there.
     */
    public void hideDialog() {
        // The dialog in mDialogUtils is closed on every call, whatever the count.
        DialogThridUtils.closeDialog(mDialogUtils);
        // Checked before the decrement, so a count of 1 means this is the last open request.
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The count never goes below zero, so a stray extra call does not leave it negative for
        // later requests.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        // With two requests running the count is 2; the first end makes it 1 and the dialog stays;
        // the second end makes it 0 and the dialog is dismissed.
        if (mDialogTotal == 0 && myDia != null && myDia.isShowing()) {
          myDia.dismissProgress();
        }

    }

    @Override
    public void onStart(Call call) {
        try {
            // Excluded calls return before showDialog; if the check throws, the exception is
            // swallowed and the dialog is still shown.
            if (BaseActivity.isExcludedFromDialog(call)) {
                return;
            }
        }catch (Exception e){

        }
        showDialog();
    }

    @Override
    public void onSucceed(Object data) {
        //如果是返回 HttpData 说明没自定义数据类型
        if (data instanceof HttpData) {
            // Only the default HttpData result has its message shown; callers with their own data
            // type get no toast here.
            ToastUtils.show(((HttpData<?>) data).getMsg());
        }
    }

    void dia() {
        //默认文字
        MProgressDialog.showProgress(this);
//自定义文字
        MProgressDialog.showProgress(this, "自定义文字");
//不要显示文字
        MProgressDialog.showProgress(this, "");
//自定义配置-填充自己的配置
        MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                .setMinWidthAndHeight(50, 50)
                .isWindowFullscreen(true)
                .setProgressSize(60)//进度条大小
                .isCanceledOnTouchOutside(true)
                .isCancelable(true)
                .setCornerRadius(20)//圆角大小
                .setStrokeWidth(2)
                .setProgressColor(R.color.lanzt)
                .setProgressWidth(3)//进度条宽度
                .setProgressRimColor(Color.YELLOW)
                .setProgressRimWidth(4)
                .setTextColor(R.color.lanzt)
                .setAnimationID(R.style.animate_dialog_custom)
                .setTextSize(15)//内容的文字大小
                .setPadding(40, 10, 40, 10)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        MToast.makeTextShort(mContext, "监听到了ProgressDialog关闭了");
                    }
                })
                .build();
    }

    @Override
    public void onFail(Exception e) {
        // Every failure shows the exception message as a toast.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        try {
            // Mirrors onStart: excluded calls skip hideDialog and a thrown check still counts
            // down, so each call adds and removes the count once.
            if (BaseActivity.isExcludedFromDialog(call)) {
                return;
            }
        }catch (Exception e){
        }
        hideDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            // These window settings are made before super.onCreate and setContentView, so they are
            // in place when the layout is first drawn.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Called before super.onCreate and before setContentView, so it is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        StatusBarUtil.setColor(this, Color.parseColor("#222537"));
        StatusBarUtil.setLightMode(this);

        if (isBind()) {
            // Binding needs the views, so it runs only after setContentView.
            unbinder = ButterKnife.bind(this);
        }



        // 把当前的Activity加入到栈管理中
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 跳转页面，已存在的实例移到前台而不新建
     */
    public void gotoExistActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // REORDER_TO_FRONT brings a running instance of cls forward instead of starting a second
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }





    /**
     * 删除文件夹和文件夹里面的文件
     * @param dir
     */
    public static void deleteWenjainjia(File dir) {
        // Works depth first: files are deleted and subfolders recurse before the folder itself is
        // deleted.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // listFiles gives null for a path that is not a readable directory; the method then
            // returns without deleting anything at this level.
            if (files==null) {
                return;
            }
            for (File myfile : files) {
                if (myfile.isDirectory()) {
                    deleteWenjainjia(myfile);
                }else {
                    myfile.delete();
                }

            }
        }
        // Runs for a missing path too, where File.delete just returns false.
        dir.delete();
    }


    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Unbinds before the superclass destroys the activity, so bound fields are cleared
            // while it still exists.
            unbinder.unbind();
        }
        super.onDestroy();
        // Takes this activity back out of the AppManager stack it joined in onCreate.
        AppManager.getAppManager().removeActivity(this);
    }


    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            // Only a focused EditText is checked, and a null view does nothing.
            if (view != null && view instanceof EditText) {
                int[] location = {0, 0};
                view.getLocationOnScreen(location);
                // Bounds on the screen: a view at (100, 500) that is 300 by 80 spans x 100 to 400
                // and y 500 to 580, so a touch at raw (50, 520) is outside and closes the
                // keyboard.
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bootom = top + view.getHeight();
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bootom) {
                    // 隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager im = (InputMethodManager) activity.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否分发事件
     */
    protected boolean isDispatchTouchEvent() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined; the event always goes on to super, so hiding the keyboard
        // never consumes a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isDispatchTouchEvent()) {
                // 不分发事件则直接返回
                return super.dispatchTouchEvent(ev);
            }
            // 获得当前得到焦点的View
            View view = getCurrentFocus();
            hideKeyboard(ev, view, this);
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Request code passed to requestPermissions in call.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * 简单过滤 1 短按过滤  2 长按过滤； 解决因为事件触发过于频繁的问题
     */
    private void checkFilter(long downTime, float downY) {
        // A press shorter than 300 with downY below 200 pixels counts as a short press; any other
        // press resets the count.
        if ((downTime < 300 /* 短按 */) && (downY < 200 /* 像素 */)) {
            mFilterClick++;
            if (mFilterClick > SHORT_CLICK) {
                mFilterClick = 0;
            }
        } else {
            mFilterClick = 0;
        }

    }


    /**
     * 重置过滤数据
     */
    private void clearClick() {
        mLongClick = 0;
        mShortClick = 0;
    }


    /**
     * Short toast
     *
     * @param message message
     */
    protected void showLongToast(String message) {
        TipUtils.showShortToast(message);
    }


    /**
     * Long toast
     *
     * @param message message
     */
    protected void showShortToast(String message) {
        TipUtils.showLongToast(message);
    }


    // =============================  intent
    protected IntentBuilder intent(Class clazz) {
        // Returns an IntentBuilder wrapping an explicit intent for clazz, for the caller to fill
        // in and launch.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        return new IntentBuilder(this, intent);
    }


    // ============================ Title Bar

    public void setTitle(String titleName) {
        if (title != null) {
            // Null or empty text leaves the current title untouched.
            if (!android.text.TextUtils.isEmpty(titleName)) {
                title.setText(titleName);
            }
        }
    }

    public void setRight(String titleName) {
        if (right_ok != null) {
            if (!android.text.TextUtils.isEmpty(titleName)) {
                right_ok.setText(titleName);
            }
        }
    }

    public void setRightTextColor(int color) {
        if (right_ok != null) {
            right_ok.setTextColor(color);
        }
    }

    public void setRightImage(int resId) {
        if (right_ok != null) {
            // Adds resId as the left drawable of the right text view, leaving its text as it is.
            setDrawableLeft(right_ok, resId);
        }
    }

    public void setRightImageSrc(int resId) {
        if (right_iv != null) {
            right_iv.setImageResource(resId);
        }
    }

    public void setRightSrcClickListener(View.OnClickListener listener) {
        if (right_iv != null) {
            right_iv.setOnClickListener(listener);
        }
    }

    public void setLeftImage(int resId, int imageColor, String text) {
        if (leftImage != null) {
            setDrawableLeft(leftImage, resId);
            leftImage.setTextColor(imageColor);
            leftImage.setText(text);
        }
    }

    public void setCenImageColors(String s, int resId, int imageColor) {
        if (title != null) {
            setDrawableLeft(title, resId);
            title.setTextColor(imageColor);
            title.setText(s);
        }
    }


    private void setDrawableLeft(TextView textview, int resId) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its own minimum size first.
        Drawable d = this.getResources().getDrawable(resId);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        textview.setCompoundDrawables(d, null, null, null);
    }

    public void setDrawableRight(TextView tv, int resId) {
        // A resId of 0 removes every compound drawable, including the left one.
        if (resId == 0) {
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable d = this.getResources().getDrawable(resId);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tv.setCompoundDrawables(null, null, d, null);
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

    public void setLeftImageClickListener(View.OnClickListener listener) {
        if (leftImage != null) {
            leftImage.setOnClickListener(listener);
        }
    }

    public void setLeftImageVisibility(int visibility) {
        if (leftImage != null) {
            leftImage.setVisibility(visibility);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (right_ok != null) {
            right_ok.setOnClickListener(listener);
        }
    }


    public String getText(TextView tv) {
        // Whitespace at both ends is removed, so a field holding only spaces reads as "".
        return tv.getText().toString().trim();
    }

    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/"
                + resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    /**
     * mContext must be an Activity when the permission is missing, because it is cast for the
     * rationale check and for the permission request.
     */
    public void call(Context mContext, String moblie) {
        //判断是否申请权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                    Manifest.permission.CALL_PHONE)) {
                // When a rationale should be shown, the user is sent to this app's settings page
                // instead of getting the permission dialog again.
                Toast.makeText(mContext, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                mContext.startActivity(intent);
            } else {
                // The answer arrives in onRequestPermissionsResult with code
                // MY_PERMISSIONS_REQUEST_CALL_PHONE; the call itself is not placed here.
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            //有权限，拨打电话
            CallPhone(mContext, moblie);
        }
    }

    /**
     * 拨打电话（直接拨打）
     *
     * @param telPhone 电话
     */
    private void CallPhone(Context mContext, String telPhone) {
        // An empty or null number shows a toast and starts nothing.
        if (TextUtils.isEmpty(telPhone)) {
            Toast.makeText(mContext, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // ACTION_CALL dials at once, without the dialer screen, and needs the CALL_PHONE
            // permission checked in call.
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + telPhone));
            //开启系统拨号器
            mContext.startActivity(intent);
        }
    }

}
