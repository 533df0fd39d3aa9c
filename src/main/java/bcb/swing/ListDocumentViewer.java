package bcb.swing;

import bcb.conquest.ConquestMapMaker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Lists documents by title beside a pane that shows the selected one, an HTML page read from its
 * URL.
 */
public class ListDocumentViewer extends JPanel {
	private static final long serialVersionUID = -6181930428472619307L;

	private DefaultListModel<String> titles = new DefaultListModel<String>();
	private List<URL> pages = new ArrayList<URL>();
	private JList<String> list = new JList<String>(titles);
	private JEditorPane pane = new JEditorPane();

	public ListDocumentViewer() {
		super(new BorderLayout());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0)
					show(pages.get(list.getSelectedIndex()));
			}
		});
		pane.setEditable(false);
		pane.setContentType("text/html");
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), new JScrollPane(pane)));
		setPreferredSize(new Dimension(640, 420));
	}

	/**
	 * The first document added is selected and shown.
	 */
	public void addDocument(String title, URL page) {
		pages.add(page);
		titles.addElement(title);
		if (pages.size() == 1)
			list.setSelectedIndex(0);
	}

	private void show(URL page) {
		try {
			pane.setPage(page);
		} catch (IOException e) {
			ConquestMapMaker.logger.severe("Cannot read document "+page+": "+e);
		}
	}
}
