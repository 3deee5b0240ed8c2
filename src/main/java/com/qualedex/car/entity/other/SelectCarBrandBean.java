/*
 * Brand entry for an alphabet-indexed list. The constructor turns the brand name into uppercase,
 * toneless pinyin and takes its first letter as the header word. The outer class has no members of
 * its own and only holds ListBean.
 */
package com.qualedex.car.entity.other;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 按拼音排序的车辆品牌
 */
public class SelectCarBrandBean {

    public static class ListBean {
        private String brandName;
        private String brandUrl;
        private String pinyin;
        private String headerWord;

        public ListBean(String brandName, String brandUrl) {
            this.brandName = brandName;
            this.brandUrl = brandUrl;
            // The pinyin is computed once here; with no setters, the name, pinyin and header
            // cannot drift apart.
            this.pinyin = toPinyin(brandName);
            // Names that start with no letter go under "#", the last entry of the side index.
            String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            // A first character outside A to Z, such as a digit, also maps to "#".
            this.headerWord = first.matches("[A-Z]") ? first : "#";
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandUrl() {
            return brandUrl;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getHeaderWord() {
            return headerWord;
        }

        /**
         * Builds the string one character at a time with the fixed format set here. For example,
         * "bmw" gives "BMW" and the header "B". A name that throws NullPointerException on
         * toCharArray cannot reach this point unless a null name is passed.
         */
        private static String toPinyin(String name) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            StringBuilder builder = new StringBuilder();
            for (char c : name.toCharArray()) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // When a character has several readings, only the first is kept; when none
                    // comes back, the character itself is uppercased.
                    builder.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(Character.toUpperCase(c)));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // In this branch the raw character is appended without uppercasing.
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }
}
