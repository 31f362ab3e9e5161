/*
 * Reports whether a Chunk has entities by reading a boolean field of Chunk through reflection, and
 * finds that field at run time by how it reacts to setHasEntities rather than by its name. On
 * first use, hasEntities probes the chunk it was given with findFieldHasEntities, caches the Field
 * it finds, and reads that Field directly after that. If no single field is found, a flag is set
 * and every later call answers true without probing again; a failed read also answers true.
 * Warning texts come from a string table that the static initializer fills using three decoding
 * helpers, indexed by a small int table that has to be built first.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.world.chunk.Chunk;

public class ChunkUtils
{
    /**
     * Four warning texts at indices 0 to 3; an entry is null if its decoding failed.
     */
    private static String[] stringConstants;
    /**
     * Holds 0, 1, 2, 3, 4 and 8. These serve as array indices and sizes, as booleans through "!=
     * 0" (index 0 is false, index 1 is true), and as a Cipher mode.
     */
    private static int[] intConstants;
    /**
     * Found on the first call to hasEntities; it stays null until a probe succeeds.
     */
    private static Field fieldHasEntities = null;
    /**
     * Once true, hasEntities returns true at once while the field is still null, so a failed probe
     * is never repeated.
     */
    private static boolean fieldHasEntitiesMissing;
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    static {
        // initStringConstants indexes through intConstants, so the int table must be built first.
        initIntConstants();
        initStringConstants();
        // Starts false, because intConstants[0] is 0.
        ChunkUtils.fieldHasEntitiesMissing = !isZero(ChunkUtils.intConstants[0]);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            // The digest is cut to its first 8 bytes (intConstants[5]), the key length DES needs.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ChunkUtils.intConstants[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(ChunkUtils.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure prints the stack trace and returns null, so that table slot is left null
            // instead of the class failing to load.
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static void initStringConstants() {
        // The table has intConstants[4] = 4 slots.
        ChunkUtils.stringConstants = new String[ChunkUtils.intConstants[4]];
        ChunkUtils.stringConstants[ChunkUtils.intConstants[0]] = decryptDes("", "");
        ChunkUtils.stringConstants[ChunkUtils.intConstants[1]] = decryptDes("", "");
        ChunkUtils.stringConstants[ChunkUtils.intConstants[2]] = decodeXor("", "");
        ChunkUtils.stringConstants[ChunkUtils.intConstants[3]] = decryptAes("", "");
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static void initIntConstants() {
        (ChunkUtils.intConstants = new int[6])[0] = (0x43 ^ 0x20) & ~(0x6d ^ 0xe);
        ChunkUtils.intConstants[1] = " ".length();
        ChunkUtils.intConstants[2] = "  ".length();
        ChunkUtils.intConstants[3] = "   ".length();
        ChunkUtils.intConstants[4] = 0x42 ^ 0x46;
        ChunkUtils.intConstants[5] = 0x61 ^ 0x69;
    }
    
    private static String decryptAes(final String s, final String s2) {
        try {
            // Unlike decryptDes, the whole digest is used as the key without cutting it.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ChunkUtils.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * The input is Base64 decoded, then each character is XORed with the key characters in turn.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = 0;
        for (final char c : s.toCharArray()) {
            // i % length cycles through the key; with key "ab", the third character is XORed with
            // 'a', since 2 % 2 = 0.
            sb.append((char)(c ^ charArray[i % charArray.length]));
            ++i;
        }
        return String.valueOf(sb);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    // Finds the boolean field driven by setHasEntities by toggling it and comparing snapshots of all boolean fields
    private static Field findFieldHasEntities(final Chunk chunk) {
        try {
            final ArrayList<Field> booleanFields = new ArrayList<Field>();
            final ArrayList<Boolean> originalValues = new ArrayList<Boolean>();
            final Field[] declaredFields = Chunk.class.getDeclaredFields();
            // getDeclaredFields covers only fields declared on Chunk itself, not those inherited
            // from a superclass.
            for (int i = ChunkUtils.intConstants[0]; isLessThan(i, declaredFields.length); ++i) {
                final Field field = declaredFields[i];
                if (isSameRef(field.getType(), Boolean.TYPE)) {
                    // setAccessible(true) allows private fields to be read and restored.
                    field.setAccessible(ChunkUtils.intConstants[1] != 0);
                    booleanFields.add(field);
                    originalValues.add((Boolean)field.get(chunk));
                }
            }
            // The first snapshot is taken after forcing the flag to false.
            chunk.setHasEntities(ChunkUtils.intConstants[0] != 0);
            final ArrayList<Boolean> valuesWhenFalse = new ArrayList<Boolean>();
            final Iterator<Field> iterator = booleanFields.iterator();
            while (!isZero(iterator.hasNext() ? 1 : 0)) {
                valuesWhenFalse.add((Boolean)iterator.next().get(chunk));
            }
            // The second snapshot is taken after forcing it to true, so a field that tracks the
            // flag reads false, then true.
            chunk.setHasEntities(ChunkUtils.intConstants[1] != 0);
            final ArrayList<Boolean> valuesWhenTrue = new ArrayList<Boolean>();
            final Iterator<Field> iterator2 = booleanFields.iterator();
            while (!isZero(iterator2.hasNext() ? 1 : 0)) {
                valuesWhenTrue.add((Boolean)iterator2.next().get(chunk));
            }
            final ArrayList<Field> changedFields = new ArrayList<Field>();
            for (int j = ChunkUtils.intConstants[0]; isLessThan(j, booleanFields.size()); ++j) {
                final Field field = booleanFields.get(j);
                final Boolean valueFalse = valuesWhenFalse.get(j);
                final Boolean valueTrue = valuesWhenTrue.get(j);
                // A field that reads the same in both snapshots is skipped, for example one that
                // stays true throughout.
                if (isZero(valueFalse ? 1 : 0) && isNonZero(valueTrue ? 1 : 0)) {
                    changedFields.add(field);
                    final Boolean original = originalValues.get(j);
                    // Puts the candidate back to its value from before the probe, so the chunk's
                    // own state is not left set to true.
                    field.set(chunk, original);
                }
            }
            // Exactly one candidate is needed. Zero or several candidates fall through to the
            // warning and return null.
            if (isEqual(changedFields.size(), ChunkUtils.intConstants[1])) {
                return changedFields.get(ChunkUtils.intConstants[0]);
            }
        }
        catch (Exception ex) {
            // After this warning, control also reaches the general warning below and returns null.
            Config.warn(ex.getClass().getName() + ChunkUtils.stringConstants[ChunkUtils.intConstants[2]] + ex.getMessage());
        }
        Config.warn(ChunkUtils.stringConstants[ChunkUtils.intConstants[3]]);
        return null;
    }
    
    public static boolean hasEntities(final Chunk chunk) {
        // The lookup runs lazily on whatever chunk is passed first; the Field found is then used
        // for all chunks.
        if (isNull(ChunkUtils.fieldHasEntities)) {
            if (isNonZero(ChunkUtils.fieldHasEntitiesMissing ? 1 : 0)) {
                return ChunkUtils.intConstants[1] != 0;
            }
            ChunkUtils.fieldHasEntities = findFieldHasEntities(chunk);
            if (isNull(ChunkUtils.fieldHasEntities)) {
                // The flag is set so that later calls return true without running the probe again.
                ChunkUtils.fieldHasEntitiesMissing = (ChunkUtils.intConstants[1] != 0);
                return ChunkUtils.intConstants[1] != 0;
            }
        }
        try {
            // After a successful lookup, each call reads the cached Field on the chunk it is
            // given.
            return ChunkUtils.fieldHasEntities.getBoolean(chunk);
        }
        catch (Exception ex) {
            Config.warn(ChunkUtils.stringConstants[ChunkUtils.intConstants[0]]);
            Config.warn(ex.getClass().getName() + ChunkUtils.stringConstants[ChunkUtils.intConstants[1]] + ex.getMessage());
            // The flag is set, but it is only checked while fieldHasEntities is null, and here
            // that field is already set.
            ChunkUtils.fieldHasEntitiesMissing = (ChunkUtils.intConstants[1] != 0);
            return ChunkUtils.intConstants[1] != 0;
        }
    }
}
