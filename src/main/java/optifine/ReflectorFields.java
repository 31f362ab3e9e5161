/*
 * Builds one ReflectorField per index, 0 to fieldCount - 1, for the fields of a single type in a
 * class. If the class does not exist or fieldType is null, the array stays empty. In that case
 * getReflectorField returns null for every index, while getFieldCount still reports the requested
 * count.
 */
package optifine;

public class ReflectorFields {
    private ReflectorClass reflectorClass;
    private Class fieldType;
    private int fieldCount;
    private ReflectorField[] reflectorFields = new ReflectorField[0];
    private static int[] intTable;

    public ReflectorFields(ReflectorClass reflectorClass, Class fieldType, int fieldCount) {
        this.reflectorClass = reflectorClass;
        this.fieldType = fieldType;
        this.fieldCount = fieldCount;
        // Without this check, no locator is created for a class that does not exist.
        if (!isNonZero(reflectorClass.exists() ? 1 : 0)) return;
        if (isNotNull(fieldType)) {
            // A negative fieldCount would throw NegativeArraySizeException here.
            this.reflectorFields = new ReflectorField[fieldCount];

            for (int i = intTable[0]; !isGreaterOrEqual(i, this.reflectorFields.length); ++i) {
                this.reflectorFields[i] = new ReflectorField(reflectorClass, fieldType, i);
            }
        }

    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    public ReflectorClass getReflectorClass() {
        return this.reflectorClass;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public int getFieldCount() {
        return this.fieldCount;
    }

    private static void initIntTable() {
        intTable = new int[1];
        // Evaluates to 0: both sides reduce to 0x34 and ~0x34.
        intTable[0] = (0xdc ^ 0x8f ^ (0x4a ^ 0x2d)) & (0xbd ^ 0x88 ^ " ".length() ^ -" ".length());
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    public ReflectorField getReflectorField(int index) {
        // Returns null for a negative index or one at or past the array length, for example index
        // 3 when two fields were built.
        return !isNonNegative(index) || !isLess(index, this.reflectorFields.length) ? null : this.reflectorFields[index];
    }

    public Class getFieldType() {
        return this.fieldType;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    static {
        initIntTable();
    }
}
