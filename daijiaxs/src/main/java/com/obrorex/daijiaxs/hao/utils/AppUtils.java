package com.obrorex.daijiaxs.hao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class AppUtils {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** A landline with its area code, e.g. 010-12345678 or 057112345678. */
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    /** Opens the dialer with the customer's number. */
    public static void callPhoneKehu(Context context, String phone) {
        dial(context, phone);
    }

    /** Opens the dialer with another driver's number. */
    public static void callPhoneSiji(Context context, String phone) {
        dial(context, phone);
    }

    /** Opens the dialer with a service or emergency number. */
    public static void callPhoneZhenShi(Context context, String phone) {
        dial(context, phone);
    }

    /** True for a mobile number or a landline with area code. */
    public static boolean checkTelAndMob(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        String s = phone.trim();
        return MOBILE.matcher(s).matches() || TEL.matcher(s).matches();
    }

    /** The dialer needs no permission; the user places the call. An empty number does nothing. */
    private static void dial(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
