package ixdaren.initclt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The client's core as the game's stand-in starts and drives it
class ClientCoreTest {

	// A module that records what reaches it
	@ModuleInfo(name = "Probe", category = Category.PLAYER)
	static class Probe extends Hack {
		final List<String> seen = new ArrayList<String>();
		// made by field initialisers, which need the settings list ready
		final NumberSetting speed = new NumberSetting("Speed", this, 1, 0.5, 3, 0.5);
		final ModeSetting mode = new ModeSetting("Mode", this, "B", "A", "B", "C");
		boolean cancelSends, cancelChat;

		@Override
		public void onUpdate(UpdateEvent event) {
			seen.add("update");
		}

		@Override
		public void onPreMotion(PreMotionEvent event) {
			seen.add("pre");
		}

		@Override
		public void onPostMotion(PostMotionEvent event) {
			seen.add("post");
		}

		@Override
		public void onAttackEvent(AttackEvent event) {
			seen.add("attack " + event.getTarget().getName());
		}

		@Override
		public void onPacketSend(PacketSendEvent event) {
			event.setCancelled(cancelSends);
		}

		@Override
		public void onReceiveChat(EventReceiveChat event) {
			if (cancelChat) event.setCancelled(true);
			else event.setMessage("<" + event.getMessage() + ">");
		}
	}

	Minecraft mc;
	ModuleManager modules;
	Probe probe;

	@BeforeEach
	void start() {
		mc = Main.start();
		modules = Client.INSTANCE.getModuleManager();
		probe = new Probe();
		modules.moduleList.add(probe);
		probe.toggleModule();
		mc.chatShown.clear();
		mc.getNetHandler().sentPackets.clear();
	}

	@AfterEach
	void stop() {
		modules.moduleList.remove(probe);
		modules.setEdited(true);
		mc.thePlayer.setHealth(20.0F);
		mc.theWorld.loadedEntityList.retainAll(List.of(mc.thePlayer));
		mc.theWorld.playerEntities.retainAll(List.of(mc.thePlayer));
	}

	private List<Packet> sent() {
		return mc.getNetHandler().sentPackets;
	}

	@Test
	void startUpLoadsTheClient() {
		assertEquals(10, CommandManager.COMMANDS.length);
		assertNotNull(Client.INSTANCE.getNotificationManager());
		assertNotNull(Client.cgui);
		assertTrue(FileUtil.clientDirectoryExists());
		assertTrue(modules.getModule("KeepSprint").isEnabled(), "@ModuleInfo(enabled = true) starts enabled");
		assertFalse(modules.getModule("Fly").isEnabled());
	}

	@Test
	void chatLineIsSent() {
		Main.run("chat hello there");
		assertEquals("C01PacketChatMessage[hello there]", sent().get(0).toString());
	}

	@Test
	void tickReachesEnabledModulesOnly() {
		Main.run("tick 2");
		assertEquals(List.of("update", "pre", "post", "update", "pre", "post"), probe.seen);
		probe.toggleModule();
		probe.seen.clear();
		Main.run("tick");
		assertEquals(List.of(), probe.seen);
	}

	@Test
	void postMotionSkipsADeadPlayer() {
		mc.thePlayer.setHealth(0.0F);
		Main.run("tick");
		assertEquals(List.of("update", "pre"), probe.seen);
	}

	@Test
	void togglingUpdatesTheEnabledList() {
		Hack fly = modules.getModule("Fly");
		assertFalse(modules.getEnabledModules().contains(fly));
		fly.toggleModule();
		assertTrue(modules.getEnabledModules().contains(fly));
		fly.toggleModule();
		assertFalse(modules.getEnabledModules().contains(fly));
	}

	@Test
	void keyTogglesItsBoundModuleOnlyWithNoScreenOpen() {
		Hack fly = modules.getModule("Fly");
		fly.setKeyBind(org.lwjgl.input.Keyboard.KEY_G);
		try {
			Main.run("screen none");
			Main.run("key G");
			assertTrue(fly.isEnabled());
			Main.run("key G");
			assertFalse(fly.isEnabled());
			Main.run("screen GuiScreen");
			Main.run("key G");
			assertFalse(fly.isEnabled(), "the open screen takes the key");
		} finally {
			fly.setKeyBind(0);
			Main.run("screen none");
		}
	}

	@Test
	void cancelledPacketIsNotSent() {
		probe.cancelSends = true;
		Main.run("chat secret");
		assertTrue(sent().isEmpty());
		mc.getNetHandler().addToSendQueueWithoutEvent(new C01PacketChatMessage("direct"));
		assertEquals(1, sent().size());
	}

	@Test
	void receivedChatGoesThroughModules() {
		Main.run("receive hi");
		assertEquals(List.of("<hi>"), mc.chatShown);
		probe.cancelChat = true;
		Main.run("receive hidden");
		assertEquals(List.of("<hi>"), mc.chatShown);
	}

	@Test
	void attackHitsTheNearestSpawnedPlayer() {
		Main.run("spawn Far");
		Entity far = mc.theWorld.loadedEntityList.get(mc.theWorld.loadedEntityList.size() - 1);
		far.setPosition(9, 64, 0);
		Main.run("spawn Near");
		Entity near = mc.theWorld.loadedEntityList.get(mc.theWorld.loadedEntityList.size() - 1);
		Main.run("attack");
		assertEquals(List.of("attack Near"), probe.seen);
		assertEquals("C02PacketUseEntity[ATTACK " + near.getEntityId() + "]", sent().get(0).toString());
	}

	@Test
	void settingsClampAndCycle() {
		assertEquals(List.of(probe.speed, probe.mode), probe.getSettings());
		assertEquals(probe.speed, probe.getSettingAlternative("SPEED"));
		assertEquals(null, probe.getSettingAlternative("nothing"));
		probe.speed.setValue(9);
		assertEquals(3, probe.speed.getValue());
		probe.speed.setValue(-1);
		assertEquals(0.5, probe.speed.getValue());
		probe.mode.cycle(true);
		probe.mode.cycle(true);
		assertEquals("A", probe.mode.getMode());
		probe.mode.cycle(false);
		assertEquals("C", probe.mode.getMode());
	}
}
