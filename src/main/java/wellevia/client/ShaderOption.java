/*
 * Holds one configurable shader option: its name, description, current value, allowed values,
 * default value, source paths and enabled/visible flags. The value only moves within the allowed
 * list: setValue, nextValue, prevValue and isValidValue all look it up through getIndex first.
 * Display texts come from Shaders.translate, using keys built from constant pieces plus the name,
 * with the raw text as fallback. The static block needs initIntConstants to run before
 * initStringConstants, because the string table is sized and indexed through the int table.
 * matchesLine, getSourceLine, checkUsed and isUsedInLine return fixed false or null in this class.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.StrUtils;

public abstract class ShaderOption {
    private String name = null;
    private String[] values = null;
    private String value = null;
    private String valueDefault = null;
    /**
     * Holds one element when the constructor gets a non-null path and stays null otherwise;
     * addPaths only ever appends to it.
     */
    private String[] paths = null;
    private boolean enabled = true;
    private boolean visible = true;
    private String description = null;

    private static String[] stringConstants;
    /**
     * Index-to-number table: [0] is 1, [1] is 0 and [3] is -1, used as true, false and not-found;
     * for k from 4 to 14, [k] is k-1.
     */
    private static int[] intConstants;

    public static final String COLOR_GREEN;
    public static final String COLOR_BLUE;
    public static final String COLOR_RED;

    static {
        // Order matters: initStringConstants reads intConstants[14] (13) for its array size, and
        // the colour fields then read string slots 10, 11 and 12.
        initIntConstants();
        initStringConstants();
        COLOR_RED = stringConstants[intConstants[11]];
        COLOR_GREEN = stringConstants[intConstants[12]];
        COLOR_BLUE = stringConstants[intConstants[13]];
    }

    public ShaderOption(String name, String description, String value, String[] values, String valueDefault, String path) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.valueDefault = valueDefault;

        // With a null path, getPaths returns null and toString hands null to Config.arrayToString.
        if (path != null) {
            paths = new String[]{path};
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionText() {
        // Normalizes the description and strips a constant prefix, then looks up a key made of a
        // constant, the name and another constant, falling back to the stripped text.
        String s = Config.normalize(description);
        s = StrUtils.removePrefix(s, stringConstants[intConstants[1]]);
        s = Shaders.translate(stringConstants[intConstants[0]] + getName() + stringConstants[intConstants[2]], s);
        return s;
    }

    public String getValue() {
        return value;
    }

    public String[] getValues() {
        // Returns a copy, so callers cannot reorder the list that getIndex and the stepping
        // methods index into.
        return values.clone();
    }

    public boolean setValue(String value) {
        int i = getIndex(value, values);

        // intConstants[1] is 0, so an unknown value returns false and leaves the current value as
        // it was; a known one is stored and returns true (intConstants[0] is 1).
        if (i < 0) {
            return intConstants[1] != 0;
        } else {
            this.value = value;
            return intConstants[0] != 0;
        }
    }

    public String getValueText(String value) {
        // Key is a constant prefix, the name, a constant separator and the value; the untranslated
        // value is the fallback.
        return Shaders.translate(stringConstants[intConstants[5]] + name + stringConstants[intConstants[6]] + value, value);
    }

    public String getValueColor(String value) {
        // Gives the same constant colour for every value.
        return stringConstants[intConstants[7]];
    }

    public boolean matchesLine(String line) {
        // Always false here, because intConstants[1] is 0.
        return intConstants[1] != 0;
    }

    public String getSourceLine() {
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getNameText() {
        return Shaders.translate(stringConstants[intConstants[4]] + name, name);
    }

    public void nextValue() {
        int i = getIndex(value, values);

        // A current value missing from the list (index -1) leaves the value unchanged.
        if (i >= 0) {
            // Wraps forward: with {"a","b","c"} and value "c", index 2 becomes (2+1)%3 = 0, giving
            // "a".
            i = (i + intConstants[0]) % values.length;
            value = values[i];
        }
    }

    public void prevValue() {
        int i = getIndex(value, values);

        if (i >= 0) {
            // Adding values.length keeps the dividend non-negative, since Java's % keeps the sign:
            // from index 0 of three, (0-1+3)%3 = 2, giving the last value.
            i = (i - intConstants[0] + values.length) % values.length;
            value = values[i];
        }
    }

    public boolean isValidValue(String value) {
        int i = getIndex(value, values);
        return i < 0 ? intConstants[1] != 0 : intConstants[0] != 0;
    }

    public void resetValue() {
        value = valueDefault;
    }

    public boolean isChanged() {
        // True whenever the current value differs from the default per Config.equals; resetValue
        // copies the default back.
        return !Config.equals(value, valueDefault);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Joins name, value, default and the paths text with three constant separators.
        return name + stringConstants[intConstants[8]] + value + stringConstants[intConstants[9]] + valueDefault + stringConstants[intConstants[10]] + Config.arrayToString(paths);
    }

    public String[] getPaths() {
        return paths;
    }

    public boolean checkUsed() {
        return intConstants[1] != 0;
    }

    public boolean isUsedInLine(String line) {
        return intConstants[1] != 0;
    }

    public void addPaths(String[] newPaths) {
        // The list views paths as they were before the loop and is not updated, so a string that
        // occurs twice in newPaths is appended twice.
        List<String> list = Arrays.asList(paths);

        for (int i = 0; i < newPaths.length; ++i) {
            String s = newPaths[i];

            if (!list.contains(s)) {
                paths = (String[]) Config.addObjectToArray(paths, s);
            }
        }
    }

    public String getValueDefault() {
        return valueDefault;
    }

    private static int getIndex(String value, String[] values) {
        // Linear scan from index 0 where the first match wins; returns -1 (intConstants[3]) when
        // nothing matches, and a null value never matches.
        for (int i = intConstants[1]; i < values.length; ++i) {
            String s = values[i];

            if (s.equals(value)) {
                return i;
            }
        }

        return intConstants[3];
    }

    private static void initIntConstants() {
        intConstants = new int[15];
        intConstants[0] = 1;
        intConstants[1] = 0;
        intConstants[2] = 2;
        intConstants[3] = -1;
        intConstants[4] = 3;
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 10;
        intConstants[12] = 11;
        intConstants[13] = 12;
        intConstants[14] = 13;
    }

    private static void initStringConstants() {
        // 13 slots, indices 0 to 12; each is filled exactly once below, by one of three decoders.
        stringConstants = new String[intConstants[14]];
        stringConstants[intConstants[1]] = decodeXorString("", "");
        stringConstants[intConstants[0]] = decodeXorString("", "");
        stringConstants[intConstants[2]] = decodeXorString("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decodeXorString("", "");
        stringConstants[intConstants[6]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[9]] = decryptDes("", "");
        stringConstants[intConstants[10]] = decodeXorString("", "");
        stringConstants[intConstants[11]] = decodeXorString("", "");
        stringConstants[intConstants[12]] = decodeXorString("", "");
        stringConstants[intConstants[13]] = decryptWithHashedKey("", "");
    }

    // XOR decode: base64 UTF-8 -> XOR(char) with rotating key -> String
    private static String decodeXorString(String encoded, String key) {
        // Base64-decodes to UTF-8 text first, then XORs each char with the key char at keyIndex
        // modulo the key length, so the key repeats: five chars with a two-char key use key chars
        // 0,1,0,1,0.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants[1];
        while (i < length) {
            char ch = cs[i];
            sb.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex += 1;
            i++;
        }
        return String.valueOf(sb);
    }

    // DES decrypt of base64 input, key is the first 8 bytes of the password's digest
    private static String decryptDes(String encoded, String password) {
        try {
            // Truncates the digest to intConstants[9] = 8 bytes, the DES key length; mode
            // intConstants[2] = 2 is Cipher.DECRYPT_MODE.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the trace and returns null, which leaves null in that
            // stringConstants slot.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypt of base64 input, key is the full digest of the password
    private static String decryptWithHashedKey(String encoded, String password) {
        try {
            // Uses the whole digest as the key with no truncation, so its length has to suit the
            // chosen cipher.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failure here also yields null for the slot instead of stopping class
            // initialization.
            e.printStackTrace();
            return null;
        }
    }
}
