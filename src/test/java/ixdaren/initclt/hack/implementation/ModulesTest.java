package ixdaren.initclt.hack.implementation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PacketUtil;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.util.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

// Each module that does its job without the hidden strings, as the started game's ticks, packets and attacks reach it.
// Every test puts back the modules, settings and game state it changes.
class ModulesTest {
	
	private static Minecraft mc;
	private List<Packet> sent;
	
	@BeforeAll
	static void start() {
		mc = Main.start();
	}
	
	// where the player was, put back after each test
	private double[] saved;
	private boolean savedOnGround;
	
	@BeforeEach
	void standStill() {
		sent = mc.getNetHandler().sentPackets;
		EntityPlayerSP p = mc.thePlayer;
		saved = new double[] { p.posX, p.posY, p.posZ, p.motionX, p.motionY, p.motionZ };
		savedOnGround = p.onGround;
		p.setPosition(0, 64, 0);
		p.motionX = p.motionY = p.motionZ = 0;
		p.onGround = true;
	}
	
	@AfterEach
	void putBack() {
		EntityPlayerSP p = mc.thePlayer;
		p.setPosition(saved[0], saved[1], saved[2]);
		p.motionX = saved[3];
		p.motionY = saved[4];
		p.motionZ = saved[5];
		p.onGround = savedOnGround;
	}
	
	private static Hack module(String name) {
		return Client.INSTANCE.moduleManager.getModule(name);
	}
	
	private static void enable(Hack hack, boolean on) {
		if (hack.isEnabled() != on) hack.toggleModule();
	}
	
	private static NumberSetting number(Hack hack, int index) {
		return (NumberSetting) hack.getSettings().get(index);
	}
	
	private static void setBlock(int x, int y, int z, Block block) {
		mc.theWorld.setBlockState(new BlockPos(x, y, z), new BlockStateBase(block, 0));
	}
	
	@Test
	void fastplaceCutsTheRightClickDelayToItsSpeed() {
		Hack fastplace = module("Fastplace");
		assertTrue(fastplace.isEnabled(), "on from the start");
		number(fastplace, 0).setValue(2);
		try {
			mc.rightClickDelayTimer = 4;
			Main.run("tick");
			assertEquals(2, mc.rightClickDelayTimer);
			enable(fastplace, false);
			mc.rightClickDelayTimer = 4;
			Main.run("tick");
			assertEquals(3, mc.rightClickDelayTimer, "only the game's own countdown");
		} finally {
			enable(fastplace, true);
			number(fastplace, 0).setValue(0);
			mc.rightClickDelayTimer = 0;
		}
	}
	
	@Test
	void timerSlowsTheGameAndDisablingRestoresIt() {
		Hack timer = module("Timer");
		enable(timer, true);
		try {
			number(timer, 0).setValue(0.5);
			Main.run("tick");
			assertEquals(0.5F, mc.timer.timerSpeed);
			enable(timer, false);
			assertEquals(1.0F, mc.timer.timerSpeed);
		} finally {
			enable(timer, false);
			number(timer, 0).setValue(1);
		}
	}
	
	@Test
	void timerStartsItsBalanceAfreshAfterADisableOrAKick() throws Exception {
		Hack timer = module("Timer");
		number(timer, 0).setValue(2);
		try {
			for (String pause : new String[] { "disable", "kick" }) {
				enable(timer, true);
				Main.run("tick");
				if (pause.equals("disable")) enable(timer, false);
				Thread.sleep(1100);
				if (pause.equals("kick")) Main.run("kick Timed out");
				enable(timer, true);
				Main.run("tick");
				assertEquals(1.0F, mc.timer.timerSpeed, pause + ": the time away is no balance to spend");
				enable(timer, false);
			}
		} finally {
			enable(timer, false);
			number(timer, 0).setValue(1);
		}
	}
	
