/*
 * Builds a screen that shows seven performance options as a two-column grid of toggle buttons or
 * sliders, plus a done button that saves the settings and returns to the previous screen. The
 * static initializer fills the integer table first, then the translation keys, then the option
 * list. That order must be kept, because key setup needs the table for the array size and for the
 * cipher mode. initGui reads these static tables to place widgets, and actionPerformed changes
 * toggle values and handles the done button.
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

public class GuiPerformanceSettingsOF extends GuiScreen {
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    private TooltipManager tooltipManager;
    /**
     * Options in display order; each option's index also picks its grid cell in initGui.
     */
    private static GameSettings.Options[] enumOptions;
    /**
     * Integer table read by every method; it must be filled before any other static setup runs.
     */
    private static int[] intConstants;
    private static String[] i18nKeys;

    private static boolean isZero(int n) {
        if (n == 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    @Override
    public void initGui() {
        this.title = I18n.format(i18nKeys[intConstants[1]], new Object[intConstants[1]]);
        this.buttonList.clear();
        int index = intConstants[1];
        "".length();
        if (null != null) {
            return;
        }
        while (!isAtLeast(index, enumOptions.length)) {
            GameSettings.Options option = enumOptions[index];
            // Column comes from index parity: with a width of 400, index 0 gets x = 200 - 155 = 45
            // and index 1 gets 45 + 160 = 205.
            int x = this.width / intConstants[3] - intConstants[8] + index % intConstants[3] * intConstants[9];
            // Rows are 21 pixels apart by index / 2: with a height of 240, index 3 gets y = 40 +
            // 21 - 12 = 49.
            int y = this.height / intConstants[7] + intConstants[10] * (index / intConstants[3]) - intConstants[11];
            // Options that are not float-valued become toggle buttons; float-valued ones become
            // sliders.
            if (isZero(option.getEnumFloat() ? 1 : 0)) {
                // The button id is the option's ordinal, which actionPerformed maps back to the
                // option to refresh the label.
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
                "".length();
                "".length();
                if (!true) return;
            } else {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
                "".length();
            }
            ++index;
        }
        // The done button's id is 200, which actionPerformed treats separately from the lower
        // option ids; it is centered at width / 2 - 100 and placed 179 pixels below height / 6.
        this.buttonList.add(new GuiButton(intConstants[12], this.width / intConstants[3] - intConstants[13], this.height / intConstants[7] + intConstants[14] + intConstants[15], I18n.format(i18nKeys[intConstants[2]], new Object[intConstants[1]])));
        "".length();
    }

    @Override
    protected void actionPerformed(GuiButton guiButton) {
        if (isNonZero(guiButton.enabled ? 1 : 0)) {
            // Only option buttons with ids below 200 step their option by one, then re-read the
            // label through the id-to-option mapping.
            if (isLessThan(guiButton.id, intConstants[12]) && isNonZero(guiButton instanceof GuiOptionButton ? 1 : 0)) {
                this.settings.setOptionValue(((GuiOptionButton)guiButton).returnEnumOptions(), intConstants[2]);
                guiButton.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(guiButton.id));
            }
            // Saving goes through the client's own settings object rather than the settings field
            // passed to the constructor.
            if (isEqual(guiButton.id, intConstants[12])) {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
        }
    }

    public GuiPerformanceSettingsOF(GuiScreen guiScreen, GameSettings gameSettings) {
        // The tooltip manager is bound to this screen and is used at the end of drawScreen.
        this.tooltipManager = new TooltipManager(this);
        this.prevScreen = guiScreen;
        this.settings = gameSettings;
    }

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // Title is centered at half the width, at y 15, in color 16777215 (white).
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[16]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after the widgets so they appear on top of the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    private static boolean isAtLeast(int n, int n2) {
        if (n >= n2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static void initI18nKeys() {
        // Two keys: slot 0 holds the title and slot 1 holds the done button label.
        i18nKeys = new String[intConstants[3]];
        GuiPerformanceSettingsOF.i18nKeys[intConstants[1]] = GuiPerformanceSettingsOF.decrypt("MFNJazkpp2NKtUhGj7sXYVLaFl9naHOIzy9sYoGY21s=", "pLgQB");
        GuiPerformanceSettingsOF.i18nKeys[intConstants[2]] = GuiPerformanceSettingsOF.decrypt("FieF9cyh3W16sZ767W2BZw==", "ZSOfq");
    }

    private static boolean isLessThan(int n, int n2) {
        if (n < n2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    private static boolean isEqual(int n, int n2) {
        if (n == n2) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    static {
        GuiPerformanceSettingsOF.initIntConstants();
        GuiPerformanceSettingsOF.initI18nKeys();
        // Seven slots, filled at indices 0 through 6 below.
        GameSettings.Options[] options = new GameSettings.Options[intConstants[0]];
        options[intConstants[1]] = GameSettings.Options.SMOOTH_FPS;
        options[intConstants[2]] = GameSettings.Options.SMOOTH_WORLD;
        options[intConstants[3]] = GameSettings.Options.FAST_RENDER;
        options[intConstants[4]] = GameSettings.Options.FAST_MATH;
        options[intConstants[5]] = GameSettings.Options.CHUNK_UPDATES;
        options[intConstants[6]] = GameSettings.Options.CHUNK_UPDATES_DYNAMIC;
        options[intConstants[7]] = GameSettings.Options.LAZY_CHUNK_LOADING;
        enumOptions = options;
    }

    private static void initIntConstants() {
        // Entry 17 (8) is the DES key length in bytes, and entry 3 (2) serves both as a layout
        // divisor and as the cipher mode.
        int[] values = new int[18];
        values[0] = 7;
        values[1] = 0;
        values[2] = 1;
        values[3] = 2;
        values[4] = 3;
        values[5] = 4;
        values[6] = 5;
        values[7] = 6;
        values[8] = 155;
        values[9] = 160;
        values[10] = 21;
        values[11] = 12;
        values[12] = 200;
        values[13] = 100;
        values[14] = 168;
        values[15] = 11;
        values[16] = 16777215;
        values[17] = 8;
        intConstants = values;
    }

    // Decodes Base64 input and decrypts it with DES, keyed by the first 8 bytes of the password's MD5 digest.
    private static String decrypt(String encoded, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure prints the stack trace and returns null instead of throwing.
            exception.printStackTrace();
            return null;
        }
    }
}
