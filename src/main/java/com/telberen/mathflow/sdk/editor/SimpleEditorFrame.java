/*
 * Hosts an equation editor panel in a window with OK and Cancel buttons, gated by a license check.
 * The constructor checks the license first and only then builds the handler, reads stored options
 * and lays out the UI; every license status but one throws, so a constructed frame has its panel
 * built. OK, Cancel, window closing and the panel's quit command all end in closeEditorWindow,
 * which checks the license back in, writes the options and disposes the frame, after callbackInfo
 * has been set to CANCELED or COMPLETED for the host to read through getCallbackInfo. The public
 * methods pass MathML, images and sizes to and from the panel, and several of them return early
 * while callbackInfo is NO_LICENSE.
 */
package com.telberen.mathflow.sdk.editor;

import com.telberen.mathflow.sdk.license.LicenseConstants;
import com.telberen.mathflow.sdk.license.LicenseException;
import com.telberen.mathflow.sdk.license.LicenseInterface;
import com.telberen.mathflow.sdk.license.LicenseSource;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import webeq3.app.Handler;
import webeq3.app.SimpleConfigurationInfo;
import webeq3.app.SimpleEditorPanel;
import webeq3.constants.UIConstants;
import webeq3.editor.SimpleEditorJMenu;
import webeq3.fonts.FontBroker;
import webeq3.resources.Messages;
import webeq3.symfonts.GIFData;
import webeq3.util.ApplicationInfo;
import webeq3.util.BoxUtilities;
import webeq3.util.DSIProductInfo;
import webeq3.util.EquationUtilities;
import webeq3.util.MathFlowStandardButton;
import webeq3.util.OptionsInfo;
import webeq3.util.SystemInfo;
import webeq3.util.VersionCheck;
import webeq3.util.VersionInfo;

