package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "AutoPot", category = Category.COMBAT)
public class AutoPot extends Hack {
	
}
