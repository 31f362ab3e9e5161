package ixdaren.initclt.alt;

import ixdaren.initclt.Client;
import ixdaren.initclt.hud.GuiCMenu;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * The alt manager's screen, opened from the main menu: its title and a button back to the main menu.
 */
public class GuiAltManager extends GuiScreen {

	@Override
	public void initGui() {
		this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 30, "Back"));
	}

	@Override
	protected void actionPerformed(GuiButton button) throws IOException {
		if (button.id == 0)
			this.mc.displayGuiScreen(new GuiCMenu());
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRendererObj, "Alt Manager", this.width / 2.0, 20, Client.CLIENT_THEME_COLOR);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
