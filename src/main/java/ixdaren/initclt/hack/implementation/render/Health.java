/*
 * Draws the player's rounded health as text centred just below the screen middle, on a translucent
 * rounded backdrop, at each 2D render event. One setting swaps red, yellow or green health
 * colouring for the client theme colour; the other picks which of two strings follows the number.
 * Those strings and the setting names are decrypted once at class load into a static table.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;

@ModuleInfo(category = Category.RENDER, name = "Health", description = "Shows your health under your crosshair")
public class Health extends Hack {

    @Override
    public boolean isHidden() {
        return true;
    }

    /**
     * Built after the static block has filled STR, because static initialisation completes before
     * any instance exists.
     */
    BooleanSetting smartColor = new BooleanSetting(STR[0], this, false);
    BooleanSetting HPSuffix = new BooleanSetting(STR[1], this, false);

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        ScaledResolution sr = new ScaledResolution(mc);
        // For 13.6 health Math.round gives 14, so the text starts with 14.
        String health = String.valueOf(new StringBuilder(String.valueOf(Math.round(mc.thePlayer.getHealth()))).append(HPSuffix.enabled ? STR[2] : STR[3]));
        // Integer half of the scaled width minus half the text width centres the string.
        float x = sr.getScaledWidth() / 2 - fontRenderer.getWidth(health) / 2f;
        float y = (sr.getScaledHeight() / 2) + 4;
        int healthColor = -1;
        // Uses rounded health: up to 5 is red, 6 to 13 yellow, 14 and above green.
        if (Math.round(mc.thePlayer.getHealth()) < 6) {
            healthColor = Color.red.getRGB();
        } else if (Math.round(mc.thePlayer.getHealth()) < 14) {
            healthColor = Color.yellow.getRGB();
        } else {
            healthColor = Color.green.getRGB();
        }
        // The theme colour replaces the computed one whenever smart colouring is off.
        if(!smartColor.enabled) {
            healthColor = Client.CLIENT_THEME_COLOR;
        }
        // The backdrop is one pixel wider than the text, which is drawn at x + 1, and both sit 8
        // below screen centre.
        RenderUtil.roundedRect(x, y + 4,fontRenderer.getWidth(health) + 1, fontRenderer.getHeight(), 4, new Color(0,0,0,70));
        fontRenderer.drawString(health, x + 1, y + 4, healthColor);
    }

    private static int[] INTS = new int[10];
    private static String[] STR = new String[4];

    // Builds the constant table and decrypts the setting names and health suffixes
    static {
        INTS[0] = (24 + 63 - 27 + 68 ^ 127 + 60 - 163 + 169) & (0x7a ^ 0x42 ^ (0x38 ^ 0x41) ^ -" ".length());
        INTS[1] = " ".length();
        INTS[2] = "  ".length();
        INTS[3] = "   ".length();
        INTS[4] = 0x19 ^ 0x10 ^ (0xD ^ 0);
        INTS[5] = -" ".length();
        INTS[6] = 0x1B ^ 0x1D;
        INTS[7] = 76 + 130 - 166 + 108 ^ 24 + 144 - 53 + 39;
        INTS[8] = 0x63 ^ 0x7C ^ (0xFA ^ 0xA3);
        INTS[9] = 48 + 74 - 27 + 42 ^ 56 + 16 - -39 + 18;
        // Must follow the INTS assignments, since both decrypt helpers read INTS.
        Health.STR[0] = decryptDes("",
                "");
        Health.STR[1] = decryptDes("",
                "");
        Health.STR[2] = decryptBlowfish("",
                "");
        Health.STR[3] = decryptDes("",
                "");
    }

    /**
     * Uses the password's digest as a Blowfish key, Base64-decodes the input and decrypts it to
     * UTF-8 text; any failure prints a stack trace and returns null.
     */
    private static String decryptBlowfish(String encryptedString, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // INTS[2] is 2, which Cipher reads as decrypt mode.
            cipher.init(Health.INTS[2], secretKeySpec);
            String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedString, String password) {
        try {
            // Same as the Blowfish helper except that the digest is cut to INTS[9] bytes to form
            // the DES key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), Health.INTS[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Health.INTS[2], secretKeySpec);
            String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
