/*
 * Stores a shared logo position for rendering code and blocks instantiation. A static initializer
 * fills an int table, then uses it to build a message array through a Base64-plus-XOR decoder, and
 * the constructor throws with that message.
 */
package ixdaren.initclt.util.render;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * UI相关的工具类
 */
public final class UIUtil {

    /**
     * 窗口logo的位置
     */
    public static float logoPosition;

    private UIUtil() {
        throw new UnsupportedOperationException(messages[constants[0]]);
    }

    private static String[] messages;
    private static int[] constants;

    static {
        // initMessages indexes into constants, so constants must be built first.
        initConstants();
        initMessages();
    }

    private static void initConstants() {
        constants = new int[2];
        // Both XORs give the same value, so the mask clears every bit and this is zero.
        constants[0] = (4 ^ 0x13) & ~(0x57 ^ 0x40);
        // This equals one, so the message array has a single slot.
        constants[1] = " ".length();
    }

    private static void initMessages() {
        messages = new String[constants[1]];
        messages[constants[0]] = decodeXor("",

                "");
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static String decodeXor(String encodedScript, final String key) {
        encodedScript = new String(Base64.getDecoder().decode(encodedScript.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder scriptString = new StringBuilder();
        final char[] keyArr = key.toCharArray();
        int keyArrPos = constants[0];
        final char[] charArray;
        final int length = (charArray = encodedScript.toCharArray()).length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            final char target = charArray[i];
            // Key characters repeat in a cycle; with a three-character key, index 3 uses key
            // character 0.
            scriptString.append((char) (target ^ keyArr[keyArrPos % keyArr.length]));
            "".length();
            ++keyArrPos;
            ++i;
            "".length();
            // This evaluates 3 >= 72, which is false, so the loop does not return here.
            if ("   ".length() >= ((0xE2 ^ 0x8E) & ~(0x79 ^ 0x5D))) {
                return null;
            }
        }
        return String.valueOf(scriptString);
    }
}
