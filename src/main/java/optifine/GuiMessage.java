/*
 * Shows a two-part message with one confirm button that returns to the parent screen. The first
 * line is drawn as given, while the second is wrapped to the screen width in initGui and cached
 * for drawScreen. setButtonDelay disables the buttons and sets a tick count that updateScreen
 * counts down, re-enabling every button when it reaches zero. The confirm label comes from a
 * string decoded in the static initializer, which runs before any constructor.
 */
package optifine;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class GuiMessage extends GuiScreen {
    private GuiScreen parentScreen;
    private String messageLine2;
    private String messageLine1;
    /**
     * Wrapped pieces of messageLine2, rebuilt on every initGui call.
     */
    private final List listLines2;
    protected String confirmButtonText;
    /**
     * Ticks left before the buttons are re-enabled. If it is left at 0, the first update takes it
     * to -1, so the buttons keep their state.
     */
    private int ticksUntilEnable;
    // Decoded texts, filled in by initStrings()
    private static String[] strings;
    // Numeric constants, filled in by initConstants()
    private static int[] constants;

    // Decodes a Base64 text and XORs it with the repeating key
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder text = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex starts at constants[0], which is 0, and moves in step with i, so char i uses
        // key char i % key length.
        int keyIndex = GuiMessage.constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = GuiMessage.constants[0];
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

    private static boolean isLess(final int first, final int second) {
        return first < second;
    }

    private static void initConstants() {
        (constants = new int[9])[0] = 0;
        // 0x64 ^ 0x66 is 2, the divisor used for centring.
        GuiMessage.constants[1] = (0x64 ^ 0x66);
        GuiMessage.constants[2] = 74;
        GuiMessage.constants[3] = 6;
        GuiMessage.constants[4] = 96;
        GuiMessage.constants[5] = 50;
        GuiMessage.constants[6] = 0xFFFFFF;
        GuiMessage.constants[7] = 90;
        GuiMessage.constants[8] = " ".length();
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        // The count drops by one each tick, and only the step that lands exactly on zero enables
        // the buttons; setButtonDelay(3) enables them on the third update.
        if (isZero(this.ticksUntilEnable -= GuiMessage.constants[8])) {
            final Iterator iterator = this.buttonList.iterator();
            "".length();
            if (-" ".length() >= 0) {
                return;
            }
            while (!isZero(iterator.hasNext() ? 1 : 0)) {
                final GuiButton button = (GuiButton) iterator.next();
                button.enabled = (GuiMessage.constants[8] != 0);
            }
        }
    }

    @Override
    protected void actionPerformed(final GuiButton button) throws IOException {
        // initGui adds only the confirm button, so any click leaves this screen.
        Config.getMinecraft().displayGuiScreen(this.parentScreen);
    }

    @Override
    public void initGui() {
        // Confirm button id 0 at x = width/2 - 74, y = height/6 + 96; on a 320x240 screen it sits
        // at (86, 136).
        this.buttonList.add(new GuiOptionButton(GuiMessage.constants[0], this.width / GuiMessage.constants[1] - GuiMessage.constants[2], this.height / GuiMessage.constants[3] + GuiMessage.constants[4], this.confirmButtonText));
        "".length();
        // Cleared first so a repeated initGui does not append the wrapped lines twice.
        this.listLines2.clear();
        // Wraps to the screen width minus 50 pixels.
        this.listLines2.addAll(this.fontRendererObj.listFormattedStringToWidth(this.messageLine2, this.width - GuiMessage.constants[5]));
        "".length();
    }

    /**
     * One slot (constants[8] is 1), holding the confirm button's translation key.
     */
    private static void initStrings() {
        (strings = new String[GuiMessage.constants[8]])[GuiMessage.constants[0]] = decryptXor("", "");
    }

    public GuiMessage(final GuiScreen parentScreen, final String messageLine1, final String messageLine2) {
        this.listLines2 = Lists.newArrayList();
        this.parentScreen = parentScreen;
        this.messageLine1 = messageLine1;
        this.messageLine2 = messageLine2;
        // The static initializer fills strings before any instance exists, so this lookup finds
        // the decoded key.
        this.confirmButtonText = I18n.format(GuiMessage.strings[GuiMessage.constants[0]], new Object[GuiMessage.constants[0]]);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.drawDefaultBackground();
        // Line one is centred at y 70 in white; the wrapped lines start at y 90 (constants[7]),
        // each one font height below the last.
        this.drawCenteredString(this.fontRendererObj, this.messageLine1, this.width / GuiMessage.constants[1], 70.0, GuiMessage.constants[6]);
        int lineY = GuiMessage.constants[7];
        final Iterator iterator = this.listLines2.iterator();
        "".length();
        if (" ".length() >= "   ".length()) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final String line = (String) iterator.next();
            this.drawCenteredString(this.fontRendererObj, line, this.width / GuiMessage.constants[1], lineY, GuiMessage.constants[6]);
            lineY += this.fontRendererObj.FONT_HEIGHT;
        }
        // Buttons are drawn after the text, so they sit on top.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Only buttons already in buttonList are disabled, so this must be called after initGui has
     * added the confirm button.
     */
    public void setButtonDelay(final int ticks) {
        this.ticksUntilEnable = ticks;
        final Iterator iterator = this.buttonList.iterator();
        "".length();
        if ((125 + 161 - 229 + 176 ^ 5 + 28 + 3 + 72) == 0x0) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final GuiButton button = (GuiButton) iterator.next();
            button.enabled = (GuiMessage.constants[0] != 0);
        }
    }

    static {
        // initConstants runs first, because initStrings and decryptXor both index the constants
        // table.
        initConstants();
        initStrings();
    }
}
