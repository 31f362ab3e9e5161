/*
 * Starts the program from command-line arguments. With no arguments, main calls itself with a
 * default list split from a stored string. Otherwise it registers one required and one optional
 * option with a MainClassArgumentParser, parses the arguments into a Group of name/value pairs,
 * prints each pair and may set the application name. A missing required option is reported, and
 * main runs again with the defaults placed before the given arguments; any other Throwable is only
 * reported. All literal text comes from the strings table, looked up through the ints index table.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.annotation.ClassType;
import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.classes.MainClassArgumentParser;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;

@ClassType(type = ClassType.classType.CLASS)
public class ArgsLauncher extends Obj {
    public static void main(String[] args) {
        if (args.length == 0) {
            // createStringList splits one stored string on Obj's separator, and main then runs
            // again with that list as its arguments.
            ArgsLauncher.main(createStringList(strings[ints[0]]));
        } else {
            try {
                // The section is set on the app object that all Obj subclasses share, before any
                // parsing happens.
                app.setSection(strings[ints[1]]);
                MainClassArgumentParser parser = new MainClassArgumentParser();
                // Wrapping the first option in required makes parse throw
                // RequiredParameterNotSpecified when it is absent; the second option is accepted
                // as optional.
                parser.accepts(parser.required(strings[ints[2]]));
                parser.accepts(strings[ints[3]]);
                Group<MainClassArgumentParser.Value> group = parser.parse(args);
                for(MainClassArgumentParser.Value value : group) {
                    print(value.getName() + strings[ints[4]] + value.getValue());
                    // Any value whose name contains the stored substring becomes the application
                    // name, so when several names match, the last one in the group wins.
                    if (value.getName().contains(strings[ints[5]])) {
                        app.setName(value.getValue());
                    }
                    value.getName().contains(strings[ints[6]]);
                }
               print(replaceIgnoreCase(strings[ints[7]], strings[ints[8]], strings[ints[9]]));

            } catch (RequiredParameterNotSpecified requiredParameterNotSpecified) {
                // The report is built with false as its second argument and printed. concat then
                // places the defaults first; for example, defaults [d] with args [x] give [d, x].
                ErrorReport report = new ErrorReport(requiredParameterNotSpecified, false);
                report.printStackTrace();
                // retry with the default arguments prepended
                ArgsLauncher.main(concat(createStringList(strings[ints[10]]), args));
            } catch (Throwable throwable) {
                // Any other failure, from the parser or inside the loop, is printed, and main
                // returns without running again.
                ErrorReport report = new ErrorReport(throwable, false);
                report.printStackTrace();
            }

        }
    }
    /**
     * Text table read through ints; slots 0 to 10 are filled, and a slot stays null if its helper
     * fails.
     */
    private static String[] strings;
    /**
     * Index table in which ints[k] equals k. It also supplies the strings length 11, the DES key
     * length 8 and cipher mode 2.
     */
    private static int[] ints;

    private static void initInts() {
        ints = new int[12];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
        ints[9] = 9;
        ints[10] = 10;
        ints[11] = 11;
    }

    private static void initStrings() {
        // The length ints[11] = 11 gives slots 0 to 10, the highest of which is used by the retry
        // path.
        strings = new String[ints[11]];
        strings[ints[0]] = decryptDesKey("", "");
        strings[ints[1]] = decryptDesKey("", "");
        strings[ints[2]] = decryptDesKey("", "");
        strings[ints[3]] = decryptWithDigest("", "");
        strings[ints[4]] = xorDecode("", "");
        strings[ints[5]] = decryptWithDigest("", "");
        strings[ints[6]] = xorDecode("", "");
        strings[ints[7]] = decryptDesKey("", "");
        strings[ints[8]] = decryptDesKey("", "");
        strings[ints[9]] = decryptDesKey("", "");
        strings[ints[10]] = decryptWithDigest("", "");
    }

    static {
        // The order matters: initStrings and the helpers read ints for indices, the array length,
        // the key length and the mode.
        initInts();
        initStrings();
    }
    /**
     * Hashes the key's UTF-8 bytes and keeps the first 8 as a DES key. It sets the cipher to mode
     * ints[2] = 2, which is Cipher.DECRYPT_MODE, then Base64-decodes the input and decrypts it to
     * UTF-8 text. Any exception is printed, and the method returns null.
     */
    private static String decryptDesKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works the same way as decryptDesKey, but uses the whole digest as the key without cutting it
     * down.
     */
    private static String decryptWithDigest(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s, then XORs each char with the key's chars taken in a cycle. With a 3-char
     * key, the fourth char uses key char 0 again.
     */
    private static String xorDecode(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] chars = key.toCharArray();
        int index_key = ints[0];
        for(int i = ints[0], j = s.toCharArray().length; i < j; i++) {
            char chr = s.toCharArray()[i];
            builder.append((char)(chr ^ chars[index_key % chars.length]));
            index_key++;
        }
        return String.valueOf(builder);
    }
}
