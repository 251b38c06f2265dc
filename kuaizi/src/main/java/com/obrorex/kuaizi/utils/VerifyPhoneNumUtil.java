package com.obrorex.kuaizi.utils;

import java.util.regex.Pattern;

public class VerifyPhoneNumUtil {

    /** A mainland mobile number, 11 digits from 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** A landline with its area code, e.g. 010-12345678. */
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    public static boolean checkTelAndMob(String phone) {
        String s = phone == null ? "" : phone.trim();
        return MOBILE.matcher(s).matches() || TEL.matcher(s).matches();
    }
}
