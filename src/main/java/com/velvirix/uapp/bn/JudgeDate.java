/*
 * Tests whether a date string fits a SimpleDateFormat pattern by parsing it strictly and requiring
 * that the whole string is used. isNull is the plain null test used as the guard.
 */
package com.velvirix.uapp.bn;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class JudgeDate {

    //验证日期字符串是否符合给定的格式
    public static boolean isDate(String strDate,String sf) {
        if(!isNull(strDate)){
            SimpleDateFormat formatter = new SimpleDateFormat(sf);
            // Strict parsing makes out-of-range fields such as month 13 fail instead of rolling
            // into the next year.
            formatter.setLenient(false);
            try {
                //如果解析失败或者没有用完整个字符串，就说明格式不对
                ParsePosition pos = new ParsePosition(0);
                if (formatter.parse(strDate, pos) == null || pos.getIndex() != strDate.length()) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        // A null date string returns false without parsing.
        return false;
    }
    public static boolean isNull(String str) {
        if (str == null)
            return true;
        else
            return false;
    }

}
