/*
 * Runs a background check for a newer release and records it through Config when one is found. The
 * static initializer fills a table of small integers first, then a table of text constants built
 * from it, and run uses both for the URL, header names, separators and log text. When the game's
 * snooper setting is on, the request also carries client details. The first token of the response
 * is compared against a stored release, and any failure ends in a debug log line.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

public class VersionCheckThread extends Thread {

	/**
	 * Small integers used as array slots, counts and flags throughout the class; filled by
	 * initIndices.
	 */
	private static int[] indices;
	/**
	 * Text constants, sized by indices[18], with each slot produced by one of the three decoding
	 * helpers.
	 */
	private static String[] decodedStrings;

	static {
		// Order matters: initDecodedStrings reads indices for both its array size and its slots,
		// so reversing these calls would throw a NullPointerException during class loading.
		VersionCheckThread.initIndices();
		VersionCheckThread.initDecodedStrings();
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;

		try {
			Config.dbg(decodedStrings[indices[0]]);
			URL url = new URL(decodedStrings[indices[1]]);
			connection = (HttpURLConnection) url.openConnection();

			// Extra headers are sent only when the snooper setting is on; otherwise the request
			// goes out bare.
			if (isNonZero(Config.getGameSettings().snooperEnabled ? 1 : 0)) {
				connection.setRequestProperty(decodedStrings[indices[2]], decodedStrings[indices[3]]);
				// Prefixing with "" sends a null value as the text "null" instead of throwing.
				connection.setRequestProperty(decodedStrings[indices[4]], "" + ClientBrandRetriever.getClientModName());
				connection.setRequestProperty(decodedStrings[indices[5]], decodedStrings[indices[6]]);
				connection.setRequestProperty(decodedStrings[indices[7]], decodedStrings[indices[8]]);
				connection.setRequestProperty(decodedStrings[indices[9]], "" + System.getProperty(decodedStrings[indices[10]]));
				connection.setRequestProperty(decodedStrings[indices[11]], "" + Config.getAvailableProcessors());
				connection.setRequestProperty(decodedStrings[indices[12]], "" + Config.openGlVersion);
				connection.setRequestProperty(decodedStrings[indices[13]], "" + Config.openGlVendor);
			}

			// indices[1] is " ".length(), so input is enabled.
			connection.setDoInput(indices[1] != 0);
			connection.setDoOutput(indices[0] != 0);
			connection.connect();
			try {
				InputStream in = connection.getInputStream();
				String content = Config.readInputStream(in);
				in.close();
				String[] tokens = Config.tokenize(content, decodedStrings[indices[14]]);

				// At least one token (indices[1] is 1) is needed; the first token is taken as the
				// latest release.
				if (isGreaterOrEqual(tokens.length, indices[1])) {
					String release = tokens[indices[0]].trim();
					Config.dbg(decodedStrings[indices[15]] + release);
					// A zero or negative comparison means the fetched release is not newer than
					// the stored one, so nothing is recorded.
					int cmp = Config.compareRelease(release, decodedStrings[indices[16]]);
					if (isNotPositive(cmp))
						return;

					Config.setNewRelease(release);
					return;
				}

				if (!isNotNull(connection))
					return;
			} finally {
				// Runs on every exit from the inner block, including both early returns.
				if (isNotNull(connection))
					connection.disconnect();
			}
		} catch (Exception e) {
			// Any exception, including network failures, is logged with its class name and message
			// rather than propagated, so the thread just ends.
			Config.dbg(e.getClass().getName() + decodedStrings[indices[17]] + e.getMessage());
		}
	}

	/**
	 * Base64-decodes the data, hashes the key text into key bytes and decrypts in mode indices[2],
	 * which is 2, Cipher.DECRYPT_MODE; on any failure it prints the stack trace and returns null.
	 */
	private static String decrypt(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(indices[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
            e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the data, then XORs each character with a key character chosen by a counter
	 * modulo the key length, so with a three-character key every fourth character reuses the same
	 * key character as the first.
	 */
	private static String decodeXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] ck = key.toCharArray();
		int j = indices[0];
		for (char d : data.toCharArray()) {
			sb.append((char) (d ^ ck[(j++ % ck.length)]));
		}

		return "" + sb;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static void initDecodedStrings() {
		// indices[18] evaluates to 141 ^ 159 = 18, one slot for each of indices 0 through 17.
		decodedStrings = new String[indices[18]];
		decodedStrings[indices[0]] = decrypt("", "");
		decodedStrings[indices[1]] = decrypt("", "");
		decodedStrings[indices[2]] = decodeXor("", "");
		decodedStrings[indices[3]] = decryptDes("", "");
		decodedStrings[indices[4]] = decryptDes("", "");
		decodedStrings[indices[5]] = decodeXor("", "");
		decodedStrings[indices[6]] = decryptDes("", "");
		decodedStrings[indices[7]] = decryptDes("", "");
		decodedStrings[indices[8]] = decryptDes("", "");
		decodedStrings[indices[9]] = decodeXor("", "");
		decodedStrings[indices[10]] = decrypt("", "");
		decodedStrings[indices[11]] = decryptDes("", "");
		decodedStrings[indices[12]] = decodeXor("", "");
		decodedStrings[indices[13]] = decryptDes("", "");
		decodedStrings[indices[14]] = decodeXor("", "");
		decodedStrings[indices[15]] = decodeXor("", "");
		decodedStrings[indices[16]] = decryptDes("", "");
		decodedStrings[indices[17]] = decryptDes("", "");
	}

	private static void initIndices() {
		// Nineteen entries: the first eighteen serve as string slots and numeric constants, and
		// the last holds the string table size.
		indices = new int[19];
		indices[0] = (112 + 8 - -100 + 4 ^ 59 + 116 - 116 + 140) & (88 + 20 - -4 + 42 ^ 33 + 101 - 95 + 150 ^ -" ".length());
		indices[1] = " ".length();
		indices[2] = "  ".length();
		indices[3] = "   ".length();
		indices[4] = 0x70 ^ 0x74;
		indices[5] = 0x27 ^ 0x17 ^ (0xb6 ^ 0x83);
		indices[6] = 0xa8 ^ 0xae;
		indices[7] = 0xa9 ^ 0xae;
		indices[8] = 166 + 74 - 150 + 78 ^ 38 + 107 - 60 + 75;
		indices[9] = 0x87 ^ 0x8e;
		indices[10] = 0x1c ^ 0x16;
		indices[11] = 29 + 29 - -82 + 48 ^ 150 + 47 - 184 + 170;
		indices[12] = 66 + 110 - 163 + 122 ^ 35 + 130 - 103 + 77;
		indices[13] = 0x5f ^ 0x52;
		indices[14] = 0x2c ^ 0x22;
		indices[15] = 0x3e ^ 0x31;
		indices[16] = 77 + 36 - -26 + 36 ^ 157 + 173 - 212 + 73;
		indices[17] = 0xb8 ^ 0xa9;
		indices[18] = 47 + 132 - 108 + 70 ^ 143 + 88 - 97 + 25;
	}

	private static boolean isNotPositive(int i) {
		return i <= 0;
	}

	/**
	 * Same as decrypt, but the hash is cut to indices[8] bytes, which evaluates to 168 ^ 160 = 8,
	 * the key length DES expects.
	 */
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indices[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indices[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
            e.printStackTrace();
      		return null;
		}
	}
}
