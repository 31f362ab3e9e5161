/*
 * Shows and edits the settings of one Hack in a centered panel, and lets the user rebind its key.
 * drawScreen and mouseClicked walk hack.settings with the same column layout, so each click is
 * tested against the spot where that setting was drawn, and per-type draw and click helpers are
 * chosen by instanceof. The listening flag links the two halves of rebinding: a click on the
 * bottom-left box sets it, and the next key press in keyTyped stores the key and clears it. Some
 * labels come from a static string table filled once when the class loads.
 */
package ixdaren.initclt.hud.feather.screen;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NoteSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Keyboard;

public class GuiModuleSettingsScreen extends GuiScreen {
	/**
	 * The module being edited; its settings list drives both the drawing loop and the click loop.
	 */
	Hack hack;
	TTFFontRenderer text = MCInstances.fontRenderer;
	/**
	 * Set by clickKeybind, read by drawKeybind to pick its label, and cleared by keyTyped once a
	 * key has been stored.
	 */
	boolean listening = false;

	// encoded UI strings, decoded once when the class loads
	private static String[] STRINGS;

	static {
		// Each entry becomes null if its decode step throws, because the helpers print the stack
		// trace and return null.
		loadStrings();
	}
	
	public GuiModuleSettingsScreen(Hack hack) {
		this.hack = hack;
	}

	/**
	 * Returning false keeps the game running behind this screen.
	 */
	@Override
	public boolean doesGuiPauseGame() {
		return false;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		ScaledResolution res = new ScaledResolution(this.mc);
        int x = res.getScaledWidth(), y = res.getScaledHeight();
		
        // Example with a scaled size of 480x270: x = 96 and y = 45, so the first setting is drawn
        // at (98, 65).
        x /= 5;
        y /= 6;
        
        int startX = x + 2;
        int startY = y + 20;
        x = startX;
        y = startY;
		// The panel spans the middle three fifths of the width and the middle two thirds of the
		// height. The title sits just above the panel's top edge, and the description sits just
		// below its bottom edge.
		Gui.drawRect(res.getScaledWidth() / 5, res.getScaledHeight() / 6, res.getScaledWidth() - res.getScaledWidth() / 5, res.getScaledHeight() - res.getScaledHeight() / 6, Client.BACKGROUND);
		text.drawCenteredStringWithShadow(hack.getModuleInfo().description(), res.getScaledWidth() / 2, res.getScaledHeight() - res.getScaledHeight() / 6 + 3, Color.LIGHT_GRAY.darker().getRGB());
		text.drawCenteredStringWithShadow(hack.getModuleInfo().name(), res.getScaledWidth() / 2, (res.getScaledHeight() / 5) - 3, Color.WHITE.getRGB());

        // This stepping must stay identical to the loop in mouseClicked, or clicks will land on
        // the wrong setting.
        for(Setting setting : hack.settings) {
            drawSetting(setting, x, y);
            y += 12;

            // quebra a linha se o Y for muito grande
            if (y > res.getScaledHeight() - (res.getScaledHeight() / 6)) {
                y = startY;
                x += 135;
            }
        }
        
        //keybind
        drawKeybind();

	}

	private void clickKeybind(int mouseX, int mouseY, int button) {
        ScaledResolution res = new ScaledResolution(this.mc);

        //keybind
        if(mouseX >= 0 && mouseX <= 40 && mouseY >= res.getScaledHeight() - 40 && mouseY <= res.getScaledHeight()) {
        	listening = true;
        }
	}

	/**
	 * NoteSetting has no branch here, so notes cannot be clicked. They still take a row in both
	 * loops, which keeps later rows aligned.
	 */
	private void clickSetting(Setting setting, int mouseX, int mouseY, int button, int x, int y) {
		if(setting instanceof BooleanSetting) {
			clickBoolean((BooleanSetting) setting, x, y, mouseX, mouseY);
        }
		if(setting instanceof NumberSetting) {
			clickNumber((NumberSetting) setting, x, y, mouseX, mouseY, button);
        }
		if(setting instanceof ModeSetting) {
			clickMode((ModeSetting) setting, x, y, mouseX, mouseY, button);
        }
	}

	void clickMode(ModeSetting setting, int x, int y, int mouseX, int mouseY, int button) {
        {
            float endNameX = x + text.getWidth(setting.name);
            float endValueX = x + (text.getWidth(setting.name)) + (text.getWidth(setting.getMode()));
            // The hit area begins where the name ends, so clicking the name itself does nothing.
            // Only the value text reacts.
            if (mouseX >= endNameX && mouseX <= endValueX && mouseY >= y && mouseY <= y + text.getHeight()) {
            	// A left click moves to the next mode and a right click moves back.
            	if(button == 0) {
                	setting.cycle(true);
            	}
            	if(button == 1) {
                	setting.cycle(false);
            	}
            }
        }
	}

