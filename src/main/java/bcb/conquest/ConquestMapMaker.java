package bcb.conquest;

import bcb.conquest.dialogs.AnalyzeBordersOptionsDialog;
import bcb.conquest.dialogs.AnalyzeMapTerritoriesOptionsDialog;
import bcb.conquest.dialogs.BaseDialog;
import bcb.conquest.dialogs.HelpDialog;
import bcb.conquest.dialogs.MapPropertiesDialog;
import bcb.conquest.dialogs.NewContinentDialog;
import bcb.conquest.dialogs.ResizeMapDialog;
import bcb.swing.ComponentUtil;
import bcb.swing.ListDocumentViewer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The main window. It holds the map being made and the analyzers' options, and its menus open the
 * dialogs that edit them.
 */
public class ConquestMapMaker extends JFrame {
	private static final long serialVersionUID = 5281937460233176024L;

	public static Logger logger = Logger.getLogger(ConquestMapMaker.class.getName());

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new ConquestMapMaker().setVisible(true);
			}
		});
	}

	private ConquestMap map = new ConquestMap();
	private JFileChooser mapImageFc;
	/**
	 * Made on first use and kept, so help stays where the user left it.
	 */
	private HelpDialog helpDialog;

	private AnalyzeBordersOptions borderOptions = new AnalyzeBordersOptions();
	private Color groundColor = Color.WHITE;
	private int minGroundSize = 5;
	private String continentName = "";
	private String territoryPrefix = "";

	AbstractAction actionMapProperties = new AbstractAction("Properties...") {
		private static final long serialVersionUID = -4215836930517281463L;

		public void actionPerformed(ActionEvent e) {
			MapPropertiesDialog d = new MapPropertiesDialog(ConquestMapMaker.this);
			// setMap reads the fields that the content pane makes.
			d.initialize();
			d.setMap(map);
			confirm(d); // Ok writes the fields into the map
		}
	};

	AbstractAction actionMapResize = new AbstractAction("Resize...") {
		private static final long serialVersionUID = 8830162734390572251L;

		public void actionPerformed(ActionEvent e) {
			File f = new File(map.getImageFilePath());
			BufferedImage img = null;
			try {
				img = ImageIO.read(f);
			} catch (IOException ex) {
			}
			if (img == null) {
				logger.severe("Cannot read the map image \""+f+"\"");
				return;
			}
			ResizeMapDialog d = new ResizeMapDialog(ConquestMapMaker.this, img.getWidth(), img.getHeight());
			d.initialize();
			if (confirm(d)) {
				BufferedImage scaled = new BufferedImage(d.getNewWidth(), d.getNewHeight(),
						img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
				Graphics2D g = scaled.createGraphics();
				g.drawImage(img, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
				g.dispose();
				writeImage(scaled, f);
			}
		}
	};

	AbstractAction actionNewContinent = new AbstractAction("New continent...") {
		private static final long serialVersionUID = -1572240398812654390L;

		public void actionPerformed(ActionEvent e) {
			NewContinentDialog d = new NewContinentDialog(ConquestMapMaker.this);
			d.initialize();
			if (confirm(d)) {
				map.addContinent(d.getName(), d.getBonus());
				logger.info("New continent \""+d.getName()+"\" with bonus "+d.getBonus());
			}
		}
	};

	AbstractAction actionBorderOptions = new AbstractAction("Border analyzer options...") {
		private static final long serialVersionUID = 2739015528103873316L;

		public void actionPerformed(ActionEvent e) {
			AnalyzeBordersOptionsDialog d = new AnalyzeBordersOptionsDialog(ConquestMapMaker.this);
			d.initialize();
			d.setBorderAnalyzerOptions(borderOptions);
			if (confirm(d))
				borderOptions = d.getBorderAnalyzerOptions();
		}
	};

	AbstractAction actionTerritoryOptions = new AbstractAction("Territory generator options...") {
		private static final long serialVersionUID = -6402317982245309175L;

		public void actionPerformed(ActionEvent e) {
			AnalyzeMapTerritoriesOptionsDialog d = new AnalyzeMapTerritoriesOptionsDialog(ConquestMapMaker.this);
			d.initialize();
			try {
				d.setAnalyzerOptions(groundColor, minGroundSize, continentName, territoryPrefix);
			} catch (OperationCanceledException ex) {
				d.dispose();
				return;
			}
			if (confirm(d)) {
				groundColor = d.getGroundColor();
				minGroundSize = d.getMinimumGroundSize();
				continentName = d.getContinentName();
				territoryPrefix = d.getTerritoryPrefix();
			}
		}
	};

	AbstractAction actionHelp = new AbstractAction("Help") {
		private static final long serialVersionUID = 3016645512794023181L;

		public void actionPerformed(ActionEvent e) {
			if (helpDialog == null) {
				ListDocumentViewer viewer = new ListDocumentViewer();
				viewer.addDocument("Making a map", ConquestMapMaker.class.getResource("help/making-a-map.html"));
				viewer.addDocument("Analyzer options", ConquestMapMaker.class.getResource("help/analyzer-options.html"));
				helpDialog = new HelpDialog(ConquestMapMaker.this, viewer);
			}
			helpDialog.setVisible(true);
		}
	};

	public ConquestMapMaker() {
		super("Conquest Map Maker");
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		JMenu mapMenu = new JMenu("Map");
		mapMenu.add(actionMapProperties);
		mapMenu.add(actionMapResize);
		mapMenu.add(actionNewContinent);
		JMenu analyzeMenu = new JMenu("Analyze");
		analyzeMenu.add(actionBorderOptions);
		analyzeMenu.add(actionTerritoryOptions);
		JMenu helpMenu = new JMenu("Help");
		helpMenu.add(actionHelp);

		JMenuBar bar = new JMenuBar();
		bar.add(mapMenu);
		bar.add(analyzeMenu);
		bar.add(helpMenu);
		setJMenuBar(bar);

		setSize(640, 480);
		ComponentUtil.center(this, null);
	}

	/**
	 * Shows a modal dialog, then disposes of it; true where it was closed with Ok.
	 */
	private boolean confirm(BaseDialog d) {
		d.setVisible(true);
		d.dispose();
		return !d.isCanceled();
	}

	public ConquestMap getMap() {
		return map;
	}

	/**
	 * The image resource at that path, beside this class.
	 */
	public ImageIcon makeImageIcon(String path) {
		return new ImageIcon(ConquestMapMaker.class.getResource(path));
	}

	/**
	 * One chooser for map images, kept for the window's life so it stays in the last folder.
	 */
	public JFileChooser getMapImageFc() {
		if (mapImageFc == null) {
			mapImageFc = new JFileChooser();
			mapImageFc.setFileFilter(new FileNameExtensionFilter("Map images", ImageIO.getWriterFileSuffixes()));
		}
		return mapImageFc;
	}

	/**
	 * Asks where to save a new map image; null where the user cancels.
	 */
	public File mapSelectImageNew() {
		JFileChooser fc = getMapImageFc();
		if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			return fc.getSelectedFile();
		return null;
	}

	/**
	 * Writes a white image of that size, in the format that the file's ending names.
	 */
	public void createBlankBitmap(File f, int width, int height) {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.dispose();
		writeImage(img, f);
	}

	private void writeImage(BufferedImage img, File f) {
		String format = f.getName().substring(f.getName().lastIndexOf('.') + 1);
		try {
			if (!ImageIO.write(img, format, f))
				logger.severe("No image writer for \""+format+"\", not written: "+f);
		} catch (IOException e) {
			logger.severe("Cannot write the image "+f+": "+e);
		}
	}
}
