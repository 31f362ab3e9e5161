// Stand-in for the game's class net.minecraft.client.gui.GuiButton: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;

public class GuiButton extends Gui {
	protected int width;
	protected int height;
	public int xPosition;
	public int yPosition;
	public String displayString;
	public int id;
	public boolean enabled = true;
	public boolean visible = true;

	public GuiButton(int buttonId, int x, int y, String buttonText) {
		this(buttonId, x, y, 200, 20, buttonText);
	}

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		this.id = buttonId;
		this.xPosition = x;
		this.yPosition = y;
		this.width = widthIn;
		this.height = heightIn;
		this.displayString = buttonText;
	}

	/** A grey box, lighter under the mouse, with the label centred (plain GL). */
	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		if (!this.visible)
			return;
		drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height,
				this.isMouseOver(mouseX, mouseY) ? 0xFF8080A0 : 0xFF606060);
		// The label colour ignores the mouse here; the game's GuiButton tints a hovered label
		// yellow.
		this.drawCenteredString(mc.fontRendererObj, this.displayString, this.xPosition + this.width / 2.0,
				this.yPosition + (this.height - 8) / 2.0, this.enabled ? 0xFFFFFF : 0xA0A0A0);
	}

	/** True (a press) when the button is enabled, visible and under the mouse. */
	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
		return this.enabled && this.isMouseOver(mouseX, mouseY);
	}

	private boolean isMouseOver(int mouseX, int mouseY) {
		return this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition
				&& mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
	}

	/** The click sound; the stand-in has no sounds. */
	public void playPressSound(SoundHandler soundHandler) {
	}
}
