/*
 * Static string helpers: concatenation in either order, padding that repeats a string once per
 * character of a target (plus four more when asked), and a framed line built from two such pads.
 * Three fixed pieces, the padding base and the frame's two inner edges, are decrypted once in the
 * static initializer after the index constants are set. Two use AES and one uses DES. A failed
 * decryption prints a stack trace and leaves its slot null.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Concatter extends Obj {
    private static String[] stringConstants2;
    private static int[] intConstants4;

    public static String concatLeft(String target, String with) {
        // Puts with first, so concatLeft("b", "a") returns "ab".
        return with.concat(target);
    }

    public static String concatRight(String target, String with) {
        return target.concat(with);
    }

    public static String generateCharacterWithLength(String character, String target, boolean right) {
        // Starts from the decrypted piece in slot 0 and appends character target.length() times,
        // or target.length() + 4 times when right is true. For target "abc" with right true, that
        // is 7 copies.
        String result = stringConstants2[intConstants4[0]];
        int i = intConstants4[0];
        while (i < target.length() + (right ? intConstants4[1] :
                intConstants4[0])) {
            // Each += builds a new String, so the cost grows with the square of the copy count.
            result += character;
            i++;
        }
        return result;
    }

    private static void initIntConstants4() {
        intConstants4 = new int[6];
        // 3 & ~3 is 0. The slots then hold 0, 4, 1, 2, 3 and 8: the base index, the extra pad
        // count, two table indexes, the table size and the DES key size. Slot 3 also gives the
        // cipher mode.
        intConstants4[0] = "   ".length() & ~"   ".length();
        intConstants4[1] = "    ".length();
        intConstants4[2] = " ".length();
        intConstants4[3] = "  ".length();
        intConstants4[4] = "   ".length();
        intConstants4[5] = "        ".length();
    }

    static {
        // Must come before initStringConstants2, which reads intConstants4 for its table size, its
        // indexes and the cipher mode.
        initIntConstants4();
        initStringConstants2();
    }

    private static String decryptAes(String encoded, String cryptKey) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(cryptKey.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 equals Cipher.DECRYPT_MODE, and the full digest of the key text is used as
            // the key.
            cipher.init(intConstants4[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes4(String encoded, String cryptKey) {
        try {
            // DES key: first 8 bytes of the key digest
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                        MessageDigest.getInstance("").digest(cryptKey.getBytes(StandardCharsets.UTF_8)),
                        intConstants4[5]
                    ),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants4[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStringConstants2() {
        stringConstants2 = new String[intConstants4[4]];
        // Slot 0 is the padding base. Slots 1 and 2, reached through intConstants4[2] and
        // intConstants4[3], are the left and right inner edges used by generateCircle.
        stringConstants2[intConstants4[0]] = decryptAes("", "");
        stringConstants2[intConstants4[2]] = decryptDes4("", "");
        stringConstants2[intConstants4[3]] = decryptAes("", "");
    }

    public static String generateCharacterWithLength(String character, String target) {
        // intConstants4[0] is 0, so right is false and the pad holds exactly target.length()
        // copies.
        return generateCharacterWithLength(character, target, intConstants4[0] != 0);
    }

    public static String generateCircle(String center, String border) {
        // intConstants4[2] is 1, so each side pad gets center.length() + 4 copies of border. That
        // matches the width of the middle run (border, border, center, border, border) when border
        // is one char. For center "ab" and border "*", each pad adds six stars and the middle is
        // **ab**.
        return generateCharacterWithLength(border, center, intConstants4[2] != 0) + stringConstants2[intConstants4[2]] + border +
                border + center + border + border + stringConstants2[intConstants4[3]] + generateCharacterWithLength(border, center, intConstants4[2] != 0);
    }
}
