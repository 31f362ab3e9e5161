// Stand-in for the game's class net.minecraft.client.gui.GuiErrorScreen: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

public class GuiErrorScreen extends GuiScreen {
	public final String title;
	public final String message;
	public final boolean fatal;

	public GuiErrorScreen(String title, String message, boolean fatal) {
		this.title = title;
		this.message = message;
		this.fatal = fatal;
	}

	/**
	 * The stub adds no button; the game's GuiErrorScreen adds a cancel button that closes the
	 * screen.
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRendererObj, this.title, this.width / 2.0, 90, 0xFFFFFF);
		this.drawCenteredString(this.fontRendererObj, this.message, this.width / 2.0, 110, 0xFFFFFF);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
