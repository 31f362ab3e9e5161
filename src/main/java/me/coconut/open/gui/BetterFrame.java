/*
 * Provides an abstract undecorated Swing window that draws its own title bar. The constructor
 * sizes and centres the frame, builds a bar panel and a content panel with absolute layouts, adds
 * close and minimize buttons and a title label, then calls the subclass hook start. Pressing on
 * the bar records the grab offset, and dragging moves the window by that offset. A middle click
 * returns the window to its construction position. A separate loading window can temporarily
 * replace the frame, its text extended by a string decrypted once when the class loads.
 */
package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

public abstract class BetterFrame extends JFrame {
	/**
	 * Filled once by the static initializer; slot 0 is appended to the loading text and is null if
	 * decryption failed.
	 */
	private static String[] strings;

	private int width;

	private String windowTitle;

	JPanel panel;

	private int height;

	/**
	 * Centred screen position captured in the constructor, restored by a middle click on the bar.
	 */
	int defx;

	int yMouse;

	public abstract void start();

	/**
	 * Keeps the grab point under the cursor: a press at (30,10) inside the bar with the cursor at
	 * screen (500,300) puts the window at (470,290). The window moves only while hovered reports
	 * the cursor inside the top band.
	 */
	final MouseMotionListener dragListener = new MouseMotionListener() {
		public void mouseDragged(MouseEvent e) {
			int x = e.getXOnScreen();
			int y = e.getYOnScreen();
			if (hovered(x, y)) {
				setLocation(x - xMouse, y - yMouse);
			}
		}

		public void mouseMoved(MouseEvent e) {

		}
	};

