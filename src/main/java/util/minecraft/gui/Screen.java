/*
 * Static 2D drawing helpers for rounded rectangles, a rounded rectangle with a soft shadow, and
 * text drawn either at a point or centred in a box. Text in both overloads goes through one shared
 * static FontRenderer. It is taken from the running Minecraft instance when the class loads and
 * can be swapped through changeRenderer.
 */
package util.minecraft.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class Screen {
    private static int[] intConstants;
    static FontRenderer renderer;

    static {
        initIntConstants();
        // The Minecraft client must already exist the first time this class is used.
        renderer = Minecraft.getMinecraft().fontRendererObj;
    }

    // Rectangle with rounded corners built from thin horizontal strips
    public static void drawRect(final double left, final double top, final double right, final double bottom, final int color) {
        // Each corner steps through four 0.25-high strips inset by 2, 1.5, 1 and 0.5, so it curves
        // over 2 units across and 1 unit down. The middle strip fills the rest.
        Gui.drawRect(left + 2.0, top, right - 2.0, top + 0.25, color);
        Gui.drawRect(left + 1.5, top + 0.25, right - 1.5, top + 0.5, color);
        Gui.drawRect(left + 1.0, top + 0.5, right - 1.0, top + 0.75, color);
        Gui.drawRect(left + 0.5, top + 0.75, right - 0.5, top + 1.0, color);
        Gui.drawRect(left, top + 1.0, right, bottom - 1.0, color);
        Gui.drawRect(left + 0.5, bottom - 1.0, right - 0.5, bottom - 0.75, color);
        Gui.drawRect(left + 1.0, bottom - 0.75, right - 1.0, bottom - 0.5, color);
        Gui.drawRect(left + 1.5, bottom - 0.5, right - 1.5, bottom - 0.25, color);
        Gui.drawRect(left + 2.0, bottom - 0.25, right - 2.0, bottom, color);
    }

    private static void initIntConstants() {
        (intConstants = new int[2])[0] = 0x39 ^ 0x23;
        Screen.intConstants[1] = "  ".length();
    }

    public static void drawString(final String message, final int x, final int y, final int rectWidth, final int rectHeight, final int color, boolean shadow) {
        // intConstants[1] is 2, and integer division drops halves. With rectWidth 100 and a string
        // 30 wide, drawing starts at x + 35.
        renderer.drawString(message, x + rectWidth / intConstants[1] - renderer.getStringWidth(message) / intConstants[1], y + rectHeight / intConstants[1] - renderer.FONT_HEIGHT / intConstants[1], color, shadow);
    }

    /**
     * Every later drawString call uses this renderer, because both overloads read the same static
     * field.
     */
    public static void changeRenderer(final FontRenderer renderer) {
        Screen.renderer = renderer;
    }

    public static void drawRectWithShadow(final double left, final double top, final double right, final double bottom, final int color) {
        // Color(int) discards the top byte, so the shadow takes only the RGB of color and ignores
        // its alpha bits.
        Color opaque = new Color(color);
        Color shadowColor = new Color(opaque.getRed(), opaque.getGreen(), opaque.getBlue(), intConstants[0]);
        // Five translucent rings, each one pixel wider, stack under the body, which is drawn last.
        // Two darker() calls keep alpha and scale RGB to about 49%.
        drawRect(left - 1.0, top - 1.0, right + 1.0, bottom + 1.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 2.0, top - 2.0, right + 2.0, bottom + 2.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 3.0, top - 3.0, right + 3.0, bottom + 3.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 4.0, top - 4.0, right + 4.0, bottom + 4.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 5.0, top - 5.0, right + 5.0, bottom + 5.0, shadowColor.darker().darker().getRGB());
        drawRect(left, top, right, bottom, color);
    }

    public static double percent(final long current, final long whole) {
        // This uses floating-point division, so 25 of 200 gives 12.5. A whole of 0 gives infinity,
        // or NaN when current is also 0, instead of throwing.
        return current * 100.0 / whole;
    }

    public static void drawString(final String message, final int x, final int y, final int color, boolean shadow) {
        // Draws with its top-left at x, y, with no centring.
        renderer.drawString(message, x, y, color, shadow);
    }
}
