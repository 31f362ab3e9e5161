// Stand-in for the game's class net.minecraft.client.gui.GuiScreen: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
	public Minecraft mc;
	public int width;
	public int height;
	public List<GuiButton> buttonList = new ArrayList<GuiButton>();
	public FontRenderer fontRendererObj;

	/** Draws the buttons. */
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : this.buttonList)
			button.drawButton(this.mc, mouseX, mouseY);
	}

	/** ESC closes the screen. */
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE)
			this.mc.displayGuiScreen(null);
	}

	/** A left click on a button performs it. */
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton != 0)
			return;
		for (GuiButton button : new ArrayList<GuiButton>(this.buttonList)) {
			if (button.mousePressed(this.mc, mouseX, mouseY)) {
				this.actionPerformed(button);
				return;
			}
		}
	}

	protected void mouseReleased(int mouseX, int mouseY, int state) {
	}

	protected void actionPerformed(GuiButton button) throws IOException {
	}

	/** Called by Minecraft.displayGuiScreen: sizes the screen, clears its buttons and calls initGui. */
	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.fontRendererObj = mc.fontRendererObj;
		this.width = width;
		this.height = height;
		this.buttonList.clear();
		this.initGui();
	}

	public void initGui() {
	}

	public void updateScreen() {
	}

	public void onGuiClosed() {
	}

	public boolean doesGuiPauseGame() {
		return true;
	}

	/**
	 * Always a flat tint; the game's draws a gradient over the world, or the dirt background when
	 * there is no world.
	 */
	public void drawDefaultBackground() {
		drawRect(0, 0, this.width, this.height, 0xC0101010);
	}

	/** The host's way in: a mouse click (press and release) at scaled coordinates. */
	public void hostClick(int mouseX, int mouseY, int mouseButton) throws IOException {
		this.mouseClicked(mouseX, mouseY, mouseButton);
		this.mouseReleased(mouseX, mouseY, mouseButton);
	}

	/** The host's way in: a key typed on this screen. */
	public void hostKey(char typedChar, int keyCode) throws IOException {
		this.keyTyped(typedChar, keyCode);
	}
}
