package optifine;

import java.lang.reflect.Field;

public class Reflector {

	public static boolean matchesTypes(Class[] wanted, Class[] types) {
		if (wanted.length != types.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			if (wanted[i] != types[i]) {
				return false;
			}
		}
		return true;
	}

	public static Object getFieldValue(Object obj, ReflectorField refField) {
		Field field = refField.getTargetField();
		if (field == null) {
			return null;
		}
		try {
			return field.get(obj);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean setFieldValue(Object obj, ReflectorField refField, Object value) {
		Field field = refField.getTargetField();
		if (field == null) {
			return false;
		}
		try {
			field.set(obj, value);
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

}
