package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@ModuleInfo(name = "Legit", description = "Load legitimate config", category = Category.CONFIG)
public class LegitConfig extends ConfigH {

    private static int[] ints;
    private static String[] strings2;

    static {
        initInts();
        initStrings2();
    }

    public LegitConfig() {
        super(strings2[ints[0]]);
    }

    private static void initStrings2() {
        strings2 = new String[ints[1]];
        strings2[ints[0]] = decodeXor("", "");
    }

    private static void initInts() {
        ints = new int[2];
        ints[0] = (0x39 ^ 0x75) & ~(0x2c ^ 0x60);
        ints[1] = " ".length();
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static String decodeXor(String encoded, String key) {
        // Base64 decoding
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];

        final char[] encodedChars = encoded.toCharArray();
        final int length = encodedChars.length;
        int i = ints[0];
        while (isLess(i, length)) {
            final char encodedChar = encodedChars[i];
            final char keyChar = keyChars[keyIndex % keyChars.length];
            decoded.append((char) (encodedChar ^ keyChar));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() == "  ".length()) {
                return null;
            }
        }
        return String.valueOf(decoded);
    }
}
