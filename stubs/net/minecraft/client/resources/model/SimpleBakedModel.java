// Stand-in for the game's class net.minecraft.client.resources.model.SimpleBakedModel: not the game's code; only the members this project calls.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/** A model as lists of quads: general ones, and one list per side (in EnumFacing order). */
public class SimpleBakedModel implements IBakedModel {
	protected final List<BakedQuad> generalQuads;
	protected final List<List<BakedQuad>> faceQuads;
	protected final boolean ambientOcclusion;
	protected final boolean gui3d;
	protected final TextureAtlasSprite texture;
	protected final ItemCameraTransforms cameraTransforms;

	public SimpleBakedModel(List<BakedQuad> generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion,
			boolean gui3d, TextureAtlasSprite texture, ItemCameraTransforms cameraTransforms) {
		this.generalQuads = generalQuads;
		this.faceQuads = faceQuads;
		this.ambientOcclusion = ambientOcclusion;
		this.gui3d = gui3d;
		this.texture = texture;
		this.cameraTransforms = cameraTransforms;
	}

	public List<BakedQuad> getFaceQuads(EnumFacing facing) {
		return this.faceQuads.get(facing.ordinal());
	}

	public List<BakedQuad> getGeneralQuads() {
		return this.generalQuads;
	}
}
