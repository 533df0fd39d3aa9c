package bcb.swing;

import java.awt.Component;
import java.awt.Window;

public class ComponentUtil {
	/**
	 * Places the window in the middle of the component, or of the screen where the component is
	 * null or not showing.
	 */
	public static void center(Window w, Component c) {
		w.setLocationRelativeTo(c);
	}
}
