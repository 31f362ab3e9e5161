/*
 * Covers small render helpers. ChunkUtils reads a chunk's entity flag. RenderEnv is a per-thread
 * object that getInstance refills for each block. RenderInfoLazy builds render information once
 * per render chunk, and BlockModelUtils makes a cube model. The RenderEnv and cube tests start the
 * game with Main.start first, because they use blocks and textures.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.chunk.Chunk;

import org.junit.jupiter.api.Test;

class RenderHelpersTest {

	@Test
	void chunkUtilsReadsWhetherAChunkHoldsEntities() {
		Chunk chunk = new Chunk(0, 0);
		assertFalse(ChunkUtils.hasEntities(chunk));
		chunk.setHasEntities(true);
		assertTrue(ChunkUtils.hasEntities(chunk));
	}

	@Test
	void renderEnvIsReusedOnItsThreadAndResetForEachBlock() {
		Main.start();
		// The state carries metadata 2, and the block id read back for water is expected to be 9.
		RenderEnv env = RenderEnv.getInstance(null, new BlockStateBase(Blocks.water, 2), BlockPos.ORIGIN);
		assertEquals(9, env.getBlockId());
		assertEquals(2, env.getMetadata());
		BakedQuad quad = new BakedQuad(new int[0], 0, EnumFacing.UP);
		// An empty quad list has no breaking quad, and a list holding a BreakingFour does. The
		// later check with a plain quad also passes, so the env keeps the breaking-animation
		// result it found.
		assertFalse(env.isBreakingAnimation(List.of()));
		assertTrue(env.isBreakingAnimation(List.of(new BreakingFour(quad))));
		assertTrue(env.isBreakingAnimation(quad));
		// This state is a lambda rather than a BlockStateBase, and the metadata read for it is 0.
		IBlockState plainState = () -> Blocks.flowing_water;
		RenderEnv next = RenderEnv.getInstance(null, plainState, BlockPos.ORIGIN);
		// getInstance returns the same object on the same thread, overwriting its block id and
		// metadata and clearing the breaking-animation flag.
		assertSame(env, next);
		assertEquals(8, next.getBlockId());
		assertEquals(0, next.getMetadata());
		assertFalse(next.isBreakingAnimation());
		assertFalse(next.isBreakingAnimation(quad));
	}

	@Test
	void renderInfoIsKeptUntilTheChunkChanges() {
		RenderInfoLazy lazy = new RenderInfoLazy();
		lazy.setRenderChunk(new RenderChunk());
		RenderGlobal.ContainerLocalRenderInformation info = lazy.getRenderInfo();
		// Repeated calls return the cached info until setRenderChunk supplies a different chunk.
		assertSame(info, lazy.getRenderInfo());
		lazy.setRenderChunk(new RenderChunk());
		assertNotSame(info, lazy.getRenderInfo());
	}

	@Test
	void cubeModelHasOneTintedQuadPerSide() {
		Main.start();
		// Tint index 3 is passed in and must reach the quad on every face.
		IBakedModel cube = BlockModelUtils.makeModelCube("stone", 3);
		for (EnumFacing facing : EnumFacing.values()) {
			List<BakedQuad> quads = cube.getFaceQuads(facing);
			assertEquals(1, quads.size());
			assertSame(facing, quads.get(0).getFace());
			assertEquals(3, quads.get(0).getTintIndex());
		}
		// All six quads are face quads, and none are general quads.
		assertTrue(cube.getGeneralQuads().isEmpty());
	}
}
