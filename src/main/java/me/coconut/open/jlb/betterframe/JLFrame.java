/*
 * Builds an undecorated Swing window with a custom title bar panel on top and a content panel
 * below, which subclasses fill in through start(). The constructor sizes and centres the frame,
 * adds both panels, wires the bar's press and drag listeners, adds close, minimise and title
 * controls, then calls start(). Dragging works as a pair: pressListener stores the cursor offset
 * inside the bar, and dragListener moves the frame by that offset. A loading window can be shown
 * in place of the frame, with text appended on each tick.
 */
package me.coconut.open.jlb.betterframe;

import java.awt.Color;
import java.awt.Font;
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
import javax.swing.border.BevelBorder;

import me.coconut.open.gui.OvalButton;

public abstract class JLFrame extends JFrame {

	JPanel bpanel;
	JPanel panel;
	/**
	 * Cursor offset within the bar, recorded on press and subtracted on drag so the frame keeps
	 * its grip point.
	 */
	int xMouse,yMouse;
	private int width;
	private int height;
	private String windowTitle;
	public void setWindowTitle(String title) {
		windowTitle = title;
	}

	/**
	 * Centred position recorded once by the constructor; a middle-button press on the bar returns
	 * the frame here.
	 */
	int defx,defy;
	
	
	
