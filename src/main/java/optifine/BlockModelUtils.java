/*
 * Builds a baked cube model whose six faces share one sprite and tint index. The name-based
 * makeModelCube resolves the sprite in the block texture atlas, then the sprite overload bakes one
 * quad per facing through makeBakedQuad and wraps them in a SimpleBakedModel with no general
 * quads. A static initializer fills the shared constants and lookupStrings arrays before any
 * method runs, and all index, size and flag values are read from them.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils {
	/**
	 * Shared integer table filled by initConstants, read as array indices, array sizes and boolean
	 * flags where nonzero means true.
	 */
	private static int[] constants;
	/**
	 * Filled by initLookupStrings; the entry at constants[0] is used as the prefix of each face's
	 * texture name.
	 */
	private static String[] lookupStrings;
	public static IBakedModel makeModelCube(final String textureName, final int tintIndex) {
		// Resolves the name against the block texture atlas, then delegates to the sprite
		// overload.
		final TextureAtlasSprite sprite = Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(textureName);
		return makeModelCube(sprite, tintIndex);
	}
	
	public static IBakedModel makeModelCube(final TextureAtlasSprite sprite, final int tintIndex) {
		final List generalQuads = new ArrayList();
		final EnumFacing[] facings = EnumFacing.values();
		// Lists are added in EnumFacing.values() order, so each list's position matches its
		// facing's ordinal.
		final List faceQuads = new ArrayList(facings.length);
		final int length = facings.length;
		int i = BlockModelUtils.constants[0];
		"".length();
		if (" ".length() != " ".length()) {
			return null;
		}
		// Walks i from constants[0] up to the number of facings, giving each face a list holding
		// exactly one quad.
		while (!isAtLeast(i, length)) {
			final EnumFacing facing = facings[i];
			final List quads = new ArrayList();
			quads.add(makeBakedQuad(facing, sprite, tintIndex));
			"".length();
			faceQuads.add(quads);
			"".length();
			++i;
		}
		// Both boolean arguments come from constants[1], which is " ".length() = 1, so both are
		// true.
		return new SimpleBakedModel(generalQuads, faceQuads, BlockModelUtils.constants[1] != 0, BlockModelUtils.constants[1] != 0, sprite, ItemCameraTransforms.DEFAULT);
	}
	
	private static BakedQuad makeBakedQuad(final EnumFacing facing, final TextureAtlasSprite sprite, final int tintIndex) {
		final Vector3f posFrom = new Vector3f(0.0f, 0.0f, 0.0f);
		// The quad spans the full block, 0 to 16 model units on each axis.
		final Vector3f posTo = new Vector3f(16.0f, 16.0f, 16.0f);
		// Slots constants[0], [1], [3] and [4] (the last three being 1, 2 and 3) get u/v minimums
		// of 0 and maximums of 16, covering the whole sprite.
		final float[] uv = new float[BlockModelUtils.constants[2]];
		uv[BlockModelUtils.constants[0]] = 0.0f;
		uv[BlockModelUtils.constants[1]] = 0.0f;
		uv[BlockModelUtils.constants[3]] = 16.0f;
		uv[BlockModelUtils.constants[4]] = 16.0f;
		final BlockFaceUV blockFaceUV = new BlockFaceUV(uv, BlockModelUtils.constants[0]);
		// The face texture name is the lookupStrings entry followed by the facing name, for
		// example that entry plus "north".
		final BlockPartFace partFace = new BlockPartFace(facing, tintIndex, new StringBuilder(BlockModelUtils.lookupStrings[BlockModelUtils.constants[0]]).append(facing.getName()).toString(), blockFaceUV);
		final ModelRotation modelRot = ModelRotation.X0_Y0;
		final BlockPartRotation partRotation = null;
		final boolean uvLocked = BlockModelUtils.constants[0] != 0;
		final boolean shade = BlockModelUtils.constants[1] != 0;
		final FaceBakery faceBakery = new FaceBakery();
		// A null part rotation and X0_Y0 model rotation leave the quad axis-aligned.
		return faceBakery.makeBakedQuad(posFrom, posTo, partFace, sprite, facing, modelRot, partRotation, uvLocked, shade);
	}
	
	private static void initConstants() {
		(BlockModelUtils.constants = new int[5])[0] = (0x42 ^ 0x4e ^ (0x2b ^ 0x45)) & (0x7f ^ 0x67 ^ (0x79 ^ 3) ^ -" ".length());
		// Entries 1, 3 and 4 take the lengths of one-, two- and three-space strings: 1, 2 and 3.
		BlockModelUtils.constants[1] = " ".length();
		BlockModelUtils.constants[2] = 0xbe ^ 0xa6 ^ (0x19 ^ 5);
		BlockModelUtils.constants[3] = "  ".length();
		BlockModelUtils.constants[4] = "   ".length();
	}
	
	// Base64-decodes the input, then XORs each char with the repeating key.
	private static String decodeString(String encoded, final String key) {
		// UTF-8 is used both to turn the input into bytes and to read the decoded bytes back as
		// text.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = BlockModelUtils.constants[0];
		final char[] chars = encoded.toCharArray();
		final int length = chars.length;
		int i = BlockModelUtils.constants[0];
		while (isLess(i, length)) {
			final char c = chars[i];
			// The key index wraps with a modulo, so a key shorter than the text is reused from its
			// start.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if (((0xe4 ^ 0xa6) & ~(0x7b ^ 0x39)) != 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}
	
	private static void initLookupStrings() {
		// Sized by constants[1] = 1, so the array holds one entry.
		BlockModelUtils.lookupStrings = new String[BlockModelUtils.constants[1]];
		BlockModelUtils.lookupStrings[BlockModelUtils.constants[0]] = decodeString("", "");
	}
	
	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}
	
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	
	static {
		// Must run first, because initLookupStrings and decodeString read from constants.
		initConstants();
		initLookupStrings();
	}
}
