package ixdaren.initclt.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.concurrent.ThreadLocalRandom;

public final class MathUtil {
	
	public static final SecureRandom RANDOM = new SecureRandom();
	
	public static double round(final double value, final int places) {
		if (isNegative(places)) throw new IllegalArgumentException();
		BigDecimal bd = new BigDecimal(Double.toString(value));
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}
	
	public static boolean roughlyEquals(final double one, final double two) {
		if (isNegative(compareAscending(Math.abs(one - two), 0.0001))) return true;
		else return false;
	}
	
	public static double getStandardDeviation(final Collection<? extends Number> samples) {
		return Math.sqrt(getVariance(samples));
	}
	
	public static double getAverage(final Collection<? extends Number> values) {
		double sum = 0.0;
		for (final Number value : values) sum += value.doubleValue();
		return sum / values.size();
	}
	
	// Mean of the squared deviations from the mean
	public static double getVariance(final Collection<? extends Number> samples) {
		int size = 0;
		double sum = 0.0;
		double variance = 0.0;

		for (final Number value : samples) {
			sum += value.doubleValue();
			size++;
		}

		final double mean = sum / size;

		for (final Number value : samples) {
			variance += Math.pow((value.doubleValue() - mean), 2.0);
		}

		return variance / size;
	}
	
	public static double getCps(final Collection<? extends Number> ticks) {
		return getAverage(ticks) * 20;
	}
	
	private static int compareDescending(final double first, final double second) {
		return first > second ? 1 : first == second ? 0 : -1;
	}
	
	private static int compareAscending(final double first, final double second) {
		return first < second ? -1 : first == second ? 0 : 1;
	}
	
	public static float lerp(final float previous, final float next, final float partialTicks) {
		return previous + partialTicks * (next - previous);
	}
	
	public static double lerp(final double previous, final double next, final double partialTicks) {
		return previous + partialTicks * (next - previous);
	}
	
	public static double getRandom(double min, double max) {
		if (isZero(compareDescending(min, max))) return min; //No need for randint
		else if (isPositive(compareDescending(min, max))) { //Swap values
			final double temp = min;
			min = max;
			max = temp;
		}
		
		return ThreadLocalRandom.current().nextDouble(min, max);
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isPositive(final int value) {
		return value > 0;
	}
	
	private static boolean isNegative(final int value) {
		return value < 0;
	}
	
	private static boolean isLessThan(final int first, final int second) {
		return first < second;
	}
	
	private static int[] intConstants;
	private static String[] stringConstants;
	
	private static void initIntConstants() {
		intConstants = new int[2];
		intConstants[0] = " ".length();
		intConstants[1] = 0;
	}
	
	private static void initStringConstants() {
		stringConstants = new String[intConstants[0]];
		stringConstants[intConstants[1]] = decodeXorBase64("", "");
	}
	
	static {
		initIntConstants();
		initStringConstants();
	}
	
	// Decodes Base64 text, then XORs each char with the repeating key
	private static String decodeXorBase64(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int n = intConstants[1];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int i = intConstants[1];
		while (isLessThan(i, length)) {
			final char c = chars[i];
			sb.append((char)(c ^ keyChars[n % keyChars.length]));
			++n;
			++i;
		}
		return String.valueOf(sb);
	}
	
	private MathUtil() {
		throw new UnsupportedOperationException(stringConstants[intConstants[1]]);
	}
	
}
