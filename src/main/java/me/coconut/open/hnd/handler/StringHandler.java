/*
 * Static string helpers for reversing, replacing the last match, overwriting text at an index,
 * filling placeholders and case-insensitive checks. The static initializer fills an int table and
 * then a string table. The string table is sized and indexed from the int table, so it must come
 * second. The helpers take their loop starts, seed strings and patterns from these two tables.
 * String entries come from a base64-XOR routine or from DES and AES routines, and the DES and AES
 * routines return null when they fail.
 */
package me.coconut.open.hnd.handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Obj;

public class StringHandler extends Obj
{
	/**
	 * Decoded strings used as seed values and regex patterns; filled once in initStringTable.
	 */
	private static String[] stringTable;
	/**
	 * Constants used as indices, loop starts, the string table size and cipher parameters.
	 */
	private static int[] intTable;
	
	/**
	 * Order matters: initStringTable reads intTable for its size, indices and cipher mode.
	 */
	static
	{
		initIntTable();
		initStringTable();
	}
	
	/**
	 * Reverses text, regex and replacement, replaces the first match in the reversed text, then
	 * reverses back, so the match nearest the end of the original is the one replaced. Reversal
	 * works by prepending each character to a seed string taken from stringTable.
	 */
	public static String replaceLast(String text, String regex, String replacement)
	{
		String output = StringHandler.stringTable[StringHandler.intTable[1]];
		String reversedRegex = StringHandler.stringTable[StringHandler.intTable[2]];
		String reversedReplacement = StringHandler.stringTable[StringHandler.intTable[3]];
		String result = StringHandler.stringTable[StringHandler.intTable[4]];
		int i = StringHandler.intTable[0];
		
		while (!isAtLeast(i, text.length()))
		{
			final char c = text.charAt(i);
			output = String.valueOf(new StringBuilder(String.valueOf(c)).append(output));
			i++;
		}
		
		int k = StringHandler.intTable[0];
		
		// The regex is reversed character by character, so a literal "ab" becomes "ba", which
		// matches "ab" read backwards.
		while (!isAtLeast(k, regex.length()))
		{
			final char c = regex.charAt(k);
			reversedRegex = String.valueOf(new StringBuilder(String.valueOf(c)).append(reversedRegex));
			k++;
		}
		
		int j = StringHandler.intTable[0];
		
		while (!isAtLeast(j, replacement.length()))
		{
			final char c = replacement.charAt(j);
			reversedReplacement = String.valueOf(new StringBuilder(String.valueOf(c)).append(reversedReplacement));
			j++;
		}
		
		// The first match in the reversed text is the last occurrence in the original.
		output = output.replaceFirst(String.valueOf(reversedRegex), reversedReplacement);
		int n = StringHandler.intTable[0];
		
		while (!isAtLeast(n, output.length()))
		{
			final char c = output.charAt(n);
			result = String.valueOf(new StringBuilder(String.valueOf(c)).append(result));
			n++;
		}
		
		return result;
	}
	
	/**
	 * Overwrites characters starting at index with replace, covering as many characters as replace
	 * has. Math.min clips the tail at the end of the string. Example: "hello", index 1, "XY" gives
	 * "h" + "XY" + "lo" = "hXYlo". An index the scan never reaches leaves the string unchanged.
	 */
	public static String replaceChar(String string, int index, String replace)
	{
		int i = StringHandler.intTable[0];
		
		while (!isAtLeast(i, string.length()))
		{
			if (isEqual(i, index))
			{
				string = String.valueOf(new StringBuilder(String.valueOf(string.substring(StringHandler.intTable[0], i))).append(replace).append(string.substring(Math.min(i + replace.length(), string.length()))));
			}
			i++;
		}
		
		return string;
	}
	
	private static boolean isEqual(int value, int length)
	{
		return value == length;
	}
	
	/**
	 * Base64-decodes input as UTF-8 text, then XORs each character with the key character at i %
	 * key length, cycling through the key.
	 */
	private static String decodeBase64Xor(String input, String key)
	{
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] k = key.toCharArray();
		int i = StringHandler.intTable[0];
		
		for (final char c : input.toCharArray())
		{
			sb.append((char) (c ^ k[i % k.length]));
			i++;
		}
		
