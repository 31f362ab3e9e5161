// Stand-in for the game's class net.minecraft.client.settings.KeyBinding: not the game's code; only the members this project calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<KeyBinding>();
	private final String keyDescription;
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode) {
		this.keyDescription = description;
		this.keyCode = keyCode;
		KEYBIND_ARRAY.add(this);
	}

	/** Counts one press of every binding on that key. */
	public static void onTick(int keyCode) {
		// Counts for every binding with the code, as setKeyBindState also does; the game looks up
		// only one binding per key code.
		if (keyCode != 0)
			for (KeyBinding binding : KEYBIND_ARRAY)
				if (binding.keyCode == keyCode)
					++binding.pressTime;
	}

	/** Holds every binding on that key down, or lets it go. */
	public static void setKeyBindState(int keyCode, boolean pressed) {
		if (keyCode != 0)
			for (KeyBinding binding : KEYBIND_ARRAY)
				if (binding.keyCode == keyCode)
					binding.pressed = pressed;
	}

	/** Takes one counted press, if there is one. */
	public boolean isPressed() {
		if (this.pressTime == 0)
			return false;
		--this.pressTime;
		return true;
	}

	public boolean isKeyDown() {
		return this.pressed;
	}

	public void setKeyPressed(boolean pressed) {
		this.pressed = pressed;
	}

	public int getKeyCode() {
		return this.keyCode;
	}

	@Override
	public String toString() {
		return this.keyDescription + "=" + this.keyCode + (this.pressed ? " (down)" : "");
	}
}
