/*
 * Holds a growable list of RangeInt values and reports whether an int falls inside any of them.
 * The ranges array starts empty, and addRange replaces it with the array that
 * Config.addObjectToArray returns. A static block first fills a small int table and then a string
 * table from three decode routines. toString places the ranges between those strings, so the int
 * table must exist before the string table is built. isInRange stops at the first range that holds
 * the value.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeListInt {
    /**
     * Starts with length zero, so it is never null, and it is replaced on each add rather than
     * grown in place.
     */
    private RangeInt[] ranges;
    /**
     * Three slots: index 0 is written before the ranges, index 1 between neighbours, and index 2
     * after them.
     */
    private static String[] stringTable;
    private static int[] intTable;

    public RangeListInt() {
        // intTable[0] is 0: (0x7e ^ 0x74) and (0x9d ^ 0x97) are both 0x0a, and 0x0a & ~0x0a is 0.
        ranges = new RangeInt[intTable[0]];
    }

    public void addRange(RangeInt rangeInt) {
        ranges = (RangeInt[]) Config.addObjectToArray(ranges, rangeInt);
    }

    private static void initStringTable() {
        stringTable = new String[intTable[3]];
        // Each slot gets a different decoder; a decoder that fails puts null in its slot.
        stringTable[intTable[0]] = decryptWithHashKey("", "");
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[2]] = decryptDes("", "");
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    // Decrypts Base64 text with a cipher keyed by the digest of the key string
    private static String decryptWithHashKey(String encrypted, String key) {
        try {
            // The digest output is used directly as the key bytes, and intTable[2] is 2, which is
            // Cipher.DECRYPT_MODE. Any exception is printed and null is returned.
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyHash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyHash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs each char with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index i starts at intTable[0] (0) and advances with j, so char j is XORed with
        // key[j % key length]; with a two-char key, chars 0, 2 and 4 use the first key char.
        for (int i = intTable[0], j = 0; isLess(j, encoded.length()); i++, j++) {
            int a;
            int op = i % keyChars.length;
            a = encoded.charAt(j);
            decoded.append((char) (a ^ keyChars[op]));
        }
        return decoded.toString();
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // The digest is cut to intTable[4] bytes, which is 8 (0x1d ^ 0x15), the size of a DES
            // key.
            byte[] keyHash = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intTable[4]);
            SecretKeySpec secretKey = new SecretKeySpec(keyHash, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKey);
            byte[] decodedBytes = java.util.Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public RangeInt getRange(int i) {
        return ranges[i];
    }

    public boolean isInRange(int val) {
        // Returns true at the first range containing val; if no range matches, including when none
        // were added, it returns false, since intTable[0] is 0.
        for (int i = intTable[0]; !isGreaterOrEqual(i, ranges.length); i++) {
            RangeInt ri = ranges[i];
            if (isNonZero(ri.isInRange(val) ? 1 : 0)) return intTable[1] != 0;
        }
        return intTable[0] != 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNonZero(int result) {
        return result != 0;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(stringTable[intTable[0]]);
        for (int i = intTable[0]; !isGreaterOrEqual(i, ranges.length); i++) {
            RangeInt ri = ranges[i];
            // The separator goes only before ranges after the first, so two ranges give prefix,
            // r0, separator, r1, suffix.
            if (isPositive(i)) sb.append(stringTable[intTable[1]]);
            sb.append(ri.toString());
        }
        sb.append(stringTable[intTable[2]]);
        return sb.toString();
    }

    private static void initIntTable() {
        // Fills the values 0, 1, 2, 3 and 8, used as indexes, sizes, the cipher mode and the DES
        // key length.
        intTable = new int[5];
        intTable[0] = (0x7e ^ 0x74) & ~(0x9d ^ 0x97);
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 0x1d ^ 0x15;
    }

    public int getCountRanges() {
        return ranges.length;
    }

    static {
        // This order is required because initStringTable reads intTable.
        initIntTable();
        initStringTable();
    }
}
