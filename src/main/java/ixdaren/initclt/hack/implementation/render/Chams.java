package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Chams", category = Category.RENDER)
public class Chams extends Hack {
	
}
