package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Velocity", category = Category.PLAYER)
public class Velocity extends Hack {
	
}
