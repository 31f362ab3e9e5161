/*
 * This screen lets the user pick the client's theme colour from a column of swatches at the
 * bottom-left and a background fill from three boxes near the middle, with a label in the
 * bottom-right corner that leaves the screen. drawScreen and mouseClicked each rebuild the same
 * swatch geometry from the current scaled resolution, so what is drawn and what is clickable line
 * up only while both use the same formulas. A click writes the choice straight into Client's
 * static fields and persists it at once. Every label comes from a static string table that is
 * filled at class load, after the integer table it is indexed by.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class GuiSetupClient extends GuiScreen implements MCInstances {
    // Encoded screen labels, decoded once in initStrings()
    private static String[] strings;
    // Integer constants shared by the layout and the string decoders
    private static int[] numbers;
    /**
     * Swatch palette built in the constructor. Slot 0 is left null and both loops start at 1, so
     * the ten entries at indices 1 to 10 become swatches.
     */
    Color[] colorsRGB;

    static {
        // initNumbers must run first, because initStrings and all three decoders index into
        // numbers, for example numbers[25] for the table size and numbers[2] for the cipher mode.
        initNumbers();
        initStrings();
    }

    private static void initNumbers() {
        // Several entries serve two roles. numbers[0] = 11 is both the palette length and the
        // index of the last label, and numbers[25] = 12 sizes the label table so that indices 0 to
        // 11 fit.
        numbers = new int[26];
        numbers[0] = 11;
        numbers[1] = 1;
        numbers[2] = 2;
        numbers[3] = 3;
        numbers[4] = 4;
        numbers[5] = 5;
        numbers[6] = 255;
        numbers[7] = 179;
        numbers[8] = 6;
        numbers[9] = 7;
        numbers[10] = 120;
        numbers[11] = 0;
        numbers[12] = 8;
        numbers[13] = 9;
        numbers[14] = 10;
        numbers[15] = 20;
        numbers[16] = 15;
        numbers[17] = 17;
        numbers[18] = 50;
        // Packed ARGB value with alpha 0x90 and black RGB. It is used both as the first background
        // box's fill and as the value stored when that box is clicked.
        numbers[19] = 0x90000000;
        numbers[20] = 22;
        numbers[21] = 42;
        numbers[22] = 44;
        numbers[23] = 64;
        numbers[24] = 75;
        numbers[25] = 12;
    }

    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }

    /**
     * This only switches to a new GuiCMenu. Colour and background choices are already saved by
     * each click in mouseClicked.
     */
    void save() {
        MCInstances.mc.displayGuiScreen(new GuiCMenu());
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int button) throws IOException {
        final List<Position> positions = new ArrayList<Position>();
        final ScaledResolution sr = new ScaledResolution(Minecraft.getMinecraft());
        // The swatch list is rebuilt here with the same formulas drawScreen uses. With a scaled
        // height of 240, i = 1 covers y 220 to 240, and i = 10 covers y 40 to 60.
        int i = numbers[1];
        "".length();
        if (" ".length() == 0) {
            return;
        }
        while (!isAtLeast(i, this.colorsRGB.length)) {
            positions.add(new Position(numbers[11], sr.getScaledHeight() - i * numbers[15], numbers[15], sr.getScaledHeight() - i * numbers[15] + numbers[15], this.colorsRGB[i]));
            ++i;
        }
        int index = numbers[1];
        final Iterator iterator = positions.iterator();
        "".length();
        if ((0x82 ^ 0x86) < " ".length()) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Position p = (Position) iterator.next();
            // A hit needs x from 0 to 20 and y from p.y to p.height, both ends inclusive. A pixel
            // on a shared edge, such as y = 220, matches two swatches; both branches run and the
            // higher index is applied last.
            if (isNonNegative(mouseX) && isAtLeast(mouseY, p.y) && isAtMost(mouseX, numbers[15]) && isAtMost(mouseY, p.height)) {
                Client.CLIENT_THEME_COLOR = p.color;
                Client.saveColor();
            }
            ++index;
        }
        // Hit box for the corner label. It spans from the screen width minus the width of
        // strings[11] minus 1 to the width minus 1, and from the height minus one font line to the
        // bottom edge.
        if (isNonNegative(compareClick(mouseX, sr.getScaledWidth() - GuiSetupClient.fontRenderer.getWidth(GuiSetupClient.strings[numbers[0]]) - 1.0f)) && isAtMost(mouseX, sr.getScaledWidth() - numbers[1]) && isNonNegative(compareClick(mouseY, sr.getScaledHeight() - GuiSetupClient.fontRenderer.getHeight())) && isAtMost(mouseY, sr.getScaledHeight())) {
            this.save();
        }
        // The three background boxes share x from W/3 to W/3 + 50, using integer division. At
        // 320x240 their y ranges are 116–136, 138–158 and 160–180, matching the rectangles drawn
        // in drawScreen.
        if (isAtLeast(mouseX, sr.getScaledWidth() / numbers[3]) && isAtMost(mouseX, sr.getScaledWidth() / numbers[3] + numbers[18]) && isAtLeast(mouseY, sr.getScaledHeight() / numbers[2] - numbers[4]) && isAtMost(mouseY, sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[15])) {
            Client.BACKGROUND = numbers[19];
            Client.saveBG();
        }
        if (isAtLeast(mouseX, sr.getScaledWidth() / numbers[3]) && isAtMost(mouseX, sr.getScaledWidth() / numbers[3] + numbers[18]) && isAtLeast(mouseY, sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[20]) && isAtMost(mouseY, sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[21])) {
            // Opaque black, because the three-argument Color uses alpha 255.
            Client.BACKGROUND = new Color(numbers[11], numbers[11], numbers[11]).getRGB();
            Client.saveBG();
        }
        if (isAtLeast(mouseX, sr.getScaledWidth() / numbers[3]) && isAtMost(mouseX, sr.getScaledWidth() / numbers[3] + numbers[18]) && isAtLeast(mouseY, sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[22]) && isAtMost(mouseY, sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[23])) {
            // Black with alpha 75, which is more see-through than the first box.
            Client.BACKGROUND = new Color(numbers[11], numbers[11], numbers[11], numbers[24]).getRGB();
            Client.saveBG();
        }
    }

    private static int compareHover(final float n, final float n2) {
        // This returns 1, 0 or -1 like a comparison, so isNonNegative(compareHover(a, b)) means a
        // >= b. The ints are widened to float so they can be tested against the float label
        // bounds.
        return (n > n2) ? " ".length() : ((n == n2) ? 0 : (-" ".length()));
    }

    private static int compareClick(final float n, final float n2) {
        return (n > n2) ? " ".length() : ((n == n2) ? 0 : (-" ".length()));
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    public GuiSetupClient() {
        // Slot 0 stays empty; the swatch loops start at index 1
        final Color[] colors = new Color[numbers[0]];
        colors[numbers[1]] = Color.red;
        colors[numbers[2]] = Color.GREEN;
        colors[numbers[3]] = Color.white;
        colors[numbers[4]] = Color.yellow;
        // Index 5 is (255, 179, 179), which drawScreen flags as original. Index 7 below is (255,
        // 120, 0).
        colors[numbers[5]] = new Color(numbers[6], numbers[7], numbers[7]);
        colors[numbers[8]] = Color.blue;
        colors[numbers[9]] = new Color(numbers[6], numbers[10], numbers[11]);
        colors[numbers[12]] = Color.cyan;
        colors[numbers[13]] = Color.magenta;
        // Index 10 is the one drawScreen flags as recommended.
        colors[numbers[14]] = Color.red.darker();
        this.colorsRGB = colors;
    }

    private static boolean isLess(final int n, final int n2) {
        // The arguments are swapped, so this is true when n < n2.
        return n2 > n;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decodeXor(final String s, final String s2) {
        // The text is Base64-decoded to bytes, read as UTF-8, and then each char is XORed with the
        // key char at the same position modulo the key length.
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = " ".length() - " ".length();
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int j = " ".length() - " ".length();
        "".length();
        if (-" ".length() > 0) {
            return null;
        }
        // The key index i advances with the text index j, so the key repeats. For a 3-char key,
        // text chars 0, 3, 6 and so on all use key char 0.
        while (isLess(j, length)) {
            final char c = charArray2[j];
            sb.append((char)(c ^ charArray[i % charArray.length]));
            ++i;
            ++j;
            "".length();
            if (-"   ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // When Client.DISPLAY equals strings[0], the standard GuiScreen backdrop is drawn; any
        // other value, including a different case, falls through to HudManager.
        if (isNonZero(Client.DISPLAY.equals(GuiSetupClient.strings[numbers[11]]) ? 1 : 0)) {
            this.drawDefaultBackground();
        }
        else {
            HudManager.drawBackground();
        }
        // The title is centred at half the width and placed one third of the height above the
        // vertical middle.
        GuiSetupClient.fontRenderer.drawCenteredStringWithShadow(Client.CLIENT_NAME + GuiSetupClient.strings[numbers[1]], this.width / numbers[2], this.height / numbers[2] - this.height / numbers[3], Client.CLIENT_THEME_COLOR);
        final List<Position> positions = new ArrayList<Position>();
        final ScaledResolution sr = new ScaledResolution(Minecraft.getMinecraft());
        int i = numbers[1];
        "".length();
        if ("   ".length() < " ".length()) {
            return;
        }
        while (!isAtLeast(i, this.colorsRGB.length)) {
            // Swatch 5 is built with original set and swatch 10 with recommended set. The others
            // get neither flag through the shorter constructor.
            if (isEqual(i, numbers[5])) {
                positions.add(new Position(numbers[11], sr.getScaledHeight() - i * numbers[15], numbers[15], sr.getScaledHeight() - i * numbers[15] + numbers[15], this.colorsRGB[i], numbers[1] != 0));
                "".length();
                if (" ".length() > "   ".length()) {
                    return;
                }
            }
            else if (isEqual(i, numbers[14])) {
                positions.add(new Position(numbers[11], sr.getScaledHeight() - i * numbers[15], numbers[15], sr.getScaledHeight() - i * numbers[15] + numbers[15], this.colorsRGB[i], numbers[11] != 0, numbers[1] != 0));
                "".length();
                if (" ".length() > "  ".length()) {
                    return;
                }
            }
            else {
                positions.add(new Position(numbers[11], sr.getScaledHeight() - i * numbers[15], numbers[15], sr.getScaledHeight() - i * numbers[15] + numbers[15], this.colorsRGB[i]));
                "".length();
            }
            ++i;
        }
        int index = numbers[1];
        final Iterator iterator = positions.iterator();
        "".length();
        if ((0x9d ^ 0x99) != (0x35 ^ 0x31)) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Position p = (Position) iterator.next();
            // The swatch is filled from x 0 to 20 and from p.y down to p.height, which is the
            // bottom edge rather than a size.
            Gui.drawRect(0.0, p.y, 20.0, p.height, p.color);
            if (isNonZero(p.original ? 1 : 0)) {
                // The flag label is drawn just right of the swatch, 15 units above its bottom
                // edge. Black text is used whatever the swatch colour.
                GuiSetupClient.fontRenderer.drawString(GuiSetupClient.strings[numbers[2]], 23.0f, p.height - numbers[16], Color.black.getRGB());
            }
            if (isNonZero(p.recommended ? 1 : 0)) {
                GuiSetupClient.fontRenderer.drawString(GuiSetupClient.strings[numbers[3]], 23.0f, p.height - numbers[16], Color.black.getRGB());
            }
            ++index;
        }
        // The hover test mirrors the click box in mouseClicked but sizes its left edge from
        // strings[4] instead of strings[11]. The hovered text is drawn in a brighter theme colour
        // and positioned by the width of strings[6].
        if (isNonNegative(compareHover(mouseX, sr.getScaledWidth() - GuiSetupClient.fontRenderer.getWidth(GuiSetupClient.strings[numbers[4]]) - 1.0f)) && isAtMost(mouseX, sr.getScaledWidth() - numbers[1]) && isNonNegative(compareHover(mouseY, sr.getScaledHeight() - GuiSetupClient.fontRenderer.getHeight())) && isAtMost(mouseY, sr.getScaledHeight())) {
            GuiSetupClient.fontRenderer.drawString(GuiSetupClient.strings[numbers[5]], sr.getScaledWidth() - GuiSetupClient.fontRenderer.getWidth(GuiSetupClient.strings[numbers[8]]) - 1.0f, sr.getScaledHeight() - GuiSetupClient.fontRenderer.getHeight(), new Color(Client.CLIENT_THEME_COLOR).brighter().getRGB());
            "".length();
            if (((113 ^ 109) & (0x1B ^ 0x1F ^ "*d-".length() >>> (240 ^ 208) ^ -" ".length())) < "  ".length()) {
                return;
            }
        }
        else {
            // Without hover, strings[7] is drawn in the plain theme colour and aligned by the
            // width of strings[8].
            GuiSetupClient.fontRenderer.drawString(GuiSetupClient.strings[numbers[9]], sr.getScaledWidth() - GuiSetupClient.fontRenderer.getWidth(GuiSetupClient.strings[numbers[12]]) - 1.0f, sr.getScaledHeight() - GuiSetupClient.fontRenderer.getHeight(), Client.CLIENT_THEME_COLOR);
        }
        // This backing rectangle uses the current Client.BACKGROUND, so the heading above the
        // boxes previews whichever fill was last chosen. Its width comes from strings[9] with 2
        // units of padding on each side.
        Gui.drawRect(sr.getScaledWidth() / numbers[3] - numbers[2], sr.getScaledHeight() / numbers[2] - numbers[17], sr.getScaledWidth() / numbers[3] + numbers[2] + GuiSetupClient.fontRenderer.getWidth(GuiSetupClient.strings[numbers[13]]), sr.getScaledHeight() / numbers[2] - numbers[17] + GuiSetupClient.fontRenderer.getHeight(), Client.BACKGROUND);
        GuiSetupClient.fontRenderer.drawString(GuiSetupClient.strings[numbers[14]], sr.getScaledWidth() / numbers[3], sr.getScaledHeight() / numbers[2] - numbers[17], Client.CLIENT_THEME_COLOR);
        // These three boxes are the click targets tested in mouseClicked and must keep the same
        // offsets: 0–20, 22–42 and 44–64 below H/2 - 4.
        Gui.drawRect(sr.getScaledWidth() / numbers[3], sr.getScaledHeight() / numbers[2] - numbers[4], sr.getScaledWidth() / numbers[3] + numbers[18], sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[15], numbers[19]);
        Gui.drawRect(sr.getScaledWidth() / numbers[3], sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[20], sr.getScaledWidth() / numbers[3] + numbers[18], sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[21], new Color(numbers[11], numbers[11], numbers[11]).getRGB());
        Gui.drawRect(sr.getScaledWidth() / numbers[3], sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[22], sr.getScaledWidth() / numbers[3] + numbers[18], sr.getScaledHeight() / numbers[2] - numbers[4] + numbers[23], new Color(numbers[11], numbers[11], numbers[11], numbers[24]).getRGB());
        RenderUtil.color(Color.white);
    }

    // Decrypts Base64 text with a key derived from the digest of the given password
    private static String decodeCipher(final String s, final String s2) {
        try {
            // The key is the full digest of the password bytes, with no truncation, unlike
            // decodeDes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // On any failure the stack trace is printed and null is returned, so the table slot
            // being filled ends up null.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 text with DES, keyed by the first 8 bytes of the password digest
    private static String decodeDes(final String s, final String s2) {
        try {
            // Arrays.copyOf cuts the digest to 8 bytes, the key length DES takes. A shorter digest
            // would be padded with zero bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), numbers[12]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Each slot is filled by one of three decoders, depending on how that label was stored.
        // Indices go through numbers, so, for example, numbers[13] = 9 fills slot 9.
        strings = new String[numbers[25]];
        GuiSetupClient.strings[numbers[11]] = decodeDes("", "");
        GuiSetupClient.strings[numbers[1]] = decodeDes("", "");
        GuiSetupClient.strings[numbers[2]] = decodeCipher("", "");
        GuiSetupClient.strings[numbers[3]] = decodeXor("", "");
        GuiSetupClient.strings[numbers[4]] = decodeCipher("", "");
        GuiSetupClient.strings[numbers[5]] = decodeCipher("", "");
        GuiSetupClient.strings[numbers[8]] = decodeXor("", "");
        GuiSetupClient.strings[numbers[9]] = decodeCipher("", "");
        GuiSetupClient.strings[numbers[12]] = decodeXor("", "");
        GuiSetupClient.strings[numbers[13]] = decodeXor("", "");
        GuiSetupClient.strings[numbers[14]] = decodeCipher("", "");
        GuiSetupClient.strings[numbers[0]] = decodeDes("", "");
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    /**
     * Holds one swatch's screen bounds, packed colour and label flags. It is rebuilt on every
     * frame and every click.
     */
    private class Position
    {
        public int width;
        public int y;
        /**
         * This is the bottom y coordinate, not a height. The click test compares mouseY against it
         * directly.
         */
        public int height;
        public int color;
        public boolean original;
        public boolean recommended;
        public int x;
        /**
         * defaults[0] is 0, so the shorter constructors pass false for every flag they leave out.
         */
        private static int[] defaults;
        
        private static void initDefaults() {
            defaults = new int[1];
            defaults[0] = 0;
        }
        
        public Position(final int x, final int y, final int width, final int height, final Color color) {
            this(x, y, width, height, color, Position.defaults[0] != 0);
        }
        
        public Position(final int x, final int y, final int width, final int height, final Color color, final boolean original) {
            this(x, y, width, height, color, original, Position.defaults[0] != 0);
        }
        
        public Position(final int x, final int y, final int width, final int height, final Color color, final boolean original, final boolean recommended) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            // Only the packed int from getRGB is kept, so drawRect and Client.CLIENT_THEME_COLOR
            // receive the ARGB value directly.
            this.color = color.getRGB();
            this.original = original;
            this.recommended = recommended;
        }
        
        static {
            initDefaults();
        }
    }
}
