/*
 * Builds an exception whose message joins a fixed prefix, the object, a separator, the needed
 * value, a second separator and the given value, and keeps all three arguments for the getters.
 * The prefix and both separators are filled once in the static initializer. It sets the index
 * constants first, then decrypts three Base64 strings into a three-slot table: two with AES and
 * one with DES. A failed decryption prints its stack trace and leaves that slot null.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParameterException extends Exception {
    private static String[] stringConstants;
    private static int[] intConstants;
    private Object object;
    private String needed, given;

    private static void initIntConstants() {
        intConstants = new int[5];
        // 3 & ~3 is 0, so slot 0 holds 0. The other slots hold the lengths 1, 2, 3 and 8, which
        // serve as table indexes, the table size, the cipher mode and the DES key size.
        intConstants[0] = "   ".length() & ~"   ".length();
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = "        ".length();
    }

    static {
        // Must run before initStringConstants, because that method sizes and indexes its table
        // from intConstants and also takes the cipher mode from it.
        initIntConstants();
        initStringConstants();
    }

    public ParameterException(Object object, String needed, String given) {
        // StringBuilder's String constructor rejects null, so slot 0 must have decrypted.
        // append(object) goes through String.valueOf, so a null object shows as "null" in the
        // message.
        super(
                new StringBuilder(stringConstants[intConstants[0]])
                        .append(object)
                        .append(stringConstants[intConstants[1]])
                        .append(needed)
                        .append(stringConstants[intConstants[2]])
                        .append(given)
                        .toString()
        );
        this.object = object;
        this.needed = needed;
        this.given = given;
    }

    public String getNeeded() {
        return needed;
    }

    public String getGiven() {
        return given;
    }

    public Object getObject() {
        return object;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = decryptAes("", "");
        stringConstants[intConstants[1]] = decryptAes("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
    }

    private static String decryptAes(String encoded, String cryptKey) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(cryptKey.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 equals Cipher.DECRYPT_MODE, and the whole digest of the key text is used as
            // the key bytes.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, bad Base64 or bad padding, is printed
            // here, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encoded, String cryptKey) {
        try {
            // DES key: first 8 bytes of the key digest
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                        MessageDigest.getInstance("").digest(cryptKey.getBytes(StandardCharsets.UTF_8)),
                        intConstants[4]
                    ),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
