/*
 * A non-modal help window with only an Ok button that shows a ListDocumentViewer supplied by the
 * caller. The viewer is stored in the constructor and placed into the panel when BaseDialog later
 * builds the content.
 */
package bcb.conquest.dialogs;

import bcb.conquest.ConquestMapMaker;
import bcb.swing.ComponentUtil;
import bcb.swing.ListDocumentViewer;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HelpDialog extends BaseDialog {
	private static final long serialVersionUID = 1238094719805723833L;
	
	JPanel pan;
	ListDocumentViewer viewer;
	
	public HelpDialog(ConquestMapMaker cmm, ListDocumentViewer viewer) {
		super(cmm,false,false,"Conquest Map Maker Help",false);
		this.viewer = viewer;
		setResizable(true);
		pack();
		ComponentUtil.center(this, cmm);
	}
	
	protected JComponent createContentPane() {
		pan = new JPanel(new BorderLayout());
		pan.add(viewer);
		return pan;
	}
}
