// Stand-in for the game's start class net.minecraft.client.main.Main: not the game's code. The host: it starts the
// game's stand-in the way the modified game starts (window, world, player, the client's Launcher.start(), main menu),
// then turns typed lines into what the game would raise, one action a line:
//   chat <text>        the player sends a chat line          receive <text>   a chat line arrives from the server
//   key <KEY_NAME>     a key press (LWJGL name, e.g. R)       tick [n]         n game ticks (default 1)
//   attack             the player attacks the nearest entity  screen <class|none>  opens a screen, or closes it
//   spawn <name>       the server adds a player two blocks ahead  chest <item>...  the server opens a chest holding them
//   click <x> <y> [button]  a click on the open screen        render           one frame
//   kick <reason>      the server disconnects the player      quit
package net.minecraft.client.main;

import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.hud.IngameGUI;
import ixdaren.initclt.launch.Launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S40PacketDisconnect;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Main {
	private static Minecraft mc;
	private static int mouseX;
	private static int mouseY;
	private static int windowId;

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (mc.running && (line = in.readLine()) != null)
			run(line);
		if (Display.isCreated())
			Display.destroy();
		System.exit(0);
	}

	/** Starts the game once: window, world, player, the client's start and the main menu. Later calls return the same game. */
	public static synchronized Minecraft start() {
		if (mc != null)
			return mc;
		mc = Minecraft.getMinecraft();
		try {
			Display.setDisplayMode(new DisplayMode(mc.displayWidth, mc.displayHeight));
			Display.create();
		} catch (Exception e) {
			System.out.println("No window: " + e);
		}
		WorldClient world = new WorldClient();
		NetHandlerPlayClient netHandler = new NetHandlerPlayClient(mc);
		mc.theWorld = world;
		mc.playerController = new PlayerControllerMP(netHandler);
		mc.thePlayer = new EntityPlayerSP(mc, world, netHandler);
		mc.thePlayer.setPosition(0.0D, 64.0D, 0.0D);
		world.spawnEntityInWorld(mc.thePlayer);
		try {
			Launcher.start();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		try {
			mc.ingameGUI = new IngameGUI(mc);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		try {
			mc.displayGuiScreen(new GuiCMenu());
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return mc;
	}

	/** One typed action. An exception from the client is printed and the host goes on. */
	public static void run(String line) {
		start();
		String[] parts = line.trim().split(" ", 2);
		String rest = parts.length > 1 ? parts[1].trim() : "";
		try {
			switch (parts[0]) {
			case "chat":
				mc.thePlayer.sendChatMessage(rest);
				break;
			case "receive":
				mc.getNetHandler().addToReceiveQueue(new S02PacketChat(rest));
				break;
			case "key":
				int key = Keyboard.getKeyIndex(rest.toUpperCase());
				if (key == Keyboard.KEY_NONE)
					System.out.println("Unknown key: " + rest);
				else
					mc.pressKey(key, rest.length() == 1 ? rest.toLowerCase().charAt(0) : key == Keyboard.KEY_SPACE ? ' ' : Keyboard.CHAR_NONE);
				break;
			case "tick":
				for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; --i)
					mc.runTick();
				break;
			case "attack":
				Entity target = nearestOtherEntity();
				if (target == null)
					System.out.println("Nothing to attack");
				else
					mc.playerController.attackEntity(mc.thePlayer, target);
				break;
			case "spawn":
				AbstractClientPlayer other = new AbstractClientPlayer(mc.theWorld, new GameProfile(UUID.nameUUIDFromBytes(rest.getBytes()), rest));
				double yaw = Math.toRadians(mc.thePlayer.rotationYaw);
				// With yaw 0 the new player stands at the same x and z plus 2; with yaw 90, at x
				// minus 2 and the same z.
				other.setPosition(mc.thePlayer.posX - Math.sin(yaw) * 2.0D, mc.thePlayer.posY, mc.thePlayer.posZ + Math.cos(yaw) * 2.0D);
				mc.theWorld.spawnEntityInWorld(other);
				System.out.println("[world] " + rest + " joins at " + other.posX + " " + other.posY + " " + other.posZ);
				break;
			case "chest":
				mc.displayGuiScreen(new GuiChest(chest(rest.isEmpty() ? new String[0] : rest.split(" ")), 3));
				break;
			case "screen":
				mc.displayGuiScreen(rest.isEmpty() || rest.equals("none") ? null : newScreen(rest));
				break;
			case "click":
				String[] xy = rest.split(" ");
				mouseX = Integer.parseInt(xy[0]);
				mouseY = Integer.parseInt(xy[1]);
				if (mc.currentScreen == null)
					System.out.println("No screen open");
				else
					mc.currentScreen.hostClick(mouseX, mouseY, xy.length > 2 ? Integer.parseInt(xy[2]) : 0);
				break;
			case "render":
				mc.runFrame(mouseX, mouseY);
				break;
			case "kick":
				mc.getNetHandler().addToReceiveQueue(new S40PacketDisconnect(rest));
				break;
			case "quit":
				mc.shutdown();
				break;
			case "":
				break;
			default:
				System.out.println("Unknown action: " + parts[0] + " (chat, receive, key, tick, attack, spawn, chest, screen, click, render, kick, quit)");
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private static Entity nearestOtherEntity() {
		Entity nearest = null;
		for (Entity entity : mc.theWorld.loadedEntityList)
			if (entity != mc.thePlayer && entity.isEntityAlive()
					&& (nearest == null || mc.thePlayer.getDistanceToEntity(entity) < mc.thePlayer.getDistanceToEntity(nearest)))
				nearest = entity;
		return nearest;
	}

	/** A chest window from the server: three rows of 9 slots holding the items (by their Items or Blocks name) first, then the player's 36. */
	private static Container chest(String[] items) throws Exception {
		Container container = new Container();
		container.windowId = ++windowId;
		for (int i = 0; i < 63; ++i)
			container.inventorySlots.add(new Slot(i));
		for (int i = 0; i < items.length; ++i) {
			Object item;
			try {
				item = Items.class.getField(items[i]).get(null);
			} catch (NoSuchFieldException e) {
				item = Blocks.class.getField(items[i]).get(null);
			}
			container.getSlot(i).putStack(item instanceof Item ? new ItemStack((Item) item) : new ItemStack((Block) item));
		}
		return container;
	}

	/** A screen by class name (full, or simple in the game's or the client's GUI package), as the game's menus would make it. */
	private static GuiScreen newScreen(String name) throws Exception {
		Class<?> type = null;
		for (String prefix : new String[] { "", "net.minecraft.client.gui.", "ixdaren.initclt.hud." }) {
			try {
				type = Class.forName(prefix + name);
				break;
			} catch (ClassNotFoundException e) {
			}
		}
		if (type == null)
			throw new ClassNotFoundException(name);
		// The constructor with the fewest parameters, given the open screen (its parent), the settings or the game
		Constructor<?> best = null;
		for (Constructor<?> constructor : type.getConstructors())
			if (best == null || constructor.getParameterCount() < best.getParameterCount())
				best = constructor;
		Class<?>[] types = best.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; ++i)
			args[i] = types[i] == GameSettings.class ? mc.gameSettings : types[i] == Minecraft.class ? mc
					: GuiScreen.class.isAssignableFrom(types[i]) ? mc.currentScreen : null;
		return (GuiScreen) best.newInstance(args);
	}
}
