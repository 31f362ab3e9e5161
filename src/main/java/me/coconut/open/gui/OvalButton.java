package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

public class OvalButton extends JButton {

	private Color color;
	private Color colorHighlighted;
	private int padding;

	public OvalButton(Color color, int padding) {
		this.color = color;
		this.colorHighlighted = color;
		this.padding = padding;
		setContentAreaFilled(false);
		setFocusPainted(false);
		setRolloverEnabled(true);
	}

	public void setColorHighlighted(Color colorHighlighted) {
		this.colorHighlighted = colorHighlighted;
	}

	// a filled oval inside the padding, in the highlighted colour while the mouse is over it
	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getModel().isRollover() ? colorHighlighted : color);
		g.fillOval(padding, padding, getWidth() - 2 * padding, getHeight() - 2 * padding);
		super.paintComponent(g);
	}
}
