/*
 * Reads typed values out of Gson JSON trees, with fallbacks, and checks fixed-length numeric
 * arrays. The scalar getters look up a field and return the caller's default when the field is
 * absent. The array parsers return a default for a missing element, reject a wrong length with a
 * JsonParseException, and otherwise copy each element. The exception messages come from a string
 * table that the static initializer fills by decoding. It first fills an integer table that both
 * the decoders and the parsers index into, so the two init calls must keep their order.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json
{
    /**
     * The parsers route their size, bound and null checks through these one-line predicates.
     */
    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    public static float getFloat(JsonObject obj, String field, float def)
    {
        // Only an absent field makes get return Java null here; a field holding JSON null is a
        // JsonNull element and goes on to getAsFloat.
        JsonElement jsonelement = obj.get(field);
        return isNull(jsonelement) ? def : jsonelement.getAsFloat();
    }

    public static boolean getBoolean(JsonObject obj, String field, boolean def)
    {
        JsonElement jsonelement = obj.get(field);
        return isNull(jsonelement) ? def : jsonelement.getAsBoolean();
    }

    private static String xorDecode(String encoded, String key)
    {
        // The input is Base64-decoded into UTF-8 text first, then each character is XORed with the
        // key characters taken in turn, wrapping round; with a 3-character key, the fifth
        // character (i = 4) uses keyChars[1].
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = intConstants[0];

        for (char c : encoded.toCharArray())
        {
            c = (char)(c ^ keyChars[i % keyChars.length]);
            stringbuilder.append(c);
            ++i;
        }

        return String.valueOf(stringbuilder);
    }

    private static String decryptWithHashedKey(String encrypted, String key)
    {
        try
        {
            // The key text is hashed and the digest bytes become the secret key; the mode value
            // intConstants[2] is 2, which is Cipher.DECRYPT_MODE. Any failure prints the stack
            // trace and returns null, so the matching table entry would hold null.
            MessageDigest messagedigest = MessageDigest.getInstance("");
            byte[] keyHash = messagedigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyHash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretkeyspec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDesWithHashedKey(String encrypted, String key)
    {
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            byte[] keyHash = messagedigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Cuts the digest down to intConstants[7] = 8 bytes, the key length DES takes.
            byte[] keyBytes = Arrays.copyOf(keyHash, intConstants[7]);
            SecretKeySpec secretkeyspec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretkeyspec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    public static String getString(JsonObject obj, String field)
    {
        // Passes a null default, so an absent field returns null.
        return getString(obj, field, null);
    }

    public static String getString(JsonObject obj, String field, String def)
    {
        JsonElement jsonelement = obj.get(field);
        return isNull(jsonelement) ? def : jsonelement.getAsString();
    }

    public static float[] parseFloatArray(JsonElement jsonElement, int len)
    {
        return parseFloatArray(jsonElement, len, null);
    }

    public static float[] parseFloatArray(JsonElement jsonElement, int len, float[] def)
    {
        if (isNull(jsonElement))
        {
            return def;
        }
        else
        {
            // A non-array element makes Gson's getAsJsonArray throw IllegalStateException rather
            // than return the default.
            JsonArray jsonarray = jsonElement.getAsJsonArray();

            if (notEqual(jsonarray.size(), len))
            {
                // The message joins table entries 0, 1 and 2 with the actual size, the expected
                // len and the array itself; for example, len 3 with [1,2] throws here.
                throw new JsonParseException(String.valueOf(new StringBuilder(stringConstants[intConstants[0]]).append(jsonarray.size()).append(stringConstants[intConstants[1]]).append(len).append(stringConstants[intConstants[2]]).append(jsonarray)));
            }
            else
            {
                float[] afloat = new float[jsonarray.size()];

                // Runs i from 0 while i is below the length; the size check above guarantees every
                // index exists in the JSON array.
                for (int i = intConstants[0]; !isAtLeast(i, afloat.length); ++i)
                {
                    afloat[i] = jsonarray.get(i).getAsFloat();
                }

                return afloat;
            }
        }
    }

    public static int[] parseIntArray(JsonElement jsonElement, int len)
    {
        // Passes a null default, so a missing element returns null.
        return parseIntArray(jsonElement, len, null);
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    public static int[] parseIntArray(JsonElement jsonElement, int len, int[] def)
    {
        if (isNull(jsonElement))
        {
            return def;
        }
        else
        {
            JsonArray jsonarray = jsonElement.getAsJsonArray();

            if (notEqual(jsonarray.size(), len))
            {
                // Built like the float message but from table entries 3, 4 and 5.
                throw new JsonParseException(String.valueOf(new StringBuilder(stringConstants[intConstants[3]]).append(jsonarray.size()).append(stringConstants[intConstants[4]]).append(len).append(stringConstants[intConstants[5]]).append(jsonarray)));
            }
            else
            {
                int[] aint = new int[jsonarray.size()];

                for (int i = intConstants[0]; !isAtLeast(i, aint.length); ++i)
                {
                    aint[i] = jsonarray.get(i).getAsInt();
                }

                return aint;
            }
        }
    }
    static {
        // The integer table must come first, because initStringConstants sizes and indexes the
        // string table through intConstants, and xorDecode reads intConstants[0].
        initIntConstants();
        initStringConstants();
    }
    /**
     * These are declared after the static block but have no initializer, so the values set there
     * are kept.
     */
    private static int[] intConstants;
    private static String[] stringConstants;
    private static void initIntConstants() {
        // Slot 6 holds 6, the string table size, and slot 7 holds 8, the DES key length, so the
        // slots do not all equal their index.
        intConstants = new int[8];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 8;
    }
    private static void initStringConstants() {
        // Six entries: indices 0 to 2 serve the float array message and 3 to 5 the int array
        // message.
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[1]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[4]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[5]] = decryptDesWithHashedKey("", "");
    }
}
