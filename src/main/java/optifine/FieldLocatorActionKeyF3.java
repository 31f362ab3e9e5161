/*
 * Locates, by reflection, a boolean field of the Minecraft client class without relying on its
 * name. It first finds renderChunksMany by writing that property on the live client instance and
 * checking which declared boolean fields follow both values. It then asks ReflectorRaw for a
 * boolean field after that one. If either step fails, it logs a message built from the messages
 * table and the class name, and returns null. The static block must run initConstants before
 * initMessages, because initMessages sizes and indexes its array from constants.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class FieldLocatorActionKeyF3 implements IFieldLocator {
    /**
     * Log text fragments filled once at class load. Slots 0 and 1 wrap the class name when
     * renderChunksMany is not found; slots 2 and 3 wrap it when the following field is not found.
     */
    private static String[] messages;
    /**
     * Integers 0 through 4 set by initConstants, used as array indices, as a boolean flag and as
     * the cipher mode.
     */
    private static int[] constants;

    // Finds the renderChunksMany field by flipping its value and keeping the only field that follows both states
    private Field getFieldRenderChunksMany() {
        Minecraft minecraft = Minecraft.getMinecraft();
        boolean oldRenderChunksMany = minecraft.renderChunksMany;
        Class clazz = Minecraft.class;
        Field[] fields = clazz.getDeclaredFields();
        // constants[1] is 1, so this sets the property to true before the first snapshot.
        minecraft.renderChunksMany = constants[1] != 0;
        Field[] fieldsTrue = ReflectorRaw.getFields(minecraft, fields, Boolean.TYPE, Boolean.TRUE);
        minecraft.renderChunksMany = constants[0] != 0;
        Field[] fieldsFalse = ReflectorRaw.getFields(minecraft, fields, Boolean.TYPE, Boolean.FALSE);
        // Puts the original value back so the probe leaves the client's setting unchanged.
        minecraft.renderChunksMany = oldRenderChunksMany;
        HashSet<Field> setTrue = new HashSet<Field>(Arrays.asList(fieldsTrue));
        HashSet<Field> setFalse = new HashSet<Field>(Arrays.asList(fieldsFalse));
        HashSet<Field> commonSet = new HashSet<Field>(setTrue);
        // Only fields that read true after the first write and false after the second remain, so a
        // field that was constant across both snapshots is dropped.
        commonSet.retainAll(setFalse);
        "".length();
        Field[] matchingFields = commonSet.toArray(new Field[commonSet.size()]);
        // Succeeds only with exactly one candidate (length 1) and returns element 0; zero or
        // several candidates give null, since the field would be ambiguous.
        return FieldLocatorActionKeyF3.isDifferent(matchingFields.length, constants[1]) ? null : matchingFields[constants[0]];
    }

    private static void initConstants() {
        constants = new int[5];
        FieldLocatorActionKeyF3.constants[0] = 0;
        FieldLocatorActionKeyF3.constants[1] = " ".length();
        FieldLocatorActionKeyF3.constants[2] = "  ".length();
        FieldLocatorActionKeyF3.constants[3] = "   ".length();
        FieldLocatorActionKeyF3.constants[4] = "    ".length();
    }

    private static boolean isDifferent(int first, int second) {
        return first != second;
    }

    static {
        FieldLocatorActionKeyF3.initConstants();
        FieldLocatorActionKeyF3.initMessages();
    }

    @Override
    public Field getField() {
        Class clazz = Minecraft.class;
        Field field = this.getFieldRenderChunksMany();
        if (FieldLocatorActionKeyF3.isNull(field)) {
            Config.log(String.valueOf(new StringBuilder(messages[constants[0]]).append(clazz.getName()).append(messages[constants[1]])));
            return null;
        }
        // Passes index 0 as the position among the boolean fields that ReflectorRaw considers
        // after renderChunksMany.
        Field fieldActionKeyF3 = ReflectorRaw.getFieldAfter(Minecraft.class, field, Boolean.TYPE, constants[0]);
        if (FieldLocatorActionKeyF3.isNull(fieldActionKeyF3)) {
            Config.log(String.valueOf(new StringBuilder(messages[constants[2]]).append(clazz.getName()).append(messages[constants[3]])));
            return null;
        }
        return fieldActionKeyF3;
    }

    private static void initMessages() {
        messages = new String[constants[4]];
        FieldLocatorActionKeyF3.messages[constants[0]] = FieldLocatorActionKeyF3.decrypt("", "");
        FieldLocatorActionKeyF3.messages[constants[1]] = FieldLocatorActionKeyF3.decrypt("", "");
        FieldLocatorActionKeyF3.messages[constants[2]] = FieldLocatorActionKeyF3.decrypt("", "");
        FieldLocatorActionKeyF3.messages[constants[3]] = FieldLocatorActionKeyF3.decrypt("", "");
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // On failure the slot becomes null, and StringBuilder.append then writes the text
            // "null" into the log line.
            return null;
        }
    }
}
