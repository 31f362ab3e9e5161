/*
 * Defines a four-state property (default, fast, fancy, off) whose stored int value is an index
 * into PROPERTY_VALUES and USER_VALUES. Both arrays are built once in the static block from a
 * string table of decoded entries. The static block must call initIntTable before initStringTable,
 * because every array size, index, DES key length and cipher mode is read from intTable.
 * setPropertyValue can replace one input string with another before the Property superclass stores
 * it. The is* checks compare the current value with indices 0 to 3.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;

public class PropertyDefaultFastFancyOff extends Property
{
	/**
	 * Internal value strings, one per state, indexed by the stored value 0 to 3 and copied from
	 * stringTable entries 0 to 3.
	 */
	public static final String[] PROPERTY_VALUES;
	/**
	 * Display strings in the same order as PROPERTY_VALUES, copied from stringTable entries 4 to
	 * 7; for example, index 1 holds stringTable[intTable[5]], which is entry 5.
	 */
	public static final String[] USER_VALUES;
	private static String[] stringTable;
	/**
	 * Each slot from 1 to 10 holds its own index, while slot 0 holds 4, the length of both value
	 * arrays.
	 */
	private static int[] intTable;
	
	public PropertyDefaultFastFancyOff(String propertyName, String userName, int defaultValue)
	{
		super(propertyName, PROPERTY_VALUES, userName, USER_VALUES, defaultValue);
	}

	@Override
	public boolean setPropertyValue(String value)
	{
		// When Config.equals reports that the input matches stringTable entry 8, the input is
		// replaced with entry 9, so the superclass stores entry 9 instead.
		if (isNonZero(Config.equals(value, stringTable[intTable[8]]) ? 1 : 0))
		{
			value = stringTable[intTable[9]];
		}

		return super.setPropertyValue(value);
	}

	public boolean isDefault()
	{
		// Returns true only for value 0, because isZero then yields 1, which equals intTable[2].
		return intEquals(this.isZero(this.getValue()) ? 1 : 0, intTable[2]);
	}

	public boolean isFancy()
	{
		// Fancy is index 2 (intTable[3]), fast is index 1 and off is index 3, matching the order
		// of PROPERTY_VALUES.
		return intEquals(this.getValue(), intTable[3]);
	}

	public boolean isFast()
	{
		return intEquals(this.getValue(), intTable[2]);
	}

	public boolean isOff()
	{
		return intEquals(this.getValue(), intTable[4]);
	}

	private static String decodeXorString(String encoded, String key) {
		StringBuilder result = new StringBuilder();
		
		// The input is Base64-decoded first, then each char is XORed with the key char at its
		// position modulo the key length; with a 3-char key, the fifth char (position 4) uses key
		// char 1.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;

		for (char currentChar : encoded.toCharArray()) {
			int decoded = currentChar ^ keyChars[keyIndex % keyChars.length];
			result.append((char) decoded);
			keyIndex++;
		}

		return String.valueOf(result);
	}

	private static String decryptDes(String encryptedBase64, String keyString) {
		// The key is the digest of the UTF-8 key string, cut to its first 8 bytes (intTable[8]),
		// which is the key size DES takes; mode 2 is Cipher.DECRYPT_MODE.
		try {
			// 生成密钥
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[3], secretKey);

			// 解码 Base64 字符串并解密
			byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure is printed and null is returned, so the matching stringTable slot holds
			// null.
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptAes(String encryptedData, String keyString) {
		try {
			// 创建 SecretKeySpec
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[3], secretKey);

			// 解密数据
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));

			// 将解密后的字节转换为字符串并返回
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isLess(int var0, int var1)
	{
		return var0 < var1;
	}

	private static boolean intEquals(int var0, int var1)
	{
		return var0 == var1;
	}

	private static boolean isNonZero(int var0)
	{
		return var0 != 0;
	}

	private static boolean isZero(int var0)
	{
		return var0 == 0;
	}

	private static void initIntTable()
	{
		intTable = new int[11];
		intTable[0] = 4;
		intTable[1] = 0;
		intTable[2] = 1;
		intTable[3] = 2;
		intTable[4] = 3;
		intTable[5] = 5;
		intTable[6] = 6;
		intTable[7] = 7;
		intTable[8] = 8;
		intTable[9] = 9;
		intTable[10] = 10;
	}

	private static void initStringTable()
	{
		// There are ten slots (intTable[10]): entries 0 to 3 feed PROPERTY_VALUES, entries 4 to 7
		// feed USER_VALUES, and entries 8 and 9 are the pair that setPropertyValue uses.
		stringTable = new String[intTable[10]];
		stringTable[intTable[1]] = decodeXorString("", "");
		stringTable[intTable[2]] = decryptAes("", "");
		stringTable[intTable[3]] = decodeXorString("", "");
		stringTable[intTable[4]] = decryptDes("", "");
		stringTable[intTable[0]] = decryptAes("", "");
		stringTable[intTable[5]] = decryptDes("", "");
		stringTable[intTable[6]] = decryptAes("", "");
		stringTable[intTable[7]] = decryptDes("", "");
		stringTable[intTable[8]] = decodeXorString("", "");
		stringTable[intTable[9]] = decryptDes("", "");
	}

	static {
		// intTable must be filled first, because initStringTable, the decrypt helpers and the
		// array building below all read their sizes and indexes from it.
		initIntTable();
		initStringTable();
		String[] var0 = new String[intTable[0]];
		var0[intTable[1]] = stringTable[intTable[1]];
		var0[intTable[2]] = stringTable[intTable[2]];
		var0[intTable[3]] = stringTable[intTable[3]];
		var0[intTable[4]] = stringTable[intTable[4]];
		PROPERTY_VALUES = var0;
		String[] var1 = new String[intTable[0]];
		var1[intTable[1]] = stringTable[intTable[0]];
		var1[intTable[2]] = stringTable[intTable[5]];
		var1[intTable[3]] = stringTable[intTable[6]];
		var1[intTable[4]] =  stringTable[intTable[7]];
		USER_VALUES = var1;
	}
}
