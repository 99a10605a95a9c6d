package de.brinenor.leveleditor.gui.listener;

import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.PopupMessages;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.xml.ExportFileFilter;
import de.brinenor.leveleditor.xml.XmlCreator;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jnlp.FileContents;
import javax.jnlp.FileSaveService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Class for the MouseListener when clicking the Export Menu Item in the
 * LevelEditor
 *
 */
public class ExportMouseListener implements MouseListener {

    private GameSettingsModel _gameSettingsModel;
    private LevelEditor _levelEditor;
    private JFileChooser jFileChooserSave;

    /**
     * Constructor for the ExportMouseListener
     *
     * @param levelEditor_ The LevelEditor GUI
     * @param gameSettingsModel_ The GameSettingsModel containing all necessary
     * Data
     */
    public ExportMouseListener(LevelEditor levelEditor_, GameSettingsModel gameSettingsModel_) {
        _gameSettingsModel = gameSettingsModel_;
        _levelEditor = levelEditor_;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent_) {
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent_) {
    }

    /**
     * Method is called when a click (press and release) on the ExportMenuItem
     * occurs. It constructs a XmlString out of the user inputed Settings and
     * saves it at the location chosen in a file-chooser dialog. If writing the
     * file fails, the JNLP saving service is used instead.
     *
     *
     * @param mouseEvent_ the MouseEvent occurring of the mouseclick
     */
    @Override
    public void mouseReleased(MouseEvent mouseEvent_) {
        if (SwingUtilities.isLeftMouseButton(mouseEvent_)) {
            // A fresh chooser is created on every release, so it does not keep the folder chosen
            // in an earlier export.
            jFileChooserSave = new JFileChooser();
            if (jFileChooserSave != null) {
                jFileChooserSave.setFileFilter(new ExportFileFilter());
                int returnValue = jFileChooserSave.showSaveDialog(_levelEditor);
                // Only APPROVE writes a file. CANCEL returns without writing. Any other result,
                // such as a dialog error, is logged.
                switch (returnValue) {
                    case JFileChooser.APPROVE_OPTION:
                        XmlCreator xmlCreator = new XmlCreator(_gameSettingsModel);
                        String xmlString = xmlCreator.createXmlString();
                        // A level that could not be built is not saved anywhere.
                        if (xmlString == null) {
                            PopupMessages.showExportErrorMessage(_levelEditor);
                            return;
                        }
                        try {
                            File file = jFileChooserSave.getSelectedFile();
                            String filename = file.getAbsolutePath();
                            // The check ignores case: "level" becomes "level.xml", and
                            // "level.XML" stays as it is.
                            if (!file.getAbsolutePath().toLowerCase().endsWith(".xml")) {
                                filename = file.getAbsolutePath() + ".xml";
                            }
                            FileOutputStream fos = new FileOutputStream(filename);
                            PrintStream printStream = new PrintStream(fos);
                            printStream.print(xmlString);
                            fos.close();
                        } catch (Exception ex) {
                            // Any failure while writing the chosen file falls back to the Java Web
                            // Start save service. The XML is built again from the model for that
                            // attempt.
                            System.out.println("FILE NOT FOUND EXCEPTION" + ex);
                            System.out.println("IO EXCEPTION" + ex);
                            Logger.getLogger(ExportMouseListener.class.getName()).log(Level.SEVERE, null, ex);
                            try {
                                xmlCreator = new XmlCreator(_gameSettingsModel);
                                xmlString = xmlCreator.createXmlString();
                                // The save service is handed the generated level.
                                ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlString.getBytes());
                                // Outside Java Web Start the lookup throws
                                // UnavailableServiceException; the user is told that nothing was
                                // saved.
                                FileSaveService fileSaveService = (FileSaveService) ServiceManager.lookup("javax.jnlp.FileSaveService");
                                // A null service skips saving without any message.
                                if (fileSaveService != null) {
                                    FileContents fileContent = fileSaveService.saveFileDialog(null, new String[]{"xml"}, xmlStream, "Level");
                                    // A null result, as when the user cancels the Web Start save
                                    // dialog, is turned into an IOException so it is reported like
                                    // the other failures.
                                    if (fileContent == null) {
                                        throw new IOException("IOEXCEPTION WHILE SAVING FILE BY JAVA WEBSTART...");
                                    }
                                }
                            } catch (UnavailableServiceException ex1) {
                                Logger.getLogger(ExportMouseListener.class.getName()).log(Level.SEVERE, null, ex1);
                                PopupMessages.showExportErrorMessage(_levelEditor);
                            } catch (IOException ex2) {
                                Logger.getLogger(ExportMouseListener.class.getName()).log(Level.SEVERE, "IF THIS EXCEPTION OCCURS, JAVA WEBSTART'S FILESAVESERVICE DOES NOT WORK...", ex2);
                                PopupMessages.showExportErrorMessage(_levelEditor);
                            }
                        }
                        break;
                    case JFileChooser.CANCEL_OPTION:
                        return;
                    default:
                        Logger.getLogger(ButtonMouseListener.class.getName()).log(Level.WARNING, "ERROR WHEN CLOSING EXPORT DIALOG");
                        return;
                }
            } else {
                // Same Web Start save path as the fallback above, without the file chooser.
                try {
                    XmlCreator xmlCreator = new XmlCreator(_gameSettingsModel);
                    String xmlString = xmlCreator.createXmlString();
                    if (xmlString == null) {
                        PopupMessages.showExportErrorMessage(_levelEditor);
                        return;
                    }
                    ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlString.getBytes());
                    FileSaveService fileSaveService = (FileSaveService) ServiceManager.lookup("javax.jnlp.FileSaveService");
                    if (fileSaveService != null) {
                        FileContents fileContent = fileSaveService.saveFileDialog(null, new String[]{"xml"}, xmlStream, "Level");
                        if (fileContent == null) {
                            throw new IOException("IOEXCEPTION WHILE SAVING FILE BY JAVA WEBSTART...");
                        }
                    }
                } catch (UnavailableServiceException ex1) {
                    Logger.getLogger(ExportMouseListener.class.getName()).log(Level.SEVERE, null, ex1);
                    PopupMessages.showExportErrorMessage(_levelEditor);
                } catch (IOException ex2) {
                    Logger.getLogger(ExportMouseListener.class.getName()).log(Level.SEVERE, "IF THIS EXCEPTION OCCURS, JAVA WEBSTART'S FILESAVESERVICE DOES NOT WORK...", ex2);
                    PopupMessages.showExportErrorMessage(_levelEditor);
                }
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent_) {
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent_) {
    }
}
