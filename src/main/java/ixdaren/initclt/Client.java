package ixdaren.initclt;

import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.hack.ModuleManager;
import ixdaren.initclt.hud.feather.FeatherGUI;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

// The client: its name and look, and its managers
public class Client {
	
	public static final Client INSTANCE = new Client();
	
	public static final String CLIENT_NAME = "initclt";
	public static final String VERSION = "1.0";
	public static final String AUTHOR = "ixdaren";
	public static final String RELEASE = "release";
	public static final String WEBSITE = "none";
	public static final String PRICE = "free";
	public static final String DISPLAY = "default";
	
	// Files in the client directory holding the colours, as decimal ints
	public static final String COLOR_FILE = "color";
	public static final String BACKGROUND_FILE = "background";
	
	public static int CLIENT_THEME_COLOR = new Color(0, 150, 255).getRGB();
	public static int BACKGROUND = new Color(0, 0, 0, 150).getRGB();
	
	public static ResourceLocation backgroundTexture = new ResourceLocation("initclt/background.png");
	// A newer version's name, to be told at the main menu; null when none
	public static String badVersion;
	// Set when the client must not draw its overlay
	public static boolean broken;
	public static FeatherGUI cgui;
	public static AltManager altManager;
	
	public NotificationManager notificationManager;
	public CommandManager cmdManager;
	public ModuleManager moduleManager;
	
	// Shows the line to the player
	public static void addChatMessage(Object object) {
		Minecraft.getMinecraft().thePlayer.addChatMessage(String.valueOf(object));
	}
	
	public static void saveColor() {
		FileUtil.saveFile(COLOR_FILE, String.valueOf(CLIENT_THEME_COLOR));
	}
	
	public static void saveBG() {
		FileUtil.saveFile(BACKGROUND_FILE, String.valueOf(BACKGROUND));
	}
	
	public void loadClient() {
		moduleManager = new ModuleManager();
		cgui = new FeatherGUI();
	}
	
	public ModuleManager getModuleManager() {
		return moduleManager;
	}
	
	public NotificationManager getNotificationManager() {
		return notificationManager;
	}
	
}
