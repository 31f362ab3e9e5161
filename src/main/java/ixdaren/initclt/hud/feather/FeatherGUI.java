/*
 * Full-screen menu that lays out one CategoryPanel per Category in a row across the top and passes
 * every input and draw call on to them. Class setup fills the number table first, then the decoded
 * string table, then the shared panel group, and initGui rebuilds that group each time the screen
 * opens. Key, click, release and draw events all walk the same group in insertion order, so panels
 * receive events left to right. Escape also closes the screen and toggles one named module.
 */
package ixdaren.initclt.hud.feather;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hud.feather.element.CategoryPanel;
import ixdaren.initclt.hud.feather.element.Panel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class FeatherGUI extends GuiScreen {

    /**
     * Static, so it is shared by every instance of this screen; initGui clears and refills it, so
     * it only holds panels from the most recent opening.
     */
    public static Group<Panel> components;

    private static int[] intConstants;
    private static String[] decryptedStrings;
    static {
        // initIntConstants must run first, because the string table's size and the cipher mode are
        // both read from intConstants.
        initIntConstants();
        initStringConstants();
        components = new Group<>();
    }

    /*
        最初に起動して、パネルを配置しているところ
     */
    @Override
    public void initGui() {
        // Clearing first keeps a reopened menu from stacking a second row of panels on top of the
        // first.
        components.clear();
        ScaledResolution scaledRes = new ScaledResolution(mc);
        int currentX = intConstants[0];
        // Integer division splits the scaled width evenly: with a scaled width of 480 and six
        // categories, each panel is 80 wide and starts at x 1, 81, 161 and so on, and any
        // remainder is left at the right edge.
        int panelWidth = scaledRes.getScaledWidth() / Category.values().length;

        for (Category cat : Category.values()) {
            CategoryPanel panel = new CategoryPanel(cat, currentX, panelWidth);
            components.add(panel);
            currentX += panelWidth;
        }

        // Panels are initialised only after the whole row exists; each CategoryPanel then pulls
        // its modules from the module manager.
        for (Panel panel : components) {
            panel.init();
        }
    }

    @Override
    public boolean doesGuiPauseGame() {
        // intConstants[1] is 0, so this returns false and the game keeps running behind the menu.
        return intConstants[1] != 0;
    }

    /*
        キーボードの押下を処理します。
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Key code 1 is Escape in the LWJGL keyboard codes. The screen closes and the module named
        // by the first decoded string is toggled, and the key is still passed on to the panels
        // afterwards.
        if (intsEqual(keyCode, intConstants[0])) {
            this.mc.displayGuiScreen(null);
            Client.INSTANCE.moduleManager
                    .getModule(decryptedStrings[intConstants[1]])
                    .toggleModule();
        }

        Iterator<Panel> iterator = components.iterator();
        "".length();
        if (((112 + 18 - 125 + 149 ^ 174 + 144 - 266 + 134) & (129 + 133 - 224 + 109 ^ 57 + 19 - 13 + 117 ^ -" ".length())) != 0) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Panel panel = iterator.next();
            panel.keyType(typedChar, keyCode);
        }
    }

    /*
        マウスの押下を処理する
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Every panel gets every click; each one hit-tests against the bounds it stored when it
        // was last drawn.
        Iterator<Panel> iterator = components.iterator();
        "".length();
        if (null != null) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Panel panel = iterator.next();
            panel.mouseClick(mouseX, mouseY, mouseButton);
        }
    }

    /*
        マウスを離すことを処理する
     */
    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        Iterator<Panel> iterator = components.iterator();
        "".length();
        if (-" ".length() == (0xB0 ^ 0xA6 ^ (0xDE ^ 0xB6))) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Panel panel = iterator.next();
            panel.mouseRelease(mouseX, mouseY, mouseButton);
        }
    }

    /*
        実描画
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Panels are drawn in the order they were added, so a later panel paints over an earlier
        // one where they overlap.
        Iterator<Panel> iterator = components.iterator();

        "".length();
        if ((87 + 28 - 34 + 152 ^ 7 + 5 - -50 + 50) <= 0) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Panel panel = iterator.next();
            panel.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    // -------------------------------------------------

    private static void initStringConstants() {
        // One slot, since intConstants[0] is 1.
        decryptedStrings = new String[intConstants[0]];
        decryptedStrings[intConstants[1]] = decryptString("Kvu4CkmBmGmcz9P9rJCn+w==", "uzwWt");
    }

    private static void initIntConstants() {
        intConstants = new int[3];

        intConstants[0] = " ".length();
        intConstants[1] = 0;
        intConstants[2] = "  ".length();
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    /**
     * The key is the MD5 digest of the key string's UTF-8 bytes, used as a Blowfish key. The input
     * is Base64-decoded and run through the cipher with mode 2, which is Cipher.DECRYPT_MODE. Any
     * failure prints the stack trace and returns null.
     */
    private static String decryptString(String encryptedString, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
}
