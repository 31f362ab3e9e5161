package optifine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectorRaw {

	// The fields of the given type whose value in obj equals value
	public static Field[] getFields(Object obj, Field[] fields, Class type, Object value) {
		List<Field> list = new ArrayList<Field>();
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if (field.getType() != type) {
				continue;
			}
			try {
				field.setAccessible(true);
				if (Config.equals(field.get(obj), value)) {
					list.add(field);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return list.toArray(new Field[list.size()]);
	}

	// The field of the given type at index (0 = the first) among those declared after field
	public static Field getFieldAfter(Class cls, Field field, Class fieldType, int index) {
		Field[] fields = cls.getDeclaredFields();
		int pos = -1;
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].equals(field)) {
				pos = i;
				break;
			}
		}
		if (pos < 0) {
			return null;
		}
		int found = 0;
		for (int i = pos + 1; i < fields.length; i++) {
			if (fields[i].getType() == fieldType) {
				if (found == index) {
					fields[i].setAccessible(true);
					return fields[i];
				}
				found++;
			}
		}
		return null;
	}

}
