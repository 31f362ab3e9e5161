package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "InvManager", category = Category.PLAYER)
public class InvManager extends Hack {
	
}
