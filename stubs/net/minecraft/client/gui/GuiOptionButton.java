// Stand-in for the game's class net.minecraft.client.gui.GuiOptionButton: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/** A 150 x 20 button, standing for an option when it has one. */
public class GuiOptionButton extends GuiButton {
	private final GameSettings.Options enumOptions;

	public GuiOptionButton(int buttonId, int x, int y, String buttonText) {
		this(buttonId, x, y, null, buttonText);
	}

	public GuiOptionButton(int buttonId, int x, int y, GameSettings.Options option, String buttonText) {
		super(buttonId, x, y, 150, 20, buttonText);
		this.enumOptions = option;
	}

	public GameSettings.Options returnEnumOptions() {
		return this.enumOptions;
	}
}
