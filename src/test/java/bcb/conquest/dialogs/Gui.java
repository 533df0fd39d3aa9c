package bcb.conquest.dialogs;

import bcb.conquest.ConquestMapMaker;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the Swing thread, starts menu items as a user would and waits for the
 * windows that they open, so that a test can answer them.
 */
public class Gui {
	public static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			edt(() -> {});
		}
	}

	/** Clicks Menu > Item later on the Swing thread, where a modal dialog may then wait. */
	static void menu(ConquestMapMaker cmm, String menu, String item) {
		for (int i = 0; i < cmm.getJMenuBar().getMenuCount(); i++) {
			JMenu m = cmm.getJMenuBar().getMenu(i);
			for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++) {
				JMenuItem it = m.getItem(j);
				if (it.getText().equals(item)) {
					SwingUtilities.invokeLater(() -> it.doClick());
					return;
				}
			}
		}
		throw new AssertionError("no menu item " + menu + " > " + item);
	}

	static <T extends Window> T await(Class<T> type) {
		List<T> found = new ArrayList<>();
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					found.add(type.cast(w));
			return !found.isEmpty();
		});
		return found.get(0);
	}

	static <T extends Component> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** What ConquestMapMaker.logger logs from now on. */
	public static List<LogRecord> logged() {
		List<LogRecord> records = new ArrayList<>();
		ConquestMapMaker.logger.addHandler(new Handler() {
			public void publish(LogRecord r) { records.add(r); }
			public void flush() {}
			public void close() {}
		});
		return records;
	}
}