	/**
	 * Blocks the calling thread: the loop runs 4 times at sekunden*1000/3 ms each, so 1.5 seconds
	 * sleeps 500 ms four times, 2000 ms in all, appending stringTable[0] to the label each time.
	 */
	public void showLoadingScreenFor(float sekunden,Color bg) {
		loadingLabel loadingScreen = new loadingLabel(bg);
		loadingScreen.show();
		hide();
		for(int i=0;i<4;i++) {
			try {
				Thread.sleep((long)((sekunden*1000)/3));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			loadingScreen.TEXT += stringTable[0];
			loadingScreen.lab.setText(loadingScreen.TEXT);
		}
		show();
		loadingScreen.dispose();
	}
	
	final MouseMotionListener dragListener = new MouseMotionListener() {

		@Override
		public void mouseDragged(MouseEvent e) {
			int x = e.getXOnScreen();
			int y = e.getYOnScreen();
			
			// Moves the frame only while the pointer is inside the region tested by hovered().
			if(hovered(x,y)) {
				setLocation(x - xMouse,y - yMouse);
			}
		}

		@Override
		public void mouseMoved(MouseEvent e) {
		}
	};
	
	final ActionListener acclose = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// Sends a closing event rather than disposing directly, so the EXIT_ON_CLOSE operation
			// set in the constructor applies.
			dispatchEvent(new WindowEvent(JLFrame.this,WindowEvent.WINDOW_CLOSING));
		}
	};
	
	final ActionListener minimize = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			setState(JFrame.ICONIFIED);
		}
	};
	
	public abstract void start();
	
	/**
	 * Both buttons sit (height/8)/3 from the top; for height 480 the bar is 60 px tall and they
	 * sit at y 20. The label width is 13 px per character, so a null title throws here.
	 */
	private final void initDefComponents() {
		OvalButton closeButton = new OvalButton(Color.red, 5);
		closeButton.setBorder(BorderFactory.createEmptyBorder());
		closeButton.setBounds(width - 40, (height / 8) / 3, 20, 20);
		closeButton.setColorHighlighted(Color.red.brighter());
		closeButton.addActionListener(acclose);
		bpanel.add(closeButton);
		
		OvalButton minButton = new OvalButton(Color.green, 5);
		minButton.setBorder(BorderFactory.createEmptyBorder());
		minButton.setBounds(width - 70, (height / 8) / 3, 20, 20);
		minButton.setColorHighlighted(Color.green.brighter());
		minButton.addActionListener(minimize);
		bpanel.add(minButton);
		
		JLabel label = new JLabel(windowTitle);
		label.setBounds(10, (height / 8) / 3, 13 * windowTitle.length(), 27);
		label.setFont(new Font(label.getFont().getName(), Font.BOLD, 20));
		label.setForeground(Color.white);
		bpanel.add(label);
	}
	public JLFrame(int width,int height,String title) {
		this(width,height,title,Color.darkGray.darker().darker().darker().darker(),Color.darkGray.darker().darker().darker());
	}
	
	public JLFrame(int width,int height,String title,Color barBackground,Color panelColor) {
		this.width = width;
		this.height = height;
		windowTitle = title;
			// getWidth and getHeight are overridden to return these stored fields, which the
			// layout below and hovered() read.
			setSize(width, height);
		setLocationRelativeTo(null);
		defx = this.getX();
		defy = this.getY();
		setTitle(title);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		bpanel = new JPanel(null);
			bpanel.setBounds(0, 0, width, height/8);
			bpanel.setBackground(barBackground);
			bpanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		this.panel = new JPanel(null);
			this.panel.setBounds(0, height/8, width, height);
			this.panel.setBackground(panelColor);
			getContentPane().add(this.panel);
			getContentPane().add(bpanel);
			// pressListener is declared further down but, as a field initializer, is set before
			// this constructor body runs.
			bpanel.addMouseListener(pressListener);
			bpanel.addMouseMotionListener(dragListener);
			setUndecorated(true);
		initDefComponents();
		// Runs from the superclass constructor, so instance field initializers of the subclass
		// have not yet run when start() executes.
		start();
	}
	
	final MouseListener pressListener = new MouseListener() {
		@Override
		public void mouseReleased(MouseEvent e) {
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
			if(e.getButton() == MouseEvent.BUTTON2) {
				setLocation(defx,defy);
			}
			// Component-relative coordinates, matching the screen coordinates minus frame location
			// used in mouseDragged.
			xMouse = e.getX();
			yMouse = e.getY();
		}
		
		@Override
		public void mouseExited(MouseEvent e) {
		}
		
		@Override
		public void mouseEntered(MouseEvent e) {	
		}
		
		@Override
		public void mouseClicked(MouseEvent e) {
		}
	};
	
	boolean hovered(int x,int y) {
		boolean inX = x >= getLocation().getX() && x <= getLocation().getX()+getWidth();
		// Tests the top sixth of the stored height, larger than the height/8 bar: for height 480
		// the bar is 60 px but the drag region is 80 px.
		boolean inY = y >= getLocation().getY() && y <= getLocation().getY()+(getHeight()/6);
		if(inX && inY) {
			return true;
		} else {
			return false;
		}
	}
	
	
	
	/**
	 * Sized like the outer frame and centred, with the title text in white at the bottom-left;
	 * showLoadingScreenFor appends to TEXT and pushes it into lab.
	 */
	class loadingLabel extends JFrame {
		
		public String TEXT;
		public JLabel lab;
		
		public loadingLabel(Color bg) {
			TEXT = windowTitle;
			lab = new JLabel(TEXT);
			TEXT = windowTitle;
			setSize(width,height);
			setUndecorated(true);
			setLocationRelativeTo(null);
			JPanel pane = new JPanel(null);
			pane.setBackground(bg);
			lab.setFont(new Font(lab.getFont().getName(), Font.BOLD, 20));
			lab.setBounds(4,height-32, 12*TEXT.length(), 32);
			lab.setForeground(Color.white);
			pane.add(lab);
			getContentPane().add(pane);
		}
	}
	
	public Image getIcon() {
		return getIconImage();
	}
	
	public void setIcon(Image icon) {
		setIconImage(icon);
	}
	
	public JPanel getPanel() {
		return panel;
	}
	
	@Override
	public int getWidth() {
		return width;
	}
	/**
	 * Only changes the stored value; the frame and panels are not resized.
	 */
	public void setWidth(int width) {
		this.width = width;
	}
	@Override
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getWindowTitle() {
		return windowTitle;
	}
	
	private static String[] stringTable = new String[1];
	
	private static void INITSTRINGTABLE()
	{stringTable[0] = decrypt("9UGzt+v2eko=","lRsMf");}
	
	static
	{INITSTRINGTABLE();}

	/**
	 * The key is the MD5 digest of the key string's UTF-8 bytes, used for Blowfish; the input is
	 * Base64 decoded first. Any failure prints the trace and returns null.
	 */
	private static String decrypt(final String encrypted, final String key) {
        try {
            final SecretKeySpec k =  new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher c = Cipher.getInstance("Blowfish");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
