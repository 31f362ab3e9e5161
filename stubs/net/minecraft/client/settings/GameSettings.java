// Stand-in for the game's class net.minecraft.client.settings.GameSettings: not the game's code; only the members this project calls.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import optifine.ClearWater;

import net.minecraft.client.Minecraft;

public class GameSettings {
	/** Each option's value: the index of its value name, or for a slider a value from 0 to 1. */
	private final float[] optionValues = new float[Options.values().length];
	/** Where saveOptions writes the options, one "NAME:value" line each: options.txt in the game's directory. */
	public File optionsFile;
	public boolean ofClearWater;
	public boolean ofCustomFonts = true;
	public boolean snooperEnabled = true;
	public KeyBinding keyBindForward = new KeyBinding("key.forward", 17);
	public KeyBinding keyBindLeft = new KeyBinding("key.left", 30);
	public KeyBinding keyBindBack = new KeyBinding("key.back", 31);
	public KeyBinding keyBindRight = new KeyBinding("key.right", 32);
	public KeyBinding keyBindJump = new KeyBinding("key.jump", 57);
	public KeyBinding keyBindSneak = new KeyBinding("key.sneak", 42);
	/** Mouse buttons are key codes below 0: button 0 is -100, button 1 is -99. */
	public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100);
	public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99);
	public float mouseSensitivity = 0.5F;
	/** 0 first person, 1 behind the player, 2 in front. */
	public int thirdPersonView;

	public GameSettings(File optionsFileIn) {
		this.optionsFile = new File(optionsFileIn, "options.txt");
		// Only fills in defaults and reads nothing from options.txt, whereas the game loads the
		// saved options here.
		for (Options option : Options.values())
			this.optionValues[option.ordinal()] = option.defaultValue;
	}

	/** Whether the binding's key (or mouse button) is held down on the keyboard (or mouse) now. */
	public static boolean isKeyDown(KeyBinding key) {
		int code = key.getKeyCode();
		// Also false when LWJGL's keyboard, or for a button the mouse, is not created; the game
		// calls straight into LWJGL.
		if (code == 0 || !org.lwjgl.input.Keyboard.isCreated())
			return false;
		return code < 0 ? org.lwjgl.input.Mouse.isCreated() && org.lwjgl.input.Mouse.isButtonDown(code + 100) : org.lwjgl.input.Keyboard.isKeyDown(code);
	}

	/** Moves a cycling option on by the step (wrapping round) and keeps its field in step with it. */
	public void setOptionValue(Options option, int step) {
		int count = option.valueNames.length;
		int value = ((int) this.optionValues[option.ordinal()] + step) % count;
		this.optionValues[option.ordinal()] = value;
		if (option == Options.CLEAR_WATER) {
			this.ofClearWater = value != 0;
			ClearWater.updateWaterOpacity(this, Minecraft.getMinecraft().theWorld);
		}
		if (option == Options.CUSTOM_FONTS)
			this.ofCustomFonts = value != 0;
	}

	public void setOptionFloatValue(Options option, float value) {
		this.optionValues[option.ordinal()] = Math.max(0.0F, Math.min(1.0F, value));
	}

	/** The option's label with its value, as its button shows it: "Fast Render: ON", "Cloud Height: 50%". */
	public String getKeyBinding(Options option) {
		float value = this.optionValues[option.ordinal()];
		if (option.getEnumFloat())
			return option.getEnumString() + ": " + Math.round(value * 100.0F) + "%";
		return option.getEnumString() + ": " + option.valueNames[(int) value];
	}

	/** Turns every animation and particle option of the animation screen on or off. */
	public void setAllAnimations(boolean on) {
		for (Options option : Options.values())
			if (option.animation)
				this.optionValues[option.ordinal()] = option == Options.PARTICLES ? (on ? 0 : 2) : (on ? 1 : 0);
	}

	public void saveOptions() {
		try (PrintWriter writer = new PrintWriter(this.optionsFile, "UTF-8")) {
			// Writes each enum name with its value's name, whereas the game writes its own option
			// keys.
			for (Options option : Options.values())
				writer.println(option.name() + ":" + (option.getEnumFloat() ? String.valueOf(this.optionValues[option.ordinal()])
						: option.valueNames[(int) this.optionValues[option.ordinal()]]));
		} catch (IOException e) {
			System.out.println("Failed to save options: " + e);
		}
	}

	public static enum Options {
		/**
		 * Only these options exist here; the game's list also holds its own options, such as
		 * sensitivity and render distance, and builds each from float and boolean flags rather
		 * than value names.
		 */
		SMOOTH_FPS("Smooth FPS", 0, "OFF", "ON"),
		SMOOTH_WORLD("Smooth World", 0, "OFF", "ON"),
		FAST_RENDER("Fast Render", 0, "OFF", "ON"),
		FAST_MATH("Fast Math", 0, "OFF", "ON"),
		CHUNK_UPDATES("Chunk Updates", 0, "1", "2", "3", "4", "5"),
		CHUNK_UPDATES_DYNAMIC("Dynamic Updates", 0, "OFF", "ON"),
		LAZY_CHUNK_LOADING("Lazy Chunk Loading", 0, "OFF", "ON"),
		MIPMAP_LEVELS("Mipmap Levels", 0, "OFF", "1", "2", "3", "4"),
		MIPMAP_TYPE("Mipmap Type", 0, "Nearest", "Linear"),
		AF_LEVEL("Anisotropic Filtering", 0, "OFF", "2", "4", "8", "16"),
		AA_LEVEL("Antialiasing", 0, "OFF", "2", "4", "6", "8"),
		CLEAR_WATER("Clear Water", 0, "OFF", "ON"),
		RANDOM_MOBS("Random Mobs", 1, "OFF", "ON"),
		BETTER_GRASS("Better Grass", 0, "OFF", "Fast", "Fancy"),
		BETTER_SNOW("Better Snow", 0, "OFF", "ON"),
		CUSTOM_FONTS("Custom Fonts", 1, "OFF", "ON"),
		CUSTOM_COLORS("Custom Colors", 1, "OFF", "ON"),
		SWAMP_COLORS("Swamp Colors", 1, "OFF", "ON"),
		SMOOTH_BIOMES("Smooth Biomes", 1, "OFF", "ON"),
		CONNECTED_TEXTURES("Connected Textures", 0, "OFF", "Fast", "Fancy"),
		NATURAL_TEXTURES("Natural Textures", 0, "OFF", "ON"),
		CUSTOM_SKY("Custom Sky", 1, "OFF", "ON"),
		CUSTOM_ITEMS("Custom Items", 1, "OFF", "ON"),
		DYNAMIC_LIGHTS("Dynamic Lights", 0, "OFF", "Fast", "Fancy"),
		CLOUDS("Clouds", 0, "Default", "Fast", "Fancy", "OFF"),
		CLOUD_HEIGHT("Cloud Height", 0),
		TREES("Trees", 0, "Default", "Fast", "Fancy"),
		RAIN("Rain & Snow", 0, "Default", "Fast", "Fancy", "OFF"),
		SKY("Sky", 1, "OFF", "ON"),
		STARS("Stars", 1, "OFF", "ON"),
		SUN_MOON("Sun & Moon", 1, "OFF", "ON"),
		SHOW_CAPES("Show Capes", 1, "OFF", "ON"),
		TRANSLUCENT_BLOCKS("Translucent Blocks", 0, "Default", "Fast", "Fancy"),
		HELD_ITEM_TOOLTIPS("Held Item Tooltips", 1, "OFF", "ON"),
		DROPPED_ITEMS("Dropped Items", 0, "Default", "Fast", "Fancy"),
		ENTITY_SHADOWS("Entity Shadows", 1, "OFF", "ON"),
		VIGNETTE("Vignette", 0, "Default", "Fast", "Fancy"),
		DYNAMIC_FOV("Dynamic FOV", 1, "OFF", "ON"),
		ANIMATED_WATER("Water Animated", 1, "OFF", "ON"),
		ANIMATED_LAVA("Lava Animated", 1, "OFF", "ON"),
		ANIMATED_FIRE("Fire Animated", 1, "OFF", "ON"),
		ANIMATED_PORTAL("Portal Animated", 1, "OFF", "ON"),
		ANIMATED_REDSTONE("Redstone Animated", 1, "OFF", "ON"),
		ANIMATED_EXPLOSION("Explosion Animated", 1, "OFF", "ON"),
		ANIMATED_FLAME("Flame Animated", 1, "OFF", "ON"),
		ANIMATED_SMOKE("Smoke Animated", 1, "OFF", "ON"),
		VOID_PARTICLES("Void Particles", 1, "OFF", "ON"),
		WATER_PARTICLES("Water Particles", 1, "OFF", "ON"),
		RAIN_SPLASH("Rain Splash", 1, "OFF", "ON"),
		PORTAL_PARTICLES("Portal Particles", 1, "OFF", "ON"),
		POTION_PARTICLES("Potion Particles", 1, "OFF", "ON"),
		DRIPPING_WATER_LAVA("Dripping Water/Lava", 1, "OFF", "ON"),
		ANIMATED_TERRAIN("Terrain Animated", 1, "OFF", "ON"),
		ANIMATED_TEXTURES("Textures Animated", 1, "OFF", "ON"),
		FIREWORK_PARTICLES("Firework Particles", 1, "OFF", "ON"),
		PARTICLES("Particles", 0, "All", "Decreased", "Minimal");

		private final String enumString;
		private final int defaultValue;
		/** The names of a cycling option's values; none for a slider. */
		private final String[] valueNames;
		private final boolean animation;

		private Options(String enumString, int defaultValue, String... valueNames) {
			this.enumString = enumString;
			this.defaultValue = defaultValue;
			this.valueNames = valueNames;
			this.animation = this.name().startsWith("ANIMATED_") || this.name().endsWith("PARTICLES")
					|| this.name().equals("RAIN_SPLASH") || this.name().equals("DRIPPING_WATER_LAVA");
		}

		public static Options getEnumOptions(int ordinal) {
			for (Options option : values())
				if (option.returnEnumOrdinal() == ordinal)
					return option;
			return null;
		}

		/** A slider rather than a cycling button. */
		public boolean getEnumFloat() {
			return this.valueNames.length == 0;
		}

		public int returnEnumOrdinal() {
			return this.ordinal();
		}

		public String getEnumString() {
			return this.enumString;
		}
	}
}
