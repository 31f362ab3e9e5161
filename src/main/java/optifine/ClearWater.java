/*
 * Sets the light opacity of still and flowing water from the clear-water game setting, then scans
 * loaded chunks around the view entity and marks every column containing water as needing a
 * re-render. For each column it finds the lowest water block below the precipitation height and
 * marks from there up to that height dirty. A static block fills an integer table first and then a
 * string table whose entries build the debug message logged when any column was marked.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater
{
    /**
     * Five entries, indexed through intConstants, joined in order 2, 0 or 1, 3 and 4 to form the
     * debug message.
     */
    private static String[] stringTable;
    /**
     * Holds every numeric literal the class uses; it must be filled before stringTable, because
     * that array's size and indices come from here.
     */
    private static int[] intConstants;

    static {
        // Order matters: initStringTable reads intConstants[7] for its length and other entries as
        // indices, so reversing these calls would fail on a null array.
        initIntConstants();
        initStringTable();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isSameReference(Object a, Object b) {
        return a == b;
    }

    /**
     * Used negated as loop conditions, so !isAtLeast(i, end) means i < end and every loop excludes
     * its upper bound.
     */
    private static boolean isAtLeast(int value, int min) {
        return value >= min;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = 3;
        intConstants[1] = 1;
        intConstants[2] = 16;
        intConstants[3] = 512;
        intConstants[4] = 0;
        intConstants[5] = 4;
        intConstants[6] = 2;
        intConstants[7] = 5;
        intConstants[8] = 8;
    }

    private static void initStringTable() {
        // Length is intConstants[7], which is 5, matching indices 0 to 4 assigned below.
        stringTable = new String[intConstants[7]];
        stringTable[intConstants[4]] = decryptBlowfish("", "");
        stringTable[intConstants[1]] = decryptDes("", "ewetE");
        stringTable[intConstants[6]] = decryptBlowfish("", "");
        stringTable[intConstants[0]] = decryptBlowfish("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
    }

    /**
     * Hashes the key to form a Blowfish key, Base64-decodes the data and runs the cipher with mode
     * intConstants[6], which is 2, the value of Cipher.DECRYPT_MODE; any exception is printed and
     * null returned, leaving that table entry null.
     */
    private static String decryptBlowfish(String data, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut or padded to intConstants[8], 8 bytes, the key length DES expects.
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Either argument may be null: a null gameSettings skips the opacity change and a null world
     * skips the rescan.
     */
    public static void updateWaterOpacity(GameSettings gameSettings, World world)
    {
        if (isNotNull(gameSettings))
        {
            // Default opacity is 3; with clear water enabled it drops to 1, so light passes
            // through water with less dimming.
            int lightOpacity = intConstants[0];

            if (isNonZero(gameSettings.ofClearWater ? 1 : 0))
            {
                lightOpacity = intConstants[1];
            }

            BlockLeavesBase.setLightOpacity(Blocks.water, lightOpacity);
            BlockLeavesBase.setLightOpacity(Blocks.flowing_water, lightOpacity);
        }

        if (isNotNull(world))
        {
            IChunkProvider ichunkprovider = world.getChunkProvider();

            if (isNotNull(ichunkprovider))
            {
                Entity entity = Config.getMinecraft().getRenderViewEntity();

                if (isNotNull(entity))
                {
                    // Dividing by 16 after an int cast truncates toward zero, so posX 100.0 gives
                    // chunk 6, but posX -5.0 gives chunk 0 rather than -1.
                    int viewChunkX = (((int)entity.posX / intConstants[2]));
                    int viewChunkZ = (((int)entity.posZ / intConstants[2]));
                    // Covers 512 chunks on each side, upper bound excluded: for view chunk 6,
                    // chunkX runs from -506 to 517, and only chunks that exist are visited.
                    int startChunkX = viewChunkX - intConstants[3];
                    int endChunkX = viewChunkX + intConstants[3];
                    int startChunkZ = viewChunkZ - intConstants[3];
                    int endChunkZ = viewChunkZ + intConstants[3];
                    int dirtyColumns = intConstants[4];

                    for (int chunkX = startChunkX; !isAtLeast(chunkX, endChunkX); ++chunkX)
                    {
                        for (int chunkZ = startChunkZ; !isAtLeast(chunkZ, endChunkZ); ++chunkZ)
                        {
                            if (isNonZero(ichunkprovider.chunkExists(chunkX, chunkZ) ? 1 : 0))
                            {
                                Chunk chunk = ichunkprovider.provideChunk(chunkX, chunkZ);

                                // EmptyChunk placeholders are skipped since they hold no blocks to
                                // scan.
                                if (isNotNull(chunk) && isZero(chunk instanceof EmptyChunk ? 1 : 0))
                                {
                                    // Shifting by 4 multiplies by 16, so chunk 6 covers block x 96
                                    // to 111.
                                    int startX = chunkX << intConstants[5];
                                    int startZ = chunkZ << intConstants[5];
                                    int endX = startX + intConstants[2];
                                    int endZ = startZ + intConstants[2];
                                    // The two mutable positions are reused through setXyz for
                                    // every column and block instead of allocating a new position
                                    // each time.
                                    BlockPosM blockposm = new BlockPosM(0, intConstants[4], intConstants[4]);
                                    BlockPosM blockposm1 = new BlockPosM(intConstants[4], 0, intConstants[4]);

                                    for (int x = startX; !isAtLeast(x, endX); ++x)
                                    {
                                        for (int z = startZ; !isAtLeast(z, endZ); ++z)
                                        {
                                            blockposm.setXyz(x, intConstants[4], z);
                                            BlockPos blockpos = world.getPrecipitationHeight(blockposm);

                                            // Scans upward from y 0 and stops below the
                                            // precipitation height returned for this column.
                                            for (int y = intConstants[4]; !isAtLeast(y, blockpos.getY()); ++y)
                                            {
                                                blockposm1.setXyz(x, y, z);
                                                IBlockState iblockstate = world.getBlockState(blockposm1);

                                                if (isSameReference(iblockstate.getBlock().getMaterial(), Material.water))
                                                {
                                                    // Marks from the first water block found up to the
                                                    // precipitation height, then breaks, so each column
                                                    // counts at most once.
                                                    world.markBlocksDirtyVertical(x, z, blockposm1.getY(), blockpos.getY());
                                                    ++dirtyColumns;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A message is logged only when at least one column was marked.
                    if (isPositive(dirtyColumns))
                    {
                        String s = stringTable[intConstants[4]];

                        // The middle part of the message depends on whether the call runs on the
                        // game thread.
                        if (isNonZero(Config.isMinecraftThread() ? 1 : 0))
                        {
                            s = stringTable[intConstants[1]];
                        }

                        Config.dbg(String.valueOf((new StringBuilder(stringTable[intConstants[6]])).append(s).append(stringTable[intConstants[0]]).append(dirtyColumns).append(stringTable[intConstants[5]])));
                    }

                    // Returns once the scan around the view entity is done; without an entity or
                    // chunk provider the method simply falls through.
                    return;
                }
            }
        }
    }
}
