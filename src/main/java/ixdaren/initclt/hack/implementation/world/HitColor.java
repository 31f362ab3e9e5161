/*
 * Pushes four 0–255 channel settings into the static damage-tint fields of RendererLivingEntity on
 * every pre-motion event, scaling each one to the 0–1 float range those fields hold. Disabling the
 * module writes fixed default values back, and the module reports itself as hidden. The setting
 * names come from a static array that the static initializer fills when the class loads, so it is
 * ready before any instance field initializer reads it.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RendererLivingEntity;

@ModuleInfo(name = "HitColor", description = "Change the color of hurting people", category = Category.WORLD, enabled = true)
public class HitColor extends Hack {

    /**
     * Red defaults to 255 and green and blue to 0, each ranging from 0 to 255 in steps of 1.
     */
    private final NumberSetting red = new NumberSetting(s[0], this, 255, 0, 255, 1);
    private final NumberSetting green = new NumberSetting(s[1], this, 0, 0, 255, 1);
    private final NumberSetting blue = new NumberSetting(s[2], this, 0, 0, 255, 1);

    /**
     * The default of 76 maps to 76/255, about 0.298, which is the same alpha that onDisable
     * restores.
     */
    private final NumberSetting alpha = new NumberSetting(s[3], this, 76, 0, 255, 1);

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // Casting to float before dividing keeps the fraction; for example, 128 becomes about
        // 0.502 instead of 0.
        RendererLivingEntity.dmgRed = (float) red.getValue() / 255;
        RendererLivingEntity.dmgGreen = (float) green.getValue() / 255;
        RendererLivingEntity.dmgBlue = (float) blue.getValue() / 255;
        RendererLivingEntity.dmgAlpha = (float) alpha.getValue() / 255;
    }

    @Override
    protected void onDisable() {
        // Restores red 1, green 0, blue 0 and alpha 0.29803923 (76/255), the same tint the
        // settings produce at their defaults.
        RendererLivingEntity.dmgRed = 1;
        RendererLivingEntity.dmgGreen = 0.0f;
        RendererLivingEntity.dmgBlue = 0.0f;
        RendererLivingEntity.dmgAlpha = 0.29803923F;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    /**
     * The instance field initializers above read this array; static initialization finishes at
     * class load, so it is always filled before an instance exists.
     */
    private static String[] s;

    // Setting names, decoded once when the class is loaded
    static {
        s = new String[4];
        s[0] = decryptCipher("", "");
        s[1] = xorDecode("", "");
        s[2] = xorDecode("", "");
        s[3] = xorDecode("", "");
    }

    /**
     * Base64-decodes the input, then decrypts it with a key made from a digest of the key string
     * and returns the result as UTF-8 text; on any exception it prints the stack trace and returns
     * null.
     */
    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each char with a key char, cycling through the key by
     * index modulo its length; with a 3-char key, positions 0, 1, 2, 3 use key chars 0, 1, 2, 0.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(builder);
    }

}
