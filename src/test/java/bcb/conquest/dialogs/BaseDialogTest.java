package bcb.conquest.dialogs;

import static bcb.conquest.dialogs.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import bcb.conquest.ConquestMapMaker;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BaseDialogTest {
	NewImageDialog d;

	/** Shows the modal dialog, answers it as press does and tells whether it was canceled. */
	private boolean answer(Runnable press) {
		SwingUtilities.invokeLater(() -> d.setVisible(true));
		waitFor(d::isShowing);
		edt(press);
		assertFalse(d.isShowing());
		return d.isCanceled();
	}

	/** A key pressed in the width field. */
	private void key(int key) {
		SwingUtilities.processKeyBindings(new KeyEvent(d.wf, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	void okAndEnterAcceptCancelEscapeAndClosingCancel() {
		edt(() -> d = new NewImageDialog(new ConquestMapMaker()));
		assertTrue(answer(() -> key(KeyEvent.VK_ESCAPE)));
		assertFalse(answer(() -> key(KeyEvent.VK_ENTER)));
		assertTrue(answer(() -> d.buttonCancel.doClick()));
		assertFalse(answer(() -> d.buttonOk.doClick()));
		assertTrue(answer(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING))));
		edt(d::dispose);
	}
}
