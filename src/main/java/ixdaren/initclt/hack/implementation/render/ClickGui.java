package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "ClickGui", category = Category.RENDER)
public class ClickGui extends Hack {
	
	// Opens the click GUI; it turns this module off again when closed with ESC
	@Override
	protected void onEnable() {
		mc.displayGuiScreen(Client.cgui);
	}
	
}
