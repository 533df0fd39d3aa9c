package bcb.conquest.dialogs;

import static bcb.conquest.dialogs.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import bcb.conquest.ConquestMapMaker;

import javax.swing.JEditorPane;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class HelpMenuTest {
	ConquestMapMaker cmm;

	private static boolean shows(JEditorPane page, String text) {
		boolean[] shown = new boolean[1];
		edt(() -> shown[0] = page.getText().contains(text));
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
