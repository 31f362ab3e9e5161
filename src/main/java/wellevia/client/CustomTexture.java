/*
 * Holds a texture object together with the texture unit and path it was registered under, and
 * exposes them through read-only getters. The static initializer fills a small integer table
 * first, then uses it to decrypt three text fragments. toString joins those fragments with the
 * unit, the path and the GL texture id. Both decryption helpers hash the key with a message
 * digest, build a secret key from the hash, and decrypt the Base64-decoded input. On any failure
 * they print the stack trace and return null.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture {

    private int textureUnit;
    private ITextureObject texture;
    private String path;

    public CustomTexture(final int textureUnit, final String path, final ITextureObject texture) {
        this.textureUnit = textureUnit;
        this.path = path;
        this.texture = texture;
    }

    public int getTextureUnit() {
        return this.textureUnit;
    }

    public ITextureObject getTexture() {
        return this.texture;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public String toString() {
        // The static fragments are read through the instance, and the result alternates them as
        // fragment, unit, fragment, path, fragment, GL id.
        return new StringBuilder(this.strings[0]).append(this.textureUnit).append(this.strings[1]).append(this.path).append(this.strings[2]).append(this.texture.getGlTextureId()).toString();
    }

    private static void initStrings() {
        CustomTexture.strings = new String[3];
        CustomTexture.strings[0] = decryptDesBase64("", "");
        CustomTexture.strings[1] = decryptDesRaw("", "");
        CustomTexture.strings[2] = decryptDesBase64("", "");
    }

    // Decrypts a Base64 string with DES, using the first 8 bytes of the key's digest as the key
    private static String decryptDesBase64(final String encoded, final String key) {
        try {
            // vintArray[0] is 8, so Arrays.copyOf cuts or zero-pads the digest to exactly 8 bytes,
            // the DES key length.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CustomTexture.vintArray[0]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // vintArray[1] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(CustomTexture.vintArray[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 string, using the whole digest of the key as the key
    private static String decryptDesRaw(final String encoded, final String key) {
        try {
            // Unlike the DES helper, this one uses the digest at its full length, so the key size
            // follows the digest algorithm.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(CustomTexture.vintArray[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initVints() {
        (CustomTexture.vintArray = new int[2])[0] = (118 + 122 - 200 + 92 ^ 118 + 136 - 198 + 84);
        CustomTexture.vintArray[1] = "  ".length();
    }

    static {
        // Both decryption helpers read vintArray, so it must be filled before the strings are
        // built.
        initVints();
        initStrings();
    }

    /**
     * These fields are declared after the static block without initializers, so the values that
     * block assigns are not overwritten.
     */
    private static String[] strings;
    private static int[] vintArray;
}
