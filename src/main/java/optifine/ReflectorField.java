/*
 * Wraps one reflected field, found through an IFieldLocator (by name, from a fixed Field, or by
 * type and index), and caches it after the first lookup. Every constructor passes into the locator
 * constructor, which resolves the field at once. getValue and setValue hand off to Reflector,
 * passing either null (for a static field) or a given instance.
 */
package optifine;

import java.lang.reflect.Field;

public class ReflectorField {
    private IFieldLocator fieldLocator = null;
    private boolean checked = intTable[0] != 0;
    private Field targetField = null;
    private static int[] intTable;

    public ReflectorField(ReflectorClass reflectorClass, String fieldName) {
        this(new FieldLocatorName(reflectorClass, fieldName));
    }

    public ReflectorField(Field targetField) {
        this(new FieldLocatorFixed(targetField));
    }

    private static void initIntTable() {
        intTable = new int[2];
        // Evaluates to 0: 66 ^ 75 is 9, 29 ^ 54 is 43, and 9 & ~43 is 0.
        intTable[0] = (66 ^ 75) & ~(29 ^ 54);
        intTable[1] = " ".length();
    }

    public Object getValue() {
        // A null instance means the field is read as a static field.
        return Reflector.getFieldValue(null, this);
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    public Field getTargetField() {
        if (isNonZero(this.checked ? 1 : 0)) return this.targetField;
        else {
            // Set before locating, so a null result is cached and the locator is never asked
            // again.
            this.checked = intTable[1] != 0;
            this.targetField = this.fieldLocator.getField();
            // Makes non-public fields readable and writable through the cached Field.
            if (isNotNull(this.targetField)) this.targetField.setAccessible(intTable[1] != 0);
            return this.targetField;
        }
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public boolean exists() {
        return (isNotNull(this.getTargetField()) ? intTable[1] : intTable[0]) != 0;
    }

    public void setValue(Object value) {
        Reflector.setFieldValue(null, this, value);
    }

    public ReflectorField(ReflectorClass reflectorClass, Class type) {
        // Index intTable[0] (0) selects the first field of that type.
        this(reflectorClass, type, intTable[0]);
    }

    public ReflectorField(ReflectorClass reflectorClass, Class type, int index) {
        this(new FieldLocatorType(reflectorClass, type, index));
    }

    public void setValue(Object instance, Object value) {
        Reflector.setFieldValue(instance, this, value);
    }

    public ReflectorField(IFieldLocator fieldLocator) {
        this.fieldLocator = fieldLocator;
        // Resolving the field now means exists() and the setters use the cached result.
        this.getTargetField();
    }

    static {
        initIntTable();
    }
}
