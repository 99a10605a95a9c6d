/*
 * Copies the values of the playground-size and timing spinners into the shared model and then asks
 * the editor to move the matching sliders. The spinner is chosen by its component name, so each
 * spinner must carry one of the name constants. Size changes share the Modification objects-placed
 * flag with the slider listener and the reset button: while the flag is set, a size change only
 * asks whether to reset. The timing values have no such guard.
 */
package de.brinenor.leveleditor.gui.listener;

import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.PopupMessages;
import de.brinenor.leveleditor.main.LevelEditorConstants;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Class for the ChangeListener for some of the spinners of the LevelEditor
 * GUI
 *
 */
public class SpinnerListener implements ChangeListener {

    /**
     * Both are set once in the constructor: the editor receives the refresh and reset calls, and
     * the model stores the values.
     */
    private LevelEditor _levelEditor;
    private GameSettingsModel _gameSettingsModel;

    /**
     * Constructor for the SpinnerListener
     *
     * @param levelEditor_ The LevelEditor GUI
     * @param gameSettingsModel_ The GameSettingsModel containing all necessary
     * Data
     */
    public SpinnerListener(LevelEditor levelEditor_, GameSettingsModel gameSettingsModel_) {
        _levelEditor = levelEditor_;
        _gameSettingsModel = gameSettingsModel_;
    }

    /**
     * Method is called when a value change on one of the spinners occurs.
     * Checks which spinner was called and depending updates the set Values in
     * the model GameSettings
     *
     * @param changeEvent_ the ChangeEvent occurring when some source object
     * changes, in this case a JSpinner
     */
    @Override
    public void stateChanged(ChangeEvent changeEvent_) {
        Object sourceObject = changeEvent_.getSource();
        if (sourceObject instanceof JSpinner) {
            JSpinner jSpinner = (JSpinner) sourceObject;

            // A spinner whose name is null throws a NullPointerException here, before any branch
            // is chosen.
            if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_X_SIZE)) {
                // While objects are placed, the new size is not stored and the model keeps the old
                // one. After No, the flag stays set, so the next size change asks again.
                if (Modification.isObjectsPlaced()) {
                    int selection = PopupMessages.showResetMessage(_levelEditor);
                    switch (selection) {
                        case JOptionPane.YES_OPTION:
                            // The flag is cleared before resetAll, so any spinner change raised
                            // during the reset takes the else branch instead of prompting again.
                            Modification.setObjectsPlaced(false);
                            _levelEditor.resetAll();
                            break;
                        case JOptionPane.NO_OPTION:
                            break;
                        // Any dialog result other than Yes or No only logs a warning and leaves
                        // the model unchanged.
                        default:
                            Logger.getLogger(SpinnerListener.class.getName()).log(Level.WARNING, "ERROR READING JOPTIONPANE RETURN MESSAGE");
                            break;
                    }
                } else {
                    // The value is parsed from its text. An Integer such as 12 gives 12, but a
                    // non-integer value such as a Double 12.0 would throw a NumberFormatException.
                    // The model is written first, then the grid is rebuilt from it, and then the
                    // sliders are updated.
                    _gameSettingsModel.setPlaygroundXSize(Integer.valueOf(jSpinner.getValue().toString()));
                    _levelEditor.createPlaygroundGrid();
                    _levelEditor.updatePlaygroundSizeSliders();
                }
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_Y_SIZE)) {
                if (Modification.isObjectsPlaced()) {
                    int selection = PopupMessages.showResetMessage(_levelEditor);
                    switch (selection) {
                        case JOptionPane.YES_OPTION:
                            Modification.setObjectsPlaced(false);
                            _levelEditor.resetAll();
                            break;
                        case JOptionPane.NO_OPTION:
                            break;
                        default:
                            Logger.getLogger(SliderListener.class.getName()).log(Level.WARNING, "ERROR READING JOPTIONPANE RETURN MESSAGE");
                            break;
                    }
                } else {
                    _gameSettingsModel.setPlaygroundYSize(Integer.valueOf(jSpinner.getValue().toString()));
                    _levelEditor.createPlaygroundGrid();
                    _levelEditor.updatePlaygroundSizeSliders();
                }
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_OPPONENT_WAITTIME)) {
                // Timing spinners write straight to the model whatever the objects-placed flag
                // says, then mirror the value onto the timing sliders.
                _gameSettingsModel.setOpponentWaitTime(Integer.valueOf(jSpinner.getValue().toString()));
                _levelEditor.updateTimeSliders();
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_START_WAITTIME)) {
                _gameSettingsModel.setStartWaitTime(Integer.valueOf(jSpinner.getValue().toString()));
                _levelEditor.updateTimeSliders();
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_SHOT_DELAY)) {
                _gameSettingsModel.setShotDelay(Integer.valueOf(jSpinner.getValue().toString()));
                _levelEditor.updateTimeSliders();
            } else {
                // An unknown spinner name only logs a warning, and the model is not touched.
                Logger.getLogger(SliderListener.class.getName()).log(Level.WARNING, "ERROR WITH NAME FROM SPINNER");
            }
        }
    }
}
