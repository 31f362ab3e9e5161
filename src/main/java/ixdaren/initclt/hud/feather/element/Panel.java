/*
 * Base for menu elements: a shared font renderer, position fields, abstract event hooks that the
 * GUI forwards to, and an inclusive rectangle hit test. isHovered treats width and height as the
 * right and bottom edges, so subclasses that use hit testing store those edges in them, as
 * HackPanel does.
 */
package ixdaren.initclt.hud.feather.element;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

/*
    パネル抽象
 */
public abstract class Panel {

    /*
        xとwidthは同じですが、他と違ってここではx軸の右を意味する。
     */
    public TTFFontRenderer text = MCInstances.fontRenderer;
    public double x;
    public double width;

    /*
        上述と同じ理由でyとheightも同じやつ
     */
    public double y;
    public double height;

    private static int[] intConstants;
    static {
        initIntConstants();
    }

    public abstract void init();
    public abstract void keyType(char typedChar, int keyCode);
    public abstract void drawScreen(int mouseX, int mouseY, float partialTicks);
    public abstract void mouseClick(int mouseX, int mouseY, int mouseButton);
    public abstract void mouseRelease(int mouseX, int mouseY, int mouseButton);

    public boolean isHoveredXAxis(int mouseX) {
        // Both ends are inclusive: with x 81 and a right edge of 161, mouse x values from 81
        // through 161 count as inside.
        if (isNonNegative(compareDoubles(mouseX, this.x))
            && isNotPositive(compareDoublesOrdered(mouseX, this.width))) {
            return intConstants[0] != 0;
        } else {
            return intConstants[1] != 0;
        }
    }

    public boolean isHoveredYAxis(int mouseY) {
        // The same inclusive test on the vertical axis, between y and the bottom edge kept in
        // height.
        if (isNonNegative(compareDoublesDescending(mouseY, this.y))
            && isNotPositive(compareDoublesAscending(mouseY, this.height))) {
            return intConstants[0] != 0;
        } else {
            return intConstants[1] != 0;
        }
    }

    public boolean isHovered(int mouseX, int mouseY) {
        // The point counts as hovered only when it is inside on both axes.
        if (isNonZero(isHoveredXAxis(mouseX) ? 1 : 0)
            && isNonZero(isHoveredYAxis(mouseY) ? 1 : 0)) {
            return intConstants[0] != 0;
        } else {
            return intConstants[1] != 0;
        }
    }

    // -------------------------------------------------

    private static int compareDoubles(double a, double b) {
        // Returns 1, 0 or -1 as a is greater than, equal to or less than b; all four compare
        // helpers give this same sign. A NaN operand yields -1 from the first and third helpers
        // and 1 from the second and fourth, so a NaN coordinate is never inside.
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static int compareDoublesOrdered(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static int compareDoublesDescending(double first, double second) {
        return first > second ? 1 : first == second ? 0 : -1;
    }

    private static int compareDoublesAscending(double first, double second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        // Index 0 holds 1 (true) and index 1 holds 0 (false); the hover methods turn these into
        // their return values.
        intConstants[0] = " ".length();
        intConstants[1] = 0;
    }

    private static boolean isNonZero(int comparison) {
        return comparison != 0;
    }

}
