/*
 * Asks for a new continent's name and bonus in a two-column grid of labels and fields, and callers
 * read the results through getName and getBonus.
 */
package bcb.conquest.dialogs;

import bcb.conquest.CompactGridPanel;
import bcb.conquest.ConquestMapMaker;
import bcb.util.StringUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NewContinentDialog extends BaseDialog {
	private static final long serialVersionUID = 26424006491398310L;

	public NewContinentDialog(ConquestMapMaker cmm) {
		super(cmm, true, false, "New continent information", true);
	}
	
	JTextField nf;
	JTextField bf;
	
	@Override
	protected JComponent createContentPane() {
		CompactGridPanel pan = new CompactGridPanel(); 
		pan.add(new JLabel("New continent name: "));
		nf = new JTextField("", 20);
		pan.add(nf);
		pan.add(new JLabel("New continent bonus: "));
		// The bonus field sits in the BorderLayout's west slot, so it keeps its three-column
		// preferred width instead of stretching across the grid cell.
		JPanel b = new JPanel(new BorderLayout());
		bf = new JTextField("3", 3);
		bf.setHorizontalAlignment(SwingConstants.RIGHT);
		b.add(bf, BorderLayout.WEST);
		b.add(Box.createHorizontalGlue());
		pan.add(b);
		pan.finishGrid(0, 2, 3);
		
		// apply border to all but bottom buttons
		pan.setBorder(createCompoundBorder(
				BorderFactory.createEmptyBorder(14, 15, 5, 15),
				BorderFactory.createEtchedBorder(), 
				BorderFactory.createEmptyBorder(10, 15, 10, 15) ));
		return pan;
	}

	public int getBonus() {
		// 3, the field's starting value, is passed to parseInt as the fallback.
		return StringUtil.parseInt(bf.getText(), 3);
	}
	
	/**
	 * Overrides the component's own getName so that it returns the typed continent name.
	 */
	@Override
	public String getName() {
		return nf.getText();
	}

}
