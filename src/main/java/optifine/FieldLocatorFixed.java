/*
 * Wraps an already resolved Field so it can be used wherever an IFieldLocator is expected.
 */
package optifine;

import java.lang.reflect.Field;

public class FieldLocatorFixed implements IFieldLocator {
    private Field field;

    public FieldLocatorFixed(Field field) {
        this.field = field;
    }

    @Override
    public Field getField() {
        return this.field;
    }
}
