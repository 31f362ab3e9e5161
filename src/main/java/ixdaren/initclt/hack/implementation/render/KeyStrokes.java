/*
 * Draws a four-key movement display on the HUD, one box each for forward, left, back and right,
 * laid out as a W over an A-S-D row. Each frame, onRender2DEvent builds fresh Keystroke cells and
 * draws them, either in game with no screen open or while the module settings screen is showing.
 * The shared x and y settings give the panel origin. The width setting gives both the side of each
 * square cell and its spacing. The mode setting picks the label text. Each cell's background and
 * text colour change while its binding is held down.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hud.feather.screen.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

@ModuleInfo(name = "Keystrokes", description = "Shows your movement keys", category = Category.RENDER, enabled = true)
public class KeyStrokes extends Hack {

    /**
     * x and y are the screen origin added to every cell's own offset. width is the cell side in
     * pixels, read as a double for offsets and cast to int for the cell size.
     */
    NumberSetting width, y, x;
    /**
     * Checked in Keystroke.label to choose between showing the bound key's name and a fixed label
     * per direction.
     */
    ModeSetting mode;

    /**
     * Setting names and mode options are produced by the decode helpers when the module is built,
     * so a helper that fails and returns null hands null to the setting constructor.
     */
    public KeyStrokes() {
        this.mode = new ModeSetting(decryptDes("", ""), this, decryptCipher("", ""), decryptDes("", ""), decodeXor("", ""));
        this.x = new NumberSetting(decodeXor("", ""), this, 2D, 0D, 5000, 10);
        this.y = new NumberSetting(decryptCipher("", ""), this, 20D, 0D, 5000, 10);
        this.width = new NumberSetting(decryptCipher("", ""), this, 36D, 36D, 45, 1);
    }
    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public boolean isInvisibleWhenNotificating() {
        return true;
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        if (null == mc.currentScreen) {
            // With width 36, the cells sit at W (36,0), A (0,36), S (36,36) and D (72,36). That
            // gives a 108 by 72 block.
            Keystroke w = new Keystroke(mc.gameSettings.keyBindForward, width.value, 0, (int) width.value);
            Keystroke a = new Keystroke(mc.gameSettings.keyBindLeft, 0, width.value, (int) width.value);
            Keystroke s = new Keystroke(mc.gameSettings.keyBindBack, width.value, width.value, (int) width.value);
            Keystroke d = new Keystroke(mc.gameSettings.keyBindRight, width.value  * 2, width.value, (int) width.value);

            w.draw();
            a.draw();
            s.draw();
            d.draw();
        }


        // Same layout as above, repeated for the settings screen so changes to position and width
        // show up immediately.
        if (null != mc.currentScreen && (mc.currentScreen instanceof GuiModuleSettingsScreen)) {
            Keystroke w = new Keystroke(mc.gameSettings.keyBindForward, width.value, 0, (int) width.value);
            Keystroke a = new Keystroke(mc.gameSettings.keyBindLeft, 0, width.value, (int) width.value);
            Keystroke s = new Keystroke(mc.gameSettings.keyBindBack, width.value, width.value, (int) width.value);
            Keystroke d = new Keystroke(mc.gameSettings.keyBindRight, width.value  * 2, width.value, (int) width.value);

            w.draw();
            a.draw();
            s.draw();
            d.draw();
        }

    }

    /**
     * Base64-decodes the message and then XORs each character with the key, repeating the key from
     * its start once it runs out.
     */
    private static String decodeXor(String message, String key) {
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] k = key.toCharArray();
        int ki = 0;

        for (char c : message.toCharArray()) {
            sb.append((char) (c ^ k[ki % k.length]));
            ki++;
        }

        return String.valueOf(sb);
    }
    /**
     * Hashes the password with a MessageDigest and uses the digest bytes directly as the key to
     * decrypt the Base64 text. Any exception is printed and null is returned instead of thrown.
     */
    private static String decryptCipher(String encryptedMessage, String password) {
        try {
            SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Works like decryptCipher, but the digest is cut to its first 8 bytes because a DES key is 8
     * bytes long.
     */
    private static String decryptDes(String encryptedMessage, String password) {
        try {
            SecretKeySpec secret = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One key cell. It holds the binding whose pressed state it shows, plus an offset and size
     * relative to the panel origin. It is inner, not static, so draw and label can read the outer
     * module's settings.
     */
    public class Keystroke {
        public KeyBinding key;
        public int x, y, width;

        public Keystroke(KeyBinding key, double x, double y, int width) {
            this.key = key;
            this.x = (int) x;
            this.width = width;
            this.y = (int) y;
        }

        public void draw() {
            Color theme = new Color(Client.CLIENT_THEME_COLOR);

            // Absolute rectangle is the panel origin plus the cell offset. With x=2, y=20 and the
            // W cell at (36,0) with width 36, this gives left 38, top 20, right 74, bottom 56.
            double left = KeyStrokes.this.x.value + x;
            double top = KeyStrokes.this.y.value + this.y;
            double right = KeyStrokes.this.x.value + x + width;
            double bottom = KeyStrokes.this.y.value + this.y + width;

            // pressed: translucent theme colour, released: translucent black
            Gui.drawRect(left, top, right, bottom, key.isKeyDown() ? new Color(theme.getRed(), theme.getGreen(), theme.getBlue(), 140).getRGB() : 0x90000000);
            // Text is centred horizontally on the cell, using integer width/2, so 18 for width 36.
            // Vertically it sits 20 px below the cell top, minus half the font height. It is black
            // while the key is held and white (-1) otherwise.
            mc.fontRendererObj.drawCenteredString(label(key.getKeyCode()), (float) (KeyStrokes.this.x.value + x + (width / 2)), KeyStrokes.this.y.value + this.y + 20 - (mc.fontRendererObj.FONT_HEIGHT / 2), key.isKeyDown() ? Color.black.getRGB() : -1);
        }

        /**
         * In the matching mode, the label is the current key name for the binding's code, so it
         * follows rebinding. Otherwise the binding is matched by reference against the four
         * movement bindings, and null is returned for any other binding.
         */
        String label(int keyCode) {
            if (mode.is(decryptCipher("", ""))) {
                return Keyboard.getKeyName(keyCode);
            }

            if (key == mc.gameSettings.keyBindForward) {
                return (decodeXor("", ""));
            } else if (key == mc.gameSettings.keyBindRight) {
                return(decryptDes("", ""));
            } else if (key == mc.gameSettings.keyBindBack) {
                return (decryptCipher("", ""));
            } else if (key == mc.gameSettings.keyBindLeft) {
                return (decryptCipher("", ""));
            }
            return null;
        }
        /**
         * Copies of the outer helpers. Calls from label resolve to these, because a nested class's
         * own static methods shadow the enclosing class's methods of the same name.
         */
        private static String decodeXor(String message, String key) {
            message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] k = key.toCharArray();
            int ki = 0;

            for (char c : message.toCharArray()) {
                sb.append((char) (c ^ k[ki % k.length]));
                ki++;
            }

            return String.valueOf(sb);
        }
        private static String decryptCipher(String encryptedMessage, String password) {
            try {
                SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, secret);
                String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        private static String decryptDes(String encryptedMessage, String password) {
            try {
                SecretKeySpec secret = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, secret);
                String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
