/*
 * Reads a file's lines into a list and splits strings on one of two delimiter patterns held in a
 * static string table. That table is filled at class load by Base64-decoding each entry and XORing
 * its chars with a repeating key. The int table must be filled first, because the string block and
 * decodeString index into it; Java runs static blocks in source order.
 */
package me.coconut.open.jlb;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

public class Splitter {
	/**
	 * Reads every line in file order with the line terminators removed; throws if the file cannot
	 * be opened.
	 */
	public static ArrayList<String> listFileParams(File file) throws FileNotFoundException {
		ArrayList<String> params = new ArrayList<String>();
		Scanner scan = new Scanner(file);
		while (scan.hasNextLine()) {
			params.add(scan.nextLine());
		}
		scan.close();
		return params;
	}

	public static List<String> paramFile(String param) {
		// Splits on the pattern at index 1 (0x48 ^ 0x49 is 1) as a regex, dropping trailing empty
		// strings; the list is fixed-size and backed by the array.
		return Arrays.asList(param.split(stringConstants[intConstants[1]]));
	}

	private static int[] intConstants;
	static {
		intConstants = new int[3];
		intConstants[0] = 0;
		intConstants[1] = 0x48 ^ 0x49;
		intConstants[2] = 2;
	}
	private static String[] stringConstants;
	static {
		stringConstants = new String[intConstants[2]];
		stringConstants[intConstants[0]] = decodeString("", "");
		stringConstants[intConstants[1]] = decodeString("", "");
	}

	// Base64-decodes the text, then XORs each char with the repeating key
	private static String decodeString(String original, String key) {
		original = new String(Base64.getDecoder().decode(original.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyC = key.toCharArray();
		char[] charSequece = original.toCharArray();

		// i and j rise together, so the key wraps: with a 3-char key, the fourth char uses key
		// char 0.
		for (int i = intConstants[0], j = intConstants[0], length = charSequece.length; j < length; i++, j++) {
			char c = charSequece[j];
			builder.append((char) (c ^ keyC[i % keyC.length]));
		}
		return String.valueOf(builder);
	}

	public static String[] split(String text) {
		// Uses the pattern at index 0, the other table entry.
		return text.split(stringConstants[intConstants[0]]);
	}
}
