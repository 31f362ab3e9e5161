/*
 * Turns text into a string of decimal character codes and turns such strings back into text, using
 * separators, a prefix and a suffix taken from stringTable. The static block has to fill intTable
 * before stringTable, because every slot of stringTable, and its size, is looked up through
 * intTable. stringTable's entries come from xorDecode and the two DES helpers, and a slot stays
 * null when its DES helper throws.
 */
package me.coconut.open.jlb.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hchar {

    /**
     * Holds n at index n for 0 to 14, so intTable[k] is simply k.
     */
    private static int[] intTable;
    private static String[] stringTable;

    static {
        initIntTable();
        initStringTable();
    }

    private static String xorDecode(String string, String cryptoKey) {
        // Base64-decodes the input and reads the bytes as UTF-8, then XORs each char with the key
        // char at ks modulo the key length. ks moves in step with i, so with a three-char key the
        // char at index 4 uses k[1].
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder res = new StringBuilder();
        char[] k = cryptoKey.toCharArray();
        int ks = intTable[0];
        char[] s = string.toCharArray();
        int len = s.length;
        for (int i = intTable[0]; isLessThan(i, len); i++, ks++) {
            char c = s[i];
            res.append((char) (c ^ k[ks % k.length]));
        }
        return String.valueOf(res);
    }

    private static char getCharByInt(int i) {
        return (char) i;
    }

    public static String convertHCHARtoString(String hcharString) {
        // String.split reads stringTable[4] as a regular expression. Each piece goes through the
        // four replace pairs and must then parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException. The cast to char keeps only the low 16 bits.
        String[] hcharArray = hcharString.split(stringTable[intTable[4]]);
        String resultChar = stringTable[intTable[5]];

        for (int i = intTable[0]; isLessThan(i, hcharArray.length); i++) {
            String theChar = hcharArray[i];
            resultChar += getCharByInt(Integer.valueOf(theChar.replace(stringTable[intTable[6]],
                    stringTable[intTable[7]]).replace(stringTable[intTable[8]],
                    stringTable[intTable[9]]).replace(stringTable[intTable[10]],
                    stringTable[intTable[11]]).replace(stringTable[intTable[12]],
                    stringTable[intTable[13]])));
        }
        return resultChar;
    }

    private static int getIntByChar(char c) {
        return c;
    }

    public static String convertFullStringToHCHAR(String inputString) {
        // A plusNum of 0 fails isPositive, so no group marker is ever written.
        return convertFullStringToHCHAR(inputString, intTable[0]);
    }

    public static String convert2times(String orginString) {
        // Encodes the output of the first encoding again. deconvert2times undoes it by decoding
        // twice.
        return convertFullStringToHCHAR(convertFullStringToHCHAR(orginString));
    }

    public static String deconvert2times(String orginString) {
        return convertHCHARtoString(convertHCHARtoString(orginString));
    }

    private static String desDecrypt(String value, String cryptoKey) {
        try {
            // Hashes the key and keeps the first intTable[8] = 8 bytes, the DES key length. Mode
            // intTable[2] = 2 is Cipher.DECRYPT_MODE, and any exception is printed and gives null.
            SecretKeySpec keyObject = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(
                    "").digest(cryptoKey.getBytes(StandardCharsets.UTF_8)),
                    intTable[8]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(intTable[2], keyObject);
            return new String(c.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String desDecryptWithEmptyKey(String value, String cryptoKey) {
        try {
            // Unlike desDecrypt, this uses the whole digest as the key without cutting it to 8
            // bytes.
            SecretKeySpec keyObject = new SecretKeySpec(MessageDigest.getInstance(
                    "").digest(cryptoKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(intTable[2], keyObject);
            return new String(c.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String convertFullStringToHCHAR(String inputString, int plusNum) {
        // Output is stringTable[0], then each char's decimal code with stringTable[1] between
        // codes but not after the last, stringTable[2] after every plusNum chars, then
        // stringTable[3]. For example, "AB" with plusNum 1 gives prefix, 65, separator, marker,
        // 66, marker, suffix.
        String resultHCHAR = stringTable[intTable[0]];
        int currentPlus = intTable[0];
        for (int i = intTable[0]; !isGreaterOrEqual(i, inputString.length()); i++) {
            char oneChar = inputString.charAt(i);
            resultHCHAR += getIntByChar(oneChar);
            if (isLessThan(i, inputString.length() - intTable[1])) {
                resultHCHAR += stringTable[intTable[1]];
            }
            currentPlus++;
            if (isGreaterOrEqual(currentPlus, plusNum) && isPositive(plusNum)) {
                resultHCHAR += stringTable[intTable[2]];
                currentPlus = intTable[0];
            }
        }
        resultHCHAR += stringTable[intTable[3]];
        return resultHCHAR;
    }

    private static void initIntTable() {
        intTable = new int[] {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14
        };
    }

    private static boolean isPositive(int number){
        return number>0;
    }

    private static void initStringTable() {
        // The size is intTable[14] = 14, so slots 0 to 13 are used.
        stringTable = new String[intTable[14]];

        stringTable[intTable[0]] = xorDecode("", "");
        stringTable[intTable[1]] = desDecryptWithEmptyKey("", "");
        stringTable[intTable[2]] = desDecrypt("", "");
        stringTable[intTable[3]] = desDecryptWithEmptyKey("", "");
        stringTable[intTable[4]] = xorDecode("", "");
        stringTable[intTable[5]] = desDecrypt("", "");
        stringTable[intTable[6]] = desDecrypt("", "");
        stringTable[intTable[7]] = xorDecode("", "");
        stringTable[intTable[8]] = desDecrypt("", "");
        stringTable[intTable[9]] = desDecryptWithEmptyKey("", "");
        stringTable[intTable[10]] = xorDecode("", "");
        stringTable[intTable[11]] = desDecryptWithEmptyKey("", "");
        stringTable[intTable[12]] = desDecryptWithEmptyKey("", "");
        stringTable[intTable[13]] = desDecryptWithEmptyKey("", "");
    }

    private static boolean isLessThan(int arg1, int arg2) {
        return arg1<arg2;
    }
    private static boolean isGreaterOrEqual(int arg1, int arg2) {
        return arg1>=arg2;
    }
}
