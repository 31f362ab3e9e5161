package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Freecam", category = Category.WORLD)
public class Freecam extends Hack {
	
}
