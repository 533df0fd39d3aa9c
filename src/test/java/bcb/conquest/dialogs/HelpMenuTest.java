package bcb.conquest.dialogs;

import static bcb.conquest.dialogs.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import bcb.conquest.ConquestMapMaker;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class HelpMenuTest {
	ConquestMapMaker cmm;

	private static boolean shows(JEditorPane page, String text) {
		boolean[] shown = new boolean[1];
		// the page loads on its own thread: read its text under the document's lock, not through getText
		edt(() -> {
			Document doc = page.getDocument();
			doc.render(() -> {
				try {
					shown[0] = doc.getText(0, doc.getLength()).contains(text);
				} catch (BadLocationException e) {
					throw new AssertionError(e);
				}
			});
		});
		return shown[0];
	}

	@Test
	void listsTheHelpPagesAndShowsTheSelectedOne() {
		edt(() -> cmm = new ConquestMapMaker());
		menu(cmm, "Help", "Help");
		HelpDialog d = await(HelpDialog.class);
		assertFalse(d.isModal());
		JList<?> list = find(d, JList.class);
		JEditorPane page = find(d, JEditorPane.class);
		edt(() -> {
			assertEquals(2, list.getModel().getSize());
			assertEquals("Making a map", list.getModel().getElementAt(0));
			assertEquals("Analyzer options", list.getModel().getElementAt(1));
		});
		waitFor(() -> shows(page, "Constrain proportions"));

		edt(() -> list.setSelectedIndex(1));
		waitFor(() -> shows(page, "Ground color"));

		edt(() -> d.setVisible(false));
		menu(cmm, "Help", "Help");
		assertSame(d, await(HelpDialog.class));
		edt(d::dispose);
	}
}
