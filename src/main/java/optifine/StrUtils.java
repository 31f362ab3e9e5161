package optifine;

public class StrUtils {

	public static String removePrefix(String s, String prefix) {
		if (s != null && s.startsWith(prefix)) {
			return s.substring(prefix.length());
		}
		return s;
	}

	// The part of s from the first start up to and including the next end, or null
	public static String getSegment(String s, String start, String end) {
		if (s == null) {
			return null;
		}
		int posStart = s.indexOf(start);
		if (posStart < 0) {
			return null;
		}
		int posEnd = s.indexOf(end, posStart + start.length());
		if (posEnd < 0) {
			return null;
		}
		return s.substring(posStart, posEnd + end.length());
	}

}
