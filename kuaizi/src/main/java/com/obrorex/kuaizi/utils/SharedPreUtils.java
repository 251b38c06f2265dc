/*
 * Applies and persists the app's UI language. selectLanguage maps a code ("zh", "en" or "vi") to a
 * Locale, applies it to the given context's resources, and stores the code in SPHelper.
 * updateLanguage re-applies the stored code and falls back to "zh". switchLanguage stores a new
 * code and recreates every activity that AppManager tracks.
 */
package com.obrorex.kuaizi.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Locale;

/**
 * 国际化处理类
 * applicationContext:上下文
 * language:语言类型
 */
public class SharedPreUtils {
    private static final String LANGUAGE_CHINESE = "zh";  // 中文
    private static final String LANGUAGE_ENGLISH = "en";  // 英文
    private static final String LANGUAGE_VI = "vi";  // 越南语
    /**
     * SPHelper key under which the chosen language code is kept; every read and write in this
     * class goes through it.
     */
    private static final String LANGUAGE = "language";
    /**
     * 中文"zh"
     * 英文“en”
     */
    public static Context selectLanguage(Context applicationContext, String language){
        // On API 24 and above a new context is built from the changed configuration, so callers
        // must use the returned value; older versions change the passed context's Resources and
        // return that context.
        if (Build.VERSION.SDK_INT>=24) {
            applicationContext=createConfigurationResources(applicationContext,language);
        }else {
            applyLanguage(applicationContext,language);
        }
        putString(language);
        return applicationContext;
    }


    private static void putString(String value) {
        SPHelper.getInstance().putString(LANGUAGE, value);
    }
    public static String getCurrentLanguageName() {
        String language = getString();
        // Any stored code other than the three known ones falls through the switch and keeps this
        // default, so "fr" is shown as "English".
        String languageName = "English";
        switch (language) {
            case LANGUAGE_ENGLISH:
                languageName = "English";
                break;
            case LANGUAGE_CHINESE:
                languageName = "中文";
                break;
            case LANGUAGE_VI:
                languageName = "yuenan";
                break;
        }
        return languageName;


    }
    private static String getString() {
        return SPHelper.getInstance().getString(LANGUAGE);
    }
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context applicationContext, String language) {
        Resources resources = applicationContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // Unrecognised codes keep the device default locale; "en" gives Locale.ENGLISH and "zh"
        // gives Locale.SIMPLIFIED_CHINESE.
        Locale locale = Locale.getDefault();
        switch (language) {
            case LANGUAGE_ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case LANGUAGE_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_VI:
                locale = new Locale(LANGUAGE_VI, "vn", "");
                break;
        }
        configuration.setLocale(locale);
        return applicationContext.createConfigurationContext(configuration);
    }

    private static void applyLanguage(Context applicationContext, String language) {
        Resources resources = applicationContext.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale locale = Locale.getDefault();
        switch (language) {
            case LANGUAGE_ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case LANGUAGE_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_VI:
                locale = new Locale(LANGUAGE_VI, "vn", "");
                break;

        }
        if (Build.VERSION.SDK_INT>=24){
            configuration.setLocale(locale);
        }else {
            // On the pre-24 path, setting the locale field and calling updateConfiguration with
            // the current display metrics changes the shared Resources object itself.
            configuration.locale=locale;
            resources.updateConfiguration(configuration,dm);

        }
    }

    public static Context updateLanguage(Context applicationContext) {

        String language = getString();
        // A missing or empty stored value means no choice has been saved yet, so Chinese is used
        // and then persisted by selectLanguage.
        if (language == null || TextUtils.isEmpty(language)) {
            language = LANGUAGE_CHINESE;
        }
        return selectLanguage(applicationContext, language);
    }
    public static boolean switchLanguage(Context context,String languageType){
        String language = getString();
        // Returns false without touching storage or activities when the requested code equals the
        // stored one; languageType must be non-null because equals is called on it.
        if (languageType.equals(language)) {
            return false;
        }else {
            putString(languageType);
            selectLanguage(context,getString());
            // Each activity in AppManager's stack is recreated so it rebuilds its views under the
            // new language.
            List<Activity> activityStack = AppManager.getAppManager().getActivityStack();

            for (Activity activity : activityStack) {
                activity.recreate();
            }
            return true;
        }


    }
}
