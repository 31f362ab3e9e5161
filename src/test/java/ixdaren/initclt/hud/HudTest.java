package ixdaren.initclt.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.misc.FileUtil;
import ixdaren.initclt.util.render.Canvas;

import java.awt.Color;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class HudTest {
	static Minecraft mc;

	@BeforeAll
	static void start() {
		mc = Main.start();
	}

	@Test
	void setupSwatchSetsAndSavesTheThemeColour() {
		int colour = Client.CLIENT_THEME_COLOR;
		File file = new File(FileUtil.getClientDirectory(), Client.COLOR_FILE);
		String saved = file.exists() ? FileUtil.loadFile(Client.COLOR_FILE) : null;
		try {
			Main.run("screen GuiSetupClient");
			// the second swatch from the bottom (green) spans x 0-20, y h-40 to h-20
			Main.run("click 10 " + (new ScaledResolution(mc).getScaledHeight() - 30));
			assertEquals(Color.GREEN.getRGB(), Client.CLIENT_THEME_COLOR);
			// saved to the colour file as a decimal int
			assertEquals(Color.GREEN.getRGB(), Integer.valueOf(FileUtil.loadFile(Client.COLOR_FILE)));
		} finally {
			Client.CLIENT_THEME_COLOR = colour;
			if (saved == null)
				file.delete();
			else
				FileUtil.saveFile(Client.COLOR_FILE, saved);
			Main.run("screen none");
		}
	}

	@Test
	void overlayListsEnabledShownModulesWidestFirst() {
		Hack chams = Client.INSTANCE.moduleManager.getModule("Chams");
		Hack hidden = Client.INSTANCE.moduleManager.getModule("NoHurtCam");
		boolean hiddenWasOn = hidden.isEnabled();
		int background = Client.BACKGROUND;
		try {
			chams.toggleModule();
			if (!hiddenWasOn)
				hidden.toggleModule();
			Client.BACKGROUND = 0xFF3060A0;
			List<Integer> expected = new ArrayList<Integer>();
			int width = new ScaledResolution(mc).getScaledWidth();
			int scale = mc.displayWidth / width;
			for (Hack hack : Client.INSTANCE.moduleManager.getEnabledModules().stream().filter(h -> !h.isHidden())
					.sorted(Comparator.comparing((Hack h) -> -MCInstances.fontRenderer.getWidth(h.getModuleInfo().name())))
					.collect(Collectors.toList()))
				// each row's background starts 3 left of the name, which ends 2 from the right edge
				expected.add(Math.round((width - 3 - MCInstances.fontRenderer.getWidth(hack.getModuleInfo().name())) * scale));
			List<Integer> rows = overlayRowStarts(scale);
			assertEquals(expected.size(), rows.size());
			for (int i = 0; i < rows.size(); i++)
				assertEquals(expected.get(i), rows.get(i), 1);
		} finally {
			chams.toggleModule();
			if (!hiddenWasOn)
				hidden.toggleModule();
			Client.BACKGROUND = background;
		}
	}

	@Test
	void brokenClientDrawsNoModuleList() {
		int background = Client.BACKGROUND;
		try {
			Client.broken = true;
			Client.BACKGROUND = 0xFF3060A0;
			assertEquals(0, overlayRowStarts(mc.displayWidth / new ScaledResolution(mc).getScaledWidth()).size());
		} finally {
			Client.broken = false;
			Client.BACKGROUND = background;
		}
	}

	/** Draws the in-game overlay as a frame does and gives, row by row, the x where the background colour starts. */
	private static List<Integer> overlayRowStarts(int scale) {
		Main.run("screen none");
		// a frame ends any drawing an earlier failure left open; then the overlay in scaled units
		Main.run("render");
		Canvas.clear();
		GL11.glScalef(scale, scale, 1);
		mc.ingameGUI.renderGameOverlay(0.0F);
		int w = mc.displayWidth, h = mc.displayHeight;
		ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
		GL11.glReadPixels(0, 0, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		float rowHeight = MCInstances.fontRenderer.getHeight();
		List<Integer> starts = new ArrayList<Integer>();
		for (int row = 0;; row++) {
			int y = (int) ((row * rowHeight - 1 + rowHeight / 2) * scale);
			int start = -1;
			for (int x = w / 2; y < h && x < w && start < 0; x++) {
				int i = ((h - 1 - y) * w + x) * 4;
				if ((pixels.get(i) & 255) == 0x30 && (pixels.get(i + 1) & 255) == 0x60 && (pixels.get(i + 2) & 255) == 0xA0)
					start = x;
			}
			if (start < 0)
				return starts;
			starts.add(start);
		}
	}

	@Test
	void borderRectOutlinesTheBoxInsideInADarkerShade() {
		Canvas.clear();
		HudManager.borderRect(10, 10, 20, 20, Color.RED);
		int dark = Color.RED.darker().getRGB() & 0xFFFFFF;
		assertEquals(dark, Canvas.pixel(10, 15));
		assertEquals(dark, Canvas.pixel(29, 15));
		assertEquals(dark, Canvas.pixel(15, 29));
		assertEquals(0, Canvas.pixel(15, 15));
		assertEquals(0, Canvas.pixel(30, 15));
	}

	@Test
	void particleDriftSlowsInOpenAir() {
		Particle particle = new Particle(new Vec3(0.5, 100.5, 0.5), new Vec3(1, 0, 1));
		for (int i = 0; i < 100; i++)
			particle.update();
		assertTrue(particle.getDelta().xCoord > 0 && particle.getDelta().xCoord < 0.01);
		assertTrue(particle.getDelta().zCoord > 0 && particle.getDelta().zCoord < 0.01);
		assertTrue(particle.getDelta().yCoord < 0);
	}

	@Test
	void particleBouncesOffSolidBlockButNotWater() {
		BlockPos wall = new BlockPos(1, 100, 0);
		try {
			mc.theWorld.setBlockState(wall, new BlockStateBase(Blocks.water, 0));
			Particle wet = new Particle(new Vec3(0.995, 100.5, 0.5), new Vec3(1, 0, 0));
			wet.update();
			assertTrue(wet.getDelta().xCoord > 0);
			mc.theWorld.setBlockState(wall, new BlockStateBase(Blocks.barrier, 0));
			Particle particle = new Particle(new Vec3(0.995, 100.5, 0.5), new Vec3(1, 0, 0));
			particle.update();
			assertEquals(-0.008, particle.getDelta().xCoord, 1e-6);
			assertTrue(particle.getPosition().xCoord < 0.995);
		} finally {
			mc.theWorld.setBlockState(wall, new BlockStateBase(Blocks.air, 0));
		}
	}
}
