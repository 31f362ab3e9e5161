/*
 * Draws a hover tooltip for option buttons on a GUI screen once the mouse has stayed nearly still
 * for a set delay. drawTooltips tracks the mouse anchor point and rest time in instance fields,
 * finds the button under the cursor, fetches up to ten localized lines for that button's option,
 * and paints a translucent box containing them. Layout numbers, colors and limits come from a
 * static int table. Two key suffixes come from strings decrypted in the static initializer, which
 * must fill the int table first.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.settings.GameSettings;

public class TooltipManager
{
    private GuiScreen guiScreen = null;
    /**
     * Anchor point of the current rest; it is reset only when the mouse moves more than 5 pixels
     * from it on either axis.
     */
    private int lastMouseX = 0;
    private int lastMouseY = 0;
    /**
     * Time in milliseconds when the mouse last left the anchor area, which starts the 700 ms wait.
     */
    private long mouseStillTime = 0L;

    public TooltipManager(GuiScreen guiScreen)
    {
        this.guiScreen = guiScreen;
    }

    public void drawTooltips(int mouseX, int mouseY, List buttonList)
    {
        // A move of at most 5 pixels per axis from the anchor counts as resting. The anchor is not
        // moved in this branch, so slow drift stays within the same rest until it totals more than
        // 5 pixels.
        if (Math.abs(mouseX - this.lastMouseX) <= intConstants[1] && Math.abs(mouseY - this.lastMouseY) <= intConstants[1])
        {
            int delay = intConstants[2];

            // Only show the tooltip once the mouse has rested long enough
            if (!isNotNegative(compareLong(System.currentTimeMillis(), this.mouseStillTime + delay)))
            {
                return;
            }

            // The box is centered horizontally and is 300 pixels wide; intConstants[3] is 0x82 ^
            // 0x80 = 2. With width 320, x1 = 320/2 - 150 = 10 and x2 = 310.
            int x1 = this.guiScreen.width / intConstants[3] - intConstants[4];
            int y1 = this.guiScreen.height / intConstants[5] - intConstants[6];

            // When the cursor is in the upper area, the box moves down out of its way. With height
            // 240, y1 = 33, so for mouseY <= 131 it becomes 138 and y2 = 138 + 84 + 10 = 232.
            if (isLessOrEqual(mouseY, y1 + intConstants[7]))
            {
                y1 = y1 + 105;
            }

            int x2 = x1 + intConstants[4] + intConstants[4];
            int y2 = y1 + intConstants[8] + intConstants[9];
            GuiButton button = this.getSelectedButton(mouseX, mouseY, buttonList);

            // A null button fails instanceof, so nothing is drawn when the cursor is over no
            // button.
            if (isNonZero(button instanceof IOptionControl ? intConstants[14] : intConstants[0]))
            {
                IOptionControl optionControl = (IOptionControl)button;
                GameSettings.Options option = optionControl.getOption();
                String[] lines = getTooltipLines(option);

                if (isNull(lines))
                {
                    return;
                }

                GuiVideoSettings.drawGradientRect(this.guiScreen, x1, y1, x2, y2, intConstants[10], intConstants[10]);

                for (int lineIndex = intConstants[0]; !isGreaterOrEqual(lineIndex, lines.length); ++lineIndex)
                {
                    String line = lines[lineIndex];
                    int color = intConstants[11];

                    // Lines ending with the first suffix are drawn in 0xFF2020 instead of
                    // 0xDDDDDD.
                    if (isNonZero(line.endsWith(keySuffixes[intConstants[0]]) ? intConstants[14] : intConstants[0]))
                    {
                        color = intConstants[12];
                    }

                    FontRenderer fontRenderer = Minecraft.getMinecraft().fontRendererObj;
                    fontRenderer.drawStringWithShadow(line, x1 + intConstants[1], y1 + intConstants[1] + lineIndex * intConstants[13], color);
                }
            }
        }
        else
        {
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            this.mouseStillTime = System.currentTimeMillis();
        }
    }

    private static String[] getTooltipLines(GameSettings.Options opt)
    {
        return getTooltipLines(opt.getEnumString());
    }

    /**
     * Looks up key plus the second suffix plus 1, 2 and so on up to 10, stopping at the first
     * missing translation, so numbering must be contiguous. Returns null when even the first line
     * is missing.
     */
    private static String[] getTooltipLines(String key)
    {
        List<String> list = new ArrayList<>();

        for (int i = intConstants[0]; !isGreaterOrEqual(i, intConstants[9]); ++i)
        {
            String lineKey = key + keySuffixes[intConstants[14]] + (i + intConstants[14]);
            String line = Lang.get(lineKey, null);

            if (isNull(line))
            {
                break;
            }

            list.add(line);
        }

        if (isNotPositive(list.size()))
        {
            return null;
        }
        else
        {
            return list.toArray(new String[list.size()]);
        }
    }

    /**
     * Returns the first button in list order whose rectangle contains the point, or null. Left and
     * top edges are inclusive; right and bottom edges are exclusive.
     */
    private GuiButton getSelectedButton(int x, int y, List listButtons)
    {
        for (int i = intConstants[0]; !isGreaterOrEqual(i, listButtons.size()); ++i)
        {
            GuiButton button = (GuiButton)listButtons.get(i);
            int width = GuiVideoSettings.getButtonWidth(button);
            int height = GuiVideoSettings.getButtonHeight(button);
            boolean hovered = isGreaterOrEqual(x, button.xPosition) && isGreaterOrEqual(y, button.yPosition) && isLessThan(x, button.xPosition + width) && isLessThan(y, button.yPosition + height);

            if (isNonZero(hovered ? intConstants[14] : intConstants[0]))
            {
                return button;
            }
        }

        return null;
    }

    private static String[] keySuffixes;
    private static int[] intConstants;

    private static boolean isGreaterOrEqual(int value1, int value2)
    {
        return value1 >= value2;
    }

    private static boolean isLessThan(int value1, int value2)
    {
        return value1 < value2;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    /**
     * Three-way comparison returning -1, 0 or 1.
     */
    private static int compareLong(long int1, long int2)
    {
        return int1 < int2 ? -intConstants[14] : (int1 == int2 ? intConstants[0] : intConstants[14]);
    }

    private static boolean isNotNegative(int value)
    {
        return !(value < 0);
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNotPositive(int value)
    {
        return !(value > 0);
    }

    private static boolean isLessOrEqual(int value, int compare)
    {
        return !(value > compare);
    }

    private static void initIntConstants()
    {
        intConstants = new int[15];
        intConstants[0] = 0;
        intConstants[1] = 5;
        intConstants[2] = 700;
        intConstants[3] = '\u0082' ^ 0x80;
        intConstants[4] = 150;
        intConstants[5] = 6;
        intConstants[6] = 7;
        intConstants[7] = 98;
        intConstants[8] = 84;
        intConstants[9] = 10;
        intConstants[10] = 0xE0000000;
        intConstants[11] = 0xDDDDDD;
        intConstants[12] = 0xFF2020;
        intConstants[13] = 11;
        intConstants[14] = 1;
    }

    /**
     * Must run after initIntConstants, because the array size of 2 and both indices are read from
     * the int table.
     */
    private static void initKeySuffixes()
    {
        keySuffixes = new String[intConstants[3]];
        keySuffixes[intConstants[0]] = decrypt("LP3pBKs8Mr0=", "jtWiQ");
        keySuffixes[intConstants[14]] = decrypt("YS27CGZ5ui+L67mqJ767uQ==", "QqEbF");
    }

    /**
     * Derives a Blowfish key from the MD5 digest of the UTF-8 key string, Base64-decodes the input
     * and decrypts it; mode 2 is Cipher.DECRYPT_MODE. Any exception is printed and yields null.
     */
    private static String decrypt(String encoded, String key)
    {
        try
        {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(2, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Order matters here: the suffix table reads its size and indices from intConstants.
     */
    static
    {
        initIntConstants();
        initKeySuffixes();
    }
}
