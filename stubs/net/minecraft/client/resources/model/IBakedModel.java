// Stand-in for the game's class net.minecraft.client.resources.model.IBakedModel: not the game's code; only the members this project calls.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.util.EnumFacing;

public interface IBakedModel {
	List<BakedQuad> getFaceQuads(EnumFacing facing);

	List<BakedQuad> getGeneralQuads();
}
