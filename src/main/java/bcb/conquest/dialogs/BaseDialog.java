/*
 * An abstract base for the program's dialogs: a subclass supplies the main panel through
 * createContentPane, and the base adds an Ok button, an optional Cancel and Defaults button, Enter
 * and Escape keys, and centers the dialog on the owner window. The GUI is built lazily, once:
 * setVisible and show call initialize on first use, which runs preInitialize, initGui, initKeys
 * and postInitialize in that order. The canceled flag is shared by the actions and the window
 * listener, and callers read it through isCanceled after a modal dialog returns.
 */
package bcb.conquest.dialogs;

import bcb.conquest.ConquestMapMaker;
import bcb.swing.ComponentUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public abstract class BaseDialog extends JDialog {
	/**
	 * Folds from the left, so the first border is outermost: (a, b, c) becomes
	 * compound(compound(a, b), c). An empty argument list returns null.
	 */
	public static Border createCompoundBorder(Border... borders) {
		Border nb = null;
		for(Border b : borders) {
			if (nb == null)
				nb = b;
			else
				nb = BorderFactory.createCompoundBorder(nb, b);
		}
		
		return nb;
	}
	
	protected ConquestMapMaker cmm;
	
	protected boolean canceled;
	
	protected JButton buttonDefaults;
	protected JButton buttonOk;
	protected JButton buttonCancel;
	private boolean showCancel;
	private boolean showDefaults;
	private boolean initialized = false;

	/**
	 * preOk runs before the dialog hides, so a subclass can still read its fields there.
	 */
	AbstractAction actionOk = new AbstractAction("Ok") {
		private static final long serialVersionUID = -7505869409111391148L;

		public void actionPerformed(ActionEvent e) {
			preOk();
			// Only Ok clears this; Cancel, Escape and the window's close control set it.
			canceled = false;
			BaseDialog.this.setVisible(false);
		}
	};
	
	/**
	 * This only calls the setDefaults hook, which does nothing unless a subclass overrides it.
	 */
	AbstractAction actionDefaults = new AbstractAction("Defaults") {
		private static final long serialVersionUID = -968332987452983445L;

		public void actionPerformed(ActionEvent e) {
			setDefaults();
		}
	};
	
	AbstractAction actionCancel = new AbstractAction("Cancel") {
		private static final long serialVersionUID = -7985224451960704872L;

		public void actionPerformed(ActionEvent e) {
			canceled = true;
			BaseDialog.this.setVisible(false);
		}
	};
	
	/**
	 * Shows Cancel, hides Defaults, sets no title and makes the dialog modal.
	 */
	public BaseDialog(ConquestMapMaker cmm) {
		this(cmm, true, false, null, true);
	}
	
	public BaseDialog(ConquestMapMaker cmm, boolean showCancel, boolean showDefaults, String title, boolean modal) {
		super(cmm,modal);
		setTitle(title);
		this.cmm = cmm;
		this.showCancel = showCancel;
		this.showDefaults = showDefaults;
		// Closing the window counts as a cancel. A dialog that was never closed keeps the field's
		// initial false.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				canceled = true;
			}
		});
	}
	
	public BaseDialog(ConquestMapMaker cmm, String title) {
		this(cmm);
		setTitle(title);
	}
	
	protected abstract JComponent createContentPane();
	
	protected void finalize() throws Throwable {
		super.finalize();
		dispose();
	}

	private void initGui() {
		buttonOk = new JButton(actionOk);
		if (showCancel)
			buttonCancel = new JButton(actionCancel);
		if (showDefaults)
			buttonDefaults = new JButton(actionDefaults);
		
		// With only Ok the button is centered; when Cancel is shown the buttons sit at the right.
		JPanel cpRight = new JPanel(new FlowLayout(showCancel ? FlowLayout.RIGHT : FlowLayout.CENTER));
		cpRight.add(buttonOk);
		if (showCancel)
			cpRight.add(buttonCancel);
		
		JPanel controlPanel = new JPanel(new BorderLayout());
		controlPanel.add(cpRight);
		if (showDefaults) {
			JPanel cpLeft = new JPanel(new FlowLayout(FlowLayout.LEFT));
			cpLeft.add(buttonDefaults);
			controlPanel.add(cpLeft,BorderLayout.WEST);
		}
		controlPanel.setBorder(BorderFactory.createEmptyBorder(0,15,0,15));

        getContentPane().setLayout(new BorderLayout());
		// Subclass components built in createContentPane stay null until this point.
		getContentPane().add(createContentPane());
		getContentPane().add(controlPanel,BorderLayout.SOUTH);

	    setResizable(false);

		pack();
		
		ComponentUtil.center(this, cmm);
	}
	
	/**
	 * The flag makes later calls do nothing. The method is final so subclasses can't change the
	 * order of steps and must use the hooks instead.
	 */
	public final void initialize() {
		if (!initialized) {
			preInitialize();
			initGui();
			initKeys();
			postInitialize();
			initialized = true;
		}
	}
	
	private void initKeys() {
		// Bound in the WHEN_IN_FOCUSED_WINDOW map, so Enter and Escape work whatever has focus.
		// The action names "Ok" and "Cancel" are the keys. Escape runs the cancel action even when
		// no Cancel button is shown.
		buttonOk.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ENTER"), actionOk.getValue(Action.NAME));
		buttonOk.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ESCAPE"), actionCancel.getValue(Action.NAME));
		buttonOk.getActionMap().put(actionOk.getValue(Action.NAME), actionOk);
		buttonOk.getActionMap().put(actionCancel.getValue(Action.NAME), actionCancel);
	}
	
	public boolean isCanceled() {
		return canceled;
	}
	
	protected void postInitialize() {
	}
	
	protected void preCancel() {	
	}
	
	protected void preInitialize() {	
	}
	
	protected void preOk() {	
	}
	
	protected void setDefaults() {
	}
	
	/**
	 * Building the GUI on first display lets subclass constructors finish setting their fields
	 * before createContentPane runs.
	 */
	public void setVisible(boolean b) {
		if (!initialized)
			initialize();
		super.setVisible(b);
	}
	
	public void show() {
		if (!initialized)
			initialize();
		super.show();
	}
}
