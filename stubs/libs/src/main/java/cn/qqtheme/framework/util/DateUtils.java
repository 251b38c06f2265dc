/* Stand-in for AndroidPicker (cn.qqtheme.framework): date formatting. */
package cn.qqtheme.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Formats date with a SimpleDateFormat pattern, e.g. "yyyy-MM". */
    public static String formatDate(Date date, String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(date);
    }
}
