package de.brinenor.leveleditor.gui.listener;

import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.PopupMessages;
import de.brinenor.leveleditor.main.LevelEditorConstants;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Class for the ChangeListener for all the sliders of the LevelEditor GUI
 *
 */
public class SliderListener implements ChangeListener {

    private LevelEditor _levelEditor;
    private GameSettingsModel _gameSettingsModel;

    /**
     * Constructor for the SliderListener
     *
     * @param levelEditor_ The LevelEditor GUI
     * @param gameSettingsModel_ The GameSettingsModel containing all necessary
     * Data
     */
    public SliderListener(LevelEditor levelEditor_, GameSettingsModel gameSettingsModel_) {
        _levelEditor = levelEditor_;
        _gameSettingsModel = gameSettingsModel_;
    }

    /**
     * Method is called when a value change on one of the sliders occurs.
     * Checks again which slider was called and depending updates the set Values
     * in the model GameSettings
     *
     * @param changeEvent_ the ChangeEvent occurring when some source object
     * changes, in this case a JSlider
     */
    @Override
    public void stateChanged(ChangeEvent changeEvent_) {
        Object sourceObject = changeEvent_.getSource();
        if (sourceObject instanceof JSlider) {
            JSlider jSlider = (JSlider) sourceObject;
            // Slider names must match these constants. An unnamed slider throws a
            // NullPointerException; an unknown name is only logged.
            if (jSlider.getName().equals(LevelEditorConstants.SLIDER_X_SIZE)) {
                // While objects are placed, a size change is not written to the model; the user is
                // only asked whether to reset. The flag is cleared only on YES, so after a No the
                // next size change asks again.
                if (Modification.isObjectsPlaced()) {
                    int selection = PopupMessages.showResetMessage(_levelEditor);
                    // YES resets everything. NO and any other answer leave the model size
                    // unchanged.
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
                    // The model is written first, then the spinners are synced and the grid is
                    // rebuilt from the new size.
                    _gameSettingsModel.setPlaygroundXSize(jSlider.getValue());
                    _levelEditor.updatePlaygroundSizeSpinners();
                    _levelEditor.createPlaygroundGrid();
                }
            } else if (jSlider.getName().equals(LevelEditorConstants.SLIDER_Y_SIZE)) {
                // Same rule as for the X size.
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
                    _gameSettingsModel.setPlaygroundYSize(jSlider.getValue());
                    _levelEditor.updatePlaygroundSizeSpinners();
                    _levelEditor.createPlaygroundGrid();
                }
            } else if (jSlider.getName().equals(LevelEditorConstants.SLIDER_OPPONENT_WAITTIME)) {
                // Time sliders only write the model and sync the matching spinners. They never
                // touch the grid or the placed-objects flag.
                _gameSettingsModel.setOpponentWaitTime(jSlider.getValue());
                _levelEditor.updateTimeSpinners();
            } else if (jSlider.getName().equals(LevelEditorConstants.SLIDER_START_WAITTIME)) {
                _gameSettingsModel.setStartWaitTime(jSlider.getValue());
                _levelEditor.updateTimeSpinners();
            } else if (jSlider.getName().equals(LevelEditorConstants.SLIDER_SHOT_DELAY)) {
                _gameSettingsModel.setShotDelay(jSlider.getValue());
                _levelEditor.updateTimeSpinners();
            } else {
                Logger.getLogger(SliderListener.class.getName()).log(Level.WARNING, "ERROR WITH NAME FROM SLIDER");
            }
        }
    }
}
