/*
 * An in-memory SocketAddress whose toString returns one string decrypted once when the class loads
 * and cached in a static array.
 */
package io.netty.channel.embedded;

import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class EmbeddedSocketAddress extends SocketAddress {

    private static final long serialVersionUID = 1400788804624980619L;

    static {
        // Must run before initStrings, because decrypt reads constants[2] as its cipher mode.
        initConstants();
        initStrings();
    }

    private static int[] constants;
    private static String[] decryptedStrings;

    private static void initStrings() {
        // There is one slot, and toString reads only index 0.
        decryptedStrings = new String[1 ];
        decryptedStrings[0^0^0^0] = decrypt("jrNedvxVTs9wpPDyhQt38A==", "WmlII");
    }

    @Override
    public String toString() {
        // If decryption failed, this returns null for every call.
        return decryptedStrings[0^0^0^0
                ];
    }

    private static void initConstants() {
        constants = new int[3];
        // evaluates to 0
        constants[0] = (0x9E ^ 0xC4 ^ 0x48 ^ 5) & (206 + 88 - 92 + 12 ^ 117 + 132 - 165 + 109 ^ -" ".length());
        constants[1] = " ".length();
        // The length of two spaces gives 2, which is the value decrypt passes to cipher.init.
        constants[2] = "  ".length();
    }

    // Blowfish-decrypts a Base64 string with the MD5 digest of the key; constants[2] is Cipher.DECRYPT_MODE
    private static String decrypt(java.lang.String encrypted, java.lang.String key) {
        try {
            // The 16-byte MD5 digest becomes the key, so a key string of any length works.
            SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2]
                    , secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as a bad Base64 string or padding, falls through here after the stack
        // trace.
        return null;
    }

}
