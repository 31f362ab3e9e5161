package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

@ModuleInfo(name = "Aura", category = Category.COMBAT)
public class Aura extends Hack {
	
	// The entity under attack, or null: TargetStrafe circles it
	public static Entity target;
	
	// The game's reach, in blocks
	private static final double RANGE = 3.0;
	
	// Each pre-motion: the nearest living entity in reach becomes the target and is hit, with a swing
	@Override
	public void onPreMotion(PreMotionEvent event) {
		target = null;
		float nearest = 0;
		for (Entity entity : mc.theWorld.loadedEntityList) {
			float distance = mc.thePlayer.getDistanceToEntity(entity);
			if (entity != mc.thePlayer && entity instanceof EntityLivingBase && entity.isEntityAlive()
					&& distance <= RANGE && (target == null || distance < nearest)) {
				target = entity;
				nearest = distance;
			}
		}
		if (target != null) {
			mc.thePlayer.swingItem();
			mc.playerController.attackEntity(mc.thePlayer, target);
		}
	}
	
	@Override
	protected void onDisable() {
		target = null;
	}
	
}
