/*
 * Builds an exception for a missing parameter. Its message is one decoded prefix followed by the
 * parameter name, which is also kept in a field. The prefix is Base64-decoded and XORed with a key
 * once in the static initializer. The index constants are set first, because both the table size
 * and the start index of the decode loop come from them.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;

public class RequiredParameterNotSpecified extends Exception {
    private static String[] stringConstants;
    private static int[] intConstants;
    private String parameter;

    private static void initIntConstants() {
        intConstants = new int[2];
        // The searched string is longer than a single space, so indexOf gives -1. -1 ^ 1 ^ 1 stays
        // -1, and four XORed 1s give 0, so the result is -1 & 0 = 0.
        intConstants[0] = (" ".indexOf("Ä肮바⬑꡻왕〨ꦖ蹖嵤Ⰹ羷迧ဳ") ^ 1 ^ " ".length()) &
                (" ".length() ^ " ".length() ^ " ".length() ^ " ".length());
        intConstants[1] = " ".length();
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String xorString, String xorKey) {
        xorString = new String(java.util.Base64.getDecoder().decode(xorString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] xorKeyChars = xorKey.toCharArray();
        int xorKeyLength = xorKeyChars.length;
        // The loop starts at intConstants[0], which is 0, so every decoded char is XORed. The key
        // index i % length follows the char position.
        for (int i = intConstants[0]; i < xorString.length(); i++) {
            builder.append((char)(xorString.charAt(i) ^ xorKeyChars[i % xorKeyLength]));
        }
        return builder.toString();
    }

    public RequiredParameterNotSpecified(String parameter) {
        super(
                new StringBuilder(stringConstants[intConstants[0]])
                        .append(parameter)
                        .toString()
        );
        this.parameter = parameter;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decodeXor(
                "",
                ""
        );
    }
}
