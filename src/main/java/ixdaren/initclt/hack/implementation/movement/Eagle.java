/*
 * Holds the sneak key down before each motion update while the player is on the ground with air
 * directly below, and lets it go once that stops being true, so the player sneaks at block edges.
 * The sneaking field records whether this module pressed the key, so the release happens only
 * after such a press.
 */
package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import net.minecraft.block.BlockAir;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;

@ModuleInfo(category = Category.MOVEMENT, description = "Shift at the edge of blocks", name = "Eagle")
public class Eagle extends Hack {
    // [0] = pressed (1), [1] = released (0)
    private static int[] sneakFlags;

    /**
     * True from the update that presses sneak until the update that releases it.
     */
    private boolean sneaking;

    static {
        initSneakFlags();
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // Checks the block one unit below the player's position, taken at its centre point; being
        // on the ground with air there means the centre has passed an edge.
        if (intToBoolean(this.mc.theWorld.getBlockState(new BlockPos(this.mc.thePlayer.posX, this.mc.thePlayer.posY - 1.0, this.mc.thePlayer.posZ)).getBlock() instanceof BlockAir ? 1 : 0)
                && intToBoolean(this.mc.thePlayer.onGround ? 1 : 0)) {
            this.sneaking = Eagle.sneakFlags[0] != 0;
            this.mc.gameSettings.keyBindSneak.setKeyPressed(Eagle.sneakFlags[0] != 0);
        } else if (intToBoolean(this.sneaking ? 1 : 0)) {
            // Reached only when the edge test fails after this module pressed sneak, so a sneak it
            // did not start is left alone.
            this.mc.gameSettings.keyBindSneak.setKeyPressed(Eagle.sneakFlags[1] != 0);
            this.sneaking = Eagle.sneakFlags[1] != 0;
        }
    }

    private static boolean intToBoolean(int value) {
        return value != 0;
    }

    @Override
    protected void onDisable() {
        // Releases sneak on disable only when GameSettings reports the sneak key as not down, so a
        // sneak the player is holding stays on.
        if (isZero(GameSettings.isKeyDown(this.mc.gameSettings.keyBindSneak) ? 1 : 0)) {
            this.mc.gameSettings.keyBindSneak.setKeyPressed(Eagle.sneakFlags[1] != 0);
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initSneakFlags() {
        sneakFlags = new int[2];
        sneakFlags[0] = 1;
        sneakFlags[1] = 0;
    }

}
