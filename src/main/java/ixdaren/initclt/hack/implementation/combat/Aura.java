package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import net.minecraft.entity.Entity;

@ModuleInfo(name = "Aura", category = Category.COMBAT)
public class Aura extends Hack {
	
	// The entity under attack, or null: TargetStrafe circles it
	public static Entity target;
	
}