	final ActionListener minimize = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			setState(Frame.ICONIFIED);
		}

	};

	int xMouse;

	public void setWidth(int width) {
		this.width = width;
	}

	public void setIcon(Image icon) {
		this.setIconImage(icon);
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public JPanel getPanel() {
		return panel;
	}

	final ActionListener acclose = new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Sends the button through the normal closing path, so the EXIT_ON_CLOSE operation set
			// in the constructor ends the application.
			dispatchEvent(new WindowEvent(BetterFrame.this, WindowEvent.WINDOW_CLOSING));
		}

	};

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	JPanel bpanel;

	int defy;

	final MouseListener pressListener = new MouseListener() {

		public void mouseClicked(MouseEvent e) {

		}

		public void mousePressed(MouseEvent e) {
			// middle click moves the window back to its initial position
			if (e.getButton() == MouseEvent.BUTTON2) {
				setLocation(defx, defy);
			}
			// Offsets are relative to the bar panel, whose origin is the window's top-left corner,
			// so the drag listener can subtract them from screen coordinates.
			xMouse = e.getX();
			yMouse = e.getY();
		}

		public void mouseReleased(MouseEvent e) {

		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {

		}

	};

	private final void initDefComponents() {
		int bwidth = 20;
		int bheight = 20;
		OvalButton closeButton = new OvalButton(Color.red, 5);
		closeButton.setBorder(BorderFactory.createEmptyBorder());
		// With height 400 the bar is 50 pixels tall and the buttons sit at y 16 (400/8/3); the
		// close button is 40 pixels from the right edge and minimize is 70.
		closeButton.setBounds(width - 40, height / 8 / 3, bwidth, bheight);
		closeButton.setColorHighlighted(Color.red.brighter());
		closeButton.addActionListener(acclose);
		bpanel.add(closeButton);

		OvalButton minButton = new OvalButton(Color.green, 5);
		minButton.setBorder(BorderFactory.createEmptyBorder());
		minButton.setBounds(width - 70, height / 8 / 3, bwidth, bheight);
		minButton.setColorHighlighted(Color.green.brighter());
		minButton.addActionListener(minimize);
		bpanel.add(minButton);

		JLabel titleLabel = new JLabel(windowTitle);
		// Allows 13 pixels per character, so a four-character title gets 52 pixels; windowTitle
		// must be non-null here.
		titleLabel.setBounds(10, height / 8 / 3, 13 * windowTitle.length(), 27);
		titleLabel.setFont(new Font(titleLabel.getFont().getName(), Font.BOLD, bheight));
		titleLabel.setForeground(Color.white);
		bpanel.add(titleLabel);
	}

	public BetterFrame(int width, int height, String windowTitle) {
		this(width, height, windowTitle, Color.DARK_GRAY.darker().darker().darker().darker(),
				Color.DARK_GRAY.darker().darker().darker());
	}

	// true when the screen point lies within the draggable top part of the window
	boolean hovered(int x, int y) {
		boolean inx = false;
		if (x >= getLocation().getX() && x <= getWidth() + getLocation().getX())
			inx = true;
		boolean iny = false;
		// For a frame at y 200 with a stored height of 600, this accepts y from 200 to 300.
		if (y >= getLocation().getY() && y <= getLocation().getY() + (getHeight() / 6))
			iny = true;
		return inx && iny;
	}

	/**
	 * Returns the stored value rather than the component's current size, so setWidth and setHeight
	 * change hovered and the layout values without resizing the window.
	 */
	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public BetterFrame(int width, int height, String windowTitle, Color barBackground, Color panelColor) {
		this.width = width;
		this.height = height;
		this.windowTitle = windowTitle;
		this.setSize(width, height);
		// Centring must follow setSize so that the recorded default position matches the final
		// size.
		this.setLocationRelativeTo(null);
		this.defx = this.getX();
		this.defy = this.getY();
		this.setTitle(windowTitle);
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.bpanel = new JPanel(null);
		bpanel.setBounds(0, 0, width, height / 8);
		bpanel.setBackground(barBackground);
		bpanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		this.panel = new JPanel(null);
		panel.setBounds(0, height / 8, width, height);
		panel.setBackground(panelColor);
		this.getContentPane().add(panel);
		this.getContentPane().add(bpanel);
		bpanel.addMouseListener(pressListener);
		bpanel.addMouseMotionListener(dragListener);
		// Must happen before the frame becomes displayable; the constructor itself never shows the
		// window.
		this.setUndecorated(true);
		initDefComponents();
		// start runs before subclass field initializers, so subclass fields read there still hold
		// their defaults.
		start();
	}

	public Image getIcon() {
		return this.getIconImage();
	}

	public void showLoadingScreenFor(float time, Color c) {
		loadingLabel loadingLabel = new loadingLabel(c);
		loadingLabel.show();
		this.hide();
		for (int i = 0; i < 4; i++) {
			try {
				// The loop sleeps four times for time/3 seconds each: time 1.5 gives 500 ms per
				// step and 2000 ms before the frame reappears.
				Thread.sleep((long) (time * 1000.f / 3.f));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			loadingLabel.TEXT += strings[0];
			loadingLabel.lab.setText(loadingLabel.TEXT);
		}
		this.show();
		loadingLabel.dispose();
	}

	class loadingLabel extends JFrame {
		public JLabel lab;
		public String TEXT = windowTitle;

		public loadingLabel(Color backGroundColor) {
			lab = new JLabel(TEXT);
			TEXT = windowTitle;
			setSize(width, height);
			setUndecorated(true);
			setLocationRelativeTo(null);
			JPanel panel = new JPanel(null);
			panel.setBackground(backGroundColor);
			lab.setFont(new Font(lab.getFont().getName(), Font.BOLD, 20));
			lab.setBounds(4, height - 32, 12 * TEXT.length(), 32);
			lab.setForeground(Color.white);
			panel.add(lab);
			getContentPane().add(panel);
		}
	}

	private static void initStringConstants() {
		strings = new String[1];
		strings[0] = decrypt("3ITRZn4dUpk=", "oLdgw");
	}

	private static String decrypt(String text, String key) {
		try {
			// MD5 turns any key string into a 16-byte Blowfish key; any failure is printed and
			// yields null.
			byte[] keyValue = MessageDigest.getInstance("MD5")
					.digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(keyValue, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(
					java.nio.charset.StandardCharsets.UTF_8))),
					java.nio.charset.StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	static {
		initStringConstants();
	}
}
