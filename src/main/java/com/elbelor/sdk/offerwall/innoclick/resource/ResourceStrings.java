/*
 * Rows are key, English, Korean, searched in order.
 */
package com.elbelor.sdk.offerwall.innoclick.resource;

/**
 * The texts the screens show, in English and in Korean; a header's title is found by its type.
 */
public class ResourceStrings {
	public static final String MSG_LOAD_FAILED = "load_failed", CLOSE = "close";

	private static final String[][] TEXTS = {
		{ MSG_LOAD_FAILED, "The offers could not be loaded.", "오퍼를 불러오지 못했습니다." },
		{ CLOSE, "Close", "닫기" },
		{ "list", "Free points", "무료 포인트" } };

	public static String getString(String key, String localeCode) {
		for (String[] text : TEXTS) {
			if (text[0].equals(key)) {
				// Only exactly "ko" picks Korean; any other code, null included, gets English.
				return text["ko".equals(localeCode) ? 2 : 1];
			}
		}
		// An unknown key comes back unchanged, so it shows as its own text.
		return key;
	}
}
