/*
 * Converts dates and epoch milliseconds to and from yyyy-MM-dd or yyyy-MM-dd HH:mm strings in the
 * default time zone. A new formatter is created on every call. A null input gives "" when
 * formatting and null when parsing.
 */
package com.qualedex.car.util

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtlis {
    /**
     * 说明:
     * yyyy-MM-dd
     */
    fun dateToStr(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    /**
     * 说明: 长整形变成日期+时间的字符串
     * yyyy-MM-dd HH:mm
     */
    fun longToDateAndTimeStr(date: Long?): String =
            if (date == null) {
                ""
            } else {
                // The boxed Long is formatted as milliseconds since the epoch.
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
            }


    /**
     * 说明:长整形变成日期字符串
     */
    fun longToDateStr(date: Long?): String =
            if (date == null) {
                ""
            } else {
                SimpleDateFormat("yyyy-MM-dd").format(date)
            }

    /**
     * 说明: 字符串转换成日期
     * @param str：日期的字符串形式
     * 格式：yyyy-MM-dd
     */
    fun strToDate(str: String?): Date? {
        if (str == null) return null
        val format = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            // Any parse failure is swallowed, so the method returns null. Text that follows a
            // valid leading date is ignored.
            date = format.parse(str)
        } catch (e: Exception) {
        }
        return date
    }
}
