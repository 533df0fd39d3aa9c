/*
 * Asks for the width and height of a new image, and callers read them through the getters after
 * the dialog closes.
 */
package bcb.conquest.dialogs;

import bcb.conquest.CompactGridPanel;
import bcb.conquest.ConquestMapMaker;
import bcb.util.StringUtil;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NewImageDialog extends BaseDialog {
	private static final long serialVersionUID = 3354363463456456205L;

	public NewImageDialog(ConquestMapMaker cmm) {
		super(cmm, true, false, "New image size", true);
	}

	JTextField wf;
	JTextField hf;
	
	@Override
	protected JComponent createContentPane() {
		wf = new JTextField(4);
		wf.setHorizontalAlignment(SwingConstants.RIGHT);
		hf = new JTextField(4);
		hf.setHorizontalAlignment(SwingConstants.RIGHT);
		
		CompactGridPanel pan = new CompactGridPanel();
		pan.add(new JLabel("Width of new image: "));
		pan.add(wf);
		
		pan.add(new JLabel("Height of new image: "));
		pan.add(hf);
		
		pan.finishGrid(0, 2, 3);

		// apply border to all but bottom buttons
		pan.setBorder(createCompoundBorder(
				BorderFactory.createEmptyBorder(14, 15, 5, 15),
				BorderFactory.createEtchedBorder(), 
				BorderFactory.createEmptyBorder(10, 15, 10, 15) ));
		return pan;
	}

	/**
	 * Both getters pass -1 to parseInt as the fallback, a value MapPropertiesDialog's create
	 * action checks for before it makes an image.
	 */
	public int getImageHeight() {
		return StringUtil.parseInt(hf.getText(), -1);
	}

	public int getImageWidth() {
		return StringUtil.parseInt(wf.getText(), -1);
	}
	
}
