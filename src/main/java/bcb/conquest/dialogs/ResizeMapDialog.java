/*
 * Collects a new width and height for resizing a map and shows them beside the current size. While
 * the constrain box is ticked, editing one field recomputes the other from the original
 * proportions. The dialog listens to both fields' documents, and every insert, remove and change
 * event goes to textChanged. That method rewrites the other field under the lock flag, so the
 * rewrite does not echo back.
 */
package bcb.conquest.dialogs;

import bcb.conquest.CompactGridPanel;
import bcb.conquest.ConquestMapMaker;
import bcb.util.StringUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class ResizeMapDialog extends BaseDialog implements DocumentListener {
	private static final long serialVersionUID = 4464516262350996665L;

	JTextField wf;
	JTextField hf;
	int mapWidth; 
	int mapHeight;
	/**
	 * Current width divided by current height, fixed at construction; for example, 800 by 400
	 * gives 2.0.
	 */
	float ratio;
	JCheckBox constrain;
	
	public ResizeMapDialog(ConquestMapMaker cmm, int mapWidth, int mapHeight) {
		super(cmm, true, false, "Resize map options", true);
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;
		ratio = (float) mapWidth / mapHeight;
	}
	
	@Override
	public void changedUpdate(DocumentEvent e) {
		textChanged(e.getDocument());
	}

	@Override
	protected JComponent createContentPane() {
		wf = new JTextField(4);
		wf.setHorizontalAlignment(SwingConstants.RIGHT);
		wf.getDocument().addDocumentListener(this);
		hf = new JTextField(4);
		hf.setHorizontalAlignment(SwingConstants.RIGHT);
		hf.getDocument().addDocumentListener(this);
		constrain = new JCheckBox("Constrain proportions", true);
		
		CompactGridPanel pan = new CompactGridPanel();
		pan.add(new JLabel("Current width: "));
		pan.add(new JLabel(Integer.toString(mapWidth), SwingConstants.RIGHT));
		
		pan.add(new JLabel("Current height: "));
		pan.add(new JLabel(Integer.toString(mapHeight), SwingConstants.RIGHT));
		
		// Two struts fill one grid row, which puts space between the current size and the new
		// size.
		pan.add(Box.createVerticalStrut(6));
		pan.add(Box.createVerticalStrut(6));
		
		pan.add(new JLabel("New width: "));
		pan.add(wf);
		
		pan.add(new JLabel("New height: "));
		pan.add(hf);
		
		pan.finishGrid(0, 2, 3);
		
		JPanel pan2 = new JPanel(new BorderLayout());
		pan2.add(pan);
		pan2.add(constrain, BorderLayout.SOUTH);
		
		// apply border to all but bottom buttons
		pan2.setBorder(createCompoundBorder(
				BorderFactory.createEmptyBorder(14, 15, 5, 15),
				BorderFactory.createEtchedBorder(), 
				BorderFactory.createEmptyBorder(10, 15, 10, 15) ));
		
		return pan2;
	}
	
	private int geth() {
		// The current height is the fallback, so a height that does not parse reads as unchanged;
		// getw does the same with the width.
		return StringUtil.parseInt(hf.getText(), mapHeight);
	}

	public int getNewHeight() {
		return geth();
	}

	public int getNewWidth() {
		return getw();
	}
	
	private int getw() {
		return StringUtil.parseInt(wf.getText(), mapWidth);
	}
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		textChanged(e.getDocument());
	}

	private boolean isConstrained() {
		return constrain.isSelected();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		textChanged(e.getDocument());
	}

	private void textChanged(Document doc) {
		
		// Set while this method rewrites a field, so the events that setText fires on the other
		// document are ignored instead of driving the field the user is typing in.
		if (lock) { return; }
		
		if (doc == wf.getDocument()) { // width field
			// A width that does not parse reads as the current width, so the height is then
			// recomputed from that width.
			int w = getw();
			if (isConstrained()) {
				lock = true;
				// With ratio 2.0, a width of 500 gives a height of 250; the int cast drops any
				// fraction.
				int h = (int)(w / ratio);
				hf.setText(Integer.toString(h));
				lock = false;
			}
		} else if (doc == hf.getDocument()) { // height field
			int h = geth();
			if (isConstrained()) {
				lock = true;
				// With ratio 2.0, a height of 300 gives a width of 600.
				int w = (int)(ratio * h);
				wf.setText(Integer.toString(w));
				lock = false;
			}
		}
	}
	
	boolean lock; // don't muck with the new dimensions if the user isn't
}
