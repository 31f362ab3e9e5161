/*
 * Builds a JLFrame subclass on the Swing event thread and checks its bar: start is called during
 * construction, the window has no system decoration, and the bar panel holds two oval buttons and
 * the title label. Mouse events dispatched to the bar drag the window and put it back, one button
 * iconifies and the other closes it. All Swing work passes through invokeAndWait so that each
 * assertion runs after the step it checks, and the frame is disposed in finally whatever the
 * outcome.
 */
package me.coconut.open.jlb.betterframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.jupiter.api.Test;

import me.coconut.open.gui.OvalButton;

class JLFrameTest {

	static class DemoFrame extends JLFrame {
		boolean started;

		DemoFrame() {
			// Width 400, height 480 and the title shown in the bar.
			super(400, 480, "Demo");
		}

		@Override
		public void start() {
			started = true;
		}
	}

	@Test
	void frameWithBarButtonsAndDragging() throws Exception {
		// The lambda cannot assign the local, so the frame made on the event thread is passed out
		// through this array.
		DemoFrame[] holder = new DemoFrame[1];
		SwingUtilities.invokeAndWait(() -> holder[0] = new DemoFrame());
		DemoFrame frame = holder[0];
		try {
			SwingUtilities.invokeAndWait(() -> {
				assertTrue(frame.started);
				assertTrue(frame.isUndecorated());
				Component[] bar = frame.bpanel.getComponents();
				assertEquals(3, bar.length);
				// For a 400-wide frame the first button is at x 360 and the second at 330, 30 px
				// apart, with component 0 furthest right.
				assertEquals(360, bar[0].getX());
				assertEquals(330, bar[1].getX());
				assertEquals("Demo", ((JLabel) bar[2]).getText());

				// grab the bar 30 px from its left edge and drag: the grab point stays under the cursor
				Point at = frame.getLocation();
				frame.bpanel.dispatchEvent(new MouseEvent(frame.bpanel, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 10,
						at.x + 30, at.y + 10, 1, false, MouseEvent.BUTTON1));
				frame.bpanel.dispatchEvent(new MouseEvent(frame.bpanel, MouseEvent.MOUSE_DRAGGED, 0, 0, 130, 20,
						at.x + 130, at.y + 20, 0, false, MouseEvent.BUTTON1));
				// A press at local (30, 10) and a drag to (130, 20) move the cursor by 100 across
				// and 10 down, and the frame moves by the same amount.
				assertEquals(new Point(at.x + 100, at.y + 10), frame.getLocation());
				// a middle click puts it back
				frame.bpanel.dispatchEvent(new MouseEvent(frame.bpanel, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 10,
						at.x + 130, at.y + 20, 1, false, MouseEvent.BUTTON2));
				assertEquals(at, frame.getLocation());

				((OvalButton) bar[1]).doClick();
				// bar[1] iconifies; restoring NORMAL keeps the later close step independent of
				// this one.
				assertEquals(Frame.ICONIFIED, frame.getState());
				frame.setState(Frame.NORMAL);
			});

			// This runs on the test thread; a length of 0 still leaves the frame visible
			// afterwards.
			frame.showLoadingScreenFor(0f, Color.black);
			assertTrue(frame.isVisible());

			SwingUtilities.invokeAndWait(() -> {
				// Set before the click so that closing disposes the frame, which isDisplayable
				// then shows as false.
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				((OvalButton) frame.bpanel.getComponent(0)).doClick();
				assertFalse(frame.isDisplayable());
			});
		} finally {
			// Disposes on every path, so a failed assertion does not leave a window open.
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
