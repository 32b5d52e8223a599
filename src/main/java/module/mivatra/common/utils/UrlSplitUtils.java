/*
 * Splits strings on a delimiter that String.split treats as a regular expression; the methods
 * differ in what they return for a missing delimiter or empty input.
 */
package module.mivatra.common.utils;

import com.module.library.utils.CheckUtil;

public class UrlSplitUtils {

	public static String[] split(String str, String pattern) {
		if (str.contains(pattern))
		{
			return str.split(pattern);
		}
		else
		{
			return new String[0];
		}
	}

	/**
	 * With no match, returns the whole string.
	 */
	public static String split1(String str, String pattern) {
		String[] urls = str.split(pattern);
		if (urls.length > 0)
			return urls[0];
		else
			return "";
	}

	public static String[] splitUrl(String url, String str)
	{
		if (CheckUtil.isEmpty(url)) return new String[]{""};
		if (url.contains(str))
			return url.split(str);
		else
			return new String[]{url};
	}
}
