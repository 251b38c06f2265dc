/*
 * Provides a shared base for the app's screens. onCreate sets window flags that let the screen
 * wake, stay on and appear over the lock screen, inflates the subclass layout from
 * getContentViewId and binds views with ButterKnife; onStart then looks up the optional title-bar
 * views that the title and right-button setters update. As the OnHttpListener for requests,
 * onStart and onEnd raise and lower a count of running requests, so one loading dialog stays up
 * until the last request ends, and onSucceed and onFail show messages as toasts. Further helpers
 * cover version comparison, foreground checks, the clipboard, date formatting, placing phone
 * calls, deleting folders and hiding the keyboard on outside touches.
 */
package com.obrorex.daijiaxs.hao;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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

public abstract class BaseTanchuangNoAddActivity extends LifeSupportActivity implements OnHttpListener<Object> {
    private static final String TAG = MainActivity.class.getSimpleName();
protected Context mContext = null;
    public String wangsu = "";
    /**
     * Returns false only when the entry for this app's own process reports foreground or visible
     * importance; every other importance, and having no matching entry at all, leaves the result
     * true. If several entries match, the last one decides. The result is logged with the process
     * name, which stays "empty" when nothing matched.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        boolean isBackground = true;
        String processname = "empty";
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses
                ) {
            if (appProcess.processName.equals(context.getPackageName())) {
                processname = appProcess.processName;
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    isBackground = true;
                }else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    isBackground = false;
                }else {
                    isBackground = true;
                }
            }
        }

        if(isBackground){
            Log.d("PERSISTENT_SERVICE","后台:"+processname);
        }else {
            Log.d("PERSISTENT_SERVICE","前台+"+processname);
        }
        return isBackground;
    }
    /**
     * Returns true only when first is strictly greater than second, comparing dot-separated
     * numeric parts from left to right. For example, "1.2.3" vs "1.2.0" gives true, "1.2.3" vs
     * "1.2.4" gives false, and "1.2" vs "1.2" gives false. A part that is not a number throws
     * NumberFormatException.
     */
    public static boolean compareVersions(String first, String second) {
        boolean firstIsNewer = false;
// An empty version on either side means no comparison is made, so first is never reported newer.
if(TextUtils.equals(first,"")||TextUtils.equals(second,"")){
    return false;
}

        String[] myvar = first.split("\\.");
        String[] newvar = second.split("\\.");

        // Same number of parts: the first unequal part decides, and all parts equal leaves false,
        // e.g. "2.0.1" vs "2.0.1".
        if (myvar.length == newvar.length) {
            for (int i = 0; i < myvar.length; i++) {

                if (Integer.parseInt(myvar[i]) > Integer.parseInt(newvar[i])) {
                    firstIsNewer = true;
                    break;

                } else if (Integer.parseInt(myvar[i]) < Integer.parseInt(newvar[i])) {
                    firstIsNewer = false;
                    break;
                } else if (Integer.parseInt(myvar[i]) == Integer.parseInt(newvar[i])) {
                }


            }
        } else {
            if (myvar.length > newvar.length) {
                for (int i = 0; i < newvar.length; i++) {
                    if (Integer.parseInt(myvar[i]) > Integer.parseInt(newvar[i])) {
                        firstIsNewer = true;
                        break;

                    } else if (Integer.parseInt(myvar[i]) < Integer.parseInt(newvar[i])) {
                        firstIsNewer = false;
                        break;
                    } else if (Integer.parseInt(myvar[i]) == Integer.parseInt(newvar[i])) {
                        if (newvar.length >= 1) {
                            if (i == newvar.length - 1) {
                                // Runs once, after the last shared part matched; the break that
                                // follows ends the outer loop as well.
                                for (int j = i + 1; j < myvar.length; j++) {
                                    if (Integer.parseInt(myvar[j]) != 0) {
                                        firstIsNewer = true;
                                        break;
                                    } else {
                                        if (j == myvar.length - 1) {
                                            firstIsNewer = false;
                                            break;
                                        }
                                    }
                                }
                                break;
                            }

                        }


                    }
                }

            } else {
                // First has fewer parts: an equal shared prefix never makes it newer, so "1.2" vs
                // "1.2.1" gives false; only a greater shared part, as in "1.3" vs "1.2.9", gives
                // true.
                for (int i = 0; i < myvar.length; i++) {

                    if (Integer.parseInt(myvar[i]) > Integer.parseInt(newvar[i])) {
                        firstIsNewer = true;
                        break;

                    } else if (Integer.parseInt(myvar[i]) < Integer.parseInt(newvar[i])) {
                        firstIsNewer = false;
                        break;
                    } else if (Integer.parseInt(myvar[i]) == Integer.parseInt(newvar[i])) {
                        if (myvar.length != 1) {
                            if (i == myvar.length - 1) {
                                firstIsNewer = false;
                                break;
                            }

                        }


                    }


                }
            }

        }
        return firstIsNewer;
    }



/**
 * Reads the version name of this app's own package from the package manager.
 */
public String getVersionname() {
    PackageManager packageManager = this.getPackageManager();
    // getPackageName()是你当前类的包名，0代表是获取版本信息
    PackageInfo packInfo = null;
    try {
        packInfo = packageManager.getPackageInfo(this.getPackageName(),0);
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }
    String version = packInfo.versionName;
    return version;
}
    @Override
    protected void onResume() {
        // Passes Config.BASE_URL to CoreApp.BaseUrl every time the screen comes back, before the
        // superclass resume runs.
        CoreApp.BaseUrl(Config.BASE_URL);
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // These flags keep the screen on, turn it on, show this window above the keyguard and
        // dismiss the keyguard; they are added before the layout is inflated.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // The system wallpaper becomes the window background; any exception while reading it is
        // swallowed, so the screen still opens with its default background.
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            window.setBackgroundDrawable(wallpaperDrawable);

        } catch (Exception e) {
            //忽略
        }
        // Called before super.onCreate and setContentView, so the library is already in place when
        // the layout is inflated.
        BackgroundLibrary.inject(this);
        // Setting the navigation bar color needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        super.onCreate(savedInstanceState);
        // The layout comes from the subclass; ButterKnife can only bind after it is set, and the
        // unbinder it returns is released in onDestroy.
        setContentView(getContentViewId());
        StatusBarUtil.setColor(this, Color.parseColor("#222537"));
        StatusBarUtil.setLightMode(this);
        if (isBind()) {
            unbinder = ButterKnife.bind(this);
        }
    }
    /**
     * Runs before onCreate, so every resource lookup of this activity, including the layout and
     * strings, already goes through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // 应用用户选择语言
        super.attachBaseContext(SharedPreUtils.updateLanguage(newBase));
    }
    //复制文本到剪贴板
    public static void c2c(Context context, String text) {
        // Puts the text on the system clipboard as a plain-text clip, replacing whatever was
        // there.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("lable", text);
        cm.setPrimaryClip(mClipData);
    }
    public void no() {//设置状态栏
        // Lets the content lay out under a transparent status bar; this needs API 21, and any
        // exception is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            try {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } catch (Exception e) {

            }
        }
    }
    /**
     * False until showDialog has created myDia; after that it reports whether the MProgressDialog
     * is currently showing.
     */
    public boolean isShowDialog() {
        if (myDia == null) return false;
        else return myDia.isShowing();
    }

    /**
     * 将时间戳按指定格式转换为字符串
     * @param timestamp 时间戳：毫秒数
     * @param format 格式化格式
     * @return 格式化时间
     */
    public static String getDateToString(long timestamp, String format) {
        // The output depends on the pattern and on the default locale and time zone that
        // SimpleDateFormat uses; a new formatter is built for each call.
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    private long timestamp = 0;

    private ProgressDialog mDialog;


    /**
     * Counts requests that have started and not yet ended; showDialog raises it and hideDialog
     * lowers it.
     */
    private int mDialogTotal;

    /**
     * Shows the MProgressDialog only when none is showing, so overlapping requests reuse one
     * dialog, and then counts the request. Back presses and outside touches are both disabled, so
     * the dialog stays up until hideDialog closes it.
     */
    public void showDialog() {
        if (myDia == null) myDia = new MProgressDialog();
        if (!MProgressDialog.isShowing()) {
            MProgressDialog.showProgress(this, "加载中", new MDialogConfig.Builder()
                    //是否点击空白处Dismiss
                    .isCanceledOnTouchOutside(false)
                    //是否点击返回键Dismiss
                    .isCancelable(false)
                    //设置中间部分的文字大小
                    .setTextSize(15)
                    //监听显示和隐藏
                    .setOnDialogDismissListener(new OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    })
                    //构建
                    .build());
        }
        if (mDialog == null) {//<1>使用ProgressDialog(以后不推荐使用)
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getResources().getString(R.string.http_loading));
            mDialog.setCancelable(false); // 按返回键无效
            mDialog.setCanceledOnTouchOutside(false); // 触摸屏幕无效
        }
        if (!mDialog.isShowing()) {
        }
        mDialogTotal++;//<1>使用ProgressDialog(以后不推荐使用)

    }
    Dialog mDialogUtils;
    /**
     * Created lazily by showDialog; here it only serves the null checks in isShowDialog and
     * hideDialog, since the show and dismiss calls are static.
     */
    MProgressDialog myDia;

    //隐藏dialog
    public void hideDialog() {

        // Together with showDialog the count works like this: two overlapping requests bring it to
        // 2, the first hideDialog leaves 1 with the dialog still up, and the second brings it to 0
        // and dismisses it.
        DialogThridUtils.closeDialog(mDialogUtils);
        //关闭进度对话框
        if (mDialogTotal == 1) { //<1>使用ProgressDialog(以后不推荐使用)
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // The count never goes below zero.
        if (mDialogTotal > 0) mDialogTotal--; //<1>使用ProgressDialog(以后不推荐使用)

        // The MProgressDialog is dismissed once mDialogTotal is back to zero.
        if (mDialogTotal == 0 && myDia != null && MProgressDialog.isShowing()) {
            MProgressDialog.dismissProgress();
        }
    }

    /**
     * Requests for which BaseActivity.isExcludedFromDialog is true show no dialog, and onEnd skips
     * them in the same way, which keeps the count balanced. If that check throws, the dialog is
     * shown anyway.
     */
    @Override
    public void onStart(Call call) {
        try {
            if (BaseActivity.isExcludedFromDialog(call)) {//这个接口 不用显示dialog
                return;
            }
        } catch (Exception e) {

        }
        //当网络请求开始的时候
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
        //当网络请求成功的时候回到这个方法
        if (result instanceof HttpData) {
            // Only HttpData results carry a message to toast; any other result type ends silently.
            ToastUtils.show(((HttpData<?>) result).getMsg());
        }
    }

    /**
     * Both getters return null before onStart has looked up the views, or when the layout lacks
     * them.
     */
    public View getRightTv() {
        return right_ok;
    }
    public View getRightIv() {
        return right_iv;
    }
    /**
     * These setters act only when onStart found the matching view, so a call made before onStart,
     * or on a layout without that view, does nothing.
     */
    public void setTitleSize(float size) {
        if (title != null) {
            title.setTextSize(size);
        }
    }
    public void setLeftImageClickListener(View.OnClickListener keli) {
        if (leftImage != null) {
            leftImage.setOnClickListener(keli);
        }
    }

    public void setLeftImageVisibility(int i) {
        if (leftImage != null) {
            leftImage.setVisibility(i);
        }
    }

    public void setRightClickListener(View.OnClickListener keli) {
        if (right_ok != null) {
            right_ok.setOnClickListener(keli);
        }
    }
    void dia() {
        //仅显示MProgressBar
        MProgressDialog.showProgress(this);

        //显示自定义文字
        MProgressDialog.showProgress(this, "自定义文字");

        //显示无文字
        MProgressDialog.showProgress(this, "");

        //详细配置
        new MDialogConfig.Builder()
                //进度对话框的宽高
                .setMinWidthAndHeight(50, 50)
                //是否全屏
                .isWindowFullscreen(true)
                //设置progressbar的大小
                .setProgressSize(60)
                //是否点击空白处Dismiss
                .isCanceledOnTouchOutside(true)
                //是否点击返回键Dismiss
                .isCancelable(true)
                //设置背景的圆角值
                .setCornerRadius(20)
                //设置外部矩形的宽度
                .setStrokeWidth(2f)
                //设置progressbar中心小矩形的颜色
                .setProgressColor(R.color.lanzt)
                //设置progressbar中心小矩形的宽度
                .setProgressWidth(3f)
                //设置progressbar周围圆框的颜色
                .setProgressRimColor(Color.YELLOW)
                //设置progressbar周围圆框的宽度 单位：dp
                .setProgressRimWidth(4)
                //设置中间部分的文字颜色
                .setTextColor(R.color.lanzt)
                //设置动画
                .setAnimationID(R.style.animate_dialog_custom)
                //设置中间部分的文字大小
                .setTextSize(15)
                //设置背景的padding值
                .setPadding(40, 10, 40, 10)
                //监听显示和隐藏
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        MToast.makeTextShort(mContext, "监听到了ProgressDialog关闭了");
                    }
                })
                //构建
                .build();
    }

    /**
     * Replaces the back view's drawables with the given one on the left, then sets its text color
     * and label.
     */
    public void setLeftImage(int resId, int color, String name) {
        if (leftImage != null) {
            setDrawableLeft(leftImage, resId);
            leftImage.setTextColor(color);

            leftImage.setText(name);
        }
    }
    /**
     * Same as setLeftImage, but applied to the title view.
     */
    public void setCenImageColors(String CenImageName, int resid, int color) {

        if (title != null) {
            setDrawableLeft(title, resid);
            title.setTextColor(color);

            title.setText(CenImageName);
        }
    }
    /**
     * All four compound drawables are replaced by the left one alone. setBounds gives the drawable
     * its minimum size, because setCompoundDrawables draws with the drawable's own bounds, and
     * without them it would have zero size.
     */
    private void setDrawableLeft(TextView field, int drawableLeftId) {
        // 得到资源文件中的图片 Drawable
        Drawable drawable = getResources().getDrawable(drawableLeftId);
        // 作为是setCompoundDrawables 的参数必须调用下面这句话设置图片的大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 画在左边
        field.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The image goes on the left side of the right-hand text view and replaces its other compound
     * drawables.
     */
    public void setRightImage(int resId) {
        if (right_ok != null) {
            setDrawableLeft(right_ok, resId);
        }
    }

    /**
     * Leading and trailing whitespace is dropped, so a field holding only spaces gives an empty
     * string.
     */
    public String getText(TextView tv) {
        return tv.getText().toString().trim();
    }
    public void setRightTextColor(int color) {
        if (right_ok != null) {
            right_ok.setTextColor(color);
        }
    }

    /**
     * Shows the failure's exception message as a toast.
     */
    @Override
    public void onFail(Exception e) {
        //当网络请求失败的时候会回到这个方法
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        //当网络请求结束的时候会回到这个方法
        try {
            // Mirrors onStart: excluded requests skip hideDialog, and a failing check falls
            // through to it.
            if (BaseActivity.isExcludedFromDialog(call)) {
                return;
            }
        } catch (Exception e) {

        }
        hideDialog();
    }
    /**
     * Builds an android.resource URI from the resource's package, type and entry names; for
     * example, a drawable named logo gives the scheme, then the package, then drawable/logo.
     */
    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    Unbinder unbinder;

    protected abstract int getContentViewId();

    /**
     * Subclasses return false to skip ButterKnife binding in onCreate; unbinder then stays null,
     * and onDestroy skips the unbind.
     */
    protected boolean isBind() {
        return true;
    }

    /**
     * Subclasses return false to keep the keyboard open when the user touches outside the focused
     * field.
     */
    protected boolean isDispatchTouchEvent() {
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        // mContext is set only here, so it is null until the first onStart.
        mContext = this;

        // The title-bar views are looked up again on every start; any of them is null when the
        // layout has no view with that id, which is why every setter checks for null.
        this.title = (TextView) this.findViewById(R.id.title);
        this.right_ok = (TextView) this.findViewById(R.id.right_ok);
        this.leftImage = (TextView) this.findViewById(R.id.left_back);
        this.right_iv = (ImageView) this.findViewById(R.id.right_iv);
        // This click listener is installed on every start, so it replaces a listener set earlier,
        // for example one set in onCreate.
        if (leftImage != null)
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();


                }
            });
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * The context must be an Activity, because it is cast for the permission calls. Without
     * CALL_PHONE, a user who was already asked is sent to the app's settings page; otherwise the
     * permission is requested with code 1, and no call is placed in this invocation. With the
     * permission granted, the call starts at once.
     */
    public void call(Context context, String tel) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = (Activity) context;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                // 已拒绝过授权，引导到应用设置页
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            CallPhone(context, tel);
        }
    }

    /**
     * A null or empty number only shows a toast; otherwise ACTION_CALL dials "tel:" plus the
     * number directly, which is why call checks CALL_PHONE first.
     */
    private void CallPhone(Context context, String tel) {
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + tel));
            context.startActivity(intent);
        }
    }

    /**
     * REORDER_TO_FRONT moves an existing instance of clazz to the top of the task instead of
     * creating another one; a new instance is created only when none exists.
     */
    public void gotoExistActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
    /**
     * Deletes a directory tree depth first: files and, through recursion, nested directories go
     * before the directory itself. When listFiles returns null, as it does for a plain file, the
     * method returns without deleting anything; for a path that doesn't exist, only the final
     * delete runs.
     */
    public static void deleteWenjainjia(File f) {
        if (f.exists()) {
            File[] s = f.listFiles();
            if (s == null) {
                return;
            }
            for (int o = 0; o < s.length; o++) {
                if (s[o].isDirectory()) {
                    deleteWenjainjia(s[o]);
                } else {
                    s[o].delete();
                }
            }

        }
        f.delete();

    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the superclass destroy.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
    /**
     * A touch counts as outside when its raw screen coordinates fall beyond the view's on-screen
     * rectangle, so a touch exactly on the edge counts as inside. Only a focused EditText can
     * trigger hiding, so a null or other focused view does nothing. Any exception is printed and
     * ignored.
     */
    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        //点击edittext之外的地方 隐藏输入框
        try {
            if ((view instanceof EditText)) {// 获取edittext在屏幕上的location
                int[] location = new int[]{0, 0};
                view.getLocationOnScreen(location);
                // 获取相对地最顶部的坐标
                int left = location[0], top = location[1], right = left
                        + view.getWidth(), bottom = top + view.getHeight();
                // 判断触摸点位置 不在edittext上时
                if ((event.getRawX() < left) || (event.getRawX() > right)
                        || (event.getRawY() < top) || (event.getRawY() > bottom)) {
                    // 隐藏键盘 点空白处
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
    /**
     * Only ACTION_DOWN is checked, so each gesture is tested once. The event is always passed on,
     * so hiding the keyboard never swallows the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 设置监听 触摸到屏幕，判断触摸点是不是edittext(非触摸视图)
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (isDispatchTouchEvent()) {
                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
                View vv = getCurrentFocus();
                hideKeyboard(ev, vv, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int mFilterClick; //点击事件过滤器
    private static final int LONG_CLICK = 3; //点击事件过滤器
    private static final int SHORT_CLICK = 3; //点击事件过滤器
    /**
     * 点击事件过滤器实现
     *
     * @param timestamp
     * @param downTime
     */
    private void checkFilter(long timestamp, float downTime) {
        if (timestamp < 300 && downTime < 200) {
            if (++mFilterClick > LONG_CLICK) {
                mFilterClick = 0;
            }
        } else {
            mFilterClick = 0;
        }
    }

    private void checkSwitch(long timestamp) {
        if (timestamp <= 200) {
            if (mShortClick < SHORT_CLICK + 3) {
                mShortClick++;
            }
            if (mShortClick > SHORT_CLICK + 3) {
                clearClick();
            }
        }
        if (timestamp > 200 && timestamp <= 2000) {
            if (mShortClick == SHORT_CLICK - 1) {
                mLongClick++;
                if (mLongClick > LONG_CLICK + 1) {
                    clearClick();
                }
            }
        }
        if (timestamp > 2000) {
            clearClick();
        }
        if (mLongClick == LONG_CLICK + 1 && mShortClick == 1 + SHORT_CLICK) {
            // 切换日志模式
            Config.debuggable = false;
        }
    }
    /**
     * 清空
     */
    private void clearClick() {
        mLongClick = 0;
        mShortClick = 0;
    }
    private int mLongClick;
    private int mShortClick;
    protected void showLongToast(String msg) {
        TipUtils.showShortToast(msg);
    }

    protected void showShortToast(String msg) {
        TipUtils.showLongToast(msg);
    }

    /**
     * Wraps an explicit intent for clazz, with this activity as its context, in an IntentBuilder.
     */
    protected IntentBuilder intent(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        return new IntentBuilder(this, intent);
    }
    /**
     * These optional title-bar views are filled in by onStart.
     */
    private TextView title;
    private TextView right_ok;
    private TextView leftImage;
    private ImageView right_iv;

    /**
     * Null or empty text is ignored and the current title is kept; setRight treats the right-hand
     * text the same way.
     */
    public void setTitle(String title1) {
        if (title != null) {
            if (!TextUtils.isEmpty(title1)) {
                title.setText(title1);
            }
        }
    }

    public void setRight(String str) {
        if (right_ok != null) {
            if (!TextUtils.isEmpty(str)) {
                right_ok.setText(str);
            }
        }
    }
}
