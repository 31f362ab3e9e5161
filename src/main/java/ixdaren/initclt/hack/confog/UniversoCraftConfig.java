package ixdaren.initclt.hack.confog;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.ConfigH;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@ModuleInfo(name = "UniversoCraft", description = "Load universocraft config", category = Category.CONFIG)
public class UniversoCraftConfig extends ConfigH {

    private static int[] ints;
    private static String[] strings3;

    static {
        initInts();
        initStrings3();
    }

    private static void initStrings3() {
        strings3 = new String[ints[1]];
        strings3[ints[0]] = decodeXor("", "");
    }

    private static void initInts() {
        ints = new int[2];
        ints[0] = (0x22 ^ 0x19 ^ (0x52 ^ 0x46)) & (216 + 8 - 215 + 229 ^ 110 + 64 - 17 + 36 ^ -" ".length());
        ints[1] = " ".length();
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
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
            if ("  ".length() <= " ".length()) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }

    public UniversoCraftConfig() {
        super(strings3[ints[0]]);
    }
}
