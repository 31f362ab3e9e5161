/*
 * Finds and caches the declared constructor of the class that a ReflectorClass resolves, matching
 * a given parameter type array. The constructor starts the lookup at once. getTargetConstructor
 * searches only while checked is false, then sets it, so later calls return the cached result,
 * even when that result is null. deactivate sets checked and clears the cache, so exists then
 * reports false without searching again. When no constructor matches, Config.dbg logs a message
 * built from two static strings, the class name and the parameter types.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ReflectorConstructor {
    private ReflectorClass reflectorClass = null;
    private Class[] parameterTypes = null;
    /**
     * Starts false, since intTable[0] is 0; the static block has already run when an instance is
     * made.
     */
    private boolean checked = intTable[0] != 0;
    private Constructor targetConstructor = null;
    private static String[] stringTable;
    private static int[] intTable;

    public ReflectorConstructor(ReflectorClass reflectorClass, Class[] parameterTypes) {
        this.reflectorClass = reflectorClass;
        this.parameterTypes = parameterTypes;
        this.getTargetConstructor();
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static Constructor findConstructor(Class cls, Class[] paramTypes) {
        Constructor[] constructors = cls.getDeclaredConstructors();

        // Returns the first declared constructor, in getDeclaredConstructors order, whose
        // parameter types Reflector.matchesTypes accepts, or null if none does.
        for (int i = intTable[0]; !isGreaterOrEqual(i, constructors.length); ++i) {
            Constructor constructor = constructors[i];
            Class[] types = constructor.getParameterTypes();
            boolean equalsTypes = Reflector.matchesTypes(paramTypes, types);
            if (isNonZero(equalsTypes ? 1 : 0)) return constructor;
        }

        return null;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static void initIntTable() {
        intTable = new int[3];
        // Evaluates to 0: both sides reduce to 4 and ~4, and 4 & ~4 is 0.
        intTable[0] = (0x1e ^ 0x13 ^ (0x14 ^ 0x1d)) & (0x1a ^ 0x23 ^ (0xab ^ 0x96) ^ -" ".length());
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public void deactivate() {
        // Marking the lookup as done with a null result makes every later call return null without
        // searching.
        this.checked = intTable[1] != 0;
        this.targetConstructor = null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    public boolean exists() {
        // Once checked, this answers from the cache; otherwise it runs the lookup first.
        if (isNonZero(this.checked ? 1 : 0)) return (isNotNull(this.targetConstructor) ? intTable[1] : intTable[0]) != 0;
        return (isNotNull(this.getTargetConstructor()) ? intTable[1] : intTable[0]) != 0;
    }

    // Base64-decodes the text and XORs each char with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (int i = intTable[0], j = 0; isLess(j, encoded.length()); i++, j++) {
            int op = i % keyChars.length;
            int a = encoded.charAt(j);
            decoded.append((char) (a ^ keyChars[op]));
        }
        return decoded.toString();
    }

    public Constructor getTargetConstructor() {
        if (isNonZero(this.checked ? 1 : 0))
            return this.targetConstructor;
        else {
            // checked is set before the search, so an unresolved class or a thrown error is not
            // retried on later calls.
            this.checked = intTable[1] != 0;
            Class cls = this.reflectorClass.getTargetClass();
            // No debug message is logged here, and targetConstructor stays as it was.
            if (isNull(cls))
                return null;
            else {
                try {
                    this.targetConstructor = findConstructor(cls, this.parameterTypes);
                    if (isNull(this.targetConstructor))
                        Config.dbg(new StringBuilder(stringTable[intTable[0]]).append(cls.getName()).append(stringTable[intTable[1]]).append(Config.arrayToString(this.parameterTypes)).toString());
                    if (isNotNull(this.targetConstructor))
                        this.targetConstructor.setAccessible(intTable[1] != 0);
                } catch (Throwable e) {
                    // Any Throwable is printed, and the method still returns whatever
                    // targetConstructor holds.
                    e.printStackTrace();
                }

                return this.targetConstructor;
            }
        }
    }

    private static void initStringTable() {
        stringTable = new String[intTable[2]];
        // Slot 0 is the text before the class name, and slot 1 the text before the parameter list.
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[1]] = decodeXor("", "");
    }

    static {
        initIntTable();
        initStringTable();
    }
}
