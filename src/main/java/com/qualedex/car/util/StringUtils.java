/*
 * Static string helpers used by the UI. Several highlight the part of a text marked with % signs,
 * either as Spannable spans (parseString, changeStyle) or as HTML font and big tags passed to
 * Html.fromHtml (ChangeColor, ChangeColorAndBigSize). The rest color resource strings, count
 * lines, round and format numbers, map fixed filter labels to values, format durations, and
 * convert between text, Unicode escapes and URL encoding. The type constants select which split
 * part gets styled. No method keeps state between calls.
 */
package com.qualedex.car.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对String进行操作的方法
 */

public class StringUtils {


    // ------------------------------------------------------------------------------------------------------
    public static final String EMPTY = "";
    /**
     * \r\n is tried before \r, so a Windows line break counts as a single break.
     */
    private final static String CRLF_STR = "(\r\n|\r|\n|\n\r)";


    // ------------------------------------------------------------------------------------------------------

    public static final int STRING_TYPE_START = 0;
    /**
     * changeStyle only checks for STRING_TYPE_MIDDLE; ChangeColor takes the same values 0 to 3 as
     * plain ints.
     */
    public static final int STRING_TYPE_MIDDLE = 1;
    public static final int STRING_TYPE_END = 2;
    public static final int STRING_TYPE_TWO_PART = 3;

