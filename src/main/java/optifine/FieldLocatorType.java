/*
 * Finds a field on a ReflectorClass target by its declared type and its position among fields of
 * that type, so the nth field of a type can be found without a name. getField walks
 * getDeclaredFields in order and counts only fields whose type is the identical Class object. It
 * returns, made accessible, the field whose count equals targetFieldIndex. When none qualifies, it
 * logs the class, type and index using four fragments built at class load. A missing class or any
 * thrown error gives null.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorType implements IFieldLocator {
    private ReflectorClass reflectorClass = null;
    private Class targetFieldType = null;
    /**
     * Zero-based position among fields of targetFieldType; the two-argument constructor sets it to
     * 0, meaning the first such field.
     */
    private int targetFieldIndex = 0;
    private static String[] messages;
    private static int[] constants;

    private static boolean isNull(Object value) {
        return value == null;
    }

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType) {
        // constants[0] is 0; the static block has filled constants before any constructor can run.
        this(reflectorClass, targetFieldType, constants[0]);
    }

    private static boolean isSame(Object first, Object second) {
        // Reference comparison of Class objects, so a boxed or subtype field does not match; for
        // example, Boolean does not match boolean.
        return first == second;
    }

    @Override
    public Field getField() {
        Class clazz = this.reflectorClass.getTargetClass();
        if (FieldLocatorType.isNull(clazz)) {
            return null;
        }
        try {
            Field[] fields = clazz.getDeclaredFields();
            // matchIndex counts only fields of the target type, while index walks every declared
            // field.
            int matchIndex = constants[0];
            int index = constants[0];
            "".length();
            // Two is never at most minus one, so this branch is never taken.
            if ("  ".length() <= -" ".length()) {
                return null;
            }
            while (!FieldLocatorType.isAtLeast(index, fields.length)) {
                Field field = fields[index];
                if (FieldLocatorType.isSame(field.getType(), this.targetFieldType)) {
                    // Example with target int, index 1 and fields (int a, String b, int c): a
                    // gives matchIndex 0, which is not 1, so matchIndex becomes 1; b is skipped; c
                    // then matches and is returned.
                    if (FieldLocatorType.isEqual(matchIndex, this.targetFieldIndex)) {
                        field.setAccessible(constants[1] != 0);
                        return field;
                    }
                    // Raised only after a same-type field that is not the requested one.
                    ++matchIndex;
                }
                ++index;
            }
            // Reached once every field has been checked, including when targetFieldIndex is
            // negative or not below the number of matches.
            Config.log(String.valueOf(new StringBuilder().append(messages[constants[0]]).append(clazz.getName()).append(messages[constants[1]]).append(this.targetFieldType).append(messages[constants[2]]).append(this.targetFieldIndex).append(messages[constants[3]])));
            return null;
        }
        catch (SecurityException securityException) {
            securityException.printStackTrace();
            return null;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    static {
        FieldLocatorType.initConstants();
        FieldLocatorType.initMessages();
    }

    private static boolean isLessThan(int first, int second) {
        return first < second;
    }

    private static void initMessages() {
        // Four slots, indices 0 to 3, matching the fragments in the getField log line.
        messages = new String[constants[4]];
        FieldLocatorType.messages[constants[0]] = FieldLocatorType.xorDecode("", "");
        FieldLocatorType.messages[constants[1]] = FieldLocatorType.xorDecode("", "");
        FieldLocatorType.messages[constants[2]] = FieldLocatorType.decrypt("", "");
        FieldLocatorType.messages[constants[3]] = FieldLocatorType.xorDecode("", "");
    }

    public FieldLocatorType(ReflectorClass reflectorClass, Class targetFieldType, int targetFieldIndex) {
        this.targetFieldType = null;
        this.reflectorClass = reflectorClass;
        this.targetFieldType = targetFieldType;
        this.targetFieldIndex = targetFieldIndex;
    }

    private static String decrypt(String encrypted, String key) {
        try {
            // constants[5] is 8, so the digest is cut to the 8 bytes a DES key takes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // 2 equals Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    private static void initConstants() {
        constants = new int[6];
        FieldLocatorType.constants[0] = 0;
        FieldLocatorType.constants[1] = " ".length();
        FieldLocatorType.constants[2] = "  ".length();
        FieldLocatorType.constants[3] = "   ".length();
        FieldLocatorType.constants[4] = "    ".length();
        // 0x7E ^ 0x76 is 0x08, that is 8.
        FieldLocatorType.constants[5] = 0x7E ^ 0x76;
    }

    /**
     * Base64-decodes the input, then XORs each character with the key used cyclically; with a
     * 2-character key, characters 0, 2 and 4 use the first key character, and characters 1, 3 and
     * 5 use the second.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (FieldLocatorType.isLessThan(i, length)) {
            char ch = chars[i];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            // Three is always at least three, so every character is processed and the null return
            // is never reached.
            if ("   ".length() >= "   ".length()) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }
}
