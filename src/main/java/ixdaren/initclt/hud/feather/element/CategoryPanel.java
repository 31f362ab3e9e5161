/*
 * Column for one Category: a 20-pixel header bar showing the category title, with the category's
 * visible modules stacked beneath it as HackPanel rows. init fills the rows from the module
 * manager, drawScreen paints the header and then gives each row its position, and mouseClick
 * forwards clicks to the rows, which rely on the positions from the last draw. Key and release
 * events are ignored at this level.
 */
package ixdaren.initclt.hud.feather.element;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.HudManager;

import java.awt.Color;
import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

import net.minecraft.client.gui.Gui;

/*
    カテゴリーGUI
 */
public class CategoryPanel extends Panel {

    /**
     * Rows are kept in the order the module manager lists them. init appends without clearing, so
     * each CategoryPanel is initialised once; FeatherGUI builds fresh panels every time it opens.
     */
    Group<HackPanel> subPanels;
    public Category cat;
    private boolean expanded;

    private static int[] intConstants2;
    static {
        initIntConstants2();
    }

    public CategoryPanel(Category category, int x, int width) {
        this.subPanels = new Group<>();
        // intConstants2[0] is 1, so a panel starts expanded, with its rows shown and clickable.
        this.expanded = intConstants2[0] != 0;
        this.subPanels.clear();
        this.cat = category;
        // Here width and height hold the size, and the draw code adds them to x and y; HackPanel
        // stores right and bottom edges in these fields instead.
        this.x = x;
        this.width = width;
        this.y = 0;
        this.height = 20;
    }

    @Override
    public void init() {
        for (Hack hack : Client.INSTANCE.moduleManager.moduleList) {
            // Modules flagged as hidden from the GUI are skipped. Categories are compared by
            // reference, which matches because Category is an enum.
            if (isZero(hack.isGuiHidden() ? 1 : 0) && referenceEquals(hack.getModuleInfo().category(), this.cat)) {
                this.subPanels.add(new HackPanel(hack));
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The header fill uses the theme colour's RGB at alpha 170 of 255, and the border uses the
        // full theme colour.
        Color color = new Color(Client.CLIENT_THEME_COLOR);
        double offsetYSub = this.y;
        Gui.drawRect(
                this.x,
                this.y,
                this.x + this.width,
                this.y + this.height,
                new Color(
                        color.getRed(), color.getGreen(), color.getBlue(),
                        intConstants2[1]
                ).getRGB()
        );
        HudManager.borderRect(this.x, this.y, this.width, this.height, color);
        // The title is centred on the column at fixed y 5, in white (-1 is 0xFFFFFFFF). For
        // example, x 81 and width 80 give a centre of 121.
        this.text.drawCenteredString(Category.title(this.cat), (float) (this.x + (this.width / 2d)), 5f, intConstants2[2]);

        if (isNonZero7(this.expanded ? 1 : 0)) {
            for (HackPanel hackPanel : subPanels) {
                // Rows start directly under the header and step down 20 pixels each, so the first
                // sits at y 20 and the second at y 40.
                hackPanel.draw(this.x, offsetYSub + this.height, this.width);
                offsetYSub += 20;
                "".length();
                if ("  ".length() == -" ".length()) {
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void mouseClick(int mouseX, int mouseY, int mouseButton) {
        // A collapsed panel passes no clicks on, so hidden rows cannot be toggled.
        if (isNonZero7(this.expanded ? 1 : 0)) {
            Iterator<HackPanel> iterator = this.subPanels.iterator();
            "".length();
            if (-" ".length() == " ".length()) {
                return;
            }
            while (!isZero(iterator.hasNext() ? 1 : 0)) {
                HackPanel sub = iterator.next();
                sub.mouseClick(mouseX, mouseY, mouseButton);
            }
            return;
        }
    }

    @Override
    public void mouseRelease(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void keyType(char typedChar, int keyCode) {

    }

    // -------------------------------------------

    private static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    private static void initIntConstants2() {
        intConstants2 = new int[3];
        intConstants2[0] = " ".length();
        intConstants2[1] = 170;
        intConstants2[2] = -" ".length();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero7(int condition) {
        return condition != 0;
    }
}
