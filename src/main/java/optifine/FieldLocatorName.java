/*
 * Resolves a declared field by exact name on the class supplied by a ReflectorClass, and makes it
 * accessible before returning it. A missing class, a missing field or any thrown error each yields
 * null. Only the missing-field case is logged, using two message fragments built at class load.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorName implements IFieldLocator {
    private ReflectorClass reflectorClass = null;
    private String targetFieldName = null;
    private static int[] constants;
    private static String[] messages;

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position modulo the key length, so a 3-character key repeats every 3 characters.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // constants[1] evaluates to 0: 0x65 ^ 0x6F is 10, 0xB5 ^ 0xAB is 30, and 10 & ~30 is 0, so
        // both counters start at the first character.
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[1];
        while (i < length) {
            char ch = chars[i];
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            // Three is never less than one, so the loop keeps going until every character is
            // processed.
            if ("   ".length() >= " ".length()) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initConstants() {
        constants = new int[4];
        FieldLocatorName.constants[0] = " ".length();
        FieldLocatorName.constants[1] = (0x65 ^ 0x6F) & ~(0xB5 ^ 0xAB);
        FieldLocatorName.constants[2] = "  ".length();
        // 0x0F ^ 0x14 is 0x1B, 0x99 ^ 0x8A is 0x13, and their XOR is 8, the key length a DES key
        // spec takes.
        FieldLocatorName.constants[3] = 0xF ^ 0x14 ^ (0x99 ^ 0x8A);
    }

    public FieldLocatorName(ReflectorClass reflectorClass, String targetFieldName) {
        this.targetFieldName = null;
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
    }

    @Override
    public Field getField() {
        Class clazz = this.reflectorClass.getTargetClass();
        if (FieldLocatorName.isNull(clazz)) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(this.targetFieldName);
            // constants[0] is 1, so this passes true and allows private fields to be read and
            // written.
            field.setAccessible(constants[0] != 0);
            return field;
        }
        catch (NoSuchFieldException noSuchFieldException) {
            // messages[0] comes from xorDecode and messages[1] from decrypt; the line reads
            // fragment, class name, fragment, field name.
            Config.log(String.valueOf(new StringBuilder().append(messages[constants[1]]).append(clazz.getName()).append(messages[constants[0]]).append(this.targetFieldName)));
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

    private static String decrypt(String encrypted, String key) {
        try {
            // The digest is cut to its first 8 bytes (constants[3]) because DES uses an 8-byte
            // key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        FieldLocatorName.initConstants();
        FieldLocatorName.initMessages();
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static void initMessages() {
        // Two slots, indices 0 and 1, matching the two fragments used in getField.
        messages = new String[constants[2]];
        FieldLocatorName.messages[constants[1]] = FieldLocatorName.xorDecode("", "");
        FieldLocatorName.messages[constants[0]] = FieldLocatorName.decrypt("", "");
    }
}