	private void clickNumber(NumberSetting setting, int x, int y, int mouseX, int mouseY, int button) {
        {
            float endNameX = x + text.getWidth(setting.name);
            // The clickable width is measured from STRINGS[3] and STRINGS[4] around the value.
            float endBarX = x + (text.getWidth(setting.name)) + (text.getWidth(STRINGS[3] + setting.value + STRINGS[4]));
            if (mouseX >= endNameX && mouseX <= endBarX && mouseY >= y && mouseY <= y + text.getHeight()) {
            	if(button == 0) {
            		// Holding left Ctrl steps by ten increments, so an increment of 0.5 adds 5.0.
            		// The return stops the single-increment step below from also applying.
            		if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                        setting.setValue(setting.getValue() + setting.increment*10);
                        return;
            		}
                    setting.setValue(setting.getValue() + setting.increment);
            	}      
            	if(button == 1) {
            		if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                        setting.setValue(setting.getValue() - setting.increment*10);
                        return;
            		}
                    setting.setValue(setting.getValue() - setting.increment);
            	}      
            }
        }
	}

	private void clickBoolean(BooleanSetting setting, int x, int y, int mouseX, int mouseY) {
        {
            float endNameX = x + text.getWidth(setting.name);
            // Any mouse button toggles the value, because no button is passed in.
            float endValueX = x + (text.getWidth(setting.name)) + (text.getWidth(STRINGS[2] + setting.enabled));
            if (mouseX >= endNameX && mouseX <= endValueX && mouseY >= y && mouseY <= y + text.getHeight()) {
                setting.toggle();
            }
        }
	}

	void drawSetting(Setting setting, int x, int y) {
        if (setting instanceof BooleanSetting) {
            drawBoolean((BooleanSetting) setting, x, y);
        }
        if (setting instanceof NumberSetting) {
            drawNum((NumberSetting) setting, x, y);
        }
    
        if (setting instanceof ModeSetting) {
            drawMode((ModeSetting) setting, x, y);
        }
        
        if (setting instanceof NoteSetting) {
            drawNote((NoteSetting) setting, x, y);
        }
	}

	void drawNote(NoteSetting setting, int x, int y) {
       	text.drawString(setting.getName(), x, y, Color.LIGHT_GRAY.getRGB());
	}

	void drawMode(ModeSetting setting, int x, int y) {
       	text.drawString(setting.name, x, y, Color.WHITE.getRGB());
       	// The value is drawn 1 pixel after the end of the name, in orange.
       	text.drawString(setting.getMode(), (x + (text.getWidth(setting.name))) + 1, y, Color.ORANGE.getRGB());
	}

	void drawNum(NumberSetting setting, int x, int y) {
       	text.drawString(setting.name, x, y, Color.WHITE.getRGB());
       	// The number is wrapped in STRINGS[5] and STRINGS[6] for display.
       	text.drawString(STRINGS[5] + setting.value + STRINGS[6], (x + (text.getWidth(setting.name))) + 1, y, Color.ORANGE.getRGB());
	}

	void drawBoolean(BooleanSetting setting, int x, int y) {
       	text.drawString(setting.name, x, y, Color.WHITE.getRGB());
       	text.drawString(String.valueOf(setting.enabled), (x + (text.getWidth(setting.name))) + 2, y, Color.ORANGE.getRGB());
	}
	
	void drawKeybind() {
        ScaledResolution res = new ScaledResolution(this.mc);
        int color = Color.WHITE.getRGB();
        FontRenderer fontRenderer = mc.fontRendererObj;
		
        // STRINGS[0] replaces this label while a key is awaited.
        String text2write = STRINGS[1];
		if(listening) {
			text2write = STRINGS[0];
		}
		
        fontRenderer.drawStringWithShadow(text2write, 0, res.getScaledHeight() - 50, color);
        
        // The alpha byte 0x90 makes the box translucent black. Its bounds must match the hit test
        // in clickKeybind.
        Gui.drawRect(0.0, res.getScaledHeight() - 40, 40.0, res.getScaledHeight(), 0x90000000);
        
        // Shows the current bind centered in the box, 20 pixels in from the left and 20 up from
        // the bottom.
        mc.fontRendererObj.drawCenteredStringWithShadow(Keyboard.getKeyName(hack.getKeyBind()), 20, res.getScaledHeight() - 20, color);
	}

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {

    	if(listening) {
    		// While listening, Escape clears the bind to KEY_NONE instead of closing the screen.
    		// Any other key becomes the new bind.
    		if(keyCode == Keyboard.KEY_ESCAPE) {
        		hack.setKeyBind(Keyboard.KEY_NONE);
    		}else {
        		hack.setKeyBind(keyCode);
    		}
			listening = false;
    	}else if(keyCode == Keyboard.KEY_ESCAPE){
    		mc.displayGuiScreen(Client.cgui);
    	}
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int button) throws IOException {
        ScaledResolution res = new ScaledResolution(this.mc);
        int x = res.getScaledWidth(), y = res.getScaledHeight();
        
        x /= 5;
        y /= 6;
        
        int startX = x + 2;
        int startY = y + 20;
        x = startX;
        y = startY;

        // Repeats the layout of drawScreen so that each setting's x and y match where it was
        // drawn.
        for(Setting setting : hack.settings) {
        	clickSetting(setting, mouseX, mouseY, button, x, y);
            y += 12;

            // quebra a linha se o Y for muito grande
            if (y > res.getScaledHeight() - (res.getScaledHeight() / 6)) {
                y = startY;
                x += 135;
            }
        }
        
        //keybind
        clickKeybind(mouseX, mouseY, button);
    }

	private static void loadStrings() {
		STRINGS = new String[7];
		STRINGS[0] = decryptDes("", "");
		STRINGS[1] = decryptCipher("", "");
		STRINGS[2] = decryptDes("", "");
		STRINGS[3] = decryptDes("", "");
		STRINGS[4] = decryptDes("", "");
		STRINGS[5] = decryptXor("", "");
		STRINGS[6] = decryptCipher("", "");
	}

	private static String decryptCipher(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The input is Base64-decoded, then each character is XORed with the key character at the same
	 * position modulo the key length. With a three-character key, the fourth character uses key
	 * character 0 again.
	 */
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}

	private static String decryptDes(String encoded, String key) {
		try {
			// Arrays.copyOf trims the digest to 8 bytes, which is the key length that DES takes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
