/*
 * Parses command-line arguments as adjacent name/value pairs. accepts, required and defaults each
 * store option names with a prefix taken from a string table that is decoded once at class load.
 * parse scans every pair whose name matches an accepted or required entry, rewrites the value with
 * replaceAll, and appends it to the shared values Group alongside any defaults. Names that
 * required registered but parse never saw cause RequiredParameterNotSpecified; because values is a
 * field, repeated parse calls keep adding to the same Group.
 */
package me.coconut.open.jlb.classes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.lang.Obj;

public class MainClassArgumentParser extends Obj {

    private static int[] constants;
    private static String[] strings;

    static {
        // constants must be filled before initStrings runs, because initStrings and the decoders
        // index constants.
        initConstants();
        initStrings();
    }

    public MainClassArgumentParser() {
        parsedargs = new ArrayList<>();
        requiredargs = new ArrayList<>();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
    private static void initConstants() {
        constants = new int[9];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
    }

    public class Value {

        private static int[] offsets;
        static {
            initOffsets();
        }

        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public Value(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getName() {
            // Drops the first offsets[0] = constants[2] = 2 characters of the stored name; a name
            // shorter than that throws StringIndexOutOfBoundsException.
            return name.substring(offsets[0]);
        }

        private static void initOffsets() {
            offsets = new int[1];
            // Reads the outer class's constants, which have already been filled by the outer
            // static block.
            offsets[0] = constants[2];
        }

    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    // Decodes the encrypted string table used by the parser
    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[0]] = decryptHashedKey("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decodeXor("", "");
        strings[constants[5]] = decryptHashedKey("", "");
        strings[constants[6]] = decryptHashedKey("", "");
    }

    public ArrayList<String> parsedargs;
    public ArrayList<String> requiredargs;

    private static boolean isLessThan(int n0, int n1) {
        return n0 < n1;
    }

    public String required(String name) {
        // The stored entry is the prefix followed by the name, while the caller gets the plain
        // name back; parse compares raw arguments against the prefixed entry.
        requiredargs.add(String.valueOf(new StringBuilder(strings[constants[1]]).append(name)));
        return name;
    }

    public void accepts(String name) {
        parsedargs.add(String.valueOf(new StringBuilder(strings[constants[0]]).append(name)));
    }

    public Group<Value> values = new Group<>();

    public String defaults(String name, String value) {
        // Defaults go straight into values, so they appear in parse's result next to parsed
        // entries; nothing removes them when the same name is also parsed.
        values.add(new Value(value, String.valueOf(new StringBuilder(strings[constants[2]]).append(name))));
        return value;
    }

    private static String decryptDes(String target, String table) {
        try {
            // The DES key is the digest of the table string cut down or zero-padded to
            // constants[8] = 8 bytes by Arrays.copyOf.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(table.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(target.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            // Any decoding or decryption error is printed and the method returns null, so that
            // table slot stays null.
            e.printStackTrace();
        }
        return null;
    }

    // Decrypts using the full digest of the key string as the secret key
    private static String decryptHashedKey(String target, String table) {
        try {
            // Unlike decryptDes, the whole digest is used as the key, with no length change.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(table.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(target.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isAtLeast(int n0, int n1) {
        return n0 >= n1;
    }

    private static String decodeXor(String value, String n) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder s = new StringBuilder();
        char[] chars = n.toCharArray();
        for (int i = constants[0], dest = 0, length = (value.toCharArray()).length; isLessThan(dest, length); dest++) {
            char c = value.toCharArray()[dest];
            // Each decoded character is XORed with the key character at i modulo the key length,
            // so the key repeats; for a 3-character key, position 4 uses key character 1.
            s.append((char) (c ^ chars[i % chars.length]));
            i++;
        }
        return String.valueOf(s);
    }

    public Group<Value> parse(String[] args) throws RequiredParameterNotSpecified {
        final ArrayList<String> found = new ArrayList<>();
        // Starts at 1 so that args[i-1] is the name and args[i] its value; a name given as the
        // last argument has no value and is skipped.
        for (int i = constants[1]; !isAtLeast(i, (args).length); i++) {
            String string = args[i];
            // The ternary turns contains into 1 or 0, so the test passes only when the previous
            // argument is an accepted entry.
            if (isNonZero(parsedargs.contains((args)[i - constants[1]]) ? constants[1] : constants[0])) {
                values.add(new Value(string.replaceAll(strings[constants[3]], strings[constants[4]]), (args)[i - constants[1]]));
            }
        }
        for (int i = constants[1]; !isAtLeast(i, (args).length); i++) {
            String string = args[i];
            if (isNonZero(requiredargs.contains((args)[i - constants[1]]) ? constants[1] : constants[0])) {
                found.add(args[i - constants[1]]);
                values.add(new Value(string.replaceAll(strings[constants[5]], strings[constants[6]]), (args)[i - constants[1]]));
            }
        }
        for (final String name : found) {
            // List.remove(Object) deletes one matching entry per found name, so a name passed
            // twice also clears a duplicate registration.
            requiredargs.remove(name);
        }
        if (isPositive(requiredargs.size()))
            throw new RequiredParameterNotSpecified(requiredargs.get(constants[0]));
        return values;
    }

}
