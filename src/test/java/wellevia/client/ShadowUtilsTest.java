/*
 * Checks ShadowUtils.makeShadowChunkIterator, which picks render chunks for the shadow pass from a
 * view frustum. The choice depends on the light direction given by the world time and on the
 * shadow distance. The frustum is a vertical slice 13 chunks wide and 8 high, and positions are
 * compared as chunk x,y pairs.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;

class ShadowUtilsTest {

	/** Render chunks in a slice of chunk columns x -6..6, y 0..7, z 0. */
	private static ViewFrustum frustum() {
		ViewFrustum frustum = new ViewFrustum();
		List<RenderChunk> chunks = new ArrayList<RenderChunk>();
		for (int cx = -6; cx <= 6; cx++) {
			for (int cy = 0; cy < 8; cy++) {
				RenderChunk chunk = new RenderChunk();
				// Shifting left by 4 turns chunk coordinates into block coordinates, at 16 blocks
				// per chunk.
				chunk.setPosition(new BlockPos(cx << 4, cy << 4, 0));
				chunks.add(chunk);
			}
		}
		frustum.renderChunks = chunks.toArray(new RenderChunk[0]);
		return frustum;
	}

	/** The chunk coordinates the shadow pass goes through, the viewer in chunk (0, 4, 0). */
	private static Set<String> shadowChunks(ViewFrustum frustum, long worldTime, int renderDistanceChunks) {
		WorldClient world = new WorldClient();
		world.setWorldTime(worldTime);
		Entity viewer = new Entity(world);
		// Block (8, 70, 8) lies in chunk (0, 4, 0).
		viewer.setPosition(8.0D, 70.0D, 8.0D);
		Iterator<RenderChunk> it = ShadowUtils.makeShadowChunkIterator(world, 0.0D, viewer, renderDistanceChunks, frustum);
		Set<String> positions = new HashSet<String>();
		while (it.hasNext()) {
			BlockPos pos = it.next().getPosition();
			// add returns false for a repeat, so the test fails if the iterator yields any chunk
			// twice.
			assertTrue(positions.add((pos.getX() >> 4) + "," + (pos.getY() >> 4)), "each chunk once");
		}
		return positions;
	}

	@Test
	void shadowPassAtNoonTakesTheColumnUnderTheSun() {
		// 128 blocks of shadow below (12 - 1) * 16: chunks within 9 / 2 of the vertical line through the viewer
		Set<String> expected = new HashSet<String>();
		// Nine columns centred on the viewer are expected in every row, because at time 6000 the
		// light falls straight down.
		for (int cx = -4; cx <= 4; cx++) {
			for (int cy = 0; cy < 8; cy++) {
				expected.add(cx + "," + cy);
			}
		}
		assertEquals(expected, shadowChunks(frustum(), 6000L, 12));
	}

	@Test
	void shadowDistanceNotBelowTheRenderDistanceTakesEveryChunk() {
		ViewFrustum frustum = frustum();
		// With render distance 8, the iterator gives every frustum chunk in array order. A bare
		// world and an entity without a world are enough for this.
		Iterator<RenderChunk> it = ShadowUtils.makeShadowChunkIterator(new WorldClient(), 0.0D, new Entity(null), 8, frustum);
		for (RenderChunk chunk : frustum.renderChunks) {
			assertSame(chunk, it.next());
		}
		assertFalse(it.hasNext());
	}

	@Test
	void atNightTheLightComesFromTheMoon() {
		// an eighth of a turn after noon, and the same twelve hours later: sun and moon in line
		Set<String> day = shadowChunks(frustum(), 9000L, 12);
		Set<String> night = shadowChunks(frustum(), 21000L, 12);
		assertEquals(day, night);
		// the slanted light takes a band: high chunks on one side, low ones on the other
		assertTrue(day.contains("-6,7") && day.contains("6,0"));
		assertFalse(day.contains("-6,0") || day.contains("6,7"));
	}
}
