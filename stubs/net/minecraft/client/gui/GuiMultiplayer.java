// Stand-in for the game's class net.minecraft.client.gui.GuiMultiplayer: not the game's code; only the members this project calls.
// An empty screen that remembers the screen it was opened from.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
	public final GuiScreen parentScreen;

	public GuiMultiplayer(GuiScreen parentScreen) {
		this.parentScreen = parentScreen;
	}
}
