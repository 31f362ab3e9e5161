// Stand-in for the game's class net.minecraft.entity.player.EntityPlayer: not the game's code; only the members this project calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	/** The modified game's strafe direction override: when set, the player moves by this yaw. */
	public static Float movementYaw;
	private final GameProfile gameProfile;
	public InventoryPlayer inventory = new InventoryPlayer();
	public Container inventoryContainer = new ContainerPlayer(this.inventory);
	/** How fast the player speeds up in the air. */
	public float speedInAir = 0.02F;

	public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
		super(worldIn);
		this.gameProfile = gameProfileIn;
	}

	public GameProfile getGameProfile() {
		return this.gameProfile;
	}

	@Override
	public String getName() {
		return this.gameProfile.getName();
	}

	public boolean isBlocking() {
		// Always false here; the game's player is blocking while using a sword.
		return false;
	}
}
