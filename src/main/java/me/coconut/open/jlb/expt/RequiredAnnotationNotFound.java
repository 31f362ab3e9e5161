/*
 * Builds an exception that names a missing annotation and the simple class name of an object, and
 * keeps both values for the getters. Its message is a decoded prefix, then the annotation name, a
 * decoded separator and that class name. Both strings are Base64-decoded and XORed with a key once
 * in the static initializer, after the index constants are set.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;

public class RequiredAnnotationNotFound extends Exception {
    private static String[] stringConstants;
    private static int[] intConstants;
    private String annotationName;
    /**
     * Holds the simple class name as a String, not the object that was passed in, because the
     * constructor stores getSimpleName().
     */
    private Object clazz;

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = "   ".length() & ~"   ".length();
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String xorString, String xorKey) {
        xorString = new String(java.util.Base64.getDecoder().decode(xorString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] xorKeyChars = xorKey.toCharArray();
        int xorKeyLength = xorKeyChars.length;
        int i = 0;
        for (char character : xorString.toCharArray()) {
            // The key characters repeat in a cycle: with a three-character key, the fifth
            // character (i = 4) is XORed with key character 4 % 3 = 1. Each input char gives
            // exactly one output char.
            builder.append((char)(character ^ xorKeyChars[i % xorKeyLength]));
            i++;
        }
        return builder.toString();
    }

    static {
        // Index constants come first, because initStringConstants sizes its array with
        // intConstants[2] = 2 and fills slots 0 and 1.
        initIntConstants();
        initStringConstants();
    }

    public RequiredAnnotationNotFound(String annotationName, Object clazz) {
        // clazz.getClass() throws NullPointerException when clazz is null. The simple name comes
        // from the object's runtime class, and an anonymous class gives an empty name.
        super(
                new StringBuilder(stringConstants[intConstants[0]])
                        .append(annotationName)
                        .append(stringConstants[intConstants[1]])
                        .append(clazz.getClass().getSimpleName())
                        .toString()
        );
        this.annotationName = annotationName;
        this.clazz = clazz.getClass().getSimpleName();
    }

    public String getAnnotationName() {
        return annotationName;
    }

    public Object getClazz() {
        return clazz;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decodeXor(
                "",
                ""
        );
        stringConstants[intConstants[1]] = decodeXor(
                "",
                ""
        );
    }
}
