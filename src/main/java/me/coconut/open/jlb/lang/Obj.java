/*
 * Base class that gives subclasses static helpers: joining arrays, splitting on a stored
 * separator, printing, sleeping, and case-insensitive replace through StringHandler. Its
 * conversion methods return fixed defaults, and toString gives the runtime class name. Every
 * subclass shares its static app, sys and env objects. The static block fills intConstants before
 * stringConstants, because the separator and decryptDes both read intConstants.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.system.Enviroment;

public class Obj {

    /**
     * The result keeps a's component type. b is copied starting at intConstants[1] = 0 and placed
     * after a, so [a1] and [b1, b2] give [a1, b1, b2].
     */
    protected static <T> T[] concat(T[] a, T[] b) {
        T[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, intConstants[1], result, a.length, b.length);
        return result;
    }

    protected static String createString(String target, String character) {
        return Concatter.generateCharacterWithLength(character, target);
    }

    protected static String[] createStringList(String string) {
        // String.split reads the stored separator as a regular expression.
        return string.split(stringConstants[intConstants[1]]);
    }
    protected static void pause(long time) throws InterruptedException {
        Thread.sleep(time);
    }

    protected static void print(Object object) {
        // Because toString is called directly, a null argument throws NullPointerException.
        System.out.println(object.toString());
    }

    protected static void print() {
        System.out.println();
    }

    public final void advertise() {
        print(this);
    }

    protected static String replaceIgnoreCase(String string, String from, String to) {
        return StringHandler.replaceIgnoreCase(string, from, to);
    }

    @Override
    public String toString() {
        return className();
    }

    protected final String className() {
        return getClass().getName();
    }

    public final Class<?> toClass() {
        return getClass();
    }

    /**
     * intConstants[1] is 0, so toInt returns 0. toBoolean compares intConstants[0], which is 1,
     * and so returns true.
     */
    public int toInt() {
        return intConstants[1];
    }
    
    public float toFloat() {
        return 0F;
    }

    public double toDouble() {
        return 0D;
    }

    public long toLong() {
        return 0;
    }

    public boolean toBoolean() {
        return intConstants[0] != 0;
    }

    public static final <T> T instance(final T object) {
        return object;
    }



    /**
     * The entries 1, 0, 8 and 2 serve as the stringConstants length, a zero index, the DES key
     * length and the decrypt mode.
     */
    private static int[] intConstants;

    private static String[] stringConstants;

    private static void initIntConstants() {
        intConstants = new int[]{1, 0, 8, 2};
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[0]];
        stringConstants[intConstants[1]] = decryptDes("", "");
    }
    static {
        initIntConstants();
        initStringConstants();
    }

    /**
     * These are static, so every subclass reads and changes the same instances.
     */
    protected static Enviroment.application app = new Enviroment.application();
    protected static Enviroment.system sys = new Enviroment.system();
    protected static Enviroment env = new Enviroment();

    /**
     * Uses the same steps as ArgsLauncher.decryptDesKey: a hashed key cut to 8 bytes, mode 2, and
     * null on any exception.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
