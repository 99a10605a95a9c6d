/*
 * Reacts to left-button releases on the editor's Exit and Reset buttons and tells them apart by
 * action command. Exit asks through a popup and ends the JVM only on Yes. Reset writes default
 * values into the shared model, refreshes the editor and clears the three Modification flags. Only
 * mouseReleased does work; the other MouseListener callbacks are empty, so a press-and-release
 * runs the handler once, on release.
 */
package de.brinenor.leveleditor.gui.listener;

import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.PopupMessages;
import de.brinenor.leveleditor.main.LevelEditorConstants;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Class for the MouseListener when clicking the Exit and Reset Button in the
 * LevelEditor
 *
 */
public class ButtonMouseListener implements MouseListener {

    private LevelEditor _levelEditor;
    private GameSettingsModel _gameSettingsModel;

    /**
     * Constructor for the ButtonMouseListener
     *
     * @param levelEditor_ The LevelEditor GUI
     * @param gameSettingsModel_ The GameSettingsModel containing all necessary
     * Data
     */
    public ButtonMouseListener(LevelEditor levelEditor_, GameSettingsModel gameSettingsModel_) {
        _levelEditor = levelEditor_;
        _gameSettingsModel = gameSettingsModel_;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent_) {
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent_) {
    }

    /**
     * Method is called when a click (press and release) on one of the two
     * JButtons of the LevelEditor GUI occurs
     *
     * @param mouseEvent_ the MouseEvent occurring of the mouseclick
     */
    @Override
    public void mouseReleased(MouseEvent mouseEvent_) {
        // Right- and middle-button releases are ignored, as is any source that is not a JButton.
        if (SwingUtilities.isLeftMouseButton(mouseEvent_)) {
            Object eventObject = mouseEvent_.getSource();
            if (eventObject instanceof JButton) {
                JButton button = (JButton) eventObject;
                String actionCommand = button.getActionCommand();
                // An action command that matches neither constant falls through to the warning at
                // the end, and nothing is changed.
                if (actionCommand.equals(LevelEditorConstants.EXIT_BUTTON)) {
                    // Yes ends the program with status 0 without saving anything. No returns and
                    // leaves the editor open. Any other result only logs a warning and also leaves
                    // the editor open.
                    int selection = PopupMessages.showModifiedMessage(_levelEditor);
                    switch (selection) {
                        case JOptionPane.YES_OPTION:
                            System.exit(0);
                            break;
                        case JOptionPane.NO_OPTION:
                            return;
                        default:
                            Logger.getLogger(ButtonMouseListener.class.getName()).log(Level.WARNING, "ERROR READING JOPTIONPANE RETURN MESSAGE");
                            break;
                    }
                } else if (actionCommand.equals(LevelEditorConstants.RESET_BUTTON)) {
                    // The model is reset before the editor calls, so the refresh, spinner enabling
                    // and grid rebuild all run while the model holds default values.
                    _gameSettingsModel.initDefaultValues();
                    _levelEditor.updateGUI();
                    _levelEditor.enableSpinners();
                    _levelEditor.createPlaygroundGrid();
                    // Clearing objectsPlaced lets later size changes from the sliders and spinners
                    // go straight to the model without the reset prompt.
                    Modification.setUnlimitedAmmo(false);
                    Modification.setObjectsPlaced(false);
                    Modification.setAmmoPropsSet(false);
                } else {
                    Logger.getLogger(ButtonMouseListener.class.getName()).log(Level.WARNING, "ERROR WITH ACTIONCOMMAND ON BUTTONS");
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
