/*
 * Builds a two-column screen of fourteen detail settings plus a Done button with id 200. Each
 * setting becomes a toggle button or a slider, depending on whether the option is float-valued.
 * The static initializer must fill the constants table first, because the string decoding and the
 * option array both read from it. initGui lays out the controls, and drawScreen draws the title,
 * the controls and their tooltips. actionPerformed either steps a toggle's value or saves the
 * settings and reopens the screen that opened this one.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen {
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    /**
     * Fourteen options in on-screen order; slot k becomes the control in column k % 2, row k / 2.
     */
    private static GameSettings.Options[] enumOptions;
    /**
     * Created with this screen and handed the current button list on every draw, so tooltips
     * follow whatever controls initGui built.
     */
    private TooltipManager tooltipManager;
    // Numeric constants, filled in by initConstants()
    private static int[] constants;
    // Decoded texts, filled in by initStrings()
    private static String[] strings;

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (isNonZero(button.enabled ? 1 : 0)) {
            // Ids below 200 are option ordinals assigned in initGui, and 200 is Done. Only
            // GuiOptionButton instances are stepped here, by a value of 1. The label is then
            // refreshed from the option that the id maps back to.
            if (isLess(button.id, constants[18]) && isNonZero(button instanceof GuiOptionButton ? 1 : 0)) {
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), constants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }
            if (isEqual(button.id, constants[18])) {
                // The settings are saved before the previous screen is shown again, so changes
                // made here are kept when the screen is left.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // The title is centred at half the width (constants[3] is 2), 15 pixels down, in white
        // (0xFFFFFF).
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[3], 15.0, constants[21]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips come after super.drawScreen so they are painted over the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    public GuiDetailSettingsOF(GuiScreen prevScreen, GameSettings settings) {
        this.tooltipManager = new TooltipManager(this);
        this.prevScreen = prevScreen;
        this.settings = settings;
    }

    static {
        // Order matters: initStrings sizes and indexes its array through constants, and the slots
        // below are addressed as constants[1..14], which hold 0 to 13.
        initConstants();
        initStrings();
        // constants[0] is 14, one slot per option assigned below.
        GuiDetailSettingsOF.enumOptions = new GameSettings.Options[constants[0]];
        GuiDetailSettingsOF.enumOptions[constants[1]] = GameSettings.Options.CLOUDS;
        GuiDetailSettingsOF.enumOptions[constants[2]] = GameSettings.Options.CLOUD_HEIGHT;
        GuiDetailSettingsOF.enumOptions[constants[3]] = GameSettings.Options.TREES;
        GuiDetailSettingsOF.enumOptions[constants[4]] = GameSettings.Options.RAIN;
        GuiDetailSettingsOF.enumOptions[constants[5]] = GameSettings.Options.SKY;
        GuiDetailSettingsOF.enumOptions[constants[6]] = GameSettings.Options.STARS;
        GuiDetailSettingsOF.enumOptions[constants[7]] = GameSettings.Options.SUN_MOON;
        GuiDetailSettingsOF.enumOptions[constants[8]] = GameSettings.Options.SHOW_CAPES;
        GuiDetailSettingsOF.enumOptions[constants[9]] = GameSettings.Options.TRANSLUCENT_BLOCKS;
        GuiDetailSettingsOF.enumOptions[constants[10]] = GameSettings.Options.HELD_ITEM_TOOLTIPS;
        GuiDetailSettingsOF.enumOptions[constants[11]] = GameSettings.Options.DROPPED_ITEMS;
        GuiDetailSettingsOF.enumOptions[constants[12]] = GameSettings.Options.ENTITY_SHADOWS;
        GuiDetailSettingsOF.enumOptions[constants[13]] = GameSettings.Options.VIGNETTE;
        GuiDetailSettingsOF.enumOptions[constants[14]] = GameSettings.Options.DYNAMIC_FOV;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    @Override
    public void initGui() {
        // The title key is the first decoded string, formatted with an empty argument array
        // (constants[1] is 0).
        this.title = I18n.format(strings[constants[1]], new Object[constants[1]]);
        // Clearing first keeps a repeated initGui from stacking duplicate controls.
        this.buttonList.clear();
        int index = constants[1];
        "".length();
        if (((0x19 ^ 0x7C) & ~(0xE6 ^ 0x9B)) != 0) {
            return;
        }
        while (isLess(index, enumOptions.length)) {
            final GameSettings.Options option = GuiDetailSettingsOF.enumOptions[index];
            // x = width/2 - 155 + (index % 2) * 160; with width 320, index 0 gets x 5 and index 3
            // gets x 165.
            final int x = this.width / constants[3] - constants[15] + index % constants[3] * constants[16];
            // y = height/6 + 21 * (index / 2) - 12; with height 240, index 0 gets y 28 and index 3
            // gets y 49, so rows are 21 pixels apart.
            final int y = this.height / constants[7] + constants[17] * (index / constants[3]) - constants[13];
            // Non-float options get a button labelled with their current value text, and float
            // options get a slider. Both use the ordinal as id, so actionPerformed can map it back
            // to the option.
            if (isZero(option.getEnumFloat() ? 1 : 0)) {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
                "".length();
                "".length();
                if (-(0x5F ^ 0x5B) >= 0) {
                    return;
                }
            }
            else {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
                "".length();
            }
            ++index;
        }
        // Done uses id 200 at x = width/2 - 100, y = height/6 + 179. With height 240 that is y
        // 219, below the last row at y 154.
        this.buttonList.add(new GuiButton(constants[18], this.width / constants[3] - constants[19], this.height / constants[7] + constants[20] + constants[12], I18n.format(strings[constants[2]], new Object[constants[1]])));
        "".length();
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static void initConstants() {
        (constants = new int[22])[0] = 14;
        // This evaluates to 0: the left operand is 24 and the right is -96, and they share no set
        // bits.
        GuiDetailSettingsOF.constants[1] = ((0x69 ^ 0x6D ^ (0x9B ^ 0x87)) & (70 + 95 - 35 + 77 ^ 76 + 26 - 20 + 62 ^ -" ".length()));
        GuiDetailSettingsOF.constants[2] = " ".length();
        GuiDetailSettingsOF.constants[3] = "  ".length();
        GuiDetailSettingsOF.constants[4] = "   ".length();
        GuiDetailSettingsOF.constants[5] = 4;
        GuiDetailSettingsOF.constants[6] = 5;
        GuiDetailSettingsOF.constants[7] = 6;
        GuiDetailSettingsOF.constants[8] = (0x89 ^ 0x8E);
        GuiDetailSettingsOF.constants[9] = 8;
        GuiDetailSettingsOF.constants[10] = 9;
        GuiDetailSettingsOF.constants[11] = 10;
        GuiDetailSettingsOF.constants[12] = 11;
        GuiDetailSettingsOF.constants[13] = 12;
        GuiDetailSettingsOF.constants[14] = 13;
        // Layout numbers used by initGui: 155 and 160 are column offsets, 21 is row spacing, 200
        // is the Done id, and 100 and 168 place Done.
        GuiDetailSettingsOF.constants[15] = 155;
        GuiDetailSettingsOF.constants[16] = 160;
        GuiDetailSettingsOF.constants[17] = 21;
        GuiDetailSettingsOF.constants[18] = 200;
        GuiDetailSettingsOF.constants[19] = 100;
        GuiDetailSettingsOF.constants[20] = 168;
        GuiDetailSettingsOF.constants[21] = 0xFFFFFF;
    }

    private static void initStrings() {
        (strings = new String[GuiDetailSettingsOF.constants[3]])[GuiDetailSettingsOF.constants[1]] = decryptXor("", "");
        GuiDetailSettingsOF.strings[GuiDetailSettingsOF.constants[2]] = decryptDes("", "");
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Decodes a Base64 text and decrypts it with DES, the key being derived from a digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is cut or zero-padded to 8 bytes (constants[9]), the key length DES
            // takes.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiDetailSettingsOF.constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(GuiDetailSettingsOF.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure, such as a bad algorithm name, bad Base64 or bad padding, is printed and
            // turned into a null result instead of an exception.
            exception.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 text and XORs it with the repeating key
    private static String decryptXor(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text, so the XOR below works on chars, not
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder text = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex starts at 0 and advances with i, so char i is XORed with key char i % key
        // length; with a two-char key, char 3 uses key char 1.
        int keyIndex = GuiDetailSettingsOF.constants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = GuiDetailSettingsOF.constants[1];
        while (isLess(i, length)) {
            final char c = chars[i];
            text.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0xFC ^ 0xB8) & ~(0xBB ^ 0xBF)) == (0x58 ^ 0x5C)) {
                return null;
            }
        }
        return String.valueOf(text);
    }
}