public class SimpleEditorFrame extends JFrame implements LicenseConstants{
    private Handler handler;
    /**
     * Handed to the panel with setHost; the frame itself never inspects it.
     */
    private Object host;
    /**
     * Kept after construction so closeEditorWindow can check the same license back in.
     */
    private LicenseSource licenseSource;
    private SimpleEditorPanel editorPanel;
    private SimpleEditorJMenu editorMenu;
    private SimpleEditorAboutBox aboutBox;
    /**
     * Passed to the panel in initUI, with a null config, to pick its toolbar.
     */
    private String toolbarName = "#standard";
    /**
     * Result for the host: starts as NO_LICENSE, becomes -1 after a successful license check, and
     * becomes CANCELED or COMPLETED when OK, Cancel or window closing runs. The NO_LICENSE guards
     * in show, setVisible and the MathML methods all key off this value.
     */
    private int callbackInfo = NO_LICENSE;
    public static final int CANCELED = 0;
    public static final int COMPLETED = 1;
    public static final int NO_LICENSE = 2;
    /**
     * Set by checkLicense and shown by show and setVisible when the license failed.
     */
    private String errorString = "";
    /**
     * These three values are read from the options file, may be null until then, and are written
     * back with defaults filled in when the window closes.
     */
    private String lastSend;
    private String sendInterval;
    private Long userTime;
    private OptionsInfo options;
    private SimpleConfigurationInfo configInfo;
    private static final String PREF_FILEDIR = ApplicationInfo.USER_HOME;
    private static final String PREF_FILENAME = ".simplerc1";
    /**
     * Shared by every frame built without an explicit OptionsInfo, so those frames read and
     * rewrite the same options object and its preference file in the user's home directory.
     */
    private static final OptionsInfo DEFAULT_OPTIONS = new OptionsInfo(PREF_FILEDIR + File.separatorChar + PREF_FILENAME);
    /**
     * Shared configuration for frames built without an explicit one.
     */
    private static final SimpleConfigurationInfo DEFAULT_CONFIG = new SimpleConfigurationInfo();
    /**
     * Makes the first-show steps in show and setVisible run only once per frame.
     */
    private boolean shouldCallNotify = true;
    /**
     * Length handed with imageData to GIFData when the window icon is built.
     */
    private int numBytes = 1525;
    /**
     * Packed icon data that loadImageFromData hands to GIFData.
     */
    private int[] imageData = {-943077704, -1176395648, -1602193536, -2139062144, -2147292288, 217612293, -291894533, -1526071936, 99848705, -206758901, -1710162511, 285454347, 9177082, -1408631128, 66831907, 383330591, -1206384453, 369668109, 45353218, -1190459935, 690153004, 651503131, -1190066520, 167622927, 79827722, -937946431, 235403315, 787099175, -786163777, 403356949, 179179012, -904589860, 589156640, 432214285, -836363774, 909242161, 768418069, -1038479183, 235321102, 63443466, -483974451, 504873513, 454311997, 171784685, 757718567, 549525518, -1156379939, 521795886, 717494288, -1205266148, 1161950512, 753544232, -904063817, 268807434, 47783191, -433840132, 841856791, 237324358, -113954361, 437435666, 166011678, -299293433, 926158908, 951388676, -1239346887, 1414725947, 938881839, -231789386, 218539529, 15279650, -232184320, 841884743, 1126778692, -1105719366, 554836547, 1077367120, 272973762, 353358358, 267463978, 306002238, 1380986186, 1210992197, 843729169, 1060903233, 1040529973, -231658062, 168143113, 19022143, 1297635641, 1330497049, 304760131, 1230329547, 403699249, 770189860, -517792487, 1010455898, 1529825349, -147904087, 335750720, 1078089045, -214749469, 707120411, 380504836, -954855412, 892554838, 1497519186, 843597769, 470843401, -175306246, -1190328555, 909465438, 1598576472, -450156847, 488025613, 15346469, -1054927717, 251896337, 95490314, 53752119, 1229571350, 210701569, -148364199, 1583302229, 1455429386, 188298997, 841855772, 210768640, -2146566975, 571753297, 1367345146, 53357582, 993561363, -22343161, -1123219650, 1313710096, 130423571, 1448828406, 875536406, 68696633, 1381521935, 1077707796, 5002325, -786097871, 1111692352, 1005597740, -1508243321, 201111571, 212471302, -1105916670, 707202608, 787361575, -903669888, 318406666, -79736753, 1028344978, 234811428, 569912105, -937422022, 1212786190, 78910475, -433577283, 487532353, 1052448525, -2146964835, 268718678, 1461665338, -954264658, 285573375, -324726268, 709050808, 403547417, 118503476, 558121490, 1111426365, 941375293, -1425079936, 233817122, 330174985, -1340864096, 251850280, 521748029, 356334580, 740811297, 429589495, -753002243, 757710106, 296096002, -1240200064, -2139062144, -2139062144, -2139062144, -2139062144, -2139062144, -2139062144, -2139062144, -2136901244, -2122284928, -2136178560, -2139053952, -1602191224, 2139128708, -1066385278, 110408698, 1946706469, 566481808, -211426735, -866506513, 195854680, -1476345726, -2003321304, 543261577, 313518290, -1504512950, 1428756297, 483214214, -837077491, -1685346296, 8471562, -1699409720, -2129459570, -1614875532, 685394676, -1927810988, 1348557880, -1073609584, -1762886456, -1297757043, -1778543379, 1242661779, 652197070, -1730567378, -986044005, -1478193087, 1652986016, -735696719, 1659326882, -738164309, 1002622277, 950933344, 1184715042, -1374639415, 1445765442, -927884577, 858917154, 651063750, -1834749820, 971056010, 465239962, -244175668, -619908534, -1125124927, -704029258, -1268598766, 613510690, -310167911, 278779656, -1868650816, -1535019992, 1394399216, 734599118, -60616543, -700180360, -1991650390, -665834537, 2134871749, 201703658, -1090949230, -566465365, -681816943, 75420588, -623050695, -1476467448, 465637840, 830907445, 613551358, 2079946310, -1680815982, -1980891032, -1563652529, -1540841311, 219738113, -1405732686, 1286622164, -392045329, -455030900, -1750847093, -1320435485, 1292372541, 805930400, 809618353, -557546589, -595211134, -905066216, 37792955, -836419196, -1026547190, -1399884574, -871253783, -1601927404, 79857035, -2010348955, -963802911, -945837560, 40218075, -2102377326, -1519619903, -1683911511, 465142436, -1608323957, -1397635437, -144907967, -1462092247, 8662160, -676885287, 273794700, 353423901, -1318370141, 367496164, -2134666780, 2080376728, 1028253260, -1190770477, 266833212, 1619104216, 2087764894, -1361259958, 707098866, 1286671480, 1229114760, -852454451, -1140193862, -1433151080, -507208187, 407177945, -411209013, -1340947229, -994348188, -2129164645, 1075889041, -840380026, -1661298670, -911811988, 818124505, -1327298402, -99585212, -1760184309, -1820222700, -524120901, -1204746855, -244518584, -1591778293, 1262418796, -242372868, 73535159, -743329663, -2022740256, 1150540828, -1593337592, -1058240864, 4719052, -1695989679, 1303705660, -1013985658, -1262435961, -1488437181, -1849166767, 1167895651, 1622322224, 882914124, 1580764367, -444560144, 8623608, 165790, -729791152, -997237430, 1372052449, -2053010626, -2125487461, -2054913861, -2139062144, -2139062144, -2139062144};
    /**
     * Keeps floating UI in step with the frame: a resize repaints the panel, and a move hides
     * toolbar submenus and the about box, which was centered on the frame's old bounds.
     */
    private class EFCAdapter extends ComponentAdapter {
        public void componentResized(ComponentEvent e) {
            editorPanel.repaintAll();
        }
        public void componentMoved(ComponentEvent e) {
                editorPanel.hideToolbarSubMenus();
                if (aboutBox != null && aboutBox.isShowing()) aboutBox.setVisible(false);
        }
    }

