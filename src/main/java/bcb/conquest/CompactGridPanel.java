package bcb.conquest;

import bcb.external.SpringUtilities;

import javax.swing.JPanel;
import javax.swing.SpringLayout;

/**
 * A panel whose components, once added, are laid out in a compact grid by finishGrid.
 */
public class CompactGridPanel extends JPanel {
	private static final long serialVersionUID = -3349017203582261904L;

	public CompactGridPanel() {
		super(new SpringLayout());
	}

	/**
	 * Rows 0 means as many rows as the added components fill; pad is both the start and the
	 * padding between cells.
	 */
	public void finishGrid(int rows, int cols, int pad) {
		if (rows == 0)
			rows = (int)Math.ceil(getComponentCount() / (double)cols);
		SpringUtilities.makeCompactGrid(this, rows, cols, pad, pad, pad, pad);
	}
}
