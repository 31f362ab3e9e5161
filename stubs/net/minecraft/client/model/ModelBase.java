// Stand-in for the game's class net.minecraft.client.model.ModelBase: not the game's code; only the members this project calls.
package net.minecraft.client.model;

public abstract class ModelBase {
	public boolean isChild = true;
}
