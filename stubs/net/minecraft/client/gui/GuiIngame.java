// Stand-in for the game's class net.minecraft.client.gui.GuiIngame: not the game's code; only the members this project calls.
// The game's own overlay (hotbar, health...) is not here: it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
	protected final Minecraft mc;

	public GuiIngame(Minecraft mcIn) {
		this.mc = mcIn;
	}

	public void renderGameOverlay(float partialTicks) {
	}
}
