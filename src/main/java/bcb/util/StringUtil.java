package bcb.util;

public class StringUtil {
	/**
	 * The integer in the text, blanks around it ignored; the fallback where the text holds none.
	 */
	public static int parseInt(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
