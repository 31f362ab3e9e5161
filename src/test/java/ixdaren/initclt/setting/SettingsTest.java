package ixdaren.initclt.setting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import org.junit.jupiter.api.Test;

// The three kinds of setting, on a module of their own
class SettingsTest {
	
	@ModuleInfo(name = "Settings", category = Category.PLAYER)
	static class Holder extends Hack {
		final NumberSetting range = new NumberSetting("Range", this, 3, 1, 6, 0.1);
		final ModeSetting mode = new ModeSetting("Mode", this, "B", "A", "B", "C");
		final BooleanSetting jump = new BooleanSetting("Jump", this, false);
	}
	
	@Test
	void eachSettingJoinsItsModule() {
		Holder holder = new Holder();
		assertEquals(3, holder.getSettings().size());
		assertSame(holder.mode, holder.getSettingAlternative("mode"));
	}
	
	@Test
	void numberIsKeptWithinItsBounds() {
		NumberSetting range = new Holder().range;
		range.setValue(4.5);
		assertEquals(4.5, range.getValue());
		range.setValue(9);
		assertEquals(6, range.getValue());
		range.setValue(-2);
		assertEquals(1, range.getValue());
	}
	
	@Test
	void modeCyclesRoundBothWays() {
		ModeSetting mode = new Holder().mode;
		assertEquals("B", mode.getMode());
		mode.cycle(true);
		assertEquals("C", mode.getMode());
		mode.cycle(true);
		assertEquals("A", mode.getMode());
		mode.cycle(false);
		assertEquals("C", mode.getMode());
		mode.set("A");
		assertTrue(mode.is("A"));
		mode.set("D");
		assertEquals("A", mode.getMode(), "an unknown mode is ignored");
	}
	
	@Test
	void booleanToggles() {
		BooleanSetting jump = new Holder().jump;
		jump.toggle();
		assertTrue(jump.isEnabled());
		jump.toggle();
		assertFalse(jump.isEnabled());
	}
	
}
