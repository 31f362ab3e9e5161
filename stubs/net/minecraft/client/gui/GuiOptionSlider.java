// Stand-in for the game's class net.minecraft.client.gui.GuiOptionSlider: not the game's code; only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

/** A 150 x 20 slider for a value option: a press sets the option to the value under the mouse. */
public class GuiOptionSlider extends GuiButton {
	private final GameSettings.Options options;

	public GuiOptionSlider(int buttonId, int x, int y, GameSettings.Options option) {
		super(buttonId, x, y, 150, 20, "");
		this.options = option;
		this.displayString = Minecraft.getMinecraft().gameSettings.getKeyBinding(option);
	}

	@Override
	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
		if (!super.mousePressed(mc, mouseX, mouseY))
			return false;
		// Unlike the game's slider, this fraction is neither clamped to 0..1 nor scaled to the
		// option's range.
		mc.gameSettings.setOptionFloatValue(this.options, (mouseX - (this.xPosition + 4)) / (float) (this.width - 8));
		this.displayString = mc.gameSettings.getKeyBinding(this.options);
		return true;
	}
}
