/*
 * A document-modal equation editor dialog that refuses to build unless a license check passes,
 * then hosts an editor panel with OK and Cancel buttons and an optional menu bar. Every
 * constructor funnels into one of two full constructors, which store host, config and options,
 * create a LicenseSource and run checkLicense; only if that returns does init set up fonts, the
 * Handler, persisted options and the UI. OK, Cancel, window close and the panel's quit action all
 * end in closeEditorWindow, which checks the license in, saves options and disposes. Callers read
 * the outcome through getCallbackInfo and pull results such as images and MathML from the dialog,
 * which delegates to the editor panel.
 */
package com.telberen.mathflow.sdk.editor;

import com.telberen.mathflow.sdk.license.LicenseConstants;
import com.telberen.mathflow.sdk.license.LicenseException;
import com.telberen.mathflow.sdk.license.LicenseInterface;
import com.telberen.mathflow.sdk.license.LicenseSource;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.WindowConstants;

import webeq3.app.Handler;
import webeq3.app.SimpleConfigurationInfo;
import webeq3.app.SimpleEditorPanel;
import webeq3.constants.UIConstants;
import webeq3.editor.SimpleEditorJMenu;
import webeq3.fonts.FontBroker;
import webeq3.resources.Messages;
import webeq3.util.ApplicationInfo;
import webeq3.util.BoxUtilities;
import webeq3.util.DSIProductInfo;
import webeq3.util.EquationUtilities;
import webeq3.util.MathFlowStandardButton;
import webeq3.util.OptionsInfo;
import webeq3.util.SystemInfo;
import webeq3.util.VersionCheck;
import webeq3.util.VersionInfo;

/**
 * This class represents the simple equation editor.
 */
