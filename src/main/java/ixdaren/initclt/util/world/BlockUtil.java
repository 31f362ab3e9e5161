/*
 * Helpers for aiming at blocks and choosing blocks for the local player, all reading the shared
 * Minecraft client instance. getDirectionToBlock turns a block position and face into the centre
 * point of that face and passes it to getRotations, which gives yaw and pitch from the player's
 * eye. lookingAtBlock ray-traces with a given yaw and pitch to check that the hit lands inside
 * that block. findBlock scans the hotbar for a placeable block, filtered by BLOCK_BLACKLIST.
 * Indices and booleans are read from the intConstants table, so the static initializer must fill
 * it before anything else runs.
 */
package ixdaren.initclt.util.world;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class BlockUtil {
    /**
     * Fixed-size list backed by the array built in the static block. Membership is by Block
     * identity, since contains uses equals. findBlock skips any block listed here.
     */
    public static final List<Block> BLOCK_BLACKLIST;
    private static final Minecraft mc;

    /**
     * Lookup table filled by initIntConstants. Entry 0 is 20, entries 1 to 20 hold 0 to 19,
     * entries 21 and 22 hold 36 and 45, and entry 23 holds -1. So intConstants[1] means 0 and
     * intConstants[2] means 1 throughout.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Order matters: decodeString and the blacklist indices both read intConstants, so it must
        // be filled first.
        initIntConstants();
        initStringConstants();
        mc = Minecraft.getMinecraft();
        // Twenty slots, indices 0 to 19, one for each block assigned below; a slot left unassigned
        // would leave a null in the list.
        final Block[] blocks = new Block[intConstants[0]];
        blocks[intConstants[1]] = Blocks.enchanting_table;
        blocks[intConstants[2]] = Blocks.chest;
        blocks[intConstants[3]] = Blocks.ender_chest;
        blocks[intConstants[4]] = Blocks.trapped_chest;
        blocks[intConstants[5]] = Blocks.anvil;
        blocks[intConstants[6]] = Blocks.sand;
        blocks[intConstants[7]] = Blocks.web;
        blocks[intConstants[8]] = Blocks.torch;
        blocks[intConstants[9]] = Blocks.crafting_table;
        blocks[intConstants[10]] = Blocks.furnace;
        blocks[intConstants[11]] = Blocks.waterlily;
        blocks[intConstants[12]] = Blocks.dispenser;
        blocks[intConstants[13]] = Blocks.stone_pressure_plate;
        blocks[intConstants[14]] = Blocks.wooden_pressure_plate;
        blocks[intConstants[15]] = Blocks.noteblock;
        blocks[intConstants[16]] = Blocks.dropper;
        blocks[intConstants[17]] = Blocks.tnt;
        blocks[intConstants[18]] = Blocks.standing_banner;
        blocks[intConstants[19]] = Blocks.wall_banner;
        blocks[intConstants[20]] = Blocks.redstone_torch;
        BLOCK_BLACKLIST = Arrays.asList(blocks);
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static boolean isLessThan(int value, int bound) {
        return value < bound;
    }

    /**
     * Yaw and pitch in degrees from the player's eye to the point. Yaw is atan2(dz, dx) minus 90,
     * so a target straight along +Z (dx 0, dz 1) gives 90 − 90 = 0. Pitch is the negated elevation
     * angle, so a point above the eye gives a negative pitch, and straight up gives −90. Requires
     * thePlayer to be non-null.
     */
    public static float[] getRotations(final double x, final double y, final double z) {
        final EntityPlayerSP player = BlockUtil.mc.thePlayer;
        final double deltaX = x - player.posX;
        final double deltaY = y - (player.posY + player.getEyeHeight());
        final double deltaZ = z - player.posZ;
        final double horizontalDistance = MathHelper.sqrt_double(deltaX * deltaX + deltaZ * deltaZ);
        return new float[]{(float) (Math.atan2(deltaZ, deltaX) * 180.0 / Math.PI) - 90.0F, (float) (-(Math.atan2(deltaY, horizontalDistance) * 180.0 / Math.PI))};
    }

    /**
     * Returns -1, 0 or 1 like a comparator; a NaN first argument falls through to 1.
     */
    private static int compareAscending(final double first, final double second) {
        return (first < second) ? -intConstants[2] : ((first == second) ? intConstants[1] : intConstants[2]);
    }

    private static void initIntConstants() {
        (BlockUtil.intConstants = new int[24])[0] = 20;
        BlockUtil.intConstants[1] = (0x5A ^ 0x5A);
        BlockUtil.intConstants[2] = " ".length();
        BlockUtil.intConstants[3] = "  ".length();
        BlockUtil.intConstants[4] = "   ".length();
        BlockUtil.intConstants[5] = 4;
        BlockUtil.intConstants[6] = 5;
        BlockUtil.intConstants[7] = 6;
        BlockUtil.intConstants[8] = 7;
        BlockUtil.intConstants[9] = 8;
        BlockUtil.intConstants[10] = 9;
        BlockUtil.intConstants[11] = 10;
        BlockUtil.intConstants[12] = 11;
        BlockUtil.intConstants[13] = 12;
        BlockUtil.intConstants[14] = 13;
        BlockUtil.intConstants[15] = 14;
        BlockUtil.intConstants[16] = 15;
        BlockUtil.intConstants[17] = 16;
        BlockUtil.intConstants[18] = 17;
        BlockUtil.intConstants[19] = 18;
        BlockUtil.intConstants[20] = 19;
        BlockUtil.intConstants[21] = 36;
        BlockUtil.intConstants[22] = 45;
        BlockUtil.intConstants[23] = -" ".length();
    }

    /**
     * Aims at the centre of the given face: the block centre plus half the facing's unit vector.
     * For block (10, 64, 10) and UP, the target is (10.5, 65.0, 10.5).
     */
    public static float[] getDirectionToBlock(final double x, final double y, final double z, final EnumFacing enumFacing) {
        // The egg serves only as a holder for the three coordinates and is not added to the world
        // here.
        final EntityEgg entityEgg = new EntityEgg(BlockUtil.mc.theWorld);
        entityEgg.posX = x + 0.5;
        entityEgg.posY = y + 0.5;
        entityEgg.posZ = z + 0.5;
        entityEgg.posX += enumFacing.getDirectionVec().getX() * 0.5;
        entityEgg.posY += enumFacing.getDirectionVec().getY() * 0.5;
        entityEgg.posZ += enumFacing.getDirectionVec().getZ() * 0.5;
        return getRotations(entityEgg.posX, entityEgg.posY, entityEgg.posZ);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Base64-decodes the text, then XORs each character with the key, cycling through the key.
    private static String decodeString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = intConstants[1];
        while (isLessThan(i, length)) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            " ".length();
            ++i;
            " ".length();
            if ("  ".length() < "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Returns 1 when first is greater, 0 when equal, and -1 otherwise, so a NaN argument gives -1.
     */
    private static int compareDescending(final double first, final double second) {
        return (first > second) ? intConstants[2] : ((first == second) ? intConstants[1] : -intConstants[2]);
    }

    private static boolean isGreaterOrEqual(int value, int bound) {
        return value >= bound;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Holds a single entry, used as the constructor's exception message.
     */
    private static void initStringConstants() {
        (BlockUtil.stringConstants = new String[intConstants[2]])[intConstants[1]] = decodeString("", "");
    }

    /**
     * Returns the first hotbar slot, 36 through 44 of the player's inventory container, that holds
     * a non-empty stack of a full-cube block not in BLOCK_BLACKLIST. Returns -1 when no slot
     * qualifies. The result is a container slot index, not a hotbar index from 0 to 8.
     */
    public static int findBlock() {
        for (int i = intConstants[21]; !isGreaterOrEqual(i, intConstants[22]); ++i) {
            final ItemStack stack = BlockUtil.mc.thePlayer.inventoryContainer.getSlot(i).getStack();
            if (isNotNull(stack) && isNonZero((stack.getItem() instanceof ItemBlock) ? 1 : 0) && isPositive(stack.stackSize)) {
                final Block block = ((ItemBlock) stack.getItem()).getBlock();
                if (isNonZero(block.isFullCube() ? 1 : 0) && isZero(BlockUtil.BLOCK_BLACKLIST.contains(block) ? 1 : 0)) {
                    return i;
                }
            }
        }
        return intConstants[23];
    }

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private BlockUtil() {
        throw new UnsupportedOperationException(stringConstants[intConstants[1]]);
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Ray-traces from the player's eye along yaw and pitch out to block reach. Returns true only
     * when the hit point lies within the unit cube at blockPos on all three axes, bounds
     * inclusive. With strict set, the side hit must also equal enumFacing. A missed trace or a
     * missing hit vector returns false.
     */
    public static boolean lookingAtBlock(final BlockPos blockPos, final float yaw, final float pitch, final EnumFacing enumFacing, final boolean strict) {
        final MovingObjectPosition objectPosition = BlockUtil.mc.thePlayer.rayTraceCustom(BlockUtil.mc.playerController.getBlockReachDistance(), BlockUtil.mc.timer.renderPartialTicks, yaw, pitch);
        if (isNull(objectPosition)) {
            return intConstants[1] != 0;
        }
        final Vec3 hitVec = objectPosition.hitVec;
        if (isNull(hitVec)) {
            return intConstants[1] != 0;
        }
        // Each axis test checks 0 ≤ hit − block ≤ 1: compareDescending ≤ 0 caps it at 1, and a
        // non-negative compareAscending floors it at 0. For example, hit x 10.3 on block x 10
        // gives 0.3 and passes.
        if (isNonPositive(compareDescending(hitVec.xCoord - blockPos.getX(), 1.0)) && !isNegative(compareAscending(hitVec.xCoord - blockPos.getX(), 0.0))) {
            if (isNonPositive(compareDescending(hitVec.yCoord - blockPos.getY(), 1.0)) && !isNegative(compareAscending(hitVec.yCoord - blockPos.getY(), 0.0)) && isNonPositive(compareDescending(hitVec.zCoord - blockPos.getZ(), 1.0)) && isNonNegative(compareAscending(hitVec.zCoord - blockPos.getZ(), 0.0))) {
                // In strict mode the hit side must also match the requested facing
                if (isNotSame(objectPosition.sideHit, enumFacing) && isNonZero(strict ? 1 : 0)) {
                    return intConstants[1] != 0;
                }
                // intConstants[2] is 1, so this yields true.
                return intConstants[2] != 0;
            } else {
                return intConstants[1] != 0;
            }
        } else {
            return intConstants[1] != 0;
        }
    }
}
