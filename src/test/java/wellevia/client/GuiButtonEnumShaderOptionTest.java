/*
 * Checks that a GuiButtonEnumShaderOption takes the option's ordinal as its id. Its label is the
 * option's translated name followed by the current value read from Shaders, and updateButtonText
 * picks up a changed setting. Each test saves the Shaders fields it changes and restores them in
 * finally.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.resources.I18n;
import optifine.Lang;

class GuiButtonEnumShaderOptionTest {

	@Test
	void labelShowsTheSettingAndFollowsItsChange() {
		boolean normalMap = Shaders.configNormalMap;
		try {
			Shaders.configNormalMap = true;
			GuiButtonEnumShaderOption button = new GuiButtonEnumShaderOption(EnumShaderOption.NORMAL_MAP, 10, 20, 150, 20);
			assertEquals(EnumShaderOption.NORMAL_MAP.ordinal(), button.id);
			assertTrue(button.displayString.startsWith(I18n.format(EnumShaderOption.NORMAL_MAP.getResourceKey())));
			assertTrue(button.displayString.endsWith(Lang.getOn()), button.displayString);

			Shaders.configNormalMap = false;
			// The label does not refresh by itself; updateButtonText reads the setting again.
			button.updateButtonText();
			assertTrue(button.displayString.endsWith(Lang.getOff()), button.displayString);
		} finally {
			Shaders.configNormalMap = normalMap;
		}
	}

	@Test
	void eachKindOfSettingHasItsValueText() {
		int aa = Shaders.configAntialiasingLevel;
		try {
			Shaders.configAntialiasingLevel = 0;
			// Antialiasing level 0 shows as off, and any other level is shown through
			// GuiShaders.toStringAa.
			assertTrue(label(EnumShaderOption.ANTIALIASING).endsWith(Lang.getOff()));
			Shaders.configAntialiasingLevel = 2;
			assertTrue(label(EnumShaderOption.ANTIALIASING).endsWith(GuiShaders.toStringAa(2)));
		} finally {
			Shaders.configAntialiasingLevel = aa;
		}
		// For the other kinds, the value text comes from the matching GuiShaders formatter applied
		// to the current setting, or from the property's user value in the case of old hand light.
		assertTrue(label(EnumShaderOption.RENDER_RES_MUL).endsWith(GuiShaders.toStringQuality(Shaders.configRenderResMul)));
		assertTrue(label(EnumShaderOption.HAND_DEPTH_MUL).endsWith(GuiShaders.toStringHandDepth(Shaders.configHandDepthMul)));
		assertTrue(label(EnumShaderOption.OLD_HAND_LIGHT).endsWith(Shaders.configOldHandLight.getUserValue()));
	}

	/**
	 * Builds a fresh button, so its label reflects the settings at the time of construction.
	 */
	private static String label(EnumShaderOption eso) {
		return new GuiButtonEnumShaderOption(eso, 0, 0, 150, 20).displayString;
	}
}
