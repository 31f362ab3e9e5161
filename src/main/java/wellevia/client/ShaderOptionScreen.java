/*
 * Supplies a shader option for a screen entry, whose display name and description come from
 * Shaders.translate using keys built from the option's name and entries of a static string table.
 * The static initializer fills an index table, then the string table, whose entries are produced
 * at class load by helpers that Base64-decode their input and then XOR or decrypt it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShaderOptionScreen extends ShaderOption
{
    /**
     * Index table read by every lookup below; after initialization positions 0 to 4 hold 1, 0, 2,
     * 3 and 8.
     */
    private static int[] intConstants5;
    private static String[] stringConstants3;

    static {
        // The order is required because initStringConstants3 sizes its array and picks its slots
        // from intConstants5.
        initIntConstants5();
        initStringConstants3();
    }

	public ShaderOptionScreen(String name)
    {
        // intConstants5[0] is 1, so the option starts with a one-element array of null values.
        super(name, null, null, new String[intConstants5[0]], null, null);
    }

	@Override
    public String getNameText()
    {
        // The key is stringConstants3[0] followed by the name, and the name also serves as the
        // fallback text for translate.
        String key = String.valueOf(new StringBuilder(stringConstants3[intConstants5[1]]).append(this.getName()));
        return Shaders.translate(key, this.getName());
    }

	@Override
    public String getDescriptionText()
    {
    	// The key is stringConstants3[1], then the name, then stringConstants3[2]; the fallback
    	// passed to translate is null.
    	String key = String.valueOf(new StringBuilder(stringConstants3[intConstants5[0]]).append(this.getName()).append(stringConstants3[intConstants5[2]]));
        return Shaders.translate(key, null);
    }
	
    private static boolean isLessThan9(int first, int second) {
        return first < second;
    }
    
    private static void initIntConstants5() {
        intConstants5 = new int[5];
        intConstants5[1] = 0;
        intConstants5[2] = "  ".length();
        // 0x5E ^ 0x56 is 8, the key length in bytes that desDecrypt cuts the digest to, matching
        // the eight-byte DES key size.
        intConstants5[4] = 0x5E ^ 0x56;
        intConstants5[0] = " ".length();
        intConstants5[3] = "   ".length();
    }

    private static void initStringConstants3() {
        stringConstants3 = new String[intConstants5[3]];
        stringConstants3[intConstants5[1]] = desDecrypt("", "");
        stringConstants3[intConstants5[0]] = xorDecode("", "");
        stringConstants3[intConstants5[2]] = cipherDecrypt("", "");
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants5[1];

        for (char character : encoded.toCharArray()) {
            // Key characters repeat cyclically; with a three-character key, the fifth character
            // (keyIndex 4) is XORed with keyChars[1].
            result.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

    private static String desDecrypt(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants5[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into null, so that table slot holds null instead
            // of the exception escaping the static initializer.
            e.printStackTrace();
            return null;
        }
    }

    private static String cipherDecrypt(String encrypted, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
