/*
 * A single fading particle. init sets position, velocity, size and colour, and starts opacity at
 * 254. Each updatePosition moves it, slows it and dims it. render2D draws a filled circle at the
 * current opacity.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

public class Particles {
    public double x, y, deltaX, deltaY, opacity;
    public double size;
    public Color color;

    public void init(double x, double y, double deltaX, double deltaY, double size, Color color) {
        this.x = x; this.y = y; this.deltaX = deltaX;
        this.deltaY = deltaY; this.size = size;
        this.opacity = 254;this.color = color;
    }


    /**
     * Moves by twice the velocity, then damps velocity by 5%. A deltaX of 1 moves 2, then 1.9,
     * then 1.805.
     */
    public void updatePosition() {
        x += deltaX * 2;
        y += deltaY * 2;
        deltaY = deltaY * 0.95;
        deltaX = deltaX * 0.95;
        opacity -= 2;
        // Opacity falls 2 per update, 254 to 0 after 127 calls, and is clamped to 1 so the alpha
        // never goes below 1.
        if (opacity - 1 < 0) {
            opacity = 1;
        }
    }

    public void render2D() {
        RenderUtil.circle(x, y, size, new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) opacity));
    }

}
