/*
 * Chooses which render chunks the shadow pass visits. When the shadow distance from Shaders is
 * positive and shorter than the normal view, it builds a chunk-space segment along the light
 * direction through the viewer's chunk and passes it to IteratorRenderChunks. Otherwise it returns
 * every chunk in the ViewFrustum.
 */
package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class ShadowUtils {
   private static int[] indices;

   static {
      initIndices();
   }

   public static Iterator<RenderChunk> makeShadowChunkIterator(WorldClient world, double partialTicks, Entity viewEntity, int renderDistanceChunks, ViewFrustum viewFrustum) {
      float shadowRenderDistance = Shaders.getShadowRenderDistance();
      // Example: with renderDistanceChunks 12 the limit is (12 - 1) * 16 = 176 blocks, so a shadow
      // distance of 100 takes this path and 0 or 176 does not.
      if(isPositive(compareFloatsReversed(shadowRenderDistance, 0.0F)) && isNegative(compareFloats(shadowRenderDistance, (float)((renderDistanceChunks - indices[0]) * indices[1])))) {
         // For 100 blocks this gives ceil(6.25) + 1 = 8 chunks.
         int shadowDistanceChunks = MathHelper.ceiling_float_int(shadowRenderDistance / 16.0F) + indices[0];
         float celestialAngle = world.getCelestialAngleRadians((float)partialTicks);
         // Converts degrees to radians.
         float sunPathRotation = Shaders.sunPathRotation * 0.017453292F;
         float lightAngle = 0.0F;
         // Flip the light direction while the sun is below the horizon
         if(isPositive(compareFloatsReversed(celestialAngle, 1.5707964F)) && isNegative(compareFloats(celestialAngle, 4.712389F))) {
            lightAngle = celestialAngle + 3.1415927F;
         } else {
            lightAngle = celestialAngle;
         }

         float lightX = -MathHelper.sin(lightAngle);
         float lightY = MathHelper.cos(lightAngle) * MathHelper.cos(sunPathRotation);
         float lightZ = -MathHelper.cos(lightAngle) * MathHelper.sin(sunPathRotation);
         // Shifting floored block coordinates right by indices[2], which is 160 ^ 164 = 4, divides
         // by 16 rounding toward negative infinity, giving the viewer's chunk coordinates.
         BlockPos entityChunkPos = new BlockPos(MathHelper.floor_double(viewEntity.posX) >> indices[2], MathHelper.floor_double(viewEntity.posY) >> indices[2], MathHelper.floor_double(viewEntity.posZ) >> indices[2]);
         // The segment starts shadowDistanceChunks behind the viewer, against the light vector,
         // and ends renderDistanceChunks ahead along it.
         BlockPos startPos = entityChunkPos.add(-lightX * shadowDistanceChunks, -lightY * shadowDistanceChunks, -lightZ * shadowDistanceChunks);
         BlockPos endPos = entityChunkPos.add(lightX * renderDistanceChunks, lightY * renderDistanceChunks, lightZ * renderDistanceChunks);
         return new IteratorRenderChunks(viewFrustum, startPos, endPos, shadowDistanceChunks, shadowDistanceChunks);
      } else {
         // A shadow distance of zero or less, or one reaching the limit, visits the whole frustum
         // unfiltered.
         return Arrays.asList(viewFrustum.renderChunks).iterator();
      }
   }

   private static void initIndices() {
      indices = new int[3];
      indices[0] = " ".length();
      indices[1] = 16;
      indices[2] = 49 + 145 - 109 + 75 ^ 64 + 51 - 54 + 103;
   }

   private static int compareFloats(float first, float second) {
      return first < second?-indices[0]:(first == second?0:indices[0]);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static int compareFloatsReversed(float first, float second) {
      return first > second?indices[0]:(first == second?0:-indices[0]);
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }
}
