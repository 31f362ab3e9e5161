package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "NoFall", category = Category.PLAYER)
public class NoFall extends Hack {
	
}
