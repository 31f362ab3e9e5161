// Stand-in for the game's class net.minecraft.client.gui.GuiOptions: not the game's code; only the members this project calls.
// An empty screen that remembers the screen it was opened from and the settings it shows.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
	public final GuiScreen parentScreen;
	public final GameSettings settings;

	public GuiOptions(GuiScreen parentScreen, GameSettings settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}
}
