/*
 * Writes a string to a file and reads a file back into one string. A static block fills ints with
 * 0, 1 and 2, used as indices, flags and a cipher mode. It then fills words through the two
 * private decoders. read starts from words[0] and puts words[1] between lines.
 */
package me.coconut.open.jlb.memory.savingNreading;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** String save by file */
public class FileText {

	private static int ints[];
	private static String words[];

	private static String xorDecode(String encoded, String key) {
		// Base64-decodes and reads the result as UTF-8, then XORs each char with the key, cycling
		// through the key's chars via j modulo its length.
		encoded = new String(
				Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] toCharArray = key.toCharArray();
		int j = ints[0];
		char[] eToCharArray = encoded.toCharArray();
		int n = eToCharArray.length;
		for (int i = ints[0]; isLessThan(i, n); i++) {
			char e = eToCharArray[i];
			sb.append((char) (e ^ toCharArray[j % toCharArray.length]));
			j++;
		}
		return String.valueOf(sb);
	}

	public static boolean save(File file, String text) {
		try (FileWriter fw = new FileWriter(file)) {
			fw.write(text);
		} catch (Exception e) {
			// Any write failure returns false (ints[0] is 0), and success returns true.
			return isNonZero(ints[0]);
		}
		return isNonZero(ints[1]);

	}

	private static String aesDecrypt(String data, String key) {
		try {
			SecretKeySpec sKey = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// ints[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(ints[2], sKey);

			return new String(cipher.doFinal(Base64.getDecoder().decode(
					data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure prints the trace and yields null.
			e.printStackTrace();
		}
		return null;
	}

	public static String read(File file) {
		try {
			String text = words[ints[0]];
			Scanner s = new Scanner(file);
			// Adds the separator only when another line follows, so lines "a","b" give
			// words[0]+"a"+words[1]+"b".
			while (!isZero(s.hasNextLine() ? 1 : 0)) {
				text += s.nextLine();
				if (isNonZero(s.hasNextLine() ? 1 : 0))
					text += words[ints[0] + ints[1]];
			}
			s.close();
			return text;
		} catch (Exception e) {
		}
		return null;
	}

	private static void initInts() {
		ints = new int[3];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 2;
	}

	private static void initWords() {
		// Sized by ints[2], so initInts must run first.
		words = new String[ints[2]];
		words[ints[0] - ints[0]] = aesDecrypt("", "");
		words[ints[1]] = xorDecode("", "");
	}

	private static boolean isLessThan(int foo, int fifteen) {
		return foo < fifteen;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	static {
		initInts();
		initWords();
	}

}
