package wellevia.client;

import optifine.Lang;

/** How the shaders screen shows the values of its settings. */
public class GuiShaders {

	/** 0 is off, else the level: "2x". */
	public static String toStringAa(int level) {
		if (level == 0) {
			return Lang.getOff();
		}

		return level + "x";
	}

	public static String toStringOnOff(boolean on) {
		return on ? Lang.getOn() : Lang.getOff();
	}

	/** A resolution factor: "0.5x". */
	public static String toStringQuality(float value) {
		return value + "x";
	}

	/** The depth factor of the hand: "0.125x". */
	public static String toStringHandDepth(float value) {
		return value + "x";
	}
}
