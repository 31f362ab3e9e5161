/*
 * Adds right-click handling to a GuiScreen. After the normal click processing, a press with mouse
 * button 1 is hit-tested against the button list. If it lands on a visible, enabled button, that
 * button plays its press sound and is passed to actionPerformedRightClick, which subclasses
 * override.
 */
package optifine;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;

public class GuiScreenOF extends GuiScreen
{
    private static int[] intConstants;

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);

        // Only button index 1 is handled here. Other buttons, such as 0, are processed by super
        // alone.
        if (isEqual(mouseButton, intConstants[0]))
        {
            GuiButton guibutton = getSelectedButton(this.buttonList, mouseX, mouseY);

            if (isNotNull(guibutton) && isNonZero(guibutton.enabled ? intConstants[0] : intConstants[1]))
            {
                guibutton.playPressSound(this.mc.getSoundHandler());
                this.actionPerformedRightClick(guibutton);
            }
        }
    }

    /**
     * Empty by default, so right clicks do nothing unless a subclass overrides this.
     */
    protected void actionPerformedRightClick(GuiButton button) throws IOException
    {
    }

    /**
     * Returns the first visible button in list order whose box contains (x, y), or null when none
     * does or the list is empty. Sizes come from GuiVideoSettings, and bounds are half-open: a
     * button at x 10 with width 150 covers x 10 to 159, so x 160 misses.
     */
    public static GuiButton getSelectedButton(List<GuiButton> buttons, int x, int y)
    {
        int i = intConstants[1];

        while (!isAtLeast(i, buttons.size()))
        {
            GuiButton guibutton = buttons.get(i);

            if (isNonZero(guibutton.visible ? intConstants[0] : intConstants[1]))
            {
                int width = GuiVideoSettings.getButtonWidth(guibutton);
                int height = GuiVideoSettings.getButtonHeight(guibutton);

                if (isAtLeast(x, guibutton.xPosition) && isAtLeast(y, guibutton.yPosition) && isLessThan(x, guibutton.xPosition + width) && isLessThan(y, guibutton.yPosition + height))
                {
                    return guibutton;
                }
            }

            ++i;
        }

        return null;
    }

    private static boolean isEqual(int first, int second)
    {
        return first == second;
    }

    private static boolean isNotNull(Object value)
    {
        return value != null;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isAtLeast(int first, int second)
    {
        return first >= second;
    }

    private static boolean isLessThan(int first, int second)
    {
        return first < second;
    }

    static
    {
        initIntConstants();
    }
    /**
     * Holds 1 at index 0 and 0 at index 1. The static block fills it when the class initialises,
     * before any method runs.
     */
    private static void initIntConstants()
    {
        intConstants = new int[2];
        intConstants[0] = 1;
        intConstants[1] = 0;
    }
}
