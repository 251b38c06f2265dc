/*
 * Holds the preferences file name that SharedPreferencesUtils opens on every call, plus the
 * login-account key.
 */
package com.obrorex.daijiaxs.hao.voice.utils.sp;

public class SpConfig {
    /**
     * 用户登录账号
     */
    public static final String USER_ACCOUNT = "user_account";

    /**
     * SharedPreferences存储标识
     */
    public static final String SP_NAME = "sp_setting";

    private SpConfig() {
    }
}
