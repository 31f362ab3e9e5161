package ixdaren.initclt.hud.feather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.feather.screen.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

class FeatherGUITest {
	static Minecraft mc;

	@BeforeAll
	static void start() {
		mc = Main.start();
	}

	private static Hack module(String name) {
		return Client.INSTANCE.moduleManager.getModule(name);
	}

	/** The centre of the module's row in its category's column, as the click GUI lays them out. */
	private static String rowCentre(Hack hack) {
		int column = new ScaledResolution(mc).getScaledWidth() / Category.values().length;
		Category category = hack.getModuleInfo().category();
		List<Hack> rows = Client.INSTANCE.moduleManager.moduleList.stream()
				.filter(h -> !h.isGuiHidden() && h.getModuleInfo().category() == category).collect(Collectors.toList());
		return (category.ordinal() * column + column / 2) + " " + (20 + 20 * rows.indexOf(hack) + 10);
	}

	@Test
	void clickGuiTogglesModuleAndOpensItsSettings() {
		Hack clickGui = module("ClickGui");
		Hack chams = module("Chams");
		try {
			Main.run("screen none");
			Main.run("key RSHIFT");
			assertTrue(clickGui.isEnabled());
			assertSame(Client.cgui, mc.currentScreen);
			Main.run("render");
			Main.run("click " + rowCentre(chams));
			assertTrue(chams.isEnabled());
			Main.run("click " + rowCentre(chams) + " 1");
			assertTrue(mc.currentScreen instanceof GuiModuleSettingsScreen);
			Main.run("key ESCAPE");
			assertSame(Client.cgui, mc.currentScreen);
			Main.run("key ESCAPE");
			assertNull(mc.currentScreen);
			assertFalse(clickGui.isEnabled());
		} finally {
			if (clickGui.isEnabled())
				clickGui.toggleModule();
			if (chams.isEnabled())
				chams.toggleModule();
			Main.run("screen none");
		}
	}

	private static List<Boolean> states() {
		return Client.INSTANCE.moduleManager.moduleList.stream().map(Hack::isEnabled).collect(Collectors.toList());
	}

	@Test
	void clickOnCategoryHeaderTogglesNothing() {
		mc.displayGuiScreen(Client.cgui);
		Main.run("render");
		List<Boolean> enabled = states();
		Main.run("click " + rowCentre(module("Chams")).split(" ")[0] + " 10");
		assertEquals(enabled, states());
		Main.run("screen none");
	}

	@Test
	void numberSettingStepsByIncrementAndTenfoldWithControl() throws Exception {
		Hack fastplace = module("Fastplace");
		NumberSetting speed = (NumberSetting) fastplace.settings.get(0);
		double value = speed.getValue();
		ScaledResolution res = new ScaledResolution(mc);
		// the value follows the setting's name on the first row
		String at = (int) Math.ceil(res.getScaledWidth() / 5 + 2 + MCInstances.fontRenderer.getWidth(speed.name) + 1)
				+ " " + (res.getScaledHeight() / 6 + 22);
		Robot robot = new Robot();
		try {
			speed.setValue(speed.minimum);
			mc.displayGuiScreen(new GuiModuleSettingsScreen(fastplace));
			Main.run("click " + at);
			assertEquals(speed.minimum + speed.increment, speed.getValue(), 1e-9);
			Main.run("click " + at + " 1");
			assertEquals(speed.minimum, speed.getValue(), 1e-9);
			robot.mouseMove(Display.getX() + 10, Display.getY() + 10);
			robot.keyPress(KeyEvent.VK_CONTROL);
			for (int i = 0; i < 100 && !Keyboard.isKeyDown(Keyboard.KEY_LCONTROL); i++) {
				Thread.sleep(20);
				Display.processMessages();
			}
			Main.run("click " + at);
			assertEquals(Math.min(speed.minimum + speed.increment * 10, speed.maximum), speed.getValue(), 1e-9);
		} finally {
			robot.keyRelease(KeyEvent.VK_CONTROL);
			robot.waitForIdle();
			Display.processMessages();
			speed.setValue(value);
			Main.run("screen none");
		}
	}

	@Test
	void keyBoxBindsNextKeyAndEscapeUnbinds() {
		Hack chams = module("Chams");
		String box = "click 20 " + (new ScaledResolution(mc).getScaledHeight() - 20);
		try {
			mc.displayGuiScreen(new GuiModuleSettingsScreen(chams));
			Main.run(box);
			Main.run("key J");
			assertEquals(Keyboard.KEY_J, chams.getKeyBind());
			Main.run(box);
			Main.run("key ESCAPE");
			assertEquals(Keyboard.KEY_NONE, chams.getKeyBind());
			assertTrue(mc.currentScreen instanceof GuiModuleSettingsScreen);
		} finally {
			chams.setKeyBind(Keyboard.KEY_NONE);
			Main.run("screen none");
		}
	}
}
