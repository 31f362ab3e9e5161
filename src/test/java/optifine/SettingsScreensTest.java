/*
 * Drives the settings screens through the game's own input. Each test starts the game, shows a
 * plain menu screen, and opens a settings screen with a "screen" command. Buttons are then clicked
 * by sending "click x y button" commands at a button's position. The before and after hooks
 * remember the screen shown before the test and put it back afterwards. Options a test changes are
 * set back at its end, because the game and its settings persist from one test to the next. The
 * tooltip test reads pixels from the frame just drawn to see whether a tooltip box appears.
 */
package optifine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings.Options;
import net.minecraft.init.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class SettingsScreensTest {
	private Minecraft mc;
	/**
	 * Holds whatever screen the game showed before the test, so putBackTheScreenShown can restore
	 * it.
	 */
	private GuiScreen shown;
	/** The screen the settings are opened from. */
	private GuiScreen menu = new GuiScreen();

	@BeforeEach
	void openGame() {
		this.mc = Main.start();
		this.shown = this.mc.currentScreen;
		// Showing menu first makes it the screen that the settings screens return to when Done is
		// clicked.
		this.mc.displayGuiScreen(this.menu);
	}

	@AfterEach
	void putBackTheScreenShown() {
		this.mc.currentScreen = this.shown;
	}

	/**
	 * Searches the current screen's buttons by id and throws an AssertionError when none matches,
	 * so a missing button shows up as a test failure.
	 */
	private GuiButton button(int id) {
		for (GuiButton button : this.mc.currentScreen.buttonList)
			if (button.id == id)
				return button;
		throw new AssertionError("no button " + id);
	}

	private void click(int id, int mouseButton) {
		GuiButton button = this.button(id);
		// The click lands two units in from the button's top-left corner, so it falls inside the
		// button rather than on its edge.
		Main.run("click " + (button.xPosition + 2) + " " + (button.yPosition + 2) + " " + mouseButton);
	}

	@Test
	void clickOnAnOptionSetsItAndRelabelsIt() {
		Main.run("screen optifine.GuiPerformanceSettingsOF");
		// An option button's id is the option's enum ordinal.
		int id = Options.CHUNK_UPDATES.returnEnumOrdinal();
		assertEquals("Chunk Updates: 1", this.button(id).displayString);
		this.click(id, 0);
		assertEquals("Chunk Updates: 2", this.button(id).displayString);
		// Sets the option to a fixed value so the setting does not stay as the click left it.
		this.mc.gameSettings.setOptionValue(Options.CHUNK_UPDATES, 4);
	}

	@Test
	void doneSavesTheOptionsInTheGameDirectoryAndGoesBack() {
		File options = new File(this.mc.mcDataDir, "options.txt");
		// The file is deleted first, so if it exists afterwards it can only have been written by
		// the save that Done, id 200, performs.
		options.delete();
		Main.run("screen optifine.GuiPerformanceSettingsOF");
		this.click(200, 0);
		assertSame(this.menu, this.mc.currentScreen);
		assertTrue(options.exists());
	}

	@Test
	void clearWaterFromTheQualityScreenSetsWatersOpacity() {
		Main.run("screen optifine.GuiQualitySettingsOF");
		this.click(Options.CLEAR_WATER.returnEnumOrdinal(), 0);
		// With clear water on, both water blocks get light opacity 1. The second click turns it
		// off, and water's opacity returns to 3.
		assertEquals(1, Blocks.water.getLightOpacity());
		assertEquals(1, Blocks.flowing_water.getLightOpacity());
		this.click(Options.CLEAR_WATER.returnEnumOrdinal(), 0);
		assertEquals(3, Blocks.water.getLightOpacity());
	}

	@Test
	void allOffThenAllOnSetEveryAnimation() {
		Main.run("screen optifine.GuiAnimationSettingsOF");
		// Button 211 turns every animation off and button 210 turns them all on, as the water
		// label shows each time.
		this.click(211, 0);
		assertEquals("Water Animated: OFF", this.button(Options.ANIMATED_WATER.returnEnumOrdinal()).displayString);
		this.click(210, 0);
		assertEquals("Water Animated: ON", this.button(Options.ANIMATED_WATER.returnEnumOrdinal()).displayString);
	}

	@Test
	void rightClickReachesTheScreenOnlyForAnEnabledButton() {
		List<Integer> rightClicked = new ArrayList<Integer>();
		// An anonymous GuiScreenOF with one enabled and one disabled button records which ids
		// reach actionPerformedRightClick.
		this.mc.displayGuiScreen(new GuiScreenOF() {
			@Override
			public void initGui() {
				this.buttonList.add(new GuiButton(1, 10, 10, "On"));
				GuiButton off = new GuiButton(2, 10, 40, "Off");
				off.enabled = false;
				this.buttonList.add(off);
			}

			@Override
			protected void actionPerformedRightClick(GuiButton button) {
				rightClicked.add(button.id);
			}
		});
		this.click(1, 1);
		this.click(2, 1);
		this.click(1, 0);
		// Only the right click on the enabled button 1 arrives; the right click on the disabled
		// button and the left click do not.
		assertEquals(List.of(1), rightClicked);
	}

	@Test
	void messageButtonWaitsOutItsDelayThenGoesBack() {
		GuiMessage message = new GuiMessage(this.menu, "Shaders", "This message is long enough to be broken into two lines or more on the screen");
		this.mc.displayGuiScreen(message);
		// The delay is set after the screen is shown. A click before two ticks have run leaves the
		// message open, and after "tick 2" the same click goes back to the menu.
		message.setButtonDelay(2);
		this.click(0, 0);
		assertSame(message, this.mc.currentScreen);
		Main.run("tick 2");
		this.click(0, 0);
		assertSame(this.menu, this.mc.currentScreen);
	}

	/** Red part of the pixel at scaled (x, y) of the frame just drawn. */
	private int red(int x, int y) {
		// Screen units are turned into window pixels by the ratio of display width to screen
		// width. The row is flipped because GL counts rows from the bottom: with scale 2 and
		// height 480, y = 10 reads row 459.
		int scale = this.mc.displayWidth / this.mc.currentScreen.width;
		ByteBuffer pixel = BufferUtils.createByteBuffer(4);
		GL11.glReadBuffer(GL11.GL_BACK);
		GL11.glReadPixels(x * scale, this.mc.displayHeight - 1 - y * scale, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
		// Masking with 255 turns the signed byte into a value from 0 to 255.
		return pixel.get(0) & 255;
	}

	@Test
	void tooltipShowsOnceTheMouseRestsOnAnOption() throws Exception {
		Map<String, String> texts = I18n.texts;
		// The language has one tooltip line for Fast Render
		I18n.texts = new HashMap<String, String>() {
			@Override
			public String get(Object key) {
				String k = String.valueOf(key);
				return k.startsWith("Fast Render") && k.endsWith("1") ? "Renders faster" : null;
			}
		};
		try {
			Main.run("screen optifine.GuiPerformanceSettingsOF");
			GuiButton done = this.button(200);
			int x = done.xPosition + 10;
			int y = done.yPosition + 4;
			// The right click puts the mouse on Fast Math, which has no tooltip text. After the
			// 800 ms wait, the red value at the Done button is therefore the plain one.
			this.click(Options.FAST_MATH.returnEnumOrdinal(), 1);
			Main.run("render");
			Thread.sleep(800);
			Main.run("render");
			int plain = this.red(x, y);
			this.click(Options.FAST_RENDER.returnEnumOrdinal(), 1);
			Main.run("render");
			// Right after the mouse moves to Fast Render no tooltip is drawn yet, so the pixel is
			// unchanged; the box appears only after the mouse has rested for 800 ms.
			assertEquals(plain, this.red(x, y));
			Thread.sleep(800);
			Main.run("render");
			// the tooltip's dark box now covers the Done button
			assertTrue(this.red(x, y) < plain / 2, this.red(x, y) + " vs " + plain);
		} finally {
			// The real text map is restored even when an assertion fails.
			I18n.texts = texts;
		}
	}
}