    /**
     * Closing the window goes through the OK path, so a non-empty equation counts as COMPLETED
     * rather than canceled.
     */
    private class EFWAdapter extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            okButtonActionPerformed();
        }

        public void windowDeiconified(WindowEvent e) {
            // The null check covers events that arrive before initUI has built the panel.
            if (editorPanel != null) editorPanel.renewFocus();
        }
    }

    /**
     * Falls back to DEFAULT_CONFIG and DEFAULT_OPTIONS, which are shared across frames.
     */
    public SimpleEditorFrame(Object host, String productName, int licenseType)
    throws LicenseException {
        this(host, productName, licenseType, DEFAULT_CONFIG, DEFAULT_OPTIONS);
    }

    public SimpleEditorFrame(Object host, String productName, int licenseType,
                             SimpleConfigurationInfo config)
    throws LicenseException {
        this(host, productName, licenseType, config, DEFAULT_OPTIONS);
    }

    public SimpleEditorFrame(Object host, String productName, int licenseType,
                             OptionsInfo options)
    throws LicenseException {
        this(host, productName, licenseType, DEFAULT_CONFIG, options);
    }

    /**
     * Order matters: the fields are set first, then the license is checked, which throws before
     * any UI exists if it fails, and only then does init build the editor.
     */
    public SimpleEditorFrame(Object host, String productName, int licenseType,
                             SimpleConfigurationInfo config, OptionsInfo options)
    throws LicenseException {
        this.host = host;
        this.configInfo = config;
        this.options = options;
        // Sets product version info only when no product has been set yet, so a setting made
        // earlier is kept.
        if (DSIProductInfo.getProduct() == -1)
            DSIProductInfo.setVersionInfo(6, 0);

        licenseSource = new LicenseSource(productName, licenseType);
        checkLicense(licenseSource);

        init();
    }

    /**
     * Only status 3 returns normally. Statuses 0 and 2 throw with code 0, and any other status
     * throws the expired message with code 1; each failure sets NO_LICENSE and errorString before
     * throwing.
     */
    private void checkLicense(LicenseSource licenseSource) throws LicenseException {
        LicenseInterface licenseInstance = licenseSource.getLicenseInstance();
        int status = licenseInstance.getLicenseStatus("SimpleEditor");
        switch (status) {
            case 0:
                errorString = Messages.getString("The license for {0} is invalid", "Simple Editor") + "\n";
                callbackInfo = NO_LICENSE;
                throw new LicenseException(errorString, 0);
            case 2:
                errorString = Messages.getString("The license for {0} could not be checked out", "Simple Editor") + "\n";
                callbackInfo = NO_LICENSE;
                throw new LicenseException(errorString, 0);
            case 3:
                // -1 is none of the three public result codes, so the NO_LICENSE guards let calls
                // through, and the host sees neither CANCELED nor COMPLETED until the editor
                // closes.
                callbackInfo = -1;
                break;
            default:
                callbackInfo = NO_LICENSE;
                errorString = Messages.getString("The license for {0} has expired", "Simple Editor") + "\n";
                throw new LicenseException(errorString, 1);
        }
    }

    private void init() {
        if (callbackInfo == NO_LICENSE) return;

        //Initialize the Windows menu font and color
        if (SystemInfo.JAVA_NUMERICAL_VERSION >= 1.2 &&
        SystemInfo.OS_NAME.startsWith("windows")) {
            UIConstants.initWindowsMenuFont();
            UIConstants.initWindowsMenuColor();
        }

        //Set the default font mapping
        FontBroker.setFontMappingFile(ApplicationInfo.getPrefDir() + "FontMapping.opt");

        //Set the font model
        FontBroker.setFontModel(2);

        //Initialize handler
        handler = new Handler();
        // Binds the handler to this frame before the panel that uses it is created in initUI.
        handler.setParameters(this, null);

        // Options are read before the UI exists, so lastSend, sendInterval and userTime hold their
        // stored values, or a fresh userTime, by the time the frame can close and write them back.
        readExportOptions();

        //Initialize user interface
        initUI();
    }

    private void initUI() {
        this.setTitle("MathFlow SDK");
        this.setIconImage(loadImageFromData());
        this.setFont(UIConstants.EDITOR_FONT);
        this.setBackground(UIConstants.MAIN_PANEL_BACKGROUND);

        Container contentPane = getContentPane();

        editorPanel = createEditorPanel();
        // The panel returned by getContentPane replaces the one just created, and the cast
        // requires it to be a SimpleEditorPanel.
        editorPanel = (SimpleEditorPanel) editorPanel.getContentPane(this);
        editorPanel.setHost(host);

        editorPanel.setToolbarNameAndConfig(toolbarName, null);
        getContentPane().add(editorPanel, BorderLayout.CENTER);

        Component buttonPanel = createButtonPanel();
        contentPane.add(buttonPanel, BorderLayout.SOUTH);


        if (configInfo.getMenuBarIncluded()) {
            // This is a global Swing setting: every popup created afterwards in the JVM becomes
            // heavyweight, not only this frame's.
            JPopupMenu.setDefaultLightWeightPopupEnabled(false);
            editorMenu = new SimpleEditorMenu(this, editorPanel);
            editorMenu.initMenu(UIConstants.MENU_FONT);
            editorPanel.setEditorMenu(editorMenu);
        }

        // The width is 698 plus the left and right insets; the height is a fixed 400.
        setSize(698 + getInsets().left + getInsets().right, 400);

        Dimension desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize   = getSize();
        // Centers the frame on the screen size the toolkit reports; for example, a 1920x1080
        // screen and a 700x400 frame give (610, 340).
        setLocation((desktopSize.width - frameSize.width) / 2, (desktopSize.height - frameSize.height) / 2);

        // Entering the frame closes any toolbar submenu left open.
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                editorPanel.hideToolbarSubMenus();
            }
        });
        addComponentListener(new EFCAdapter());
        addWindowListener(new EFWAdapter());
        // Swing takes no action of its own on close, so EFWAdapter's closing handler alone decides
        // the outcome through the OK path.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * Subclasses can override this to supply another panel. It runs during construction, after
     * handler and configInfo are set, so an override cannot rely on its own subclass's fields
     * being initialized yet.
     */
    protected SimpleEditorPanel createEditorPanel() { return new MySimpleEditorPanel(handler, configInfo); }

    private JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel();

        JButton okButton = new MathFlowStandardButton(Messages.getString("OK"));

        JButton cancelButton = new MathFlowStandardButton(Messages.getString("Cancel"));

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    okButtonActionPerformed();
                }
            });

        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    cancelButtonActionPerformed();
                }
            });

        return buttonPanel;
    }

    /**
     * Same steps as setVisible(true): on a failed license it shows errorString and returns without
     * showing. Otherwise it brings the frame forward, runs the first-show steps once, clears undo
     * on every show, and disables paste when the system clipboard is missing or empty.
     */
    public void show() {
        if (callbackInfo == NO_LICENSE) {
            JOptionPane.showMessageDialog(this, errorString, Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.show();
        toFront();
        if (shouldCallNotify) {
            editorPanel.notifyComponentShown();
            editorPanel.updateAll();
            editorPanel.renewFocus(); // call renewFocus() after editorPanel.updateAll()
            shouldCallNotify = false;
        }
        clearUndoStack();

        Clipboard clipboard = editorPanel.getSystemClipboard();
        if ((clipboard == null) || (clipboard.getContents(null) == null))
            editorPanel.disablePasteMenu();
    }

    /**
     * Showing repeats the steps of show(); hiding goes straight to the superclass with no license
     * check.
     */
    public void setVisible(boolean b) {
        if (b) {
            if (callbackInfo == NO_LICENSE) {
                JOptionPane.showMessageDialog(this, errorString, Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            super.setVisible(true);
            toFront();
            if (shouldCallNotify) {
                editorPanel.notifyComponentShown();
                editorPanel.updateAll();
                editorPanel.renewFocus(); // call renewFocus() after editorPanel.updateAll()
                shouldCallNotify = false;
            }
            clearUndoStack();

            Clipboard clipboard = editorPanel.getSystemClipboard();
            if ((clipboard == null) || (clipboard.getContents(null) == null))
                editorPanel.disablePasteMenu();
        } else {
            super.setVisible(false);
        }
    }

    /**
     * Sets CANCELED before closing so the host can read it after the frame is disposed.
     */
    void cancelButtonActionPerformed() {
        editorPanel.returnToNormalMode();
        callbackInfo = CANCELED;
        closeEditorWindow();
    }

    /**
     * The panel leaves any special mode first, and then the document is classified; an empty
     * equation counts as CANCELED even when OK is pressed.
     */
    void okButtonActionPerformed() {
        editorPanel.returnToNormalMode();
        if (EquationUtilities.isEquationEmpty(editorPanel.getMathMLDocument()))
            callbackInfo = CANCELED;
        else
            callbackInfo = COMPLETED;
        closeEditorWindow();
    }

    /**
     * This is the single exit for OK, Cancel, window closing and eqQuit: it checks the license in,
     * saves the options and then disposes the frame, in that order.
     */
    protected void closeEditorWindow() {        
        LicenseInterface licenseInstance = licenseSource.getLicenseInstance();
        if (licenseInstance != null) licenseInstance.checkInLicense("SimpleEditor");
        writeExportOptions();
        dispose();
    }

    /**
     * With null options nothing is read and all three values stay null. A missing userTime becomes
     * the current time in whole seconds (1500 ms gives 1). A stored userTime that is not a decimal
     * long makes parseLong throw NumberFormatException.
     */
    protected void readExportOptions() {
        if (options != null) {
            options.readOptions();
            String value = options.getOption("lastSend");
            if (value != null) lastSend = value;
            value = options.getOption("sendInterval");
            if (value != null) sendInterval = value;
            value = options.getOption("userTime");
            if (value != null) userTime = new Long(Long.parseLong(value));
            else userTime = new Long(Calendar.getInstance().getTimeInMillis()/1000);
        }
    }

    /**
     * Clears the options and rewrites all three keys, filling gaps with today's date as
     * yyyy-MM-dd, an interval of "30" and the current time in seconds. A failed write shows an
     * error dialog naming the file instead of throwing.
     */
    protected void writeExportOptions() {
        if (options != null) {
            options.clearOptions();
            if (lastSend != null) options.setOption("lastSend", lastSend);
            else {
                SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
                options.setOption("lastSend", formatter.format(Calendar.getInstance().getTime()));
            }
            if (sendInterval != null) options.setOption("sendInterval", sendInterval);
            else options.setOption("sendInterval", "30");

            if (userTime != null) options.setOption("userTime", userTime.toString());
            else options.setOption("userTime", new Long(Calendar.getInstance().getTimeInMillis()/1000).toString());
            if (!options.writeOptions())
                JOptionPane.showMessageDialog(this, Messages.getString("Can't save preference file: {0}", options.getFile()), Messages.getString("Error"), JOptionPane.ERROR_MESSAGE);
        }
     }
    
    public Image getEquationImage(int resolution, int ptsize, String styleString, String mathVariantString, String fgColor, String bgColor, int flags, int alignment, int minlinesInInlineMode, int inlineExtraHeight) {
        // Returns null while the license check has failed; otherwise the panel renders the current
        // equation with the given settings.
        if (callbackInfo == NO_LICENSE) return null;
        return editorPanel.getEquationImage(resolution, ptsize, styleString, mathVariantString, fgColor, bgColor, flags, alignment, minlinesInInlineMode, inlineExtraHeight);
    }

    public String getFormattedMathML(int stylesheetType, int dpi, int mathColor, String backgroundColor, int flags) {
        // Formats the panel's current MathML document, or returns an empty string while NO_LICENSE
        // holds.
        if (callbackInfo == NO_LICENSE) return "";
        // Only mathColor == 1 turns the flag on; any other value means off.
        return EquationUtilities.getFormattedMathML(editorPanel.getMathMLDocument(), stylesheetType, dpi, mathColor == 1, backgroundColor, flags, false);
    }

    public void setMathML(String mathml) {
        // Ignored silently while NO_LICENSE holds.
        if (callbackInfo == NO_LICENSE) return;
        editorPanel.setMathML(mathml);
    }

    public void setToolbarMarkup(String str) {
        editorPanel.setToolbarString(str);
    }

    public int getPreferredWidthAt(int dpi) {
        // Converts the screen dpi with BoxUtilities.screenToInternalDPI before asking the panel;
        // the height and ascent getters below do the same.
        return editorPanel.getPreferredWidth(BoxUtilities.screenToInternalDPI(dpi));
    }

    public int getPreferredHeightAt(int dpi) {
        return editorPanel.getPreferredHeight(BoxUtilities.screenToInternalDPI(dpi));
    }

    public int getPreferredAscentAt(int dpi) {
        return editorPanel.getPreferredAscent(BoxUtilities.screenToInternalDPI(dpi));
    }

    /**
     * Meant to be read by the host once the frame has closed; while the frame is still open after
     * a valid license it returns -1.
     */
    public int getCallbackInfo() {
        return callbackInfo;
    }

    /**
     * Routes the panel's quit command into the OK path and its about request to the frame's single
     * cached about box.
     */
    private class MySimpleEditorPanel extends SimpleEditorPanel {
        MySimpleEditorPanel(Handler handler, SimpleConfigurationInfo info) {
            super(handler, info);
        }

        public void eqQuit() {
            okButtonActionPerformed();
        }

        protected void showAboutBox() {
            SimpleEditorFrame.this.showAboutBox();
        }
    }

    /**
     * Called on every show, so edits from an earlier display cannot be undone after the frame is
     * shown again.
     */
    protected void clearUndoStack() {
        editorPanel.eqClearUndoInfo();
        editorPanel.disableUndoMenu();
    }

    /**
     * Creates the about box once and reuses it, centering it on the frame each time; for example,
     * a 700x400 frame at (100, 50) and a 300x200 box give (300, 150).
     */
    protected void showAboutBox() {
        if (aboutBox == null) {
            aboutBox = new SimpleEditorAboutBox(this);
        }
        Rectangle bounds = getBounds();
        Rectangle aboutBounds = aboutBox.getBounds();
        aboutBox.setLocation(bounds.x + (bounds.width - aboutBounds.width) / 2, bounds.y + (bounds.height - aboutBounds.height) / 2);
        aboutBox.setVisible(true);
    }
    
    /**
     * GIFData decodes the packed ints, and MediaTracker blocks until the image is loaded so the
     * icon is complete when it is set; an interrupt is swallowed and the image is returned as it
     * is.
     */
    private Image loadImageFromData() { 
        GIFData imgData = new GIFData();
        imgData.setInts(imageData, numBytes);
        Image img = imgData.getImage();

        try {
            MediaTracker mt = new MediaTracker(this);
            mt.addImage(img, 0);
            mt.waitForID(0);
        } catch (InterruptedException e) {
        }

        return img;
    }
    
    private void versionCheck() {
        VersionCheck.setDS_Product("WEQSDK");
        VersionCheck.setDS_ProdVer(VersionInfo.getVersion());
        VersionCheck.setDS_OS(SystemInfo.OS_NAME.toUpperCase().substring(0,3));
        VersionCheck.setDS_OSVer(SystemInfo.OS_VERSION);

        VersionCheck.setDS_UserTime(userTime.toString()); 
        VersionCheck.setLastSend(lastSend);
        VersionCheck.setSendInterval(sendInterval);

        String next = VersionCheck.versionCheck(lastSend, sendInterval);
        if (next != null) lastSend = next;
    }
    
    public void setDefaultStatus(String s) {handler.setDefaultStatus(s);}

    public void setDefaultEquationStyle(String typeface, int pointsize, String color, String bg) {
        editorPanel.setDefaultEquationStyle(typeface, pointsize, color, bg);
    }

    public void setDefaultEquationFont(Font aFont) {
        // Changes the global FontBroker default, so it affects more than this frame, then sets the
        // panel's point size from the font's size.
        FontBroker.setDefaultFont(aFont);
        editorPanel.setPointSize(aFont.getSize());
    }

    public int getScreenFontSize() {
        return editorPanel.getScreenFontSize();
    }
}