public class SimpleEditorDialog extends JDialog
  implements LicenseConstants
{ private Handler handler;
  /**
   * Passed unchanged to the editor panel through setHost in initUI; nothing here depends on its
   * type.
   */
  private Object host;

  /**
   * The same instance is used to query license status at construction and to check the license
   * back in when the window closes.
   */
  private LicenseSource licenseSource;

  private SimpleEditorPanel editorPanel;
  private SimpleEditorJMenu editorMenu;

  private SimpleEditorAboutBox aboutBox;

  /**
   * Given to setToolbarNameAndConfig with a null config, so the panel picks its toolbar by this
   * name alone.
   */
  private String toolbarName = "#standard";

  /**
   * Starts as NO_LICENSE so show and the result getters refuse if the license is rejected; a
   * passing check sets it to -1, which matches none of the three constants, and closing sets
   * CANCELED or COMPLETED.
   */
  private int callbackInfo = NO_LICENSE;  // initialize for safety

  public static final int CANCELED = 0;
  public static final int COMPLETED = 1;
  public static final int NO_LICENSE = 2; 

  /**
   * Filled only when checkLicense rejects the license, always ending in a newline, and shown by
   * show in an error box.
   */
  private String errorString = "";
  
  /**
   * These three values round-trip through the options file: readExportOptions loads them and
   * writeExportOptions saves them, with null meaning the key was absent.
   */
  private String lastSend;
  private String sendInterval;
  private Long   userTime;

  private OptionsInfo options;

  private SimpleConfigurationInfo configInfo;

  /**
   * The default preference file is the user home directory joined with ".simplerc1" by the
   * platform separator.
   */
  private static final String PREF_FILEDIR = ApplicationInfo.USER_HOME;
  private static final String PREF_FILENAME = ".simplerc1";
  /**
   * One static instance each, shared by every dialog built without its own options or config.
   */
  private static final OptionsInfo DEFAULT_OPTIONS = 
             new OptionsInfo(PREF_FILEDIR + File.separatorChar + PREF_FILENAME);
  private static final SimpleConfigurationInfo DEFAULT_CONFIG = 
                                               new SimpleConfigurationInfo();

  /**
   * Ensures the first-open setup in windowOpened runs once per dialog, even if the window is
   * opened again.
   */
  private boolean shouldCallNotify = true;

  /**
   * The shorter constructors only fill in DEFAULT_CONFIG and/or DEFAULT_OPTIONS and delegate to
   * the full form.
   */
  public SimpleEditorDialog(Frame owner, Object host, String licenseName, 
		                                                    int licenseType)
	       throws LicenseException
  { this(owner, host, licenseName, licenseType, DEFAULT_CONFIG, DEFAULT_OPTIONS);
  }

  public SimpleEditorDialog(Frame owner, Object host,
			    String licenseName, int licenseType, 
		            SimpleConfigurationInfo configInfo)
         throws LicenseException
  { this(owner, host, licenseName, licenseType, configInfo, DEFAULT_OPTIONS);
  }

  public SimpleEditorDialog(Frame owner, Object host,
			    String licenseName, int licenseType, OptionsInfo options)
         throws LicenseException
  { this(owner, host, licenseName, licenseType, DEFAULT_CONFIG, options);
  }

  /**
   * Fields are set before the license check, and checkLicense throws on rejection, so init is
   * reached only with a valid license and a failed construction builds no UI.
   */
  public SimpleEditorDialog(Frame owner, Object host,
                            String licenseName, int licenseType, 
                            SimpleConfigurationInfo configInfo,
                            OptionsInfo options)
         throws LicenseException
  { super(owner, "", Dialog.ModalityType.DOCUMENT_MODAL);
    this.host = host;
    this.configInfo = configInfo;
    this.options = options;

    // There should always be some version information in 
    // DSIProductInfo. However, this may not always be the case
    // in the future so we will add this as a safety check.
    if (DSIProductInfo.getProduct() == -1)
      DSIProductInfo.setVersionInfo(6, 0);

    // The license name and type go straight into LicenseSource; this dialog never interprets them.
    licenseSource = new LicenseSource(licenseName, licenseType);
    
    checkLicense(licenseSource);
 
    init();
  }

  /**
   * These Dialog-owner constructors mirror the Frame-owner ones, differing only in the owner
   * window type.
   */
  public SimpleEditorDialog(Dialog parent, Object host,
                                   String licenseName, int licenseType)
	       throws LicenseException
  { this(parent, host, licenseName, licenseType, DEFAULT_CONFIG, DEFAULT_OPTIONS);
  }

  public SimpleEditorDialog(Dialog parent,Object host,
		       String licenseName,int licenseType,SimpleConfigurationInfo config)
         throws LicenseException
  { this(parent, host, licenseName, licenseType, config, DEFAULT_OPTIONS);
  }

  public SimpleEditorDialog(Dialog parent, Object host,
		       String licenseName, int licenseType, OptionsInfo options)
         throws LicenseException
  { this(parent, host, licenseName, licenseType, DEFAULT_CONFIG, options);
  }

  public SimpleEditorDialog(Dialog parent, Object host,
                            String licenseName, int licenseType, 
                            SimpleConfigurationInfo configInfo,
                            OptionsInfo options)
         throws LicenseException
  { super(parent, "", Dialog.ModalityType.DOCUMENT_MODAL);
    this.host = host;
    this.configInfo = configInfo;
    this.options = options;

    // There should always be some version information in 
    // DSIProductInfo. However, this may not always be the case
    // in the future so we will add this as a safety check.
    if (DSIProductInfo.getProduct() == -1)
      DSIProductInfo.setVersionInfo(6, 0);

    licenseSource = new LicenseSource(licenseName, licenseType);
    checkLicense(licenseSource);

    init();
  }

  /**
   * Maps the status for the "SimpleEditor" feature: 0 is invalid and 2 is not checked out (both
   * throw with code 0), 3 passes, and every other value, for example 1 or 5, is reported as
   * expired with code 1.
   */
  private void checkLicense(LicenseSource licenseSource) 
                                     throws LicenseException 
  { int ls = licenseSource.getLicenseInstance().getLicenseStatus("SimpleEditor");
    switch(ls)
    { case 0:
        callbackInfo = NO_LICENSE;
        errorString = Messages.getString("The license for {0} is invalid",
                                         "Simple Editor") + "\n";
        throw new LicenseException(errorString, 0);
      case 2:
        callbackInfo = NO_LICENSE;
        errorString = Messages.getString("The license for {0} could not be checked out", 
                                         "Simple Editor") + "\n";
        throw new LicenseException(errorString, 0);
      case 3:
        // A value other than NO_LICENSE lets init, show and the getters proceed while the dialog
        // is open.
        callbackInfo = -1;
        return;
      default:
        callbackInfo = NO_LICENSE;
        errorString = Messages.getString("The license for {0} has expired", 
                                         "Simple Editor") + "\n";
        throw new LicenseException(errorString, 1);
    }
  }
  
  /**
   * Returns without building anything when the license was rejected, leaving handler and
   * editorPanel null.
   */
  private void init()
  { if (callbackInfo == NO_LICENSE) 
      return;

    // Windows menu font and color are loaded into UIConstants only when both the Java version and
    // OS name tests hold.
    boolean useNativeMenuLF = 
      SystemInfo.JAVA_NUMERICAL_VERSION >= 1.2D
        && SystemInfo.OS_NAME.startsWith("windows");

    if ( useNativeMenuLF )
    { // use local font and color
      UIConstants.initWindowsMenuFont();
      UIConstants.initWindowsMenuColor();
    }

    // The font mapping file is read from the application preference directory, and the font model
    // is set before any panel is created.
    FontBroker.setFontMappingFile(ApplicationInfo.getPrefDir() + "FontMapping.opt");
    FontBroker.setFontModel(2);

    // The Handler must exist before createEditorPanel, because the panel is constructed with it.
    handler = new Handler();
    handler.setParameters(this, null);

    // Options are read before the UI is built.
    readExportOptions();

    initUI();
  }

  private void initUI()
  { setTitle("MathFlow SDK");
    setFont(UIConstants.EDITOR_FONT);

    Container container = getContentPane();

    setBackground(UIConstants.MAIN_PANEL_BACKGROUND);

    // Protected so a subclass can supply its own panel; the default routes the panel's quit and
    // about actions back to this dialog.
    editorPanel = createEditorPanel();

    // The panel's own getContentPane result replaces it, and the cast throws ClassCastException if
    // that result is not a SimpleEditorPanel.
    editorPanel = (SimpleEditorPanel)editorPanel.getContentPane(this);

    editorPanel.setHost(host);

    // Set toolbar for the SimpleEditorPanel
    editorPanel.setToolbarNameAndConfig(toolbarName, null);

    container.add(editorPanel, "Center");

	JPanel buttonPanel = createButtonPanel();

	buttonPanel.setBackground(UIConstants.MAIN_PANEL_BACKGROUND);

    container.add(buttonPanel, "South");

    // The menu is built only when the config asks for it; the popup setting is static and so
    // affects every JPopupMenu created afterward in the JVM.
    if ( configInfo.getMenuBarIncluded() )
    { // Let application handle menu popup window (heavyweight popups)
      JPopupMenu.setDefaultLightWeightPopupEnabled(false);

      // Create menu
      editorMenu = new SimpleEditorMenu(this, editorPanel);

      editorMenu.initMenu(UIConstants.MENU_FONT);

      // Tell the editor panel about the menu
      editorPanel.setEditorMenu(editorMenu);
    }

    // Set the default extents of the editor
    setSize(690 + getInsets().left + getInsets().right,
            400);

    // Centers on screen: for a 1920x1080 screen and a 700x400 dialog the location is (610, 340).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dialogSize = getSize();
  
    // Center equation editor
    setLocation((screenSize.width - dialogSize.width) / 2,
        (screenSize.height - dialogSize.height) / 2);
  
    // Any open toolbar submenu is closed whenever the pointer enters the dialog.
    addMouseListener(new MouseAdapter() { 
      @Override
      public void mouseEntered(MouseEvent e) {
        editorPanel.hideToolbarSubMenus();
      }
    });
    
    addComponentListener(new EFCAdapter());

    addWindowListener(new EFWAdapter());

    // The close box does nothing by itself; EFWAdapter.windowClosing treats it as OK.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  }

  protected SimpleEditorPanel createEditorPanel()
  {
      return new MySimpleEditorPanel(handler, configInfo);
  }
  
  /**
   * OK and Cancel only call the two handler methods, so all closing logic lives in those methods.
   */
  private JPanel createButtonPanel()
  { JPanel panel = new JPanel();

    JButton okButton = new MathFlowStandardButton(Messages.getString("OK"));
    JButton cancelButton = new MathFlowStandardButton(Messages.getString("Cancel"));

    panel.add(okButton);
    panel.add(cancelButton);

    // Add actionListener to okButton
    okButton.addActionListener(
        new ActionListener()
        { 
            @Override
            public void actionPerformed(ActionEvent e)
            { okButtonActionPerformed();
            }
        }
    );

    // Add actionListener to cancelButton
    cancelButton.addActionListener(
        new ActionListener()
        { 
            @Override
            public void actionPerformed(ActionEvent e)
            { cancelButtonActionPerformed();
            }
        }
    );

    return panel;
  }

  /**
   * Component.setVisible(true) also calls show, so this guard covers both; with no license it
   * displays errorString instead of opening.
   */
  @Override
  public void show()
  { if (callbackInfo == NO_LICENSE)
    { JOptionPane.showMessageDialog(this, errorString, 
                                    Messages.getString("Error"),
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    super.show();
  }
  
  /**
   * The panel is returned to normal mode before the result is recorded and the window closes.
   */
  void cancelButtonActionPerformed()
  { editorPanel.returnToNormalMode();
    callbackInfo = CANCELED;
    closeEditorWindow();
  }

  /**
   * An empty equation counts as CANCELED even when OK is pressed, so callers see COMPLETED only
   * with content.
   */
  void okButtonActionPerformed()
  { editorPanel.returnToNormalMode();
    if (EquationUtilities.isEquationEmpty(editorPanel.getMathMLDocument()))
      callbackInfo = CANCELED;
    else 
      callbackInfo = COMPLETED;
    closeEditorWindow();
  }

  /**
   * The order is check in the license, persist options, then dispose; the license is checked in
   * only if an instance is available.
   */
  protected void closeEditorWindow()
  { LicenseInterface licenseInterface = licenseSource.getLicenseInstance();
    if (licenseInterface != null)
      licenseInterface.checkInLicense("SimpleEditor");

    writeExportOptions();

    dispose();
  }

  /**
   * Missing keys leave lastSend and sendInterval null, while a missing userTime becomes the
   * current time in whole seconds, for example 5,000 ms giving 5.
   */
  protected void readExportOptions()
  { if (options != null)
    { options.readOptions();
      String tempString = null;

      if ((tempString = options.getOption("lastSend")) != null)
        lastSend = tempString;

      if ((tempString = options.getOption("sendInterval")) != null)
        sendInterval = tempString;

      if ((tempString = options.getOption("userTime")) != null)
       userTime = new Long(Long.parseLong(tempString));
      else
       userTime = new Long(Calendar.getInstance().getTimeInMillis() / 1000);
    }
  }

  /**
   * All options are cleared first, so only these three keys are written; absent values get
   * defaults of today as yyyy-MM-dd, "30", and the current time in seconds.
   */
  protected void writeExportOptions()
  { if (options != null)
    { options.clearOptions();

      // Initialize LastSend date to this date for first settings
      if (lastSend != null)
        options.setOption("lastSend", lastSend);
      else
      { SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String thisDate = formatter.format(Calendar.getInstance().getTime());
        options.setOption("lastSend", thisDate);
      }

      // Initialize Send Interval to default for first settings
      if (sendInterval != null)
        options.setOption("sendInterval", sendInterval);
      else
        options.setOption("sendInterval", "30");

      if (userTime != null)
        options.setOption("userTime", userTime.toString());
      else
        options.setOption("userTime",
            (new Long(Calendar.getInstance().getTimeInMillis() / 1000)).
          toString());

      // Write options
      if (!options.writeOptions())
        JOptionPane.showMessageDialog(this,
            Messages.getString("Can't save preference file: {0}", options.getFile()),
                                      Messages.getString("Error"),
                                      JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Returns null without a license; otherwise all rendering parameters pass straight to the panel.
   */
  public Image getEquationImage(int resolution, int ptsize,
              String styleString, String mathVariantString, 
              String fgColor, String bgColor,
              int flags, int alignment, int minlinesInInlineMode, int inlineExtraHeight)
  { if (callbackInfo == NO_LICENSE)
      return null;
    return editorPanel.getEquationImage(resolution, ptsize, styleString, 
                     mathVariantString, fgColor, bgColor, flags, alignment,
                     minlinesInInlineMode, inlineExtraHeight);
  }

  /**
   * mathColor becomes a boolean by comparing with 1, so 1 means true and every other value false;
   * returns an empty string without a license.
   */
  public String getFormattedMathML(int stylesheetType,int dpi,int mathColor,
				   String backgroundColor,
                                   int flags)
  { if (callbackInfo == NO_LICENSE)
      return "";
    return EquationUtilities.getFormattedMathML(editorPanel.getMathMLDocument(),
                                  stylesheetType,dpi, mathColor==1,
				  backgroundColor, flags, false);
  }

  public void setMathML(String s)
  { if (callbackInfo == NO_LICENSE)
      return;
    editorPanel.setMathML(s);
  }

  // Set new toolbar markup for toolbar
  public void setToolbarMarkup(String s)
  { editorPanel.setToolbarString(s);
  }

  // Get the preferred width of the equation at the specified DPI
  public int getPreferredWidthAt(int dpi)
  {
      // The screen DPI is converted to the internal DPI before the panel measures the equation;
      // the height and ascent getters do the same.
      int internalDpi = BoxUtilities.screenToInternalDPI(dpi);
	  return editorPanel.getPreferredWidth(internalDpi);
  }
  
  // Get the preferred height of the equation at the specified DPI
  public int getPreferredHeightAt(int dpi)
  { 
      int internalDpi = BoxUtilities.screenToInternalDPI(dpi);
	  return editorPanel.getPreferredHeight(internalDpi);
  }

  // Get the preferred ascent of the equation at the specified DPI
  public int getPreferredAscentAt(int dpi)
  {	  
	  int internalDpi = BoxUtilities.screenToInternalDPI(dpi);
	  return editorPanel.getPreferredAscent(internalDpi);
  }

  /**
   * Reads -1 while the dialog is open after a passing license check, and CANCELED or COMPLETED
   * once it has closed.
   */
  public int getCallbackInfo()
  { return callbackInfo;
  }

  /**
   * Runs on each window open, so content set before opening cannot be undone.
   */
  protected void clearUndoStack()
  { editorPanel.eqClearUndoInfo();
    editorPanel.disableUndoMenu();
  }

  /**
   * The about box is created once and reused, and is re-centered over the dialog each time: a
   * dialog at (100, 50) sized 700x400 places a 300x200 box at (300, 150).
   */
  protected void showAboutBox()
  { if (aboutBox == null)
      aboutBox = new SimpleEditorAboutBox(this);

    Rectangle bounds = getBounds();
    Rectangle aboutBounds = aboutBox.getBounds();

    aboutBox.setLocation(bounds.x + ((bounds.width - aboutBounds.width) / 2),
			 bounds.y + ((bounds.height - aboutBounds.height) / 2));
    aboutBox.setVisible(true);
  }

  private void versionCheck()
  { VersionCheck.setDS_Product("WEQSDK");
    VersionCheck.setDS_ProdVer(VersionInfo.getVersion());
    VersionCheck.setDS_OS(SystemInfo.OS_NAME.toUpperCase().substring(0,3));
    VersionCheck.setDS_OSVer(SystemInfo.OS_VERSION);
    VersionCheck.setDS_UserTime(userTime.toString());
    VersionCheck.setLastSend(lastSend);
    VersionCheck.setSendInterval(sendInterval);

    String newLastSend = VersionCheck.versionCheck(lastSend, sendInterval);
    if (newLastSend != null)
      lastSend = newLastSend;
  }

  public void setDefaultStatus(String statusString)
  { handler.setDefaultStatus(statusString);
  }

  public void setDefaultEquationStyle(String fontName, int ptSize, String istStr, String bfStr)
  { editorPanel.setDefaultEquationStyle(fontName, ptSize, istStr, bfStr);
  }

  /**
   * The default font is set on FontBroker, which is static and so shared, and the panel's point
   * size comes from the font's size.
   */
  public void setDefaultEquationFont(Font f)
  {
    FontBroker.setDefaultFont(f);
    editorPanel.setPointSize( f.getSize() );
  }
  
  public int getScreenFontSize()
  {
      return editorPanel.getScreenFontSize();
  }

  /**
   * Closing the window runs the OK path, so a nonempty equation is reported as COMPLETED.
   */
  private class EFWAdapter extends WindowAdapter
  { @Override
    public void windowClosing(WindowEvent evt)
    { okButtonActionPerformed();
    }

    @Override
    public void windowDeiconified(WindowEvent evt)
    { if (editorPanel != null)
        editorPanel.renewFocus();
    }

    /**
     * The first open notifies the panel, refreshes it and sets focus; every open clears undo
     * history and disables Paste when there is no clipboard or it holds nothing.
     */
    @Override
    public void windowOpened(WindowEvent e)
    { if (shouldCallNotify)
      { editorPanel.notifyComponentShown();
	editorPanel.updateAll();
	editorPanel.renewFocus();
	shouldCallNotify = false;
      }
      clearUndoStack();

      Clipboard clipboard = editorPanel.getSystemClipboard();

      if ((clipboard == null) || (clipboard.getContents(null) == null))
        editorPanel.disablePasteMenu();
    }
  }

  /**
   * A move hides toolbar submenus and the about box, since the about box was positioned relative
   * to the dialog's old place.
   */
  private class EFCAdapter extends ComponentAdapter
  {  @Override
	public void componentResized(ComponentEvent e) { editorPanel.repaintAll(); }
	
     @Override
	 public void componentMoved(ComponentEvent e)
     { editorPanel.hideToolbarSubMenus();

       if ((aboutBox != null) && aboutBox.isShowing())
         aboutBox.setVisible(false);
     }
  }

  /**
   * Routes the panel's quit action into the OK path and its about action into this dialog's about
   * box.
   */
  private class MySimpleEditorPanel extends SimpleEditorPanel
  {
	  MySimpleEditorPanel(Handler handler, SimpleConfigurationInfo configInfo) 
	  {
		  super(handler, configInfo);
	  }
	  
	  @Override
	  public void eqQuit() {
		  okButtonActionPerformed(); 
	  }
	  
	  @Override
	  protected void showAboutBox() 
	  {
		  SimpleEditorDialog.this.showAboutBox();
	  }
	  
  }
}
