package bcb.conquest.dialogs;

import static bcb.conquest.dialogs.Gui.edt;
import static org.junit.jupiter.api.Assertions.*;

import bcb.conquest.ConquestMapMaker;

import org.junit.jupiter.api.Test;

class ResizeMapDialogTest {
	@Test
	void constrainedSizesFollowTheMapsProportions() {
		edt(() -> {
			ResizeMapDialog d = new ResizeMapDialog(new ConquestMapMaker(), 400, 300);
			d.initialize();
			assertEquals(400, d.getNewWidth(), "an empty field gives the current size");
			assertEquals(300, d.getNewHeight());

			d.wf.setText("201");
			assertEquals("150", d.hf.getText());
			d.hf.setText("151");
			assertEquals("201", d.wf.getText());

			d.constrain.setSelected(false);
			d.wf.setText("100");
			assertEquals(100, d.getNewWidth());
			assertEquals(151, d.getNewHeight(), "unconstrained leaves the other field");
			d.dispose();
		});
	}
}
