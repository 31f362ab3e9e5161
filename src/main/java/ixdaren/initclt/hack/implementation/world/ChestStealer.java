package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "ChestStealer", category = Category.WORLD)
public class ChestStealer extends Hack {
	
}
