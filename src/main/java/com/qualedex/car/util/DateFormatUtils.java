package com.qualedex.car.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转，格式见 TimeUtlis
 */
public class DateFormatUtils {

    /**
     * "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm" with the time) as epoch milliseconds; an unreadable date
     * gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        if (!isPreciseTime) {
            Date date = TimeUtlis.INSTANCE.strToDate(dateStr.trim());
            return date == null ? 0 : date.getTime();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return isPreciseTime ? TimeUtlis.INSTANCE.longToDateAndTimeStr(timestamp) : TimeUtlis.INSTANCE.longToDateStr(timestamp);
    }

    /**
     * True when the "yyyy-MM-dd" date is not after today.
     */
    public static boolean compDate(String dateStr) {
        return str2Long(dateStr, false) <= System.currentTimeMillis();
    }

    /**
     * The time from a "yyyy-MM-dd" registration date until today, as years and months.
     */
    public static String getCarAge(String regDate) {
        Calendar reg = Calendar.getInstance();
        reg.setTimeInMillis(str2Long(regDate, false));
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - reg.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - reg.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < reg.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        months = Math.max(months, 0);
        return months / 12 + "年" + months % 12 + "个月";
    }

    /**
     * "yyyy-MM-dd" (a trailing space is allowed) shown as "yyyy年MM月dd日".
     */
    public static String str2String(String dateStr) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(str2Long(dateStr, false)));
    }
}
