/*
 * One clickable row for a single module inside a category column. The owning CategoryPanel calls
 * draw with the row's position each frame. draw records those bounds and paints a bar whose colour
 * shows whether the module is on, and mouseClick later hit-tests against the recorded bounds. A
 * left click toggles the module and a right click opens its settings screen.
 */
package ixdaren.initclt.hud.feather.element;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.feather.screen.GuiModuleSettingsScreen;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/*
    サブパネル
 */
public class HackPanel extends Panel {

    public Hack hack;
    /**
     * Instance initialisers run after the static block, so intConstants3 is already filled when
     * this reads the default "off" colour.
     */
    int renderColor = intConstants3[0];

    private static int[] intConstants3;
    static {
        initIntConstants3();
    }

    public HackPanel(Hack hack) {
        this.hack = hack;
    }


    @Override
    public void init() {

    }

    /*
        実描画
     */
    public void draw(double x, double y, double width) {
        Color color = new Color(Client.CLIENT_THEME_COLOR);
        // Enabled modules use the theme colour at alpha 170; disabled ones use 0x90000000, which
        // is black at alpha 0x90.
        this.renderColor = isNonZero8(this.hack.isEnabled() ? 1 : 0) ? new Color(
                color.getRed(), color.getGreen(), color.getBlue(),
                intConstants3[1]
        ).getRGB() : intConstants3[0];

        this.x = x;
        this.y = y;
        // The right and bottom edges are stored rather than the size, because Panel.isHovered
        // compares the mouse against width and height as edges. For example, x 81 and width 80
        // store 161.
        this.width = x + width;
        this.height = (y + 20);

        Gui.drawRect(
                x,
                y,
                x + width,
                y + 20,
                this.renderColor
        );
        // The module name is drawn in white, centred at x plus half the width and five pixels
        // below the row top.
        this.text.drawCenteredStringWithShadow(this.hack.getModuleInfo().name(), (float) ((float) x + (width / 2d)), (float) y + 5f, intConstants3[2]);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {

    }

    @Override
    public void mouseClick(int mouseX, int mouseY, int mouseButton) {
        Color color = new Color(Client.CLIENT_THEME_COLOR);

        // The bounds come from the last draw call. Before the first draw they are all zero, so
        // only the point (0, 0) would count as hovered.
        if (isNonZero8(this.isHovered(mouseX, mouseY) ? 1 : 0)) {
            if (isZero(mouseButton)) {
                this.hack.toggleModule();
                "".length();
                if (-" ".length() == " ".length()) {
                    return;
                }
                // The colour is recomputed straight after toggling, so it is right even before the
                // next draw call.
                this.renderColor = isNonZero8(this.hack.isEnabled() ? 1 : 0) ? new Color(
                        color.getRed(), color.getGreen(), color.getBlue(),
                        intConstants3[1]
                ).getRGB() : intConstants3[0];
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            }
            // Button 1 is the right mouse button; it replaces the current screen with this
            // module's settings screen.
            if (intsEqual(mouseButton, intConstants3[3])) {
                Minecraft.getMinecraft().displayGuiScreen(new GuiModuleSettingsScreen(hack));
            }
        }
    }

    @Override
    public void mouseRelease(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void keyType(char typedChar, int keyCode) {

    }

    /*
        実は以下の部分に本来の数値が隠れているのだ
     */
    private static void initIntConstants3() {
        intConstants3 = new int[0xC ^ 0x8];
        intConstants3[0] = 0x90000000;
        intConstants3[1] = 170;

        intConstants3[2] = -" ".length();
        intConstants3[3] = " ".length();
    }

    private static boolean isNonZero8(int condition) {
        return condition != 0;
    }

    private static boolean isZero(int condition) {
        return condition == 0;
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }
}
