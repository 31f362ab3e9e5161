package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import net.minecraft.client.gui.inventory.GuiChest;

import util.minecraft.net.ChestUtil;

@ModuleInfo(name = "ChestStealer", category = Category.WORLD)
public class ChestStealer extends Hack {
	
	// The wait between two slots taken, in ms
	private static final long DELAY = 100;
	
	// The chest already being emptied, so each chest is taken once
	private GuiChest stolen;
	
	@Override
	public void onUpdate(UpdateEvent event) {
		if (mc.currentScreen instanceof GuiChest && mc.currentScreen != stolen) {
			stolen = (GuiChest) mc.currentScreen;
			ChestUtil.stealChest(stolen, DELAY, true);
		}
	}
	
}
