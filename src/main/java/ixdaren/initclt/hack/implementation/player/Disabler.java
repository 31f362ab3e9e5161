package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Disabler", category = Category.PLAYER)
public class Disabler extends Hack {
	
}
