/*
 * A modal dialog with Ok and Cancel that edits four territory-generation settings: the ground
 * color, the minimum ground area, a continent name and a territory name prefix. The color is kept
 * in an arrow button's background and changed through a color chooser. The getters read the
 * current field contents on each call. setAnalyzerOptions writes to fields that exist only after
 * BaseDialog has run initialize, so it must be called after that.
 */
package bcb.conquest.dialogs;

import bcb.conquest.ConquestMapMaker;
import bcb.conquest.OperationCanceledException;
import bcb.external.SpringUtilities;
import bcb.util.StringUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class AnalyzeMapTerritoriesOptionsDialog extends BaseDialog {
	private static final long serialVersionUID = -577859965165626348L;
	
	JButton groundColorField;
	JTextField minSizeField;
	JTextField continentNameField;
	JTextField territoryNamePrefixField;
	AbstractAction actionSetGroundColor;

	public AnalyzeMapTerritoriesOptionsDialog(ConquestMapMaker cmm) {
		super(cmm, "Territory generator analyzer options");
	}
	
	protected JComponent createContentPane() {
		// When the chooser returns null, the current color is kept. Otherwise both the background
		// and the foreground take the new color.
		actionSetGroundColor = new AbstractAction("    ") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				Color color = JColorChooser.showDialog(groundColorField, "Select bridge color", groundColorField.getBackground());
				if (color != null) {
					groundColorField.setBackground(color);
					groundColorField.setForeground(color);
				}
			}
		};
		
		JPanel pan = new JPanel(new SpringLayout());
		
		// Only this field gets a column count; the compact grid widens the whole value column to
		// match it.
		territoryNamePrefixField = new JTextField(4);
		continentNameField = new JTextField();
		minSizeField = new JTextField();
		
		minSizeField.setHorizontalAlignment(SwingConstants.RIGHT);
		
		groundColorField = new BasicArrowButton(SwingConstants.EAST);
		groundColorField.setAction(actionSetGroundColor); 
		groundColorField.setOpaque(true); // make opaque so we can set background
		
		JLabel ll = new JLabel("Ground color on which to generate territories: ");
		// Matches the label's height to a text field so the button's row lines up with the other
		// rows.
		ll.setPreferredSize(new Dimension(ll.getPreferredSize().width, minSizeField.getPreferredSize().height));		
		pan.add(ll);
		pan.add(groundColorField);
		pan.add(new JLabel("Minimum ground area (pixels) for territories:"));
		pan.add(minSizeField);
		pan.add(new JLabel("Continent name for generated territories:"));
		pan.add(continentNameField);	
		pan.add(new JLabel("Name prefix for generated territories:"));
		pan.add(territoryNamePrefixField);
		
		// Eight components give four rows of two columns.
		int rows = (int)Math.ceil(pan.getComponentCount()/2.0);
		SpringUtilities.makeCompactGrid(pan, rows, 2, 3, 3, 3, 3);
		
		pan.setBorder(createCompoundBorder(BorderFactory.createEmptyBorder(14, 15, 5, 15), BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(10, 15, 10, 15)));
		
		return pan;
	}
	
	public String getContinentName() {
		return continentNameField.getText();
	}
	
	public Color getGroundColor() {
		return groundColorField.getBackground();
	}
	
	/**
	 * Parsed again on each call with 5 as the fallback; the value is not cached.
	 */
	public int getMinimumGroundSize() {
		return StringUtil.parseInt(minSizeField.getText(), 5);
	}
	
	public String getTerritoryPrefix() {
		return territoryNamePrefixField.getText();
	}
	
	/**
	 * Fills the fields before the dialog is shown. The fields must already exist, so call
	 * initialize() first.
	 */
	public void setAnalyzerOptions(Color groundColor, int minSize, String contName, String territoryPrefix) throws OperationCanceledException {
		territoryNamePrefixField.setText(territoryPrefix);
		continentNameField.setText(contName);
		minSizeField.setText(""+minSize);
		groundColorField.setBackground(groundColor);
		groundColorField.setForeground(groundColor);
	}
}
