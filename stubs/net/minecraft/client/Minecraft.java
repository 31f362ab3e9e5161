// Stand-in for the game's class net.minecraft.client.Minecraft: not the game's code; only the members this project calls.
// The game object: one LWJGL window, the player, world, settings, timer and the screen open. The host
// (net.minecraft.client.main.Main) drives it: ticks, frames, keys, clicks.
package net.minecraft.client;

import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class Minecraft {
	private static Minecraft theMinecraft;

	/** Every chat line shown to the player, in order (each is printed too). */
	public final List<String> chatShown = new ArrayList<String>();
	public Timer timer = new Timer(20.0F);
	public int rightClickDelayTimer;
	public EntityPlayerSP thePlayer;
	public WorldClient theWorld;
	public PlayerControllerMP playerController;
	public GuiScreen currentScreen;
	/** The in-game overlay, drawn by a frame when no screen is open. */
	public GuiIngame ingameGUI;
	public int displayWidth = 854;
	public int displayHeight = 480;
	public FontRenderer fontRendererObj = new FontRenderer();
	public MovingObjectPosition objectMouseOver;
	/** The game's directory: the system property "gameDir", else a directory in the temporary directory. */
	public File mcDataDir = new File(System.getProperty("gameDir", new File(System.getProperty("java.io.tmpdir"), "initclt-game").getPath()));
	public GameSettings gameSettings = new GameSettings(this.mcDataDir);
	/** False once the game is asked to shut down. */
	public volatile boolean running = true;
	private final TextureManager renderEngine = new TextureManager();
	private final SoundHandler soundHandler = new SoundHandler();
	private final TextureMap textureMapBlocks = new TextureMap();
	/** Whether many render chunks are drawn; the boolean after it, whether F3 is held, is found by reflection from it. */
	public boolean renderChunksMany = true;
	private boolean actionKeyF3 = false;
	private final IResourceManager mcResourceManager = new SimpleReloadableResourceManager();
	private final Proxy proxy = Proxy.NO_PROXY;
	private final Thread mcThread = Thread.currentThread();
	/** Who is signed in; the modified game lets the alt manager switch it. */
	public Session session = new Session("Player");
	private final RenderManager renderManager = new RenderManager();
	private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<Runnable>();

	public static Minecraft getMinecraft() {
		// The stub makes the object on the first call; the game's getMinecraft only returns the
		// instance its constructor stored, which is null before that.
		if (theMinecraft == null)
			theMinecraft = new Minecraft();
		return theMinecraft;
	}

	/** The player's connection, none when there is no player. */
	public NetHandlerPlayClient getNetHandler() {
		return this.thePlayer != null ? this.thePlayer.sendQueue : null;
	}

	/** Opens the screen (null closes it): sizes it to the scaled window and calls its initGui. */
	public void displayGuiScreen(GuiScreen guiScreenIn) {
		// Here null just closes the screen; the game's displayGuiScreen instead opens the main
		// menu when there is no world, and the game-over screen when the player is dead.
		if (this.currentScreen != null)
			this.currentScreen.onGuiClosed();
		this.currentScreen = guiScreenIn;
		System.out.println("[screen] " + (guiScreenIn == null ? "none" : guiScreenIn.getClass().getSimpleName()));
		if (guiScreenIn != null) {
			ScaledResolution sr = new ScaledResolution(this);
			guiScreenIn.setWorldAndResolution(this, sr.getScaledWidth(), sr.getScaledHeight());
		}
	}

	public void shutdown() {
		this.running = false;
	}

	/** Who is signed in: the player's name. */
	public Session getSession() {
		return this.session;
	}

	public RenderManager getRenderManager() {
		return this.renderManager;
	}

	public TextureManager getTextureManager() {
		return this.renderEngine;
	}

	/** The blocks' texture sheet. */
	public TextureMap getTextureMapBlocks() {
		return this.textureMapBlocks;
	}

	/** The entity the view is drawn from: the player. */
	public Entity getRenderViewEntity() {
		return this.thePlayer;
	}

	public SoundHandler getSoundHandler() {
		return this.soundHandler;
	}

	public IResourceManager getResourceManager() {
		return this.mcResourceManager;
	}

	/** The proxy for the game's connections: none, so only this machine or the given address is reached. */
	public Proxy getProxy() {
		return this.proxy;
	}

	/** Whether the caller runs on the thread that made the game object. */
	public boolean isCallingFromMinecraftThread() {
		return Thread.currentThread() == this.mcThread;
	}

	/** Runs the task on the game's thread: now when called from it, else before the next tick. */
	public void addScheduledTask(Runnable task) {
		if (this.isCallingFromMinecraftThread())
			task.run();
		else
			this.scheduledTasks.add(task);
	}

	/** One game tick: the tasks scheduled from other threads, the player's update (with its update and motion events) and the open screen's. */
	public void runTick() {
		// Here a task that throws ends the tick and leaves later tasks queued; the game wraps each
		// task in a future task and logs its failure.
		for (Runnable task; (task = this.scheduledTasks.poll()) != null;)
			task.run();
		if (this.rightClickDelayTimer > 0)
			--this.rightClickDelayTimer;
		if (this.thePlayer != null)
			this.thePlayer.onUpdate();
		if (this.currentScreen != null)
			this.currentScreen.updateScreen();
	}

	/** A key pressed: to the open screen, or with none open KeyEvent to the client (never for key 0, which is no key). */
	public void pressKey(int keyCode, char typedChar) throws java.io.IOException {
		if (this.currentScreen != null)
			this.currentScreen.hostKey(typedChar, keyCode);
		else if (keyCode != 0)
			new KeyEvent(keyCode).call();
	}

	/** One frame: the world (Render3DEvent), then the open screen, or the in-game overlay and Render2DEvent. */
	public void runFrame(int mouseX, int mouseY) {
		float partialTicks = this.timer.renderPartialTicks;
		if (Display.isCreated()) {
			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
			ScaledResolution sr = new ScaledResolution(this);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			GL11.glOrtho(0, sr.getScaledWidth(), sr.getScaledHeight(), 0, 1000, 3000);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			GL11.glTranslatef(0, 0, -2000);
		}
		if (this.theWorld != null)
			new Render3DEvent().call();
		if (this.currentScreen != null) {
			this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
		} else if (this.ingameGUI != null) {
			this.ingameGUI.renderGameOverlay(partialTicks);
			new Render2DEvent().call();
		}
		if (Display.isCreated())
			Display.update();
	}
}
