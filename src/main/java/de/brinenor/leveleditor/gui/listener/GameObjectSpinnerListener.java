package de.brinenor.leveleditor.gui.listener;

import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.main.LevelEditorConstants;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.model.gameobjects.Ammo;
import de.brinenor.leveleditor.model.gameobjects.Obstacle;
import de.brinenor.leveleditor.model.gameobjects.Opponent;
import de.brinenor.leveleditor.model.gameobjects.Vortex;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Class for the ChangeListener for the GameObject Spinners
 *
 */
public class GameObjectSpinnerListener implements ChangeListener {

    LevelEditor _levelEditor;
    GameSettingsModel _gameSettingsModel;
    /**
     * One list per object type is kept for the listener's lifetime and reused on every change.
     */
    ArrayList<Ammo> _ammo = new ArrayList<>();
    ArrayList<Obstacle> _obstacles = new ArrayList<>();
    ArrayList<Opponent> _opponents = new ArrayList<>();
    ArrayList<Vortex> _vortexe = new ArrayList<>();

    /**
     * Constructor for the GameObjectSpinnerListener
     *
     * @param levelEditor_ The LevelEditor GUI
     * @param gameSettingsModel_ The GameSettingsModel containing all necessary
     * Data
     */
    public GameObjectSpinnerListener(LevelEditor levelEditor_, GameSettingsModel gameSettingsModel_) {
        _levelEditor = levelEditor_;
        _gameSettingsModel = gameSettingsModel_;

    }

    /**
     * Method is called when a value change of one of the four JSpinners of the
     * GameObject Panel occurs. Checks again which Spinner was called and
     * depending add Ammo,Obstacle, Opponents or Vortexe in the GameSettings
     *
     * @param changeEvent_ the ChangeEvent occurring when some source object
     * changes, in this case a JSpinner
     */
    @Override
    public void stateChanged(ChangeEvent changeEvent_) {
        Object sourceObject = changeEvent_.getSource();
        if (sourceObject instanceof JSpinner) {
            JSpinner jSpinner = (JSpinner) sourceObject;
            // The spinner value is parsed from its text form, so a value that is not an integer
            // throws NumberFormatException. A count of zero or less leaves the list empty.
            int objectCount = Integer.valueOf(jSpinner.getValue().toString());
            // Each spinner must be named AMMO, OBSTACLE, OPPONENT or VORTEX. A spinner without a
            // name throws a NullPointerException here.
            if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_AMMO)) {
                // The list is rebuilt from scratch, so existing objects of this type are replaced
                // by new ones. Changing 3 to 4 gives four new Ammo objects, not the three old ones
                // plus one.
                _ammo.clear();
                for (int i = 0; i < objectCount; i++) {
                    _ammo.add(new Ammo());
                }
                // The same list instance is handed to the model on every change, and the matching
                // panel is redrawn after it.
                _gameSettingsModel.setAmmo(_ammo);
                _levelEditor.updateAmmoPanel();
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_OBSTACLE)) {
                _obstacles.clear();
                for (int i = 0; i < objectCount; i++) {
                    _obstacles.add(new Obstacle());
                }
                _gameSettingsModel.setObstacle(_obstacles);
                _levelEditor.updateObstaclePanel();
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_OPPONENT)) {
                _opponents.clear();
                for (int i = 0; i < objectCount; i++) {
                    _opponents.add(new Opponent());
                }
                _gameSettingsModel.setOpponents(_opponents);
                _levelEditor.updateOpponentPanel();
            } else if (jSpinner.getName().equals(LevelEditorConstants.SPINNER_VORTEX)) {
                _vortexe.clear();
                for (int i = 0; i < objectCount; i++) {
                    _vortexe.add(new Vortex());
                }
                _gameSettingsModel.setVortexe(_vortexe);
                _levelEditor.updateVortexPanel();
            } else {
                Logger.getLogger(ButtonMouseListener.class.getName()).log(Level.WARNING, "ERROR WITH GAMEOBJECT NAMES");
            }
        }
    }
}
