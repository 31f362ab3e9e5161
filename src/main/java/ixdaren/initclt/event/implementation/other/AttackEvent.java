package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.entity.Entity;

// The player attacks an entity
public class AttackEvent extends Event {
	
	private final Entity target;
	
	public AttackEvent(Entity target) {
		this.target = target;
	}
	
	public Entity getTarget() {
		return target;
	}
	
}
