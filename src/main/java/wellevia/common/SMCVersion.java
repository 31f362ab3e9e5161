/*
 * Holds fixed version values as constants: two strings decrypted from DES cipher text at class
 * load and two numbers computed from integer expressions. The integer table has to be built first,
 * since the string table's size, the slots the strings go into, the key length and the cipher mode
 * all come from it.
 */
package wellevia.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SMCVersion {
    public static final String mcVersion;
    public static final int buildNumber;
    public static final int versionNumber;
    public static final String versionString;
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        SMCVersion.initIntConstants();
        SMCVersion.initStringConstants();
        // Slots 0 and 2 are 0 and 1, so the first decrypted string becomes mcVersion and the
        // second versionString. Either one is null if its decryption failed.
        mcVersion = SMCVersion.stringConstants[SMCVersion.intConstants[0]];
        // buildNumber works out to 83 and versionNumber to 132108.
        buildNumber = SMCVersion.intConstants[1];
        versionString = SMCVersion.stringConstants[SMCVersion.intConstants[2]];
        versionNumber = SMCVersion.intConstants[3];
    }

    private static void initStringConstants() {
        SMCVersion.stringConstants = new String[SMCVersion.intConstants[4]];
        SMCVersion.stringConstants[SMCVersion.intConstants[0]] = decryptDes("WyCZJURXq3U=", "GPAFe");
        SMCVersion.stringConstants[SMCVersion.intConstants[2]] = decryptDes("Hy9FYoGhkPI=", "HlURg");
    }

    private static void initIntConstants() {
        SMCVersion.intConstants = new int[6];
        SMCVersion.intConstants[0] = (0xBE ^ 0xB9 ^ (0x6E ^ 0x49)) & (0x7B ^ 0x1C ^ (0x6D ^ 0x2A) ^ -" ".length());
        SMCVersion.intConstants[1] = 0xE ^ 0x61 ^ (0x44 ^ 0x78);
        SMCVersion.intConstants[2] = " ".length();
        SMCVersion.intConstants[3] = ~0x7362 & 0x2776E;
        SMCVersion.intConstants[4] = "  ".length();
        SMCVersion.intConstants[5] = 0xC0 ^ 0x8C ^ (0x25 ^ 0x61);
    }

    // Decodes a Base64 DES cipher text, keyed by the MD5 digest of keyText
    private static String decryptDes(String cipherText, String keyText) {
        try {
            // MD5 yields 16 bytes and slot 5 is 8, so the DES key is the first 8 bytes of the
            // digest. Slot 4, which is 2, selects Cipher.DECRYPT_MODE.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), SMCVersion.intConstants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(SMCVersion.intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Errors are printed and turned into a null result, so static initialisation does not
            // fail here.
            e.printStackTrace();
            return null;
        }
    }
}
