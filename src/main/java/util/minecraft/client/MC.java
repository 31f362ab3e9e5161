/*
 * Sets the game timer's speed by reflection, taking the field name from a DES-encrypted string.
 * Static setup builds the integer table first, because the string table's size, the string's slot,
 * the key length and the cipher mode are all read from it. The decrypted name is stored once and
 * reused by every setTimerSpeed call.
 */
package util.minecraft.client;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

public class MC {
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        MC.initIntConstants();
        MC.initStringConstants();
    }

    private static void initStringConstants() {
        (MC.stringConstants = new String[MC.intConstants[1]])[MC.intConstants[0]] = decryptDes("a5aL7ryy3pA=", "RJYjt");
    }

    /**
     * Slot 0 works out to 0, slot 1 to 1, slot 2 to 8 (the DES key length in bytes) and slot 3 to
     * 2, the value of Cipher.DECRYPT_MODE.
     */
    private static void initIntConstants() {
        (MC.intConstants = new int[4])[0] = (0x2B ^ 0x63 ^ (0xB3 ^ 0xB6)) & (58 + 166 - 94 + 111 ^ 109 + 66 - 166 + 179 ^ -" ".length());
        MC.intConstants[1] = " ".length();
        MC.intConstants[2] = 136 + 104 - 45 + 11 ^ 188 + 67 - 161 + 104;
        MC.intConstants[3] = "  ".length();
    }

    public static void setTimerSpeed(final float speed) throws Exception {

        // If decryption returned null or no field has that name, this throws, and the exception
        // goes to the caller.
        final Field field = Minecraft.class.getDeclaredField(MC.stringConstants[MC.intConstants[0]]);
        field.setAccessible(MC.intConstants[1] != 0);
        final Timer timer = (Timer) field.get(Minecraft.getMinecraft());
        timer.timerSpeed = speed;
    }

    // Decodes a Base64 DES cipher text, keyed by the MD5 digest of keyText
    private static String decryptDes(String cipherText, String keyText) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), MC.intConstants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(MC.intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failure prints the trace and returns null, so class loading still finishes.
            e.printStackTrace();
            return null;
        }
    }
}
