/*
 * Edits a map's author, image path, wrap and warn flags and scroll direction in a dialog.
 * createContentPane calls initActions for the two image buttons and then builds the widgets.
 * setMap stores the map and copies its values into those widgets, and preOk copies the widget
 * values back through writeDataToMap. The browse action fills the path from the map maker's image
 * file chooser. The create action asks for a file; if that file does not exist yet, it asks
 * NewImageDialog for a size and has the map maker write a blank bitmap before filling in the path.
 */
package bcb.conquest.dialogs;

import bcb.conquest.ConquestMap;
import bcb.conquest.ConquestMap.ScrollOptions;
import bcb.conquest.ConquestMapMaker;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MapPropertiesDialog extends BaseDialog {
	private static final long serialVersionUID = -2910713229417974638L;
	
	public MapPropertiesDialog(ConquestMapMaker cmm) {
		super(cmm, "Map properties");
	}
	
	JTextField fieldImagePath;
	JTextField fieldAuthor;
	
	JCheckBox fieldWrap;
	JCheckBox fieldWarn;
	
	JRadioButton fieldScrollHorizontal;
	JRadioButton fieldScrollVertical;
	JRadioButton fieldScrollNone;
	
	//////////////////////////////////////////////////////////////////

	@Override
	protected JComponent createContentPane() {
		// The actions must exist before icons are put on them and buttons are built from them.
		initActions();
		
		actionImageBrowse.putValue(Action.SMALL_ICON, cmm.makeImageIcon("icons/Open.gif"));
		buttonImageBrowse = new JButton(actionImageBrowse);
		// Zero margins keep the icon buttons no bigger than their icons need.
		buttonImageBrowse.setMargin(new Insets(0,0,0,0));
		
		actionImageCreate.putValue(Action.SMALL_ICON, cmm.makeImageIcon("icons/CreateImage.gif"));
		buttonImageCreate = new JButton(actionImageCreate);
		buttonImageCreate.setMargin(new Insets(0,0,0,0));
		
		fieldImagePath = new JTextField();
		Box imagePanel = Box.createHorizontalBox();
		JLabel ipLabel = new JLabel("Image path: ");
		imagePanel.add(ipLabel);
		imagePanel.add(fieldImagePath);
		imagePanel.add(Box.createHorizontalStrut(2));
		imagePanel.add(buttonImageBrowse);
		imagePanel.add(Box.createHorizontalStrut(2));
		imagePanel.add(buttonImageCreate);
		
		fieldAuthor = new JTextField();
		Box authorPanel = Box.createHorizontalBox();
		JLabel authorLabel = new JLabel("Author: ", SwingConstants.RIGHT);
		// Giving the right-aligned author label the image label's preferred width makes the two
		// text fields start at the same x position.
		authorLabel.setPreferredSize(new Dimension(
				ipLabel.getPreferredSize().width, 
				authorLabel.getPreferredSize().height));
		authorPanel.add(authorLabel);
		authorPanel.add(fieldAuthor);
		// A vertical strut as tall as the browse button makes the author row as tall as the image
		// row, which holds that button.
		authorPanel.add(Box.createVerticalStrut((int) buttonImageBrowse.getPreferredSize().getHeight()));
		
		fieldWrap = new JCheckBox("Wrap", false);
		fieldWarn = new JCheckBox("Warn", true);
		
		fieldScrollHorizontal = new JRadioButton("Horizontal", true);
		fieldScrollVertical = new JRadioButton("Vertical", false);
		fieldScrollNone = new JRadioButton("None", false);
		
		// The group lets only one scroll option be selected at a time, which is what the if/else
		// chains in readDataFromMap and writeDataToMap expect.
		ButtonGroup bg = new ButtonGroup();
		bg.add(fieldScrollHorizontal);
		bg.add(fieldScrollVertical);
		bg.add(fieldScrollNone);
		
		JPanel checkPanel = new JPanel(new FlowLayout());
		checkPanel.add(fieldWarn);
		checkPanel.add(fieldWrap);
		checkPanel.add(Box.createHorizontalStrut(8));
		checkPanel.add(new JLabel("Scroll:", SwingConstants.RIGHT));
		checkPanel.add(fieldScrollHorizontal);
		checkPanel.add(fieldScrollVertical);
		checkPanel.add(fieldScrollNone);
		
		Box fieldsPanel = Box.createVerticalBox();
		fieldsPanel.add(imagePanel);
		fieldsPanel.add(Box.createVerticalStrut(8));
		fieldsPanel.add(authorPanel);
		fieldsPanel.add(Box.createVerticalStrut(4));
		fieldsPanel.add(checkPanel);
		
		// The layers are outer spacing, then an etched frame, then inner padding around the
		// fields.
		fieldsPanel.setBorder(createCompoundBorder(
				BorderFactory.createEmptyBorder(14, 12, 8, 12),
				BorderFactory.createEtchedBorder(), 
				BorderFactory.createEmptyBorder(14, 20, 5, 24) ));
		
		return fieldsPanel;
	}
	/////////////  finish contentPane layout

	AbstractAction actionImageBrowse;
	AbstractAction actionImageCreate;
	private JButton buttonImageBrowse;
	private JButton buttonImageCreate;

	private void initActions() {
		actionImageBrowse = new AbstractAction() {
			private static final long serialVersionUID = 1736612022074361846L;
			@Override
			public void actionPerformed(ActionEvent e) {
				JFileChooser fc = cmm.getMapImageFc();
				int returnVal = fc.showOpenDialog(cmm);
				// Only an approved choice changes the path; cancelling leaves the field as it was.
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					fieldImagePath.setText(fc.getSelectedFile().getAbsolutePath());
				}
			}
		};
		actionImageBrowse.putValue(Action.SHORT_DESCRIPTION, "Browse for an existing image");
		
		actionImageCreate = new AbstractAction() {
			private static final long serialVersionUID = 1923614522234341346L;
			@Override
			public void actionPerformed(ActionEvent e) {
				File f = cmm.mapSelectImageNew();
				if (f != null) { // cancelled otherwise
					if (!f.exists()) { // don't make new img on overwrite
						// The size is read once setVisible returns, and a cancel stops here
						// without creating a file or changing the path.
						NewImageDialog d = new NewImageDialog(cmm);
						d.initialize();
						d.setVisible(true);
						if (d.isCanceled()) {
							return;
						}
						int w = d.getImageWidth();
						int h = d.getImageHeight();
						// -1 is the fallback that NewImageDialog's getters pass to parseInt, so an
						// unusable size aborts with nothing written and the path unchanged.
						if ( w == -1 || h == -1 ) {
							return;
						}
						cmm.createBlankBitmap(f, w, h);
					}
					
					// An existing file also reaches this line, so choosing one only points the map
					// at it and writes no new image.
					fieldImagePath.setText(f.getAbsolutePath());
					
				}
			}
		};
		actionImageCreate.putValue(Action.SHORT_DESCRIPTION, "Create and save a new map image");
	}

	//////////////////////////////////////////////////////////////////
	
	@Override
	public void preOk() {
		// The map is written only here, when the dialog is confirmed.
		writeDataToMap();
	}
	
	private ConquestMap map;
	
	private void readDataFromMap() {
		// With no map set, the widgets keep whatever values they already show.
		if (map == null) { return; }
		
		fieldAuthor.setText(map.getAuthor());
		fieldImagePath.setText(map.getImageFilePath());
		
		fieldWrap.setSelected(map.isWrap());
		fieldWarn.setSelected(map.isWarn());
		
		ScrollOptions so = map.getScroll();
		// Any other value, null included, selects None.
		if (so == ScrollOptions.HORIZONTAL) {
			fieldScrollHorizontal.setSelected(true);
		} else if (so == ScrollOptions.VERTICAL) {
			fieldScrollVertical.setSelected(true);
		} else {
			fieldScrollNone.setSelected(true);
		}
	}
	
	/**
	 * The widgets are used at once, so createContentPane must already have run.
	 */
	public void setMap(ConquestMap map) {
		this.map = map;
		readDataFromMap();
		
		// Clears the base dialog's canceled flag so that a dialog which is shown again starts out
		// not cancelled.
		this.canceled = false;
	}
	
	private void writeDataToMap() {
		if (map == null) { return; }
		
		map.setAuthor(fieldAuthor.getText());
		map.setImageFilePath(fieldImagePath.getText());
		
		map.setWrap(fieldWrap.isSelected());
		map.setWarn(fieldWarn.isSelected());
		
		// NONE is written whenever neither Horizontal nor Vertical is selected.
		if (fieldScrollHorizontal.isSelected()) {
			map.setScroll(ScrollOptions.HORIZONTAL);
		} else if (fieldScrollVertical.isSelected()) {
			map.setScroll(ScrollOptions.VERTICAL);
		} else {
			map.setScroll(ScrollOptions.NONE);
		}
	}
	
}
