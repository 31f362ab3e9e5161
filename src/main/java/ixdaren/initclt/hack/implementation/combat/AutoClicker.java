package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

@ModuleInfo(name = "AutoClicker", description = "Automatically Click", category = Category.COMBAT, enabled = true)
public class AutoClicker extends Hack {

    private static int[] ints;
    private static String[] strings;

    static {
        initInts();
        initStrings();
    }

    private static int compareDoubles(double doubleValue, double value) {
        return doubleValue < value ? -1 : doubleValue == value ? 0 : 1;
    }

    private static void initStrings() {
        strings = new String[ints[2]];
        strings[ints[0]] = decodeXor("", "");
        strings[ints[1]] = decryptAes("", "");
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static void initInts() {
        ints = new int[3];
        ints[0] = (0xb4 ^ 0xa2) & ~(0 ^ 0x16);
        ints[1] = " ".length();
        ints[2] = "  ".length();
    }

    private static boolean isSame(Object n, Object entityPlayer) {
        return n == entityPlayer;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLess(int n, int length) {
        return n < length;
    }

    private static String decodeXor(String encoded, String key) {
        // Base64 decoding
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decrypted = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        final char[] encryptedChars = encoded.toCharArray();
        final int length = encryptedChars.length;
        int i = ints[0];
        while (isLess(i, length)) {
            final char encryptedChar = encryptedChars[i];
            final char keyChar = keyChars[keyIndex % keyChars.length];
            decrypted.append((char) (encryptedChar ^ keyChar));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private final NumberSetting minCps = new NumberSetting(strings[ints[0]], this, 8.0, 1.0, 20.0, 1.0);
    private final NumberSetting maxCps = new NumberSetting(strings[ints[1]], this, 18.0, 1.0, 20.0, 1.0);
    private long lastFrame;

    private void sendClick(int button, boolean state) {
        final Minecraft mc = Minecraft.getMinecraft();
        final int keyCode = isZero(button) ? mc.gameSettings.keyBindAttack.getKeyCode() : mc.gameSettings.keyBindUseItem.getKeyCode();
        KeyBinding.setKeyBindState(isZero(button) ? mc.gameSettings.keyBindAttack.getKeyCode() : mc.gameSettings.keyBindUseItem.getKeyCode(), state);
        if (isNonZero(state ? 1 : 0)) KeyBinding.onTick(keyCode);
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                                                                .digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder()
                                                     .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        // The click chance is the clicks a second times this frame's length, so the rate holds at any frame rate
        final long frameTime = System.currentTimeMillis() - lastFrame;
        lastFrame += frameTime;
        if (isNonZero(Mouse.isButtonDown(ints[0]) ? 1 : 0) && isNotNull(mc.objectMouseOver) &&
            isSame(mc.objectMouseOver.typeOfHit, MovingObjectPosition.MovingObjectType.BLOCK)) {
            mc.gameSettings.keyBindAttack.setKeyPressed(ints[1] != 0);
            return;
        }

        if (isNull(mc.currentScreen)) {
            if (isZero(mc.thePlayer.isBlocking() ? 1 : 0)) {

                Mouse.poll();

                if (isNonZero(Mouse.isButtonDown(ints[0]) ? 1 : 0) &&
                    isNotPositive(compareDoubles(Math.random() * 1000.0 / frameTime, minCps.getValue() + MathUtil.RANDOM.nextDouble() * (maxCps.getValue() - minCps.getValue())))) {
                    sendClick(ints[0], ints[1] != 0);
                    sendClick(ints[0], ints[0] != 0);
                }
            }
        }
    }
}
