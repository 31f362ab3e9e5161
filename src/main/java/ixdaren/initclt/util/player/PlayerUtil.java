package ixdaren.initclt.util.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

// The player's surroundings and inventory, and what the client keeps about the player's worlds.
public final class PlayerUtil {
	
	// How many worlds the player has entered (counted on the first tick in each)
	public static int worldChanges;
	
	// The server's replies kept for the current world; cleared, with sentEmail, on entering a world
	public static final List<String> serverResponses = new ArrayList<String>();
	public static boolean sentEmail;
	
	private PlayerUtil() {
	}
	
	public static Block getBlock(double x, double y, double z) {
		return Minecraft.getMinecraft().theWorld.getBlockState(new BlockPos(x, y, z)).getBlock();
	}
	
	// The block at that offset from the player's feet
	public static Block getBlockRelativeToPlayer(double x, double y, double z) {
		final EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
		return getBlock(player.posX + x, player.posY + y, player.posZ + z);
	}
	
	// The inventory slot (36-44, the hotbar) holding a golden apple, or -1
	public static int findGap() {
		final EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
		for (int i = 36; i < 45; i++) {
			final ItemStack stack = player.inventoryContainer.getSlot(i).getStack();
			if (stack != null && stack.getItem() == Items.golden_apple) return i;
		}
		return -1;
	}
	
}
