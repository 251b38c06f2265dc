/*
 * Switches and remembers the app's UI language from a short code ("zh", "en" or "vi"), which
 * SPHelper keeps under the "language" key. selectLanguage applies a code to a Context and records
 * it. On Android 7.0+ it does this through a derived configuration context; on older releases it
 * updates the Resources in place. updateLanguage re-applies the stored code, and switchLanguage
 * stores a new one and recreates the activities on AppManager's stack.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class SharedPreUtils {
    private static final String LANGUAGE = "language";
    private static final String LANGUAGE_ENGLISH="en";
    private static final String LANGUAGE_CHINESE = "zh";
    private static final String LANGUAGE_VI = "vi";
    /**
     * 设置语种
     */
    public static Context selectLanguage(Context context, String language){
        // On API 24+ the caller must use the returned Context, because the locale exists only in
        // the new configuration context; below that the original Context's Resources are changed
        // and that same Context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            context =createConfigurationResources(context,language);
        }else {
            applyLanguage(context,language);
        }
        putString(language);
        return context;
    }

    private static void putString(String language) {
        SPHelper.getInstance().putString(LANGUAGE, language);
    }

    /**
     * 选择的语种
     */
    public static String getCurrentLanguageName() {
        String language = getString();
        // Any code other than the three constants falls back to the "English" label.
        switch (language) {
            case LANGUAGE_CHINESE:
                language = "中文";
                break;
            case LANGUAGE_ENGLISH:
                language = "English";
                break;
            case LANGUAGE_VI:
                language = "yuenan";
                break;
            default:
                language = "English";
                break;
        }
        return language;
    }

    private static String getString() {
        return SPHelper.getInstance().getString(LANGUAGE);
    }

    /**
     * android 7.0及以上设置语言
     *
     */
    private static Context createConfigurationResources(Context context,String language) {
        Resources resources=context.getResources();
        Configuration configuration=resources.getConfiguration();
        Locale locale;
        // An unrecognized code gets the device's default Locale instead of failing.
        switch (language){
            case LANGUAGE_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case LANGUAGE_VI:
                locale = new Locale("vi", "vn", "");
                break;
            default:
                locale = Locale.getDefault();//获取系统首选项语种
                break;
        }
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * android 7.0以下设置语言
     */
    private static void applyLanguage(Context context,String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        resources.getDisplayMetrics();
        Locale locale;
        switch (language) {
            case LANGUAGE_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case LANGUAGE_VI:
                locale = new Locale("vi", "vn", "");
                break;
            default:
                locale = Locale.getDefault();//获取系统首选项语种
                break;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            // Before API 24 the locale is set through the public field and pushed with
            // updateConfiguration, which changes this Context's Resources in place.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static Context updateLanguage(Context context) {
        String language = getString();
        // Nothing stored yet, or an empty value, means Chinese: a first launch applies "zh" and,
        // through selectLanguage, also saves it.
        if (language == null || TextUtils.isEmpty(language)){
            language = LANGUAGE_CHINESE;
        }
        return selectLanguage(context,language);
    }

    /*代表 true 切换了语言，false 没有切换语言*/
    public static boolean switchLanguage(Context activity,String language){
        boolean isSwitch = false;
//        上次切换语言的类型
        String oldLanguage = getString();
        // Asking for the language already stored returns false and skips both the store and the
        // activity refresh.
        if (language.equals(oldLanguage)){
           return isSwitch;
        }else {
            // The code is saved before selectLanguage so getString() reads the new value back;
            // selectLanguage then saves the same value again.
            putString(language);
            selectLanguage(activity,getString());
            isSwitch = true;
        }
        /*刷新*/
        AppManager appManager = AppManager.getAppManager();
        // Each activity is recreated so its UI is rebuilt under the new setting.
        for (Activity item : appManager.getActivityStack()) {
            item.recreate();
        }
        return isSwitch;
    }

}
