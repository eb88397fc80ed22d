import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Main extends JApplet {
	private static final long serialVersionUID = 1L;
	
	// Text field for entering the divisor
	private JTextField jtfOrder = new JTextField("2", 5);
	private TrianglePanel triPanel = new TrianglePanel();

	public Main() {
		// Panel to hold the label and text field
		JPanel panel = new JPanel();
		panel.add(new JLabel("Enter a divisor: "));
		panel.add(jtfOrder);
		jtfOrder.setHorizontalAlignment(JTextField.RIGHT);

		add(triPanel); 
		add(panel, BorderLayout.SOUTH);

		jtfOrder.addActionListener(new ActionListener() { /** Add a listener */
			@Override
			public void actionPerformed(ActionEvent e) {
				// Non-numeric text or 0 throws an IllegalArgumentException and leaves the divisor unchanged.
				triPanel.setDivisor(Integer.parseInt(jtfOrder.getText()));
			}
		});
	}
	
	static class TrianglePanel extends JPanel {
		private static final long serialVersionUID = 1L;
		private int totalorder = 1000; // Number of rows drawn per paint
		private int div = 2; //set default divisor
		private int x = 10;
		private int y = 10;
		// Make colors
		private Color[] color = {Color.WHITE, Color.RED,Color.ORANGE,Color.PINK, Color.YELLOW, Color.GREEN,
				Color.CYAN, Color.BLUE, Color.MAGENTA,Color.LIGHT_GRAY,Color.GRAY,Color.DARK_GRAY, Color.BLACK};
		private ArrayList<Integer> row = new ArrayList<Integer>(); // store Pascal numbers
		private ArrayList<Integer> row2 = new ArrayList<Integer>(); //use for pascal function

		/** Set divisor */
		public void setDivisor(int d) {
			if (d == 0) throw new IllegalArgumentException("A divisor of 0 has no residues"); // keeps the divisor
			div = d;
			repaint();
		}

		/** Compute the next row of Pascal's triangle, reduced modulo the divisor */
		public void pascal() {
			row2.clear();
			row2.add(1); //leading 1
			// An empty row skips this loop and gives [1,1].
			for(int i = 0;i<row.size()-1;i++){
				row2.add((int) (((long) row.get(i)+row.get(i+1))%div)); // two entries near div can pass int
			}
			row2.add(1);
			row.clear();
			for(int i = 0; i< row2.size();i++){
				// Keeping entries below div stops the sums from growing over 1000 rows.
				// With div 2, [1,1] becomes [1,0,1]. setDivisor refuses a div of 0.
				row.add(row2.get(i)%div);  //mod Pascal's array
			}
		}

		/** Paint the triangles */
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			// Every paint draws the triangle from its apex with the current divisor
			y = 0;
			row.clear();
			row.add(1); //start with first 1
			// Draw totalorder rows, one line each
			for (int count = 0; count < totalorder; count++) {
				displayRow(g);	
				pascal();
				y++;
			}
		}

		/** Display the row of Pascal table in a line */
		private void displayRow(Graphics g) {
			for(int i = 0;i<row.size();i++){
				// Entries run from 0 to div-1, so divisors above 13 reuse colors.
				g.setColor(color[row.get(i)%color.length]); //set color;
				// Equal endpoints draw a single pixel.
				g.drawLine(i+x, y, i+x, y); //draw dots
			}
			
		}

	}

	/**
	 * Main method
	 */
	public static void main(String[] args) {
		GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    	int screenWidth = gd.getDisplayMode().getWidth();
    	int screenHeight = gd.getDisplayMode().getHeight();
		JFrame frame = new JFrame("Triangle - by QZ");
		Main applet = new Main();
		frame.add(applet);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(screenWidth, screenHeight);
		frame.setBackground(Color.WHITE);
		applet.setBackground(Color.WHITE);
		frame.setVisible(true);
    	
	}
}
