package wellevia.client;

import optifine.Config;

/** A setting with a fixed list of states: each state has a name in the settings file and one shown to the player. */
public class Property {

	private String propertyName;
	private String[] propertyValues;
	private String userName;
	private String[] userValues;
	private int defaultValue;
	private int value;

	public Property(String propertyName, String[] propertyValues, String userName, String[] userValues, int defaultValue) {
		this.propertyName = propertyName;
		this.propertyValues = propertyValues;
		this.userName = userName;
		this.userValues = userValues;
		this.defaultValue = defaultValue;
		this.value = defaultValue;
	}

	/** The index of the current state. */
	public int getValue() {
		return value;
	}

	/** The current state as the player sees it. */
	public String getUserValue() {
		return userValues[value];
	}

	/** Takes the state with this name in the settings file; false (and no change) when there is none. */
	public boolean setPropertyValue(String propertyValue) {
		for (int i = 0; i < propertyValues.length; i++) {
			if (Config.equals(propertyValues[i], propertyValue)) {
				value = i;
				return true;
			}
		}

		return false;
	}
}
