// Stand-in for the game's class net.minecraft.client.entity.EntityPlayerSP: not the game's code; only the members this project calls.
// The player at this client. Its tick raises the modified game's update, movement and motion events.
package net.minecraft.client.entity;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockAir;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
	public final NetHandlerPlayClient sendQueue;
	protected Minecraft mc;

	public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler) {
		super(worldIn, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
		this.mc = mcIn;
		this.sendQueue = netHandler;
	}

	/** Shows the line in the player's chat (printed as "[chat] text" and kept in Minecraft.chatShown). */
	public void addChatMessage(String message) {
		System.out.println("[chat] " + message);
		this.mc.chatShown.add(message);
	}

	/** The player sends a chat line: EventChat first; the packet goes only if not cancelled, with the text as the event leaves it. */
	public void sendChatMessage(String message) {
		EventChat event = new EventChat(message);
		event.call();
		if (!event.isCancelled())
			this.sendQueue.addToSendQueue(new C01PacketChatMessage(event.getMessage()));
	}

	/** The player swings its arm: the server is told. */
	public void swingItem() {
		// The stub only sends the packet; the game's swingItem also starts the arm's swing
		// animation first.
		this.sendQueue.addToSendQueue(new C0APacketAnimation());
	}

	/** One tick: UpdateEvent, the move (StrafeEvent, MoveEvent), the motion update (PreMotionEvent, PostMotionEvent), PostUpdateEvent. */
	@Override
	public void onUpdate() {
		new UpdateEvent().call();
		new StrafeEvent().call();
		new MoveEvent().call();
		super.onUpdate();
		this.onUpdateWalkingPlayer();
		new PostUpdateEvent().call();
	}

	public void onUpdateWalkingPlayer() {
		// The stub only fires the events; the game's onUpdateWalkingPlayer sends the player's
		// movement and sprint and sneak changes to the server.
		new PreMotionEvent().call();
		new PostMotionEvent().call();
	}

	public float getEyeHeight() {
		// The stub always returns 1.62; the game's player lowers it by 0.08 while sneaking and
		// uses 0.2 while sleeping.
		return 1.62F;
	}

	/** The first block on the look ray with that yaw and pitch, within reach; a miss at the ray's end when none. */
	public MovingObjectPosition rayTraceCustom(double blockReachDistance, float partialTicks, float yaw, float pitch) {
		double x = this.lastTickPosX + (this.posX - this.lastTickPosX) * partialTicks;
		double y = this.lastTickPosY + (this.posY - this.lastTickPosY) * partialTicks + this.getEyeHeight();
		double z = this.lastTickPosZ + (this.posZ - this.lastTickPosZ) * partialTicks;
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		double dx = -Math.sin(yawRad) * Math.cos(pitchRad);
		double dy = -Math.sin(pitchRad);
		double dz = Math.cos(yawRad) * Math.cos(pitchRad);
		BlockPos last = new BlockPos(x, y, z);
		for (double d = 0.0D; d <= blockReachDistance; d += 0.01D) {
			double px = x + dx * d, py = y + dy * d, pz = z + dz * d;
			BlockPos pos = new BlockPos(px, py, pz);
			if (!(this.worldObj.getBlockState(pos).getBlock() instanceof BlockAir))
				return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK, new Vec3(px, py, pz), side(pos, last));
			last = pos;
		}
		return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS,
				new Vec3(x + dx * blockReachDistance, y + dy * blockReachDistance, z + dz * blockReachDistance), EnumFacing.UP);
	}

	/** The side of the block at pos that faces the block the ray came from. */
	private static EnumFacing side(BlockPos pos, BlockPos from) {
		if (from.getY() > pos.getY())
			return EnumFacing.UP;
		if (from.getY() < pos.getY())
			return EnumFacing.DOWN;
		if (from.getX() > pos.getX())
			return EnumFacing.EAST;
		if (from.getX() < pos.getX())
			return EnumFacing.WEST;
		return from.getZ() > pos.getZ() ? EnumFacing.SOUTH : EnumFacing.NORTH;
	}
}
