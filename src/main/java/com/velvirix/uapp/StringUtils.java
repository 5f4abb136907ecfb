/*
 * Static helpers for text, time and answer handling. Null and blank checks and lenient number
 * parsing fall back to defaults. Dates are formatted through per-thread SimpleDateFormat
 * instances. Words found in a TextView's text are highlighted with spans. Strings of
 * "m:ss.xx-m:ss.xx" ranges joined by ';' become AudioTime entries: getAudioTimeList calls
 * getTimeInMillisFromString and getTimeLabelFromString for each range. Small tables map numeric
 * codes to labels such as answer letters. The highlight methods each rebuild the view's whole text
 * as a SpannableStringBuilder and set it back. No method reassigns the static pattern, formatter
 * or permission fields.
 */
package com.velvirix.uapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvirix.uapp.bn.ListeningQuestionDetail;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.Group;
import com.velvirix.uapp.hdown.AudioTime;
import com.velvirix.uapp.lib.ChildET;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * Request code passed to requestPermissions in verifyStoragePermissions; the activity's
	 * permission-result callback receives it back.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Email shape: word characters with optional parts joined by '-', '+' or '.', an '@', then a
	 * domain with at least one dot-separated part; isEmail requires the whole string to match.
	 */
	private final static Pattern emailer = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	/**
	 * SimpleDateFormat is not thread-safe, so each thread lazily gets its own full date-time
	 * instance from initialValue; toDate and DateToString share it.
	 */
	private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	/**
	 * Per-thread date-only formatter; isToday formats both dates with it so that comparing the
	 * strings ignores the time of day.
	 */
	private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * 判断给定字符串是否空白串。 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null或空字符串，返回true
	 * 
	 * @param str
	 * @return boolean
	 */
	public static boolean isBlank(String str) {
		// trim removes every leading and trailing char up to a space, so control characters also
		// count as blank here, unlike isEmpty, which accepts only space, tab, CR and LF.
		return (str == null || str.trim().equals(""));
	}

	/**
	 * 是否为数字
	 * 
	 * @param str
	 */
	public static boolean isInteger(String str) {
		try {
			// parseInt accepts an optional sign, so "-5" counts as an integer, while "5.0", " 5"
			// and null all fail with NumberFormatException.
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static Date toDate(String sdate) {
		try {
			// Returns null when the text does not start in "yyyy-MM-dd HH:mm:ss" form;
			// parse(String) ignores any trailing text after a successful match.
			return dateFormater.get().parse(sdate);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String DateToString(Date sdate) {

		return dateFormater.get().format(sdate);
	}

	/**
	 * 判断给定时间是否为今天
	 * 
	 * @param sdate
	 * @return
	 */
	public static boolean isToday(String sdate) {
		Date time = toDate(sdate);
		Date today = new Date();
		// Anything toDate cannot parse counts as not today.
		if (time == null) {
			return false;
		}
		// Both dates are formatted in the device's default time zone, so 23:59 and 00:00 on
		// adjacent days give different strings.
		String curDate = dateFormater2.get().format(today);
		String paramDate = dateFormater2.get().format(time);
		if (curDate.equals(paramDate)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断给定字符串是否空白串。 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null或空字符串，返回true
	 * 
	 * @param input
	 * @return boolean
	 */
	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;

		// Only space, tab, CR and LF are skipped; any other character, including other Unicode
		// whitespace, makes the string non-empty.
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断是不是一个合法的电子邮件地址
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		// Whitespace-only input is rejected up front; the regex then runs on the untrimmed string,
		// so surrounding spaces make matches() fail.
		if (email == null || email.trim().length() == 0)
			return false;
		return emailer.matcher(email).matches();
	}

	/**
	 * 字符串转整数
	 * 
	 * @param str
	 * @param defValue
	 * @return
	 */
	public static int toInt(String str, int defValue) {
		try {
			// Any exception is swallowed, so null, decimal text or an out-of-range value such as
			// "3000000000" all yield defValue.
			return Integer.parseInt(str);
		} catch (Exception e) {
		}
		return defValue;
	}

	/***
	 * 返回当前年月日
	 * 
	 * @return
	 */
	public static String currentTimeToDate() {
		Date date = new Date();
		String strFormat = "yyyy-MM-dd";
		// A fresh formatter with the default locale and time zone gives the same yyyy-MM-dd form
		// as dateFormater2.
		SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
		String str = sdf.format(date); // 当期日期
		return str;
	}

	/**
	 * 对象转整数
	 *
	 * @param obj
	 * @return 转换异常返回 0
	 */
	public static int toInt(Object obj) {
		if (obj == null)
			return 0;
		// The object's toString text is parsed, so Integer 7 and "7" both give 7, while Double 7.0
		// becomes "7.0" and therefore 0.
		return toInt(obj.toString(), 0);
	}

	/**
	 * 字符串转长整数
	 * 
	 * @param obj
	 * @return 转换异常返回 0
	 */
	public static long toLong(String obj) {
		try {
			// An unparsable string and a real "0" both return 0, so callers cannot tell them
			// apart.
			return Long.parseLong(obj);
		} catch (Exception e) {
		}
		return 0;
	}

	public static boolean toBool(String str) {
		boolean ret = false;
		try {
			// parseBoolean does not throw; only "true" in any letter case gives true, and null or
			// any other text gives false.
			ret = Boolean.parseBoolean(str);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * word may hold several targets separated by "#@". For each target, the nCount-th (1-based)
	 * occurrence that follows a separator character gets a gray background.
	 */
	public static void hightLightWordViewWords(ChildET textView, String word,
			int nCount)

	{

		if (StringUtils.isBlank(word)) {
			return;
		}
		String destStr = textView.getText().toString();
		String likeStrs[] = word.split("#@");
		int occurCount = 0;
		SpannableStringBuilder spannableString = new SpannableStringBuilder(
				destStr);
		String likeStr;

		for (int i = 0; i < likeStrs.length; i++) {

			Pattern p;
			Matcher m;
			likeStr = likeStrs[i];
			// A target at the very start has no preceding separator, so that leading occurrence is
			// highlighted from 0 regardless of nCount, and later occurrences of that target are
			// not searched.
			if (destStr.startsWith(likeStr, 0)) {
				spannableString
						.setSpan(new BackgroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.gray)), 0,
								likeStrs[i].length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给单词添加背景颜色
			} else {
				// Matches one separator character from the class followed by the target, ignoring
				// case; the span later skips the separator by starting at m.start()+1.
				p = Pattern.compile("[\\s|,|.|?|;|\"|'|!|(|)|“|:|-]" + likeStr,
						Pattern.CASE_INSENSITIVE);
				m = p.matcher(destStr); // 创建查找匹配
				while (m.find()) {
					occurCount++; // 统计当前字符长度在源串中出现了几次
					// Example: text "a cat, the cat", target "cat", nCount 2: " cat" matches at
					// 1..5 and 10..14, so only the second gets a span, over 11..14.
					if (occurCount == nCount) {
						 spannableString.setSpan(new
						 BackgroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.gray)),m.start()+1, m.end(),
						 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给单词添加背景颜色
					}
				}
				// Resetting the counter makes each target count nCount from its own first match.
				occurCount = 0;

			}
		}
		textView.setText(spannableString);
	}

	/**
	 * Same per-target nCount highlighting as hightLightWordViewWords, for a plain TextView.
	 */
	public static void hightLightTextViewWords(TextView textView, String word,
			int nCount)

	{

		if (StringUtils.isBlank(word)) {
			return;
		}
		String destStr = textView.getText().toString();
		String likeStrs[] = word.split("#@");

		int occurCount = 0;

		int start;

		SpannableStringBuilder spannableString = new SpannableStringBuilder(
				destStr);
		for (int i = 0; i < likeStrs.length; i++) {

			Pattern p;
			Matcher m;
			String likeStr = likeStrs[i];
			if (destStr.startsWith(likeStr, 0)) {
				spannableString
						.setSpan(new BackgroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.gray)), 0,
								likeStrs[i].length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给单词添加背景颜色
			} else {
				p = Pattern.compile("[\\s,|.|?|;|\"|'|!|(|)|“|:|-]" + likeStr,
						Pattern.CASE_INSENSITIVE);
				m = p.matcher(destStr); // 创建查找匹配

				while (m.find()) {
					occurCount++; // 统计当前字符长度在源串中出现了几次
					if (occurCount == nCount) {
						// A match starting at 0 keeps its span from 0, so the separator character
						// there is included; every other match drops its leading separator.
						if (m.start() == 0) {
							start = 0;
						} else {
							start = m.start() + 1;
						}
						spannableString
								.setSpan(new BackgroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.gray)),
										start, m.end(),
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给单词添加背景颜色
					}
				}
				// Resetting the counter makes each target count nCount from its own first match.
				occurCount = 0;

			}
		}
		textView.setText(spannableString);
	}

	/**
	 * 高亮整个单词，String str = "cell, organism, more complex."
	 * 
	 * @param testView
	 * @param word
	 */
	public static void hightLightTextViewWord(TextView testView, String word) {
		if (StringUtils.isBlank(word)) {
			return;
		}

		Pattern p;
		Matcher m;
		String likeStr;
		String destStr;

		destStr = testView.getText().toString(); // 原字符串
		likeStr = word; // 子字符串
		SpannableStringBuilder spannableString = new SpannableStringBuilder(
				destStr);
		// When the text starts with the word, only that leading occurrence is colored and the rest
		// of the text is not searched.
		if (destStr.startsWith(likeStr, 0)) {
			spannableString
					.setSpan(
							new ForegroundColorSpan(Color.parseColor("#ff0000")),
							0, likeStr.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给单词添加文字颜色
		} else {

			p = Pattern.compile("[\\s|,|.|?|;|\"|'|!|(|)|“|:|-]" + likeStr,
					Pattern.CASE_INSENSITIVE);
			m = p.matcher(destStr); // 创建查找匹配

			// Colors every match, not just one: in "cell, organism, more complex." the word
			// "organism" matches " organism" at 5..14 and is colored over 6..14.
			while (m.find()) {
				spannableString.setSpan(new ForegroundColorSpan(
						Color.parseColor("#ff0000")), m.start()+1, m.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给单词添加文字颜色
			}
		}
		testView.setText(spannableString);

	}

	/**
	 * Returns the first match including its leading separator character, e.g. " cat" for text "a
	 * cat" and word "cat". A word found only at position 0 has no separator and gives "".
	 */
	public static String getNeedHightLightWord(String str, String word) {
		if (StringUtils.isBlank(word)) {
			return "";
		}
		Pattern p;
		Matcher m;
		String likeStr;

		likeStr = word; // 子字符串

		p = Pattern.compile("[\\s|,|.|?|;|\"|'|!|(|)|“|:|-]" + likeStr,
				Pattern.CASE_INSENSITIVE);
		m = p.matcher(str); // 创建查找匹配

		if (m.find()) {
			return m.group();
		}

		return "";
	}

	/**
	 * Builds n dashes, e.g. 3 gives "---"; n of 0 or less gives "". isBlankAnswer treats such
	 * all-dash strings as unanswered.
	 */
	public static String getPlaceHolder(int n) {
		StringBuffer buffer = new StringBuffer();
		for (int j = 0; j < n; j++) {
			buffer.append('-');
		}
		return buffer.toString();
	}

	public static boolean isBlankAnswer(String answer) {
		boolean isBlank = true;
		// An empty string has no characters and returns true; any non-dash character returns false
		// at once.
		char answerChar[] = answer.toCharArray();
		for (char s : answerChar) {
			if (s == '-') {
				isBlank = true;
			} else {
				return false;
			}
		}
		return isBlank;
	}

	public static int toIntWith7Digit() {
		int max = 10000000;
		// Math.random() lies in [0,1), so the result is 0..9,999,999 and may have fewer than seven
		// digits.
		double value = Math.random() * max;
		int result = (int) value;
		return result;
	}

	public static int toIntWith8Digit() {
		int max = 100000000;
		// The result is 0..99,999,999, which may have fewer than eight digits.
		double value = Math.random() * max;
		int result = (int) value;
		return result;
	}

	/***
	 * 对字符进行升序排列.
	 *
	 * @return
	 */
	public static String sortChars(String str) {
		char[] array = str.toCharArray();
		// Sorts by UTF-16 code unit, so uppercase precedes lowercase, e.g. "bCa" becomes "Cab".
		Arrays.sort(array);
		str = new String(array);
		return str;
	}

	/***
	 * 在字符之间使用分隔符 比如A-B-C
	 * 
	 * @param str
	 * @param symbol
	 * @return
	 */
	public static String generateStringWithSymbol(String str, String symbol) {
		char[] array = str.toCharArray();
		List<String> list = new ArrayList<>();
		for (char c : array) {
			list.add(String.valueOf(c));
		}
		// "ABC" with "-" gives "A-B-C"; an empty string yields an empty list and so "".
		str = org.apache.commons.lang.StringUtils.join(list, symbol);
		return str;
	}

	/**
	 * 从时分秒毫秒的字符串里分解出毫秒
	 * 
	 * @param str
	 * @return
	 */
	public static int getTimeInMillisFromString1(String str) {
		try {
			Calendar calendar = Calendar.getInstance();
			// Parsing HH:mm:ss in UTC makes the Date's epoch millis equal the time of day, e.g.
			// "00:01:05" gives 65000; any failure is reported and returns 0.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = format.parse(str);
			calendar.setTime(date);
			return (int) calendar.getTimeInMillis();
		} catch (Exception e) {
			ExceptionUtil.handleException(e,
					"StringUtils#getTimeInMillisFromString1");
		}

		return 0;
	}

	/**
	 * Reads "m:ss.xx": minutes before the colon, seconds up to the dot, and the digits after the
	 * dot added as raw milliseconds. "23:19.26" gives 23*60000 + 19*1000 + 26 = 1,399,026, and
	 * ".5" adds 5, not 500.
	 */
	public static int getTimeInMillisFromString(String str) {
		int mTime = 0;

		int colonIndex = str.indexOf(":");
		int pointIndex = str.indexOf(".");
		int length = str.length();
		// Without a dot the seconds run to the end, so "1:05" gives 65000. A second colon, as in
		// "21:05:27", makes parseInt throw NumberFormatException.
		if (pointIndex < 0) {
			pointIndex = length;
		}
		if (colonIndex >= 0) {
			mTime += Integer.parseInt(str.substring(0, colonIndex).trim()) * 60
					* 1000;
			if (pointIndex >= 0) {
				mTime += Integer.parseInt(
						str.substring(colonIndex + 1, pointIndex).trim())
						* 1000;
			}
		}
		// With no colon only the part after the dot counts, e.g. "19.26" gives 26.
		if (str.indexOf(".") >= 0) {
			mTime += Integer.parseInt(str
					.substring(str.indexOf(".") + 1, str.length()).trim());
		}
		return mTime;
	}

	/**
	 * Drops the fraction from each side of a "start-end" range, e.g. "23:19.26-23:26.24" becomes
	 * "23:19-23:26". Text without a dot is returned unchanged; text with a dot but no '-' makes
	 * a[1] throw.
	 */
	private static String getTimeLabelFromString(String str) {
		String label = "";
		if (str.indexOf(".") >= 0) {
			String a[] = str.split("-");
			StringBuffer buffer = new StringBuffer();
			if (a[0].indexOf(".") >= 0) {
				buffer.append(a[0].substring(0, a[0].indexOf(".")));
			} else {
				buffer.append(a[0]);
			}
			buffer.append("-");
			if (a[1].indexOf(".") >= 0) {
				buffer.append(a[1].substring(0, a[1].indexOf(".")));
			} else {
				buffer.append(a[1]);
			}
			label = buffer.toString();
		} else {
			label = str;
		}
		return label;
	}

	/**
	 * 获取时间段的字符串,转换成list
	 * 
	 * 23:19.26-23:26.24;51:21.65-51:30.70;53:29.13-21:05:27
	 * 
	 * 00:00.00-00:00.0;
	 * 
	 * @param str
	 * @return
	 */
	public static List<AudioTime> getAudioTimeList(String str) {
		// Blank input returns null rather than an empty list, so callers must check for null.
		if (isBlank(str)) {
			return null;
		}
		List<AudioTime> list = new ArrayList<>();
		// Ranges are separated by ';'. Blank pieces, such as the one after a trailing ';', are
		// skipped and take no index. Each range needs a '-' or ts[1] throws.
		if (str.indexOf(";") >= 0) {
			String[] tList = str.split(";");

			int i = 0;
			for (String str2 : tList) {
				if (isBlank(str2)) {
					continue;
				}
				String[] ts = str2.split("-");
				AudioTime time = new AudioTime();
				list.add(time);
				time.setStartTime(getTimeInMillisFromString(ts[0]));
				time.setEndTime(getTimeInMillisFromString(ts[1]));
				time.setLabel(getTimeLabelFromString(str2));
				// i counts only the added entries, so each index equals the entry's position in
				// the returned list.
				time.setIndex(i++);
			}
		} else {
			// A single range without ';' never has setIndex called on it.
			AudioTime time = new AudioTime();
			list.add(time);
			String[] ts = str.split("-");
			time.setStartTime(getTimeInMillisFromString(ts[0]));
			time.setEndTime(getTimeInMillisFromString(ts[1]));
			time.setLabel(getTimeLabelFromString(str));

		}
		return list;
	}

	/**
	 * Ids 800..804 map to fixed labels; 0 gives "TPO " with a trailing space; any other id is
	 * appended, e.g. 12 gives "TPO 12".
	 */
	public static String getTpotitle(int id) {
		String title = "TPO ";
		if (id == 800) {
			title = "EX 1";
		} else if (id == 801) {
			title = "EX 2";
		} else if (id == 802) {
			title = "OG 1";
		} else if (id == 803) {
			title = "OG 2";
		} else if (id == 804) {
			title = "OG 3";
		} else if (id != 0) {
			title += id;
		}
		return title;
	}

	/**
	 * 获取动态存储权限
	 * 
	 * @param activity
	 */

	private static String[] PERMISSIONS_STORAGE = {
			android.Manifest.permission.READ_EXTERNAL_STORAGE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * Only the write permission is checked, but read and write are both requested; the result
	 * arrives later in the activity's callback with request code 1.
	 */
	public static void verifyStoragePermissions(Activity activity) {
		int permission = ActivityCompat.checkSelfPermission(activity,
				"android.permission.WRITE_EXTERNAL_STORAGE");
		if (permission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE);
		}
	}

	/**
	 * 毫秒数换算为分钟数（向上取整），负数返回1
	 * 
	 * @param ms
	 * @return
	 */
	public static int getMinByMs(long ms) {
		// Rounds up to whole minutes, e.g. 61000 ms gives 2 and 0 ms gives 0; negative input keeps
		// the starting value 1.
		int min = 1;
		if (ms >= 0) {
			float min3 = ms / 1000.0F / 60.0F;
			min = (int) Math.ceil(min3);
		}
		return min;
	}

	/**
	 * 秒转时分秒
	 */
	public static String secToTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Zero and negative seconds give "00:00". Under an hour gives mm:ss (125 gives "02:05");
		// longer gives hh:mm:ss (3725 gives "01:02:05"); 100 hours or more returns "99:59:59".
		if (time <= 0) {
			return "00:00";
		}

		minute = time / 60;
		if (minute < 60) {
			second = time % 60;
			timeStr = unitFormat(minute) + ":" + unitFormat(second);
		} else {
			hour = minute / 60;
			if (hour > 99)
				return "99:59:59";

			minute = minute % 60;
			second = time - hour * 3600 - minute * 60;
			timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
					+ unitFormat(second);
		}
		return timeStr;
	}

	/**
	 * Pads 0..9 to two digits, e.g. 7 gives "07"; negatives and values from 10 up are left as they
	 * are, e.g. 123 gives "123".
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10) {
			retStr = "0" + Integer.toString(i);
		} else {
			retStr = "" + i;
		}
		return retStr;
	}

	/**
	 * 截取字符串中从某子串最后一次出现处（含该子串）开始的所有字符
	 * 
	 * @param str
	 */
	public static String getStringCutoutLast(String source, String str) {

		// "a/b/c" with "/" gives "/c". If str does not occur, lastIndexOf returns -1 and substring
		// throws StringIndexOutOfBoundsException.
		int c = source.lastIndexOf(str);

		String value = source.substring(c, source.length());

		return value;

	}

	/**
	 * 获取屏幕宽高
	 * 
	 * @return
	 */
	public static int[] getScreenSize(Context context) {
		@SuppressWarnings("deprecation")
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Pixel width and height of the default display as reported by getMetrics, in that order.
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	/**
	 * 字符串后面添加图片
	 * 
	 * @param context
	 * @param textView
	 * @param ico
	 */
	public static void setIconPlay(Context context, TextView textView, int ico) {
		// Appends two spaces plus the four-character "icon" placeholder under an ImageSpan, six
		// characters in all; setIconClearChange relies on that count.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				ico);// 获取图片
		ImageSpan imgSpan = new ImageSpan(context, bitmap);// 创建span
		SpannableString ms = new SpannableString("icon");// 创建可以插入的图片
		ms.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 前面的数字代表图标占几个字符
		textView.append("  ");// 添加空格
		textView.append(ms);// 拼接，可以多拼接几张图片
	}

	public static void setIconClearChange(Context context, TextView textView,
			int ico) {
		String s = textView.getText().toString();// 获取文字
		// Cuts the last six characters, the two spaces and "icon" added before, then appends the
		// new icon. The text must be at least six characters long, and toString drops any spans on
		// the remaining text.
		textView.setText(s.subSequence(0, s.length() - 6));// 截取掉照片的占位字符
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				ico);// 获取图片
		ImageSpan imgSpan = new ImageSpan(context, bitmap);// 创建span
		SpannableString ms = new SpannableString("icon");// 创建可以插入的图片
		ms.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 前面的数字代表图标占几个字符
		textView.append("  ");// 添加空格
		textView.append(ms);// 拼接，可以多拼接几张图片
	}

	/**
	 * Whole days from startTime to endTime, truncated toward zero: 36 hours gives 1 and minus 36
	 * hours gives -1. A parse failure is reported and returns 0.
	 */
	public static long dateDiff(String startTime, String endTime, String format) {
		// 按照传入的格式生成一个simpledateformate对象
		SimpleDateFormat sd = new SimpleDateFormat(format);
		long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数

		long diff;
		long day = 0;
		// 获得两个时间的毫秒时间差异
		try {
			diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
			day = diff / nd;// 计算差多少天
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "StringUtils##dateDiff");
		}
		return day;
	}

	/**
	 * Unknown tags and null give "".
	 */
	public static String getLoginType(String tag) {
		String result = "";
		if ("wechat".equals(tag)) {
			result = "微信";

		} else if ("qq".equals(tag)) {
			result = "QQ";
		} else if ("weibo".equals(tag)) {
			result = "微博";
		}

		return result;
	}

	public static SpannableStringBuilder setIconInText(Context context,
													   SpannableStringBuilder spannStr, int posi) {
		// Inserts a one-character "A" placeholder at posi and covers it with the link drawable.
		// cancelIconInText removes the char at posi, so both calls need the same posi, adjusted
		// for any text inserted before it.
		ImageSpan imgSpan = new ImageSpan(context, R.drawable.link);// 创建span
		spannStr.insert(posi, "A");
		spannStr.setSpan(imgSpan, posi, posi + 1,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		return spannStr;
	}

	public static SpannableStringBuilder cancelIconInText(Context context,
														  SpannableStringBuilder spannStr, int posi) {
		spannStr.replace(posi, posi + 1, "");
		return spannStr;
	}

	/**
	 * Each key position j belongs to a group: the key letter itself, or the answerTag letter where
	 * the key holds '-'. Positions are listed group by group, as letter j, or as '-' for a dash. A
	 * '#' then follows each group but the last. Example: key "BAA", group sizes 2 and 1, gives
	 * "BC" for group A, then "A" for group B, and "BC#A" after the separator pass.
	 */
	public static String getCorrectAnswerByDb(ListeningQuestionDetail detail,
			String answerKey, String answerTag) {

		char[] answerChar = answerTag.trim().toCharArray();
		char[] answerKeyChar = answerKey.trim().toCharArray();
		String answer = "";
		for (int i = 0; i < detail.getGroupList().size(); i++) {
			for (int j = 0; j < answerKeyChar.length; j++) {

				String tag = "" + answerKeyChar[j];
				if ("-".equals(tag)) {
					tag = "" + answerChar[j];
				}
				if (tag.equals(StringUtils.getAnswerByTag(i))) {

					if (!"-".equals("" + answerKeyChar[j])) {
						answer += StringUtils.getAnswerByTag(j);
					} else {
						answer += "-";
					}
				}
			}
		}

		// Each pass finds the last '#' and inserts another one after that group's item count; the
		// counts must fit the answer length or substring throws.
		for (int i = 0; i < detail.getGroupList().size() - 1; i++) {

			Group group = detail.getGroupList().get(i);
			int a = answer.lastIndexOf("#");
			answer = answer.substring(0, (a + 1 + group.getItemCount())) + "#"
					+ answer.substring((a + group.getItemCount() + 1));

		}
		return answer;

	}

	public static String getAM_PM(int tag) {
		// 0为AM，1为PM
		String am_pm = "";
		// 0 and 1 give the morning and afternoon labels; any other value gives "".
		if (tag == 0) {
			am_pm = "上午";
		} else if (tag == 1) {
			am_pm = "下午";

		}

		return am_pm;
	}

	/**
	 * 0..8 map to A..I; every other value, including negatives and 9 or more, gives "J".
	 * getIndexByAnswer is the inverse for A..I and sends any other char to 9.
	 */
	public static String getAnswerByTag(int questionTag) {
		String tag = "";
		if (questionTag == 0) {
			tag = "A";
		} else if (questionTag == 1) {
			tag = "B";
		} else if (questionTag == 2) {
			tag = "C";
		} else if (questionTag == 3) {
			tag = "D";
		} else if (questionTag == 4) {
			tag = "E";
		} else if (questionTag == 5) {
			tag = "F";
		} else if (questionTag == 6) {
			tag = "G";
		} else if (questionTag == 7) {
			tag = "H";
		} else if (questionTag == 8) {
			tag = "I";
		} else {
			tag = "J";
		}

		return tag;
	}

	public static String getDifficultyLevel(float rightRatio) {
		String r = "";
		// Below 66 is Difficult, 66..90 is Medium and above 90 is Simple; NaN fails every
		// comparison and gives "".
		if (rightRatio < 66) {
			r = "Difficult";
		} else if ((rightRatio >= 66) && (rightRatio <= 90)) {
			r = "Medium";
		} else if (rightRatio > 90) {
			r = "Simple";
		}

		return r;
	}

	public static int getIndexByAnswer(char answer) {
		int questionTag = 0;
		if (answer == 'A') {
			questionTag = 0;
		} else if (answer == 'B') {
			questionTag = 1;
		} else if (answer == 'C') {
			questionTag = 2;
		} else if (answer == 'D') {
			questionTag = 3;
		} else if (answer == 'E') {
			questionTag = 4;
		} else if (answer == 'F') {
			questionTag = 5;
		} else if (answer == 'G') {
			questionTag = 6;
		} else if (answer == 'H') {
			questionTag = 7;
		} else if (answer == 'I') {
			questionTag = 8;
		} else {
			questionTag = 9;
		}

		return questionTag;
	}

	public static String getMoudletypeByCatalog(int catalog) {
		String moudleType = "";

		// Codes 0..5 become their decimal string; anything else gives "".
		if (catalog == 0) {
			moudleType = "0";
		} else if (catalog == 1) {
			moudleType = "1";
		} else if (catalog == 2) {
			moudleType = "2";
		} else if (catalog == 3) {
			moudleType = "3";
		} else if (catalog == 4) {
			moudleType = "4";
		} else if (catalog == 5) {
			moudleType = "5";
		}

		return moudleType;
	}

	public static int getReadingQTypePostion(int qType) {
		int i = 2;
		// Maps 0→2, 1→1, 2→3 and every other value to value+2, e.g. 3→5.
		if (qType == 0) {
			i = 2;
		} else if (qType == 1) {
			i = 1;
		} else if (qType == 2) {
			i = 3;
		} else {
			i = qType + 2;
		}

		return i;
	}

	public static String getTitle(int categary) {
		String result = "";
		// Categories 1..6 map to section titles; others give "".
		if (categary == 1) {
			result = "Conversation 1";
		} else if (categary == 2) {
			result = "Lecture 1";
		} else if (categary == 3) {
			result = "Lecture 2";
		} else if (categary == 4) {
			result = "Conversation 2";
		} else if (categary == 5) {
			result = "Lecture 3";
		} else if (categary == 6) {
			result = "Lecture 4";
		}
		return result;
	}

}
