/*
 * A modal dialog with Ok, Cancel and Defaults buttons that edits the border-analysis settings:
 * three shared-border thresholds, two bridge size and distance limits, and a bridge line color
 * picked with a color chooser. setBorderAnalyzerOptions copies an AnalyzeBordersOptions into the
 * fields, and getBorderAnalyzerOptions builds a new one from them, giving StringUtil.parseInt a
 * fixed fallback for each field. The fields are created in createContentPane, which BaseDialog
 * runs on the first initialize or show, so setting or reading options must come after that.
 */
package bcb.conquest.dialogs;

import bcb.conquest.AnalyzeBordersOptions;
import bcb.conquest.ConquestMapMaker;
import bcb.external.SpringUtilities;
import bcb.util.StringUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class AnalyzeBordersOptionsDialog extends BaseDialog {
	private static final long serialVersionUID = 7217390150663345391L;

	JTextField maxDistField;
	JTextField maxDistScField;
	JTextField minPointsField;
	JButton bridgeColorField;
	JTextField bridgeMaxDistField;
	JTextField bridgeMinSizeField;
	
	AbstractAction actionSetBridgeColor;
	
	public AnalyzeBordersOptionsDialog(ConquestMapMaker cmm) {
		super(cmm,true,true,"Border analyzer options",true);
	}

	protected JComponent createContentPane() {
		// The four-space label gives the button a visible width. When the chooser returns null,
		// the current color is kept. Background and foreground both take the color, just as
		// setBorderAnalyzerOptions sets them.
		actionSetBridgeColor = new AbstractAction("    ") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				Color color = JColorChooser.showDialog(bridgeColorField, "Select bridge color", bridgeColorField.getBackground());
				if (color != null) {
					bridgeColorField.setBackground(color);
					bridgeColorField.setForeground(color);
				}
			}
		};
		
		JPanel pan = new JPanel(new SpringLayout());

		// Only this field gets a column count. The compact grid makes each column as wide as its
		// widest cell, so this width applies to every text field.
		maxDistField = new JTextField(4);
		maxDistScField = new JTextField();
		minPointsField = new JTextField();
		bridgeMaxDistField = new JTextField();
		bridgeMinSizeField = new JTextField();
		
		maxDistField.setHorizontalAlignment(SwingConstants.RIGHT);
		maxDistScField.setHorizontalAlignment(SwingConstants.RIGHT);
		minPointsField.setHorizontalAlignment(SwingConstants.RIGHT);
		bridgeMaxDistField.setHorizontalAlignment(SwingConstants.RIGHT);
		bridgeMinSizeField.setHorizontalAlignment(SwingConstants.RIGHT);
		
		bridgeColorField = new BasicArrowButton(SwingConstants.EAST);
		// The color lives only in the button's background, and getBorderAnalyzerOptions reads it
		// back from there.
		bridgeColorField.setAction(actionSetBridgeColor); // use this action and an opaque arrow button to make the background a certain color
		bridgeColorField.setOpaque(true);
		
		pan.add(new JLabel("Approximate territory border thickness: "));
		pan.add(maxDistScField);
		pan.add(new JLabel("Approximate continent border thickness: "));
		pan.add(maxDistField);
		pan.add(new JLabel("Minimum shared border length: "));
		pan.add(minPointsField);
		// Two struts fill both cells of one grid row, giving a gap between the border and bridge
		// groups. A single strut would push every later label into the value column.
		pan.add(Box.createVerticalStrut(5));
		pan.add(Box.createVerticalStrut(5));
		pan.add(new JLabel("Minimum bridge area in pixels: "));
		pan.add(bridgeMinSizeField);
		pan.add(new JLabel("Maximum bridge distance from territory: "));
		pan.add(bridgeMaxDistField);
		JLabel ll = new JLabel("Bridge line color (click to change): ");
		// Gives the label the text fields' height so the color button's row lines up with the
		// others.
		ll.setPreferredSize(new Dimension(ll.getPreferredSize().width, minPointsField.getPreferredSize().height));
		pan.add(ll);
		pan.add(bridgeColorField);
		
		// With 16 components this gives 8 rows of two columns. The ceil keeps an odd count from
		// losing its last cell.
		int rows = (int)Math.ceil(pan.getComponentCount()/2.0);
		SpringUtilities.makeCompactGrid(pan, rows, 2, 3, 3, 3, 3);
		
		// Builds an outer margin, then an etched line, then inner padding.
		pan.setBorder(createCompoundBorder(BorderFactory.createEmptyBorder(14, 15, 5, 15), BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(10, 15, 10, 15)));
		
		return pan;
	}
	
	public AnalyzeBordersOptions getBorderAnalyzerOptions() {
		AnalyzeBordersOptions baOptions = new AnalyzeBordersOptions();
		
		baOptions.minPoints = StringUtil.parseInt(minPointsField.getText(), 15);
		baOptions.maxDistanceCont = StringUtil.parseInt(maxDistScField.getText(), 8);
		baOptions.maxDistance = StringUtil.parseInt(maxDistField.getText(), 10);
		// Stores the color as a one-element array holding the packed ARGB int from getRGB.
		Color bc = bridgeColorField.getBackground();
		if (bc == null)
			baOptions.bridgeColors = null;
		else
			baOptions.bridgeColors = new int[] { bc.getRGB() };
		baOptions.bridgeMinSize = StringUtil.parseInt(bridgeMinSizeField.getText(), 5);
		baOptions.bridgeMaxDistance = StringUtil.parseInt(bridgeMaxDistField.getText(), 10);
		
		return baOptions;
	}

	public void setBorderAnalyzerOptions(AnalyzeBordersOptions abOptions) {
		maxDistField.setText(""+abOptions.maxDistance);
		maxDistScField.setText(""+abOptions.maxDistanceCont);
		minPointsField.setText(""+abOptions.minPoints);
		
		Color bridgeColor = AnalyzeBordersOptions.DefaultAnalyzerBridgeColor;
		
		// The stored first color is shown only when findBridges() is true and the array has at
		// least one entry. The length check guards index 0; otherwise DefaultAnalyzerBridgeColor
		// is used.
		if (abOptions.findBridges() && abOptions.bridgeColors.length > 0)
			bridgeColor = new Color(abOptions.bridgeColors[0]);
		
		bridgeColorField.setBackground(bridgeColor);
		bridgeColorField.setForeground(bridgeColor);
		bridgeMaxDistField.setText(""+abOptions.bridgeMaxDistance);
		bridgeMinSizeField.setText(""+abOptions.bridgeMinSize);
	}
	
	/**
	 * The Defaults button puts the values of a newly constructed AnalyzeBordersOptions back into
	 * every field.
	 */
	protected void setDefaults() {
		setBorderAnalyzerOptions(new AnalyzeBordersOptions());
	}
}
