package ixdaren.initclt.command.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.hack.Hack;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

// Each command's onCommand as CommandManager.callCommand calls it: the words after the name, joined and split
class CoreCommandsTest {

	Minecraft mc;

	@BeforeEach
	void start() {
		mc = Main.start();
		mc.chatShown.clear();
		mc.getNetHandler().sentPackets.clear();
	}

	private static void call(Class<? extends Command> type, String... args) throws Exception {
		for (Command command : CommandManager.COMMANDS)
			if (command.getClass() == type)
				command.onCommand(String.join(" ", args), args);
	}

	private static Hack module(String name) {
		return Client.INSTANCE.getModuleManager().getModule(name);
	}

	private String lastShown() {
		return mc.chatShown.get(mc.chatShown.size() - 1);
	}

	@Test
	void bindSetsTheKeyAKeyPressThenToggles() throws Exception {
		try {
			call(Bind.class, "fly", "r");
			assertEquals(Keyboard.KEY_R, module("Fly").getKeyBind());
			assertEquals("Fly bound to R", lastShown());
			Main.run("key R");
			assertTrue(module("Fly").isEnabled());
			call(Bind.class, "fly", "none");
			assertEquals(Keyboard.KEY_NONE, module("Fly").getKeyBind());
		} finally {
			module("Fly").setKeyBind(0);
			if (module("Fly").isEnabled()) module("Fly").toggleModule();
		}
	}

	@Test
	void bindUnknownModuleChangesNothing() throws Exception {
		call(Bind.class, "nosuch", "r");
		assertEquals("No module named nosuch", lastShown());
	}

	@Test
	void helpListsEveryCommand() throws Exception {
		call(Help.class, "");
		assertEquals(CommandManager.COMMANDS.length, mc.chatShown.size());
		assertTrue(mc.chatShown.contains(".bind <module> <key> - Binds a module to a key"));
	}

	@Test
	void friendIsAddedThenRemoved() throws Exception {
		call(Friend.class, "Alex");
		assertEquals(List.of("Alex"), Friend.FRIENDS);
		call(Friend.class, "alex");
		assertEquals(List.of(), Friend.FRIENDS);
		assertEquals("alex is no longer a friend", lastShown());
	}

	@Test
	void toggleSwitchesTheNamedModule() throws Exception {
		call(Toggle.class, "FLY");
		assertTrue(module("Fly").isEnabled());
		call(Toggle.class, "fly");
		assertFalse(module("Fly").isEnabled());
	}

	@Test
	void panicDisablesEverythingAndResetsSpeeds() throws Exception {
		List<Hack> wereEnabled = List.copyOf(Client.INSTANCE.getModuleManager().getEnabledModules());
		module("Fly").toggleModule();
		mc.timer.timerSpeed = 3F;
		mc.thePlayer.speedInAir = 0.1F;
		try {
			call(Panic.class, "");
			assertTrue(Client.INSTANCE.getModuleManager().getEnabledModules().isEmpty());
			assertEquals(1F, mc.timer.timerSpeed);
			assertEquals(0.02F, mc.thePlayer.speedInAir);
		} finally {
			for (Hack hack : wereEnabled)
				if (!hack.isEnabled()) hack.toggleModule();
		}
	}

	@Test
	void tpMovesToCoordinatesOrAPlayer() throws Exception {
		EntityPlayer other = new EntityPlayer(mc.theWorld, new GameProfile(UUID.randomUUID(), "Steve"));
		other.setPosition(30, 70, -5);
		mc.theWorld.spawnEntityInWorld(other);
		try {
			call(Tp.class, "10", "64", "20");
			assertEquals(List.of(10.0, 64.0, 20.0), List.of(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ));
			call(Tp.class, "steve");
			assertEquals(List.of(30.0, 70.0, -5.0), List.of(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ));
		} finally {
			mc.theWorld.loadedEntityList.remove(other);
			mc.theWorld.playerEntities.remove(other);
			mc.thePlayer.setPosition(0, 64, 0);
		}
	}
}
