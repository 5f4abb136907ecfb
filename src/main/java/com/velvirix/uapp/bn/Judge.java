/*
 * Checks the format of passwords, phone numbers and account names with regular expressions and
 * length tests. The password and account checks are instance methods reached through the lazily
 * created singleton from getInstance; the length and mobile checks are static. judgePhoneNums
 * requires both an exact length of 11 and the mobile pattern.
 */
package com.velvirix.uapp.bn;

import android.text.TextUtils;

public class Judge {


    private static Judge instatnce;
    public static Judge getInstance(){
        if(instatnce==null){
            instatnce=new Judge();
        }
        return instatnce;
    }
    /**
     * 判断密码格式
     * @param password 密码
     */
    public boolean judgePassword(String password) {
        if(TextUtils.isEmpty(password))
            return false;
        // Accepts 6 to 16 letters or digits, but not all digits and not all letters; for example,
        // abc123 passes, while 123456 and abcdef fail.
        String str="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        return password.matches(str);
    }


    /**
     * 是否在minLegth-maxLength字之间
     * @param content
     * @return
     */
    public static boolean isMatchLength(String content,int minLegth,int maxLength) {
        // A null content throws NullPointerException here; an empty one returns false before the
        // range test.
        if(content.isEmpty()){
            return false;
        }
        if(content.length()>=minLegth&&content.length()<=maxLength)
        return true;
        else return false;
    }

    /**
     * 判断手机号格式
     * @param phoneStr 手机号
     * @return
     */
    public boolean judgePhoneNums(String phoneStr){
        return (isMatchLength(phoneStr,11)&&isMobileNO(phoneStr));
    }

    /**
     * 是否为指定字数
     * @param content 字符
     * @param length 指定长度
     * @return
     */
    public static boolean isMatchLength(String content,int length) {
        if(content.isEmpty()){
            return false;
        }
        if(content.length()==length)
            return true;
        else return false;
    }
    public static boolean isMobileNO(String mobiles) {

        if(TextUtils.isEmpty(mobiles))
            return false;
        // Matches exactly a 1, then one of 3, 4, 5, 7 or 8, then nine digits, so 13812345678
        // matches and 12812345678 does not.
        String str = "[1][34578]\\d{9}";
        return mobiles.matches(str);

    }

    /**
     * 判断账号格式
     * 以字母为开头，长度在4~17之间，只能包含字母、数字、下划线、@和.。
     * @param account
     * @return
     */
    public boolean isAccount(String account){
        if(TextUtils.isEmpty(account))
            return false;
        // One leading letter plus 3 to 16 more allowed characters; for example, ab_1 passes and
        // 1abc fails on its first character.
        String str="^[A-Za-z][0-9A-Za-z_@.]{3,16}$";
        return account.matches(str);
    }

}
