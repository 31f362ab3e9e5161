/*
 * Inclusive integer range whose bounds are put in order on construction, so min never exceeds max.
 * isInRange accepts values from min through max, inclusive. toString places min and max after two
 * prefixes from a static string table. That table is filled in the static initializer after the
 * integer table it is indexed by.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt
{
    private int min;
    private int max;
    private static String[] stringTable;
    private static int[] intConstants;
    
    // Holds the values 0, 1, 2
    private static void initInts() {
        (RangeInt.intConstants = new int[3])[0] = (0xED ^ 0xC7) & ~(0xB3 ^ 0x99);
        RangeInt.intConstants[1] = " ".length();
        RangeInt.intConstants[2] = "  ".length();
    }
    
    private static void initStrings() {
        (RangeInt.stringTable = new String[intConstants[2]])[intConstants[0]] = desDecrypt("", "");
        RangeInt.stringTable[intConstants[1]] = desDecrypt("", "");
    }
    
    @Override
    public String toString() {
        // Output is prefix 0, then min, then prefix 1, then max.
        return RangeInt.stringTable[intConstants[0]] + this.min + RangeInt.stringTable[intConstants[1]] + this.max;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    private static String desDecrypt(final String text, final String s) {
        try {
            final SecretKeySpec key2 = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], key2);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception cause) {
            cause.printStackTrace();
            return null;
        }
    }
    
    static {
        initInts();
        initStrings();
    }
    
    public RangeInt(final int min, final int max) {
        // Argument order does not matter: new RangeInt(10, 3) stores min 3 and max 10.
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }
    
    public int getMin() {
        return this.min;
    }
    
    public boolean isInRange(final int value) {
        boolean b;
        // Both ends are inclusive: for 3..10, the value 2 is false, 3 and 10 are true, and 11 is
        // false.
        if (isLess(value, this.min)) {
            b = intConstants[0] != 0;
        }
        else if (isAtMost(value, this.max)) {
            b = intConstants[1] != 0;
        }
        else {
            b = intConstants[0] != 0;
        }
        return b;
    }
    
    public int getMax() {
        return this.max;
    }
}
