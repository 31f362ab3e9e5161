package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import org.lwjgl.input.Keyboard;

@ModuleInfo(name = "ClickGui", category = Category.RENDER)
public class ClickGui extends Hack {
	
	// Right shift opens the click GUI from the start
	public ClickGui() {
		setKeyBind(Keyboard.KEY_RSHIFT);
	}
	
	// Opens the click GUI; it turns this module off again when closed with ESC
	@Override
	protected void onEnable() {
		mc.displayGuiScreen(Client.cgui);
	}
	
}
