/*
 * Main-menu screen that draws a bottom-aligned changelog, a row of clickable menu entries and a
 * scaled title, and routes clicks on entries to other screens. All its visible text comes from the
 * stringConstants table, which the static initializer fills before building changelog, so every
 * instance (its constructor reads the table for menus) sees a filled table. initGui runs first: it
 * can redirect to an error screen for a flagged version, or to the setup screen when the saved
 * settings are absent, and otherwise loads theme and background values into Client. drawScreen and
 * mouseClicked repeat the same hit-box arithmetic, so a change to entry placement must be made in
 * both.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.util.misc.FileUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiErrorScreen;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class GuiCMenu extends GuiScreen {
	public static String[] changelog;

	/**
	 * Shared lookup table, read at indices 0 to 61. Entries 0–31 become the changelog, 32–38 the
	 * menu labels, and the rest serve as font name, prefixes, file names and labels matched on
	 * click.
	 */
	private static String[] stringConstants;

	String[] menus;

	static {
		// Must run before the changelog array below, which reads entries 0 to 31 of the table it
		// fills.
		fourthgrade();
		changelog = new String[] { stringConstants[0], stringConstants[1], stringConstants[2], stringConstants[3],
				stringConstants[4], stringConstants[5], stringConstants[6], stringConstants[7], stringConstants[8],
				stringConstants[9], stringConstants[10], stringConstants[11], stringConstants[12], stringConstants[13],
				stringConstants[14], stringConstants[15], stringConstants[16], stringConstants[17], stringConstants[18],
				stringConstants[19], stringConstants[20], stringConstants[21], stringConstants[22], stringConstants[23],
				stringConstants[24], stringConstants[25], stringConstants[26], stringConstants[27], stringConstants[28],
				stringConstants[29], stringConstants[30], stringConstants[31] };
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		final TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont(stringConstants[47]);
		final ScaledResolution scaledResolution = new ScaledResolution(this.mc);
		HudManager.drawBackground();
		// Bottom-aligns the changelog so its last line ends 1 pixel above the screen edge; with
		// scaled height 480, font height 10 and 32 lines, drawing starts at y = 480 - 320 - 1 =
		// 159.
		float y = scaledResolution.getScaledHeight() - (font.getHeight() * changelog.length) - 1.0F;
		for (final String line : changelog) {
			// Lines with the marker prefix are drawn fully opaque after a regex replaceAll; the
			// others are drawn at alpha 175.
			if (!line.startsWith(stringConstants[48]))
				font.drawString(line, 1.0F, y, new Color(255, 255, 255, 175).getRGB());
			else
				font.drawString(line.replaceAll(stringConstants[49], stringConstants[50]), 1.0F, y, new Color(255, 255,
						255, 255).getRGB());
			y += font.getHeight();
		}
		int menuIndex = 0;
		for (final String menu : this.menus) {
			// Width is split into equal integer slots; with width 700 and 7 entries each slot is
			// 100, so entry 2 is centred at 200 + 50 + 8 = 258, and a 80-pixel-wide label starts
			// at 218.
			final float menuX = (this.width / this.menus.length) * menuIndex
					+ (this.width / this.menus.length) / 2 + 8 - this.fontRendererObj.getStringWidth(menu) / 2.0F;
			final float menuY = this.height / 1.5F;
			// An entry equal to this constant is not drawn, but mouseClicked still tests its hit
			// box.
			if (!menu.equalsIgnoreCase(stringConstants[51])) {
				// Hover test: the mouse must lie in [menuX, menuX + text width) and [menuY, menuY
				// + font height); hovered entries take the theme colour, others light gray.
				if (compareFloatsDescending(mouseX, menuX) >= 0 && compareFloatsDescending(mouseY, menuY) >= 0
						&& compareFloats(mouseX, menuX + this.fontRendererObj.getStringWidth(menu)) < 0
						&& compareFloats(mouseY, menuY + this.fontRendererObj.FONT_HEIGHT) < 0) {
					drawCenteredString(this.fontRendererObj, menu,
							(this.width / this.menus.length) * menuIndex + (this.width / this.menus.length) / 2 + 8,
							this.height / 1.5, Client.CLIENT_THEME_COLOR);
				} else {
					drawCenteredString(this.fontRendererObj, menu,
							(this.width / this.menus.length) * menuIndex + (this.width / this.menus.length) / 2 + 8,
							this.height / 1.5, Color.lightGray.getRGB());
				}
			}
			menuIndex++;
		}
		GlStateManager.pushMatrix();
		// Translate, scale by 3, then translate back so the enlarged title lands near the screen
		// centre instead of being pushed toward the bottom right by the scale.
		GlStateManager.translate(this.width / 2.0F, this.height / 2.0F - this.fontRendererObj.FONT_HEIGHT, 0.0F);
		GlStateManager.scale(3.0F, 3.0F, 1.0F);
		GlStateManager.translate(-(this.width / 2.0F), -(this.height / 2.0F - this.fontRendererObj.FONT_HEIGHT / 2.0F),
				0.0F);
		drawCenteredString(this.fontRendererObj,
				new StringBuilder(
						String.valueOf(Client.RELEASE.equalsIgnoreCase(stringConstants[52]) ? stringConstants[53] : stringConstants[54]))
								.append(Client.CLIENT_NAME).append(stringConstants[55]).append(Client.VERSION).toString(),
				this.width / 2.0F, this.height / 2.5F - this.fontRendererObj.FONT_HEIGHT / 2, Client.CLIENT_THEME_COLOR);
		// Resets the GL colour before the matrix is popped so later drawing is not tinted by the
		// title colour.
		RenderUtil.color(Color.white);
		GlStateManager.popMatrix();
	}

	@Override
	public void onGuiClosed() {
	}

	public GuiCMenu() {
		this.menus = new String[] { stringConstants[32], stringConstants[33], stringConstants[34], stringConstants[35],
				stringConstants[36], stringConstants[37], stringConstants[38] };
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	/**
	 * Returns -1, 0 or 1; a NaN first argument gives 1.
	 */
	private static int compareFloats(float e1, float e) {
		return (e1 < e) ? -1 : (e1 == e ? 0 : 1);
	}

	private static boolean isZero(int innt) {
		return innt == 0;
	}

	/**
	 * Same sign result as compareFloats for ordinary values, but a NaN first argument gives -1.
	 */
	private static int compareFloatsReversed(float e1, float e) {
		return (e1 > e) ? 1 : (e1 == e ? 0 : -1);
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		int menuIndex = 0;
		for (final String menu : this.menus) {
			// Must match the position arithmetic in drawScreen, or clicks and highlights fall on
			// different spots.
			final float menuX = (width / this.menus.length) * menuIndex + (width / this.menus.length) / 2 + 8
					- this.fontRendererObj.getStringWidth(menu) / 2.0F;
			final float menuY = this.height / 1.5F;
			if (compareFloatsReversed(mouseX, menuX) >= 0 && compareFloatsReversed(mouseY, menuY) >= 0
					&& compareFloatsAscending(mouseX, menuX + this.fontRendererObj.getStringWidth(menu)) < 0
					&& compareFloatsAscending(mouseY, menuY + this.fontRendererObj.FONT_HEIGHT) < 0) {
				// entries are matched by hash code first, then by their exact text
				switch (menu.hashCode()) {
				case -1818398616:
					// The equals check guards against a different label that shares this hash; a
					// label matching no case does nothing.
					if (menu.equals(stringConstants[56]))
						this.mc.displayGuiScreen(new GuiSelectWorld(this));
					break;
				case 2043914:
					if (menu.equals(stringConstants[57]))
						this.mc.displayGuiScreen(new GuiAltManager());
					break;
				case 2528879:
					// Closes the whole game rather than opening another screen.
					if (menu.equals(stringConstants[58]))
						this.mc.shutdown();
					break;
				case 74704153:
					if (menu.equals(stringConstants[59]))
						this.mc.displayGuiScreen(new GuiMultiplayer(this));
					break;
				case 79776349:
					if (menu.equals(stringConstants[60]))
						this.mc.displayGuiScreen(new GuiSetupClient());
					break;
				case 1499275331:
					if (menu.equals(stringConstants[61]))
						this.mc.displayGuiScreen(new GuiOptions(this, this.mc.gameSettings));
					break;
				default:
					break;
				}
			}
			menuIndex++;
		}
	}

	private static int compareFloatsAscending(float e1, float e) {
		return (e1 < e) ? -1 : (e1 == e ? 0 : 1);
	}

	private static boolean isNonZero(int innt) {
		return !isZero(innt);
	}

	@Override
	public void initGui() {
		// A non-null badVersion shows the error screen once: the field is cleared and the method
		// returns without loading settings.
		if (isNotNull(Client.badVersion)) {
			this.mc.displayGuiScreen(new GuiErrorScreen(stringConstants[39],
					new StringBuilder(String.valueOf(Client.CLIENT_NAME)).append(stringConstants[40])
							.append(Client.badVersion).append(stringConstants[41]).append(Client.VERSION)
							.append(stringConstants[42]).toString(),
					true));
			Client.badVersion = null;
			return;
		}
		// Both files must exist; if either is missing the setup screen opens and the stored
		// colours are left unchanged.
		if (isNonZero(FileUtil.exists(stringConstants[43]) ? 1 : 0)
				&& !isZero(FileUtil.exists(stringConstants[44]) ? 1 : 0)) {
			// Integer.valueOf throws NumberFormatException if the loaded text is not a plain
			// integer, ending initGui there.
			Client.CLIENT_THEME_COLOR = Integer.valueOf(FileUtil.loadFile(stringConstants[45]));
			Client.BACKGROUND = Integer.valueOf(FileUtil.loadFile(stringConstants[46]));
		} else {
			this.mc.displayGuiScreen(new GuiSetupClient());
		}
	}

	private static int compareFloatsDescending(float e1, float e) {
		return (e1 > e) ? 1 : (e1 == e ? 0 : -1);
	}

	private static void fourthgrade() {
		stringConstants = new String[] { decodeXor("", ""), decodeCipher("", ""), decodeXor("", ""),
				decodeDes("", ""), decodeDes("", ""), decodeCipher("", ""), decodeDes("", ""), decodeXor("", ""),
				decodeDes("", ""), decodeXor("", ""), decodeDes("", ""), decodeCipher("", ""), decodeXor("", ""),
				decodeXor("", ""), decodeXor("", ""), decodeCipher("", ""), decodeDes("", ""), decodeDes("", ""),
				decodeDes("", ""), decodeDes("", ""), decodeXor("", ""), decodeCipher("", ""), decodeXor("", ""),
				decodeXor("", ""), decodeDes("", ""), decodeXor("", ""), decodeCipher("", ""), decodeXor("", ""),
				decodeXor("", ""), decodeXor("", ""), decodeXor("", ""), decodeXor("", ""), decodeDes("", ""),
				decodeDes("", ""), decodeDes("", ""), decodeCipher("", ""), decodeCipher("", ""), decodeXor("", ""),
				decodeDes("", ""), decodeXor("", ""), decodeCipher("", ""), decodeDes("", ""), decodeCipher("", ""),
				decodeDes("", ""), decodeCipher("", ""), decodeCipher("", ""), decodeCipher("", ""),
				decodeXor("", ""), decodeDes("", ""), decodeDes("", ""), decodeDes("", ""), decodeXor("", ""),
				decodeCipher("", ""), decodeDes("", ""), decodeXor("", ""), decodeXor("", ""), decodeCipher("", ""),
				decodeXor("", ""), decodeDes("", ""), decodeXor("", ""), decodeCipher("", ""), decodeDes("", "") };
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (final char c : encoded.toCharArray()) {
			// The key index wraps with modulo, so a two-character key is applied at positions
			// 0,1,0,1,… across the decoded text.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	// Decrypts with a key derived from the digest of the given key text
	private static String decodeCipher(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			// The input is Base64-decoded before decryption and the plain bytes are read as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception exception) {
			// On any failure the stack trace is printed and null is returned, so that table entry
			// becomes null.
			exception.printStackTrace();
			return null;
		}
	}

	// DES decryption with the first 8 bytes of the key text's digest as key
	private static String decodeDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (final Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

}
