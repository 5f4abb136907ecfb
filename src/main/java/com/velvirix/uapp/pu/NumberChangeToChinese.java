package com.velvirix.uapp.pu;

/**
 * Writes a chapter number in Chinese numerals: 1 gives 一, 10 gives 十, 21 gives 二十一 and 105
 * gives 一百零五.
 */
public class NumberChangeToChinese {

	private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
	private static final String[] UNITS = {"", "十", "百", "千"};

	public static String numberToChinese(int number) {
		if (number == 0) {
			return DIGITS[0];
		}
		if (number >= 10000) {
			int high = number / 10000;
			int low = number % 10000;
			String rest = low == 0 ? "" : (low < 1000 ? DIGITS[0] : "") + numberToChinese(low);
			return numberToChinese(high) + "万" + rest;
		}
		StringBuilder sb = new StringBuilder();
		String s = String.valueOf(number);
		boolean zero = false;
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			int unit = s.length() - 1 - i;
			if (d == 0) {
				zero = true;
			} else {
				if (zero) {
					sb.append(DIGITS[0]);
					zero = false;
				}
				sb.append(DIGITS[d]).append(UNITS[unit]);
			}
		}
		String result = sb.toString();
		// 10 to 19 are read 十, 十一 ... rather than 一十, 一十一.
		if (number >= 10 && number < 20) {
			result = result.substring(1);
		}
		return result;
	}
}
