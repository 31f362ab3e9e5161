package ixdaren.initclt.alt;

import ixdaren.initclt.Client;
import ixdaren.initclt.hud.GuiCMenu;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.Session;

import org.lwjgl.input.Keyboard;

/**
 * The alt manager's screen, opened from the main menu: a name field, Add to keep the name in the list, a click on a
 * listed name to play as it (offline), and a button back to the main menu.
 */
public class GuiAltManager extends GuiScreen {
	
	// Where the list of names starts, and the height of one name
	private static final int LIST_TOP = 95;
	private static final int ROW = 12;
	
	// The name typed in the field
	private String name = "";

	@Override
	public void initGui() {
		this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 30, "Back"));
		this.buttonList.add(new GuiButton(1, this.width / 2 - 100, 65, "Add"));
	}

	@Override
	protected void actionPerformed(GuiButton button) throws IOException {
		if (button.id == 0)
			this.mc.displayGuiScreen(new GuiCMenu());
		if (button.id == 1 && !this.name.isEmpty()) {
			Client.altManager.addAlt(this.name);
			this.name = "";
		}
	}

	// Typing fills the name field; ESC closes the screen
	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_BACK && !this.name.isEmpty())
			this.name = this.name.substring(0, this.name.length() - 1);
		else if (typedChar >= ' ' && typedChar != 127)
			this.name += typedChar;
		else
			super.keyTyped(typedChar, keyCode);
	}

	// A click on a listed name logs in with it, offline
	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		int index = Math.floorDiv(mouseY - LIST_TOP, ROW);
		if (mouseButton == 0 && Math.abs(mouseX - this.width / 2) <= 100 && index >= 0 && index < Client.altManager.getAlts().size()) {
			this.mc.session = new Session(Client.altManager.getAlts().get(index));
			return;
		}
		super.mouseClicked(mouseX, mouseY, mouseButton);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRendererObj, "Alt Manager", this.width / 2.0, 20, Client.CLIENT_THEME_COLOR);
		drawRect(this.width / 2 - 100, 40, this.width / 2 + 100, 60, 0xFF000000);
		this.fontRendererObj.drawStringWithShadow(this.name, this.width / 2 - 96, 46, 0xFFFFFF);
		for (int i = 0; i < Client.altManager.getAlts().size(); i++) {
			String alt = Client.altManager.getAlts().get(i);
			int color = alt.equals(this.mc.getSession().getUsername()) ? Client.CLIENT_THEME_COLOR : 0xFFFFFF;
			this.drawCenteredString(this.fontRendererObj, alt, this.width / 2.0, LIST_TOP + i * ROW + 2, color);
		}
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