		return String.valueOf(sb);
	}
	
	/**
	 * Index 7 sizes the string table, index 8 is the DES key length, and index 2 is the cipher
	 * mode, which is Cipher.DECRYPT_MODE.
	 */
	private static void initIntTable()
	{
		(StringHandler.intTable = new int[9])[0] = (230 + 106 - 250 + 146 ^ 178 + 88 - 133 + 55) & (0xf7 ^ 0x91 ^ (5 ^ 0x37) ^ -" ".length());
		StringHandler.intTable[1] = " ".length();
		StringHandler.intTable[2] = "  ".length();
		StringHandler.intTable[3] = "   ".length();
		StringHandler.intTable[4] = 0x36 ^ 0x50 ^ (0x7a ^ 0x18);
		StringHandler.intTable[5] = 0x6d ^ 0x68;
		StringHandler.intTable[6] = 0x5f ^ 0x1b ^ (0x20 ^ 0x62);
		StringHandler.intTable[7] = 0xa8 ^ 0xaf;
		StringHandler.intTable[8] = 0x10 ^ 0x18;
	}
	
	/**
	 * A DES or AES entry whose decryption throws is stored as null.
	 */
	private static void initStringTable()
	{
		(StringHandler.stringTable = new String[StringHandler.intTable[7]])[StringHandler.intTable[0]] = decodeBase64Xor("", "");
		StringHandler.stringTable[StringHandler.intTable[1]] = decryptDes2("", "");
		StringHandler.stringTable[StringHandler.intTable[2]] = decryptDes2("", "");
		StringHandler.stringTable[StringHandler.intTable[3]] = decryptAes("", "");
		StringHandler.stringTable[StringHandler.intTable[4]] = decryptDes2("", "");
		StringHandler.stringTable[StringHandler.intTable[5]] = decodeBase64Xor("", "");
		StringHandler.stringTable[StringHandler.intTable[6]] = decryptAes("", "");
	}
	
	/**
	 * Replaces one match of the pattern with each object in turn, left to right.
	 * Matcher.quoteReplacement keeps any $ or \ in toString() literal. A null object throws
	 * NullPointerException.
	 */
	public static String format(String str, Object... objects)
	{
		String output = str;
		int i = StringHandler.intTable[0];
		
		while (!isAtLeast(i, objects.length))
		{
			output = output.replaceFirst(StringHandler.stringTable[StringHandler.intTable[0]], Matcher.quoteReplacement(objects[i].toString()));
			i++;
		}
		
		return output;
	}
	
	private static boolean isLessThan(int value, int length)
	{
		return value < length;
	}
	
	/**
	 * Each character is prepended to the seed entry, so the result is the reversed string followed
	 * by that seed.
	 */
	public static String reverse(String string)
	{
		String output = StringHandler.stringTable[StringHandler.intTable[5]];
		int i = StringHandler.intTable[0];
		
		while (!isAtLeast(i, string.length()))
		{
			final char c = string.charAt(i);
			output = String.valueOf(new StringBuilder(String.valueOf(c)).append(output));
			i++;
		}
		
		return output;
	}
	
	/**
	 * Serves as the exit test of every loop here.
	 */
	private static boolean isAtLeast(int value, int length)
	{
		return value >= length;
	}
	
	/**
	 * The key is a digest of the UTF-8 key bytes, and the ciphertext is base64-decoded before
	 * decrypting. Any exception is printed and null is returned.
	 */
	private static String decryptAes(String encrypted, String key)
	{
		try
		{
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(StringHandler.intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static boolean containsIgnoreCase(String text, String part)
	{
		// Both sides are lowercased with the default locale before the substring check.
		return text.toLowerCase().contains(part.toLowerCase());
	}
	
	public static boolean areCharSameCharIgnoreCase(char first, char second)
	{
		return String.valueOf(first).equalsIgnoreCase(String.valueOf(second));
	}
	
	/**
	 * Arrays.copyOf cuts or zero-pads the digest to intTable[8] bytes to form the DES key.
	 */
	private static String decryptDes2(String encrypted, String key)
	{
		try
		{
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), StringHandler.intTable[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(StringHandler.intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static String replaceIgnoreCase(String str, String regex, String replacement)
	{
		// Prefixes regex with table entry 6 and calls replaceAll. The replacement is not quoted,
		// so $ group references in it are honored.
		return str.replaceAll(String.valueOf(new StringBuilder(StringHandler.stringTable[StringHandler.intTable[6]]).append(regex)), replacement);
	}
	
}
