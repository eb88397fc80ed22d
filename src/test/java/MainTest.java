/*
 * Tests Main's triangle panel by laying the applet out in a frame that is never shown, painting
 * the panel into an image and reading one pixel per triangle entry. Before each test, setup finds
 * the panel and the divisor text field by their positions in the content pane. Tests drive the
 * field through posted action events and then compare the painted colours.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Color;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/** Runs Main as main() joins it; needs a display (xvfb-run). */
public class MainTest {
	private Main.TrianglePanel triPanel;
	private JTextField jtfOrder;

	@Before
	public void layOut() {
		Main applet = new Main();
		JFrame frame = new JFrame();
		frame.add(applet);
		frame.setSize(1100, 1100);
		frame.addNotify(); // displayable but not shown, so only the test paints
		frame.validate();
		// The casts assume the panel is child 0 and the field is the second child of child 1, so
		// reordering components there breaks every test.
		triPanel = (Main.TrianglePanel) applet.getContentPane().getComponent(0);
		jtfOrder = (JTextField) ((Container) applet.getContentPane().getComponent(1)).getComponent(1);
	}

	private BufferedImage paint() {
		// The panel has a size only after setSize and validate, and a zero width or height would
		// make this constructor throw.
		BufferedImage image = new BufferedImage(triPanel.getWidth(), triPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
		triPanel.paint(image.getGraphics());
		return image;
	}

	/** Colour of the entry k of row n, drawn at x 10 + k, y n */
	private static int entry(BufferedImage image, int n, int k) {
		// For example, entry(image, 3, 1) reads pixel (11, 3).
		return image.getRGB(10 + k, n);
	}

	@Test
	public void startShowsSierpinskiPattern() {
		BufferedImage image = paint();
		for (int n = 0; n < 200; n++) {
			for (int k = 0; k <= n; k++) {
				// For n = 5, k = 2: 2 & 5 is 0, not 2, so the entry is white, matching C(5,2) = 10
				// being even.
				Color expected = (k & n) == k ? Color.RED : Color.WHITE; // C(n,k) is odd
				assertEquals("row " + n + " entry " + k, expected.getRGB(), entry(image, n, k));
			}
		}
	}

	@Test
	public void divisorFieldRedrawsModuloTheNumber() {
		jtfOrder.setText("3");
		jtfOrder.postActionEvent();
		// Rejected texts must throw out of the listener, and the later checks assume the divisor
		// is still 3.
		for (String text : new String[] {"x", ""}) {
			jtfOrder.setText(text);
			assertThrows(NumberFormatException.class, jtfOrder::postActionEvent);
		}
		jtfOrder.setText("0");
		assertThrows(IllegalArgumentException.class, jtfOrder::postActionEvent);
		BufferedImage image = paint();
		assertEquals(Color.ORANGE.getRGB(), entry(image, 2, 1)); // C(2,1) = 2
		assertEquals(Color.WHITE.getRGB(), entry(image, 3, 1)); // C(3,1) = 3
		assertEquals(Color.RED.getRGB(), entry(image, 5, 2)); // C(5,2) = 10

		jtfOrder.setText("2000000000"); // entries near it sum past Integer.MAX_VALUE
		jtfOrder.postActionEvent();
		// C(34,17) = 2333606220, which leaves 333606220, colour 12 of 13
		assertEquals(Color.BLACK.getRGB(), entry(paint(), 34, 17));
	}

	@Test
	public void repaintDrawsTheSameTriangleFromItsApex() {
		int w = triPanel.getWidth(), h = triPanel.getHeight();
		// Two whole paints must match pixel for pixel.
		int[] first = paint().getRGB(0, 0, w, h, null, 0, w);
		BufferedImage second = paint();
		assertEquals(Color.RED.getRGB(), entry(second, 0, 0));
		assertArrayEquals(first, second.getRGB(0, 0, w, h, null, 0, w));
	}
}
