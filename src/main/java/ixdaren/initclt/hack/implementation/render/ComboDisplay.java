package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "ComboDisplay", category = Category.RENDER)
public class ComboDisplay extends Hack {
	
}
