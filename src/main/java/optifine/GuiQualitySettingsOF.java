/*
 * Builds a two-column options screen for seventeen quality settings: initGui lays out one control
 * per entry of enumOptions plus a done button, and actionPerformed reacts to clicks on them.
 * Non-float options become cycling buttons and float options become sliders. Clicking a cycling
 * button steps its value in the shared GameSettings and refreshes its label, while the done button
 * saves options and returns to prevScreen. The static initializer must fill intConstants first,
 * since the option table, the layout maths and the string table all index into it.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.GameSettings.Options;

public class GuiQualitySettingsOF extends GuiScreen
{
    protected String title;
    private GuiScreen prevScreen;

    /** The quality options shown on this screen. */
    private static Options[] enumOptions;
    private GameSettings settings;
    /**
     * Built with this screen and drawn after the buttons in drawScreen, so tooltips sit over the
     * controls.
     */
    private TooltipManager tooltipManager = new TooltipManager(this);
    /**
     * Table of small integers filled by initIntConstants. Every index, count, offset and id in
     * this class reads from it, so it must be set before any other static code runs.
     */
    private static int[] intConstants;

    public GuiQualitySettingsOF(GuiScreen prevScreen, GameSettings settings)
    {
        this.prevScreen = prevScreen;
        this.settings = settings;
    }

    @Override
    public void initGui()
    {
        // The title comes from stringConstants[0], formatted with an empty argument array.
        this.title = I18n.format(stringConstants[intConstants[1]], new Object[intConstants[1]]);
        // Clearing first keeps repeated calls, such as the re-layout after a click, from stacking
        // duplicate controls.
        this.buttonList.clear();
        int i = intConstants[1];

        while (!isAtLeast(i, enumOptions.length))
        {
            Options option = enumOptions[i];
            // Columns alternate by the parity of i. For i = 3, x = width/2 - 155 + 1*160 = width/2
            // + 5 and y = height/6 + 21*1 - 12 = height/6 + 9, so each pair of options shares a
            // row 21 pixels below the previous one.
            int x = this.width / intConstants[3] - intConstants[18] + i % intConstants[3] * intConstants[19];
            int y = this.height / intConstants[7] + intConstants[20] * (i / intConstants[3]) - intConstants[13];

            // A false getEnumFloat maps to 0, so non-float options get a cycling button labelled
            // from the current setting and float options fall through to a slider.
            if (isZero(option.getEnumFloat() ? intConstants[2] : intConstants[1]))
            {
                // The button id is the option's ordinal, which actionPerformed uses to look the
                // option back up for its new label.
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }

            ++i;
        }

        // The done button uses id 200 and sits at width/2 - 100 and height/6 + 168 + 11 = height/6
        // + 179. actionPerformed treats ids below 200 as option controls, so option ordinals must
        // stay under 200.
        this.buttonList.add(new GuiButton(intConstants[21], this.width / intConstants[3] - intConstants[22], this.height / intConstants[7] + intConstants[23] + intConstants[12], I18n.format(stringConstants[intConstants[2]], new Object[intConstants[1]])));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Disabled buttons are ignored entirely.
        if (isNonZero(button.enabled ? intConstants[2] : intConstants[1]))
        {
            if (isLessThan(button.id, intConstants[21]) && isNonZero(button instanceof GuiOptionButton ? intConstants[2] : intConstants[1]))
            {
                // Steps the option by 1 in the shared settings, then rewrites the label from the
                // updated value.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intConstants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (isEqual(button.id, intConstants[21]))
            {
                // Options are saved before switching back to prevScreen.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            // Every enabled click except one on the AA_LEVEL control rebuilds the screen at the
            // current scaled resolution, so layout and labels reflect the new settings.
            if (isNotEqual(button.id, GameSettings.Options.AA_LEVEL.ordinal()))
            {
                ScaledResolution scaledresolution = new ScaledResolution(this.mc);
                this.setWorldAndResolution(this.mc, scaledresolution.getScaledWidth(), scaledresolution.getScaledHeight());
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // The title is centred at half the width, 15 pixels down, with its colour taken from
        // intConstants[24].
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[24]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    /**
     * These comparison helpers wrap plain operators. The boolean tests above reach them as 1 or 0.
     */
    private static boolean isNotEqual(int first, int second)
    {
        return first != second;
    }

    private static boolean isEqual(int first, int second)
    {
        return first == second;
    }

    private static boolean isLessThan(int first, int second)
    {
        return first < second;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isAtLeast(int first, int second)
    {
        return first >= second;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    static
    {
        // The order matters here: both the string table and the option indices below read
        // intConstants.
        initIntConstants();
        initStringConstants();
        // A 17-slot table holds the options in display order. Index i becomes grid cell i in
        // initGui.
        Options[] options = new Options[intConstants[0]];
        options[intConstants[1]] = Options.MIPMAP_LEVELS;
        options[intConstants[2]] = Options.MIPMAP_TYPE;
        options[intConstants[3]] = Options.AF_LEVEL;
        options[intConstants[4]] = Options.AA_LEVEL;
        options[intConstants[5]] = Options.CLEAR_WATER;
        options[intConstants[6]] = Options.RANDOM_MOBS;
        options[intConstants[7]] = Options.BETTER_GRASS;
        options[intConstants[8]] = Options.BETTER_SNOW;
        options[intConstants[9]] = Options.CUSTOM_FONTS;
        options[intConstants[10]] = Options.CUSTOM_COLORS;
        options[intConstants[11]] = Options.SWAMP_COLORS;
        options[intConstants[12]] = Options.SMOOTH_BIOMES;
        options[intConstants[13]] = Options.CONNECTED_TEXTURES;
        options[intConstants[14]] = Options.NATURAL_TEXTURES;
        options[intConstants[15]] = Options.CUSTOM_SKY;
        options[intConstants[16]] = Options.CUSTOM_ITEMS;
        options[intConstants[17]] = Options.DYNAMIC_LIGHTS;
        enumOptions = options;
    }
    private static void initIntConstants()
    {
        intConstants = new int[25];
        intConstants[0] = 17;
        intConstants[1] = 0;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 10;
        intConstants[12] = 11;
        intConstants[13] = 12;
        intConstants[14] = 13;
        intConstants[15] = 14;
        intConstants[16] = 15;
        intConstants[17] = 16;
        intConstants[18] = 155;
        intConstants[19] = 160;
        intConstants[20] = 21;
        intConstants[21] = 200;
        intConstants[22] = 100;
        intConstants[23] = 168;
        intConstants[24] = 0xFFFFFF;
    }
    private static void initStringConstants()
    {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[1]] = decodeXorString("", "");
        stringConstants[intConstants[2]] = decryptCipherString("", "");
    }
    /**
     * This field has no initializer, so the array assigned by initStringConstants during the
     * earlier static block is not reset afterward.
     */
    private static String[] stringConstants;
    /**
     * Hashes the UTF-8 bytes of secretKey with MessageDigest and uses the digest as the key bytes.
     * It then initialises the cipher in mode 2 (Cipher.DECRYPT_MODE), Base64-decodes encryptedText
     * and returns the result as UTF-8 text. Any exception is printed and null is returned.
     */
    private static String decryptCipherString(String encryptedText, String secretKey)
    {
        try
        {
            byte[] keyBytes = MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], keySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Base64-decodes input to UTF-8 text, then XORs each character with the key repeated
     * cyclically. With a three-character key, the fourth character uses key[0] again.
     */
    private static String decodeXorString(String input, String key)
    {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder data = new StringBuilder();
        char[] chars = key.toCharArray();
        int index = intConstants[1];
        for (char c : input.toCharArray())
        {
            data.append((char)(c ^ chars[index++ % chars.length]));
        }

        return String.valueOf(data);
    }
}