	@Test
	void autoClickerKeepsItsRateAtAnyFrameRate() throws Exception {
		Hack clicker = module("AutoClicker");
		assertTrue(clicker.isEnabled(), "on from the start");
		GuiScreen before = mc.currentScreen;
		mc.currentScreen = null;
		number(clicker, 0).setValue(1);
		number(clicker, 1).setValue(1);
		KeyBinding attack = mc.gameSettings.keyBindAttack;
		// the left button held down over the window, as the player holds it
		Robot robot = new Robot();
		robot.mouseMove(Display.getX() + 100, Display.getY() + 100);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		try {
			waitForButton(true);
			new Render3DEvent().call();
			while (attack.isPressed());
			int frames = 0, clicks = 0;
			for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; frames++) {
				new Render3DEvent().call();
				while (attack.isPressed()) clicks++;
			}
			assertTrue(frames > 1000, "a high frame rate: " + frames);
			assertTrue(clicks < 6, "about one a second, not one a frame in fifty: " + clicks + " in " + frames + " frames");
		} finally {
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			waitForButton(false);
			number(clicker, 0).setValue(8);
			number(clicker, 1).setValue(18);
			mc.currentScreen = before;
		}
	}
	
	private static void waitForButton(boolean down) throws InterruptedException {
		for (int i = 0; i < 200 && Mouse.isButtonDown(0) != down; i++) {
			Thread.sleep(10);
			Display.processMessages();
			Mouse.poll();
		}
		assertEquals(down, Mouse.isButtonDown(0));
	}
	
	@Test
	void hitColorTintsHurtEntitiesUntilDisabled() {
		Hack hitColor = module("HitColor");
		assertTrue(hitColor.isEnabled(), "on from the start");
		try {
			number(hitColor, 0).setValue(0);
			number(hitColor, 1).setValue(255);
			number(hitColor, 3).setValue(300);
			Main.run("tick");
			assertEquals(0F, RendererLivingEntity.dmgRed);
			assertEquals(1F, RendererLivingEntity.dmgGreen);
			assertEquals(0F, RendererLivingEntity.dmgBlue);
			assertEquals(1F, RendererLivingEntity.dmgAlpha, "the alpha is kept within 255");
			enable(hitColor, false);
			assertEquals(1F, RendererLivingEntity.dmgRed);
			assertEquals(0F, RendererLivingEntity.dmgGreen);
			assertEquals(0.29803923F, RendererLivingEntity.dmgAlpha);
		} finally {
			number(hitColor, 0).setValue(255);
			number(hitColor, 1).setValue(0);
			number(hitColor, 3).setValue(76);
			enable(hitColor, true);
			Main.run("tick");
		}
	}
	
	@Test
	void antiWeatherClearsRainAndThunderEachTick() {
		Hack noWeather = module("AntiWeather");
		mc.theWorld.setRainStrength(1);
		mc.theWorld.setThunderStrength(1);
		try {
			Main.run("tick");
			assertEquals(1F, mc.theWorld.getRainStrength(1), "off: the weather stays");
			enable(noWeather, true);
			Main.run("tick");
			assertEquals(0F, mc.theWorld.getRainStrength(1));
			assertEquals(0F, mc.theWorld.getThunderStrength(1));
		} finally {
			enable(noWeather, false);
			mc.theWorld.setRainStrength(0);
			mc.theWorld.setThunderStrength(0);
		}
	}
	
	@Test
	void timeChangerHoldsItsTimeAgainstTheServer() {
		Hack timeChanger = module("TimeChanger");
		enable(timeChanger, true);
		try {
			number(timeChanger, 0).setValue(6000);
			Main.run("tick");
			assertEquals(6000, mc.theWorld.getWorldTime());
			mc.getNetHandler().addToReceiveQueue(new S03PacketTimeUpdate(100, 1000));
			assertEquals(6000, mc.theWorld.getWorldTime(), "the server's time is dropped");
			enable(timeChanger, false);
			mc.getNetHandler().addToReceiveQueue(new S03PacketTimeUpdate(100, 1000));
			assertEquals(1000, mc.theWorld.getWorldTime());
		} finally {
			enable(timeChanger, false);
			number(timeChanger, 0).setValue(0);
			mc.theWorld.setWorldTime(0);
		}
	}
	
	@Test
	void autoGapEatsTheHotbarAppleWhenHealthIsLow() {
		Hack autoGap = module("AutoGap");
		ItemStack apple = new ItemStack(Items.golden_apple, 3, 0);
		mc.thePlayer.inventoryContainer.getSlot(38).putStack(apple);
		enable(autoGap, true);
		try {
			sent.clear();
			Main.run("tick 11");
			assertTrue(sent.isEmpty(), "full health: nothing to eat");
			mc.thePlayer.setHealth(5);
			Main.run("tick 11");
			assertEquals(37, sent.size(), String.valueOf(sent));
			assertEquals(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, ((C07PacketPlayerDigging) sent.get(0)).getStatus());
			assertEquals(2, ((C09PacketHeldItemChange) sent.get(1)).getSlotId());
			assertSame(apple, ((C08PacketPlayerBlockPlacement) sent.get(2)).getStack());
			assertEquals(32, sent.stream().filter(p -> p.getClass() == C03PacketPlayer.class).count());
			assertEquals(0, ((C09PacketHeldItemChange) sent.get(35)).getSlotId(), "back to the held slot");
			assertTrue(sent.get(36) instanceof C07PacketPlayerDigging);
		} finally {
			enable(autoGap, false);
			mc.thePlayer.setHealth(20);
			mc.thePlayer.inventoryContainer.getSlot(38).putStack(null);
			sent.clear();
		}
	}
	
	@Test
	void targetStrafeHeadsForTheTargetThenCirclesIt() {
		Hack targetStrafe = module("TargetStrafe");
		Entity target = new Entity(mc.theWorld);
		target.setPosition(10, 64, 0);
		target.lastTickPosX = 10;
		target.lastTickPosZ = 0;
		Aura.target = target;
		enable(targetStrafe, true);
		try {
			Main.run("tick");
			assertEquals(-90F, EntityPlayer.movementYaw.floatValue(), "out of range: straight at it");
			GL11.glDisable(GL11.GL_BLEND);
			new Render3DEvent().call();
			assertFalse(GL11.glIsEnabled(GL11.GL_BLEND), "the circle leaves blending off");
			assertFalse(GL11.glIsEnabled(GL11.GL_POINT_SMOOTH));
			GL11.glDisable(GL11.GL_DEPTH_TEST); // on for the world, as the circle leaves it: off again for the screens
			// in range it circles at 78 degrees off, the nearer the wider: one way or the other
			target.setPosition(2, 64, 0);
			target.lastTickPosX = 2;
			List<Float> ways = Arrays.asList(-90F - 78F + 2F, -90F + 78F - 2F);
			setBlock(0, 63, 0, new Block());
			Main.run("tick");
			float way = EntityPlayer.movementYaw;
			assertTrue(ways.contains(way), String.valueOf(way));
			Main.run("tick");
			assertEquals(way, EntityPlayer.movementYaw.floatValue(), "on solid ground it keeps its way round");
			setBlock(0, 63, 0, Blocks.air);
			Main.run("tick");
			float other = EntityPlayer.movementYaw;
			assertTrue(ways.contains(other) && other != way, "air below ahead: it turns round");
			enable(targetStrafe, false);
			assertNull(EntityPlayer.movementYaw);
		} finally {
			enable(targetStrafe, false);
			Aura.target = null;
			EntityPlayer.movementYaw = null;
		}
	}
	
	@Test
	void auraHitsTheNearestLivingEntityInReachEachTick() {
		Hack aura = module("Aura");
		Entity thing = new Entity(mc.theWorld);
		thing.setPosition(0, 64, 1);
		mc.theWorld.spawnEntityInWorld(thing);
		Main.run("spawn Victim");
		Entity victim = mc.theWorld.loadedEntityList.get(mc.theWorld.loadedEntityList.size() - 1);
		enable(aura, true);
		try {
			sent.clear();
			Main.run("tick");
			assertSame(victim, Aura.target, "the nearer entity is not living");
			assertEquals("[C0APacketAnimation[swing], C02PacketUseEntity[ATTACK " + victim.getEntityId() + "]]", attacks().toString());
			victim.setPosition(0, 64, 3.5);
			sent.clear();
			Main.run("tick");
			assertNull(Aura.target, "out of reach");
			assertTrue(attacks().isEmpty());
			victim.setPosition(0, 64, 2);
			Main.run("tick");
			enable(aura, false);
			assertNull(Aura.target);
		} finally {
			enable(aura, false);
			mc.theWorld.loadedEntityList.removeAll(List.of(thing, victim));
			mc.theWorld.playerEntities.remove(victim);
			sent.clear();
		}
	}
	
	private List<Packet> attacks() {
		return sent.stream().filter(p -> p instanceof C0APacketAnimation || p instanceof C02PacketUseEntity).collect(Collectors.toList());
	}
	
	@Test
	void chestStealerTakesEachItemOfAnOpenedChestOnce() throws Exception {
		Hack stealer = module("ChestStealer");
		enable(stealer, true);
		try {
			Main.run("chest sand golden_apple");
			sent.clear();
			Main.run("tick 2");
			for (int i = 0; i < 100 && clicks() < 4; i++) {
				Thread.sleep(20);
				Main.run("tick");
			}
			Thread.sleep(300);
			Main.run("tick");
			assertEquals(4, clicks());
		} finally {
			enable(stealer, false);
			Main.run("screen none");
			sent.clear();
		}
	}
	
	private long clicks() {
		return new ArrayList<Packet>(sent).stream().filter(p -> p instanceof C0EPacketClickWindow).count();
	}
	
	@Test
	void eagleSneaksAtTheEdgeOnly() {
		Hack eagle = module("Eagle");
		enable(eagle, true);
		try {
			Main.run("tick");
			assertTrue(mc.gameSettings.keyBindSneak.isKeyDown(), "air below: sneak");
			setBlock(0, 63, 0, new Block());
			Main.run("tick");
			assertFalse(mc.gameSettings.keyBindSneak.isKeyDown(), "a block below: walk");
			setBlock(0, 63, 0, Blocks.air);
			Main.run("tick");
			enable(eagle, false);
			assertFalse(mc.gameSettings.keyBindSneak.isKeyDown(), "disabling lets go of sneak");
		} finally {
			enable(eagle, false);
			mc.gameSettings.keyBindSneak.setKeyPressed(false);
		}
	}
	
	@Test
	void invMoveWrapsInventoryClicksInOpenAndClose() {
		Hack invMove = module("InvMove");
		assertTrue(invMove.isEnabled(), "on from the start");
		BooleanSetting packet = (BooleanSetting) invMove.getSettings().get(1);
		packet.setEnabled(true);
		try {
			sent.clear();
			C0EPacketClickWindow click = new C0EPacketClickWindow(0, 5, 0, 0, null, (short) 1);
			PacketUtil.sendPacket(click);
			assertEquals(3, sent.size(), String.valueOf(sent));
			assertEquals(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT, ((C16PacketClientStatus) sent.get(0)).getStatus());
			assertSame(click, sent.get(1));
			assertTrue(sent.get(2) instanceof C0DPacketCloseWindow);
			PacketUtil.sendPacket(new C0DPacketCloseWindow(0));
			assertEquals(3, sent.size(), "a close of its own is dropped");
		} finally {
			packet.setEnabled(false);
			sent.clear();
		}
	}
	
	@Test
	void invMoveSlowsThePlayerWhileAScreenIsOpen() {
		Hack invMove = module("InvMove");
		GuiScreen before = mc.currentScreen;
		number(invMove, 0).setValue(0.5);
		mc.displayGuiScreen(new GuiScreen());
		try {
			mc.thePlayer.motionX = 1;
			Main.run("tick");
			assertEquals(0.5, mc.thePlayer.motionX);
			mc.displayGuiScreen(null);
			Main.run("tick");
			assertEquals(0.5, mc.thePlayer.motionX, "no screen: no slowdown");
		} finally {
			number(invMove, 0).setValue(1);
			mc.currentScreen = before;
		}
	}
	
}
