package wellevia.client;

import java.util.ArrayList;
import java.util.List;

import optifine.Config;

/** An option whose value is picked from a list. */
public class ShaderOptionVariable extends ShaderOption {

	public ShaderOptionVariable(String name, String description, String value, String[] values, String path) {
		super(name, description, value, values, value, path);
	}

	/**
	 * The values an option can take: the list in valuesStr (the segment as the source line gives it, one mark
	 * before and one after the values, which are separated by spaces), or just the value when there is none.
	 * The value itself is always one of them (put first when the list lacks it), so it can be cycled.
	 */
	public static String[] parseValues(String value, String valuesStr) {
		List<String> values = new ArrayList<String>();

		if (valuesStr != null && valuesStr.length() >= 2) {
			String inner = valuesStr.substring(1, valuesStr.length() - 1);

			for (String token : Config.tokenize(inner, " \t")) {
				if (!values.contains(token)) {
					values.add(token);
				}
			}
		}

		if (!values.contains(value)) {
			values.add(0, value);
		}

		return values.toArray(new String[values.size()]);
	}
}