    public static String inputStream2String(InputStream inputStream) {
        // The UTF-8 bytes are decoded once at the end, so a character split across two reads stays
        // whole.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] body = new byte[4096];
        int n;
        try {
            // On an IOException the bytes read so far are still decoded and returned; the stream
            // is not closed here.
            while ((n = inputStream.read(body)) != -1) {
                //当没结束的时候
                buffer.write(body, 0, n);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }


    /**
     * 处理带有隐藏内容的string html,这里隐藏的内容的是位置转化成为红色
     *
     * @param textview        TextView 控件
     * @param content         显示的html content
     * @param innerColorStyle 设置的某个区域颜色
     * @param heightStyle     设置的字体
     * @param type            类型0,1,2,3
     */
    public static void formatString(TextView textview, String content, String innerColorStyle, float heightStyle, int type) {
        // parseString may return null for empty content, which matches neither branch, so the
        // TextView keeps its old text.
        Object object = parseString(content, innerColorStyle, heightStyle, type);
        if (object instanceof String) {
            textview.setText((String) object);
        } else if (object instanceof SpannableString) {
            textview.setText((SpannableString) object);
        }
    }


    /**
     * 处理带有隐藏内容的string
     *
     * @param content    String Origin content
     * @param styleColor 隐藏内容的颜色
     * @param heightSize 字号大小
     * @param type       为1时隐藏内容加粗斜体
     * @return String / SpannableString object
     */
    public static Object parseString(String content, String styleColor, float heightSize, int type) {
        Object result = content;
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Needs two markers; a lone % such as "50%" is plain text.
        if (content.indexOf("%") < content.lastIndexOf("%")) {
            //位置
            int startFlag = content.indexOf("%");
            int endFlag = content.lastIndexOf("%");
            // Every % is removed, but only the first and last positions are used. Example:
            // "ab%cd%e" gives start 2 and end 5; the text becomes "abcde" and the span 2 to 4
            // covers "cd". The end is shifted by 1 for the removed first marker.
            content = content.replaceAll("%", "");
            result = changeStyle(content, startFlag, endFlag - 1, styleColor, heightSize, type);
        }
        return result;
    }


    /**
     * 将html的%组件的content转化成为Span,注意endPosition需要减去1，因为前面占用了一个位置 textview.setMovementMethod(new
     * ScrollingMovementMethod());// 如果有链接需要点击
     * LinkMovementMethod.getInstance(),事件一般都註冊到父view上
     *
     * @param styleColor String的颜色
     * @param type       为1时加粗斜体
     * @return SpannableString
     */
    public static SpannableString changeStyle(String content, int startPosition, int endPosition,
                                              String styleColor, float headHeight, int type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableString s = new SpannableString(content);
        // The size is a multiplier of the current text size. Color.parseColor throws
        // IllegalArgumentException for a color string it cannot parse.
        s.setSpan(new RelativeSizeSpan(headHeight), startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor(styleColor)), startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (type == STRING_TYPE_MIDDLE) {
            s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), startPosition, endPosition,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }


    /**
     * 本方法在textview上设置字符串，根据需要把指定的部分标识成不同的颜色。 使用方式，如"abc<font color='red'>def</font>"<br/>
     * 则"def"显示红色 textview.setMovementMethod(new ScrollingMovementMethod());// 如果有链接需要点击
     * LinkMovementMethod.getInstance(),事件一般都註冊到父view上
     *
     * @param styleColor 设置颜色 eg::#12986dad  前两位表示透明度en
     * @param type       0位置在开头，1位置在中间，2位置在结尾,3是两个部分都是
     *                   String的颜色
     */
    @SuppressWarnings("deprecation")
    public static Spanned ChangeColor(String styleValue, String styleColor, int type) {
        Spanned value;
        if (styleValue.contains("%")) {
            // Newlines become <br/> first, because Html.fromHtml would otherwise fold them into
            // spaces.
            styleValue = parseContent(styleValue);
            // Each type needs enough % parts. Type 0 colors the text before one marker, as in
            // "a%b". Type 2 colors the text after it. Type 1 colors the middle of "a%b%c". Type 3
            // needs four markers. Too few parts throw ArrayIndexOutOfBoundsException. split drops
            // trailing empty parts, so "a%b%" still works for type 2.
            String[] splitStyle = styleValue.split("%");
            String color = "<font color=" + styleColor + ">";
            switch (type) {
                case 0:
                    value = Html.fromHtml(color + splitStyle[0] + "</font>" + splitStyle[1]);
                    break;
                case 1:
                    value = Html.fromHtml(
                            splitStyle[0] + color + splitStyle[1] + "</font>" + splitStyle[2]);
                    break;
                case 2:
                    value = Html.fromHtml(splitStyle[0] + color + splitStyle[1] + "</font>");
                    break;
                case 3:
                    value = Html.fromHtml(splitStyle[0] + color + splitStyle[1] + "</font>" + splitStyle[2]
                            + color + splitStyle[3] + "</font>" + splitStyle[4]);
                    break;
                default:
                    value = Html.fromHtml(styleValue);
                    break;
            }
        } else {
            value = Html.fromHtml(styleValue);
        }
        return value;
    }

    /**
     * 转换\n为<br></br>
     *
     * @param content
     * @return
     */
    public static String parseContent(String content){
        String result=content;
        if(!TextUtils.isEmpty(content)){
            result=content.replace("\n","<br/>");
        }
        return result;
    }

    /**
     * 过滤字符串中的非数字字符
     *
     * @param str
     * @return
     */
    public static String filterUnNumber(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }


    /**
     * 返回是否包含中文字符
     *
     * @param str
     * @return
     */
    public static boolean isContainsChineseChar(String str) {
        String regex = ".*[\\u4e00-\\u9fa5]+.*"; // 只要包含汉字
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }


    /**
     * 本方法在textview上设置字符串，根据需要把指定的部分标识成不同的颜色，还有大字号 使用方式，如"abc<font
     * color='red'>def</font>"<br/>
     * 则"def"显示红色 textview.setMovementMethod(new ScrollingMovementMethod());// 如果有链接需要点击
     * LinkMovementMethod.getInstance(),事件一般都註冊到父view上
     *
     * @param styleValue 需要设置的内容，用%分隔
     * @param styleColor 需要设置的颜色
     * @param type       0位置在开头，1位置在中间，2位置在结尾
     */
    @SuppressWarnings("deprecation")
    public static Spanned ChangeColorAndBigSize(String styleValue, String styleColor, int type) {
        Spanned value;
        if (styleValue.contains("%")) {
            // Unlike ChangeColor, newlines are not converted here. The double big tag enlarges the
            // colored part two steps.
            String[] splitStyle = styleValue.split("%");
            String color = "<font color=" + styleColor + ">";
            String bigSize = "<big><big>";
            String bigSizeEnd = "</big></big>";
            switch (type) {
                case 0:
                    value = Html.fromHtml(
                            bigSize + color + splitStyle[0] + "</font>" + bigSizeEnd + splitStyle[1]);
                    break;
                case 1:
                    value = Html.fromHtml(splitStyle[0] + bigSize + color + splitStyle[1] + "</font>"
                            + bigSizeEnd + splitStyle[2]);
                    break;
                case 2:
                    value = Html.fromHtml(
                            splitStyle[0] + bigSize + color + splitStyle[1] + "</font>" + bigSizeEnd);
                    break;
                default:
                    value = Html.fromHtml(styleValue);
                    break;
            }
        } else {
            value = Html.fromHtml(styleValue);
        }
        return value;
    }


    /**
     * 设置颜色
     *
     * @param context
     * @param resourceString 要设置颜色的部分，xml中<string name="string1">abc%s%def</string>配置</string>
     * @param subString      用以代替%s的字符串值，<string name="string1">abc%s</string>配置</string>
     * @param colorResId     颜色id
     * @param colorStart     %s的位置
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder formatColor(Context context, int resourceString, String subString,
                                                     int colorResId, int colorStart) {
        // The span runs from colorStart to the end of the formatted string, so colorStart must
        // point at where the substituted text begins.
        String fullString = String.format(context.getResources().getString(resourceString), subString);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
        int colorEnd = fullString.length();
        formatColor(context, colorResId, colorStart, colorEnd, spannableStringBuilder);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder formatColor(Context context, String fullString, int colorResId,
                                                     int colorStart, int colorEnd) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
        formatColor(context, colorResId, colorStart, colorEnd, spannableStringBuilder);
        return spannableStringBuilder;
    }

    public static void formatColor(Context context, int colorResId, int colorStart, int colorEnd,
                                   SpannableStringBuilder spannableStringBuilder) {
        // The span is exclusive at both ends, so text inserted at either edge later is not
        // colored.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(colorResId)), colorStart, colorEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * 获取text有几行
     *
     * @param text 输入的String
     * @return line num
     */
    public static int countCtrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Lines are breaks plus one. "a\r\nb\nc" has 2 breaks and gives 3; a trailing newline
        // counts, so "a\n" gives 2.
        int result = 1;
        Pattern p = Pattern.compile(CRLF_STR);
        Matcher m = p.matcher(text);
        while (m.find()) {
            result++;
        }
        return result;
    }


    /**
     * 将小数点后保留一位
     *
     * @param value
     * @return
     */
    public static String DFOnePont(double value) {
        // DecimalFormat rounds half-even with the default locale's symbols: 0.25 gives "0.2" and
        // 1.26 gives "1.3".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }

    /**
     * java四舍五入
     *
     * @param value
     * @return
     */
    public static double getDoubleOne(double value) {
        // A point as the decimal separator whatever the locale, so the text parses back.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Example: 2.46 formats to "2.5" and parses back as 2.5.
        String digit = df.format(value);
        return new Double(digit);
    }


    public static Spanned changePointSize(String time, String textStyle) {
        if (time == null) {
            return null;
        }
        if (time.contains(".")) {
            // The integer part is enlarged two steps, the fraction stays plain, and textStyle is
            // appended as raw HTML. "12." splits into one part and falls through to the plain
            // branch.
            String[] splitStyle = time.split("\\.");
            if (splitStyle.length > 1) {
                return Html.fromHtml(
                        "<big><big>" + splitStyle[0] + "</big></big>" + "." + splitStyle[1] + textStyle);
            }
        }
        return Html.fromHtml(time);
    }

    public static String getUrl(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            if (!icon.startsWith("http")) {
                // A relative path gets the first 25 characters of the base literal prefixed.
                // Values starting with "http", empty values and null are returned as they are.
                return "http://crm.cloud.example/api/".substring(0, 25) + icon;
            }
        }
        return icon;
    }




    public static String stringForTime(int totalSeconds) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, "1:02:05"; 125 gives
        // "02:05".
        int hours = totalSeconds / 3600;

        // The formatter writes into formatBuilder, so the buffer is emptied before the single
        // format call.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 获取bar值
     * @param range
     * @return
     */
    public static float getBar(String range) {
        if(TextUtils.isEmpty(range)){
            return 0;
        }
        // Grades A to E map to 0 to 100 in steps of 25; any other letter gives 0.
        Map<String,Float> map=new HashMap<>();
        map.put("A",0f);
        map.put("B",25f);
        map.put("C",50f);
        map.put("D",75f);
        map.put("E",100f);
        return map.get(range)!=null?map.get(range):0f;
    }



    public static String getDay(String lastRefresh) {

        if(TextUtils.isEmpty(lastRefresh)){
            return null;
        }
        // Period labels map to day counts from 7 to 180; the all-time label maps to an empty
        // string, and an unknown label gives null.
        Map<String,String> map=new HashMap<>();
        map.put("1周","7");
        map.put("2周","14");
        map.put("1个月","30");
        map.put("2个月","60");
        map.put("3个月","90");
        map.put("6个月","180");
        map.put("全部","");
        return map.get(lastRefresh);
    }

    public static String getVolume(String displacement) {
        if(TextUtils.isEmpty(displacement)){
            return null;
        }
        // The unit L is added to each bound of a displacement range label; an unknown label gives
        // null.
        Map<String,String> map=new HashMap<>();
        map.put("1.0以下","1.0L以下");
        map.put("1.1-1.6","1.1L-1.6L");
        map.put("1.6-2.0","1.6L-2.0L");
        map.put("2.0-2.5","2.0L-2.5L");
        map.put("2.5-3.0","2.5L-3.0L");
        map.put("3.0-4.0","3.0L-4.0L");
        map.put("4.0以上","4.0L以上");
        return map.get(displacement);
    }

    public static  String getStr(Object str) {
        if (str != null) {
            // Concatenation uses the object's toString().
            return str + "";
        } else {
            return "";
        }
    }

    public static String formort(String str) {
        // null, the text "null" and the empty string are all treated as zero.
        if(str==null||str.equals("null")||str.equals("")){
            str="0";
        }
        if(str.equals("0")){
            return "0.00";
        }
        if(str.equals("0.0")){
            return "0.00";
        }
        // Two decimals, half-even, with default locale symbols: "3.456" gives "3.46". Text that is
        // not a number throws NumberFormatException.
        DecimalFormat df1=new DecimalFormat("0.00");
        return df1.format(Double.parseDouble(str));
    }
    /**
     * unicode转utf8
     *
     *
     * @param theString
     *            字符串
     * @return
     */
    public static String unicode2String(String theString) {

        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 1; x < theString.split("\\\\u").length; x++) {
            outBuffer.append((char) Integer.parseInt(theString.split("\\\\u")[x], 16));
        }

        return outBuffer.toString();
    }
    /**
     * utf8转Unicode
     *
     */

    public static String stringToUnicode(String str) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {

            sb.append("\\u" + Integer.toHexString(str.charAt(i)));

        }

        return sb.toString();

    }

    /**
     * String转UTF8
     * @param str
     * @return
     *
     */

    public static String stringToUtf8(String str) {

        String result = null;
        try {
            // Form URL encoding: "a b" becomes "a+b", and non-ASCII characters become %XX per
            // UTF-8 byte.
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * utf8转String
     *
     * @param str
     *            字符串
     * @return
     */
    public static String utf8ToString(String str) {
        String result = null;
        try {
            // The reverse of stringToUtf8: "a+b" gives "a b". A malformed % sequence throws
            // IllegalArgumentException.
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }







}
