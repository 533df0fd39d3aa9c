package bcb.conquest.dialogs;

import static bcb.conquest.dialogs.Gui.*;
import static org.junit.jupiter.api.Assertions.*;

import bcb.conquest.ConquestMap;
import bcb.conquest.ConquestMapMaker;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapMenuTest {
	@TempDir
	Path dir;
	ConquestMapMaker cmm;
	ConquestMap map;
	JFileChooser fc;

	@BeforeEach
	void start() {
		edt(() -> {
			cmm = new ConquestMapMaker();
			fc = cmm.getMapImageFc();
		});
		map = cmm.getMap();
	}

	/** Answers the map image chooser that the program opens with that file. */
	private void choose(File f) {
		waitFor(fc::isShowing);
		edt(() -> {
			fc.setSelectedFile(f);
			fc.approveSelection();
		});
	}

	/** Presses the create-image button, saves as that file and answers the size dialog with Ok. */
	private NewImageDialog create(MapPropertiesDialog d, File f, String width, String height) {
		SwingUtilities.invokeLater(() -> d.actionImageCreate.actionPerformed(null));
		choose(f);
		NewImageDialog size = await(NewImageDialog.class);
		edt(() -> {
			size.wf.setText(width);
			size.hf.setText(height);
			size.buttonOk.doClick();
		});
		return size;
	}

	@Test
	void propertiesOkWritesTheMapCancelLeavesIt() {
		menu(cmm, "Map", "Properties...");
		MapPropertiesDialog d = await(MapPropertiesDialog.class);
		edt(() -> {
			assertTrue(d.fieldWarn.isSelected());
			d.fieldAuthor.setText("Ann");
			d.fieldWrap.setSelected(true);
			d.fieldScrollVertical.setSelected(true);
			d.buttonOk.doClick();
		});
		waitFor(() -> map.getAuthor().equals("Ann"));
		assertTrue(map.isWrap());
		assertEquals(ConquestMap.ScrollOptions.VERTICAL, map.getScroll());

		menu(cmm, "Map", "Properties...");
		MapPropertiesDialog again = await(MapPropertiesDialog.class);
		edt(() -> {
			assertEquals("Ann", again.fieldAuthor.getText());
			assertTrue(again.fieldScrollVertical.isSelected());
			again.fieldAuthor.setText("Bob");
			again.fieldScrollNone.setSelected(true);
			again.buttonCancel.doClick();
		});
		edt(() -> {});
		assertEquals("Ann", map.getAuthor());
		assertEquals(ConquestMap.ScrollOptions.VERTICAL, map.getScroll());
	}

	@Test
	void browseFillsTheImagePath() {
		File image = dir.resolve("map.png").toFile();
		menu(cmm, "Map", "Properties...");
		MapPropertiesDialog d = await(MapPropertiesDialog.class);
		SwingUtilities.invokeLater(() -> d.actionImageBrowse.actionPerformed(null));
		choose(image);
		waitFor(() -> d.fieldImagePath.getText().equals(image.getAbsolutePath()));
		edt(() -> d.buttonCancel.doClick());
	}

	@Test
	void createWritesABlankImageOfTheAskedSize() throws Exception {
		File image = dir.resolve("new.png").toFile();
		File bad = dir.resolve("bad.png").toFile();
		menu(cmm, "Map", "Properties...");
		MapPropertiesDialog d = await(MapPropertiesDialog.class);

		create(d, image, "30", " 20 ");
		waitFor(() -> d.fieldImagePath.getText().equals(image.getAbsolutePath()));
		BufferedImage written = ImageIO.read(image);
		assertEquals(30, written.getWidth());
		assertEquals(20, written.getHeight());
		assertEquals(0xFFFFFFFF, written.getRGB(29, 19));

		NewImageDialog noNumber = create(d, bad, "wide", "20");
		edt(() -> {});
		assertEquals(-1, noNumber.getImageWidth());
		assertFalse(bad.exists());
		assertEquals(image.getAbsolutePath(), d.fieldImagePath.getText());
		edt(() -> d.buttonCancel.doClick());
	}

	@Test
	void resizeWritesTheImageAtTheNewSize() throws Exception {
		File image = dir.resolve("map.png").toFile();
		cmm.createBlankBitmap(image, 400, 300);
		map.setImageFilePath(image.getPath());
		menu(cmm, "Map", "Resize...");
		ResizeMapDialog d = await(ResizeMapDialog.class);
		edt(() -> {
			d.wf.setText("200");
			d.buttonOk.doClick();
		});
		edt(() -> {});
		BufferedImage resized = ImageIO.read(image);
		assertEquals(200, resized.getWidth());
		assertEquals(150, resized.getHeight());

		List<LogRecord> logged = logged();
		map.setImageFilePath(dir.resolve("missing.png").toString());
		menu(cmm, "Map", "Resize...");
		edt(() -> {});
		assertEquals(Level.SEVERE, logged.get(0).getLevel());
		for (Window w : Window.getWindows())
			assertFalse(w instanceof ResizeMapDialog && w.isShowing());
	}

	@Test
	void newContinentIsAddedToTheMap() {
		menu(cmm, "Map", "New continent...");
		NewContinentDialog d = await(NewContinentDialog.class);
		edt(() -> {
			d.nf.setText("Asia");
			d.bf.setText("many");
			d.buttonOk.doClick();
		});
		edt(() -> {});
		assertEquals(Map.of("Asia", 3), map.getContinents());
	}
}
