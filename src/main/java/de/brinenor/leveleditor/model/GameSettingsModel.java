package de.brinenor.leveleditor.model;

import de.brinenor.leveleditor.main.LevelEditorConstants;
import de.brinenor.leveleditor.model.gameobjects.Ammo;
import de.brinenor.leveleditor.model.gameobjects.Obstacle;
import de.brinenor.leveleditor.model.gameobjects.Opponent;
import de.brinenor.leveleditor.model.gameobjects.Vortex;

import java.util.ArrayList;

/**
 * GameSettingsModel
 * 
 * Model for the LevelEditor GUI, holding the settings and game objects of the level
 * 
 * 
 */
public class GameSettingsModel 
{

	/**
	 * The constructor overwrites these initial values through initDefaultValues, except for the
	 * keeps described below.
	 */
	private int _startWaitTime = 0;
	private boolean _avoidObstacleCollision = false;
	private boolean _avoidOpponentCollision = false;
	private boolean _waitTimeRandom = false;
	private int _shotDelay = 0;
	private int _opponentWaitTime = 0;
	private int _playgroundXSize = 0;
	private int _playgroundYSize = 0;
	/**
	 * The getters hand out these live lists, not copies, so a caller's add or remove changes the
	 * model directly.
	 */
	private ArrayList<Vortex> _vortexe = new ArrayList<>();
	private ArrayList<Opponent> _opponents = new ArrayList<>();
	private ArrayList<Ammo> _ammo = new ArrayList<>();
	private ArrayList<Obstacle> _obstacle = new ArrayList<>();
	
	/**
	 * Constructor for the GameSettingsModel, initializing the default values
	 * and filling certain array lists with default objects.
	 */
	public GameSettingsModel() {
		initDefaultValues();
	}

	/**
	 * @return the _playgroundXSize
	 */
	public int getPlaygroundXSize() {
		return _playgroundXSize;
	}

	/**
	 * @param playgroundXSize_ the _playgroundXSize to set
	 */
	public void setPlaygroundXSize(int playgroundXSize_) {
		_playgroundXSize = playgroundXSize_;
	}

	/**
	 * @return the _playgroundYSize
	 */
	public int getPlaygroundYSize() {
		return _playgroundYSize;
	}

	/**
	 * @param playgroundYSize_ the _playgroundYSize to set
	 */
	public void setPlaygroundYSize(int playgroundYSize_) {
		_playgroundYSize = playgroundYSize_;
	}

	/**
	 * @return the _startWaitTime in milliseconds
	 */
	public int getStartWaitTime() {
		return _startWaitTime;
	}

	/**
	 * @param startWaitTime_ the _startWaitTime to set
	 */
	public void setStartWaitTime(int startWaitTime_) {
		_startWaitTime = startWaitTime_;
	}

	/**
	 * @return the _avoidObstacleCollision
	 */
	public boolean isAvoidObstacleCollision() {
		return _avoidObstacleCollision;
	}

	/**
	 * @param avoidObstacleCollision_ the _avoidObstacleCollision to set
	 */
	public void setAvoidObstacleCollision(boolean avoidObstacleCollision_) {
		_avoidObstacleCollision = avoidObstacleCollision_;
	}

	/**
	 * @return the _avoidOpponentCollision
	 */
	public boolean isAvoidOpponentCollision() {
		return _avoidOpponentCollision;
	}

	/**
	 * @param avoidOpponentCollision_ the _avoidOpponentCollision to set
	 */
	public void setAvoidOpponentCollision(boolean avoidOpponentCollision_) {
		_avoidOpponentCollision = avoidOpponentCollision_;
	}

	/**
	 * @return the _waitTimeRandom
	 */
	public boolean isWaitTimeRandom() {
		return _waitTimeRandom;
	}

	/**
	 * @param waitTimeRandom_ the _waitTimeRandom to set
	 */
	public void setWaitTimeRandom(boolean waitTimeRandom_) {
		_waitTimeRandom = waitTimeRandom_;
	}

	/**
	 * @return the _opponentWaitTime in milliseconds
	 */
	public int getOpponentWaitTime() {
		return _opponentWaitTime;
	}

	/**
	 * @param opponentWaitTime_ the _opponentWaitTime to set
	 */
	public void setOpponentWaitTime(int opponentWaitTime_) {
		_opponentWaitTime = opponentWaitTime_;
	}

	/**
	 * @return the _vortexe
	 */
	public ArrayList<Vortex> getVortexe() {
		return _vortexe;
	}

	/**
	 * @param vortexe_ the _vortexe to set
	 */
	public void setVortexe(ArrayList<Vortex> vortexe_) {
		// This stores the caller's list itself. Passing null makes the next initDefaultValues
		// throw a NullPointerException at clear().
		_vortexe = vortexe_;
	}

	/**
	 * @return the _opponents
	 */
	public ArrayList<Opponent> getOpponents() {
		return _opponents;
	}

	/**
	 * @param opponents_ the _opponents to set
	 */
	public void setOpponents(ArrayList<Opponent> opponents_) {
		_opponents = opponents_;
	}

	/**
	 * @return the _ammo
	 */
	public ArrayList<Ammo> getAmmo() {
		return _ammo;
	}

	/**
	 * @param ammo_ the _ammo to set
	 */
	public void setAmmo(ArrayList<Ammo> ammo_) {
		_ammo = ammo_;
	}

	/**
	 * @return the _obstacle
	 */
	public ArrayList<Obstacle> getObstacle() {
		return _obstacle;
	}

	/**
	 * @param obstacle_ the _obstacle to set
	 */
	public void setObstacle(ArrayList<Obstacle> obstacle_) {
		_obstacle = obstacle_;
	}

	/**
	 * initializes all default values of the GUI-Components
	 */
	public void initDefaultValues() {
		// The static Modification flags are left as they are.
		_startWaitTime = LevelEditorConstants.START_WAITTIME_DEFAULT;
		_shotDelay = LevelEditorConstants.SHOT_DELAY_DEFAULT;
		_avoidObstacleCollision = false;
		_avoidOpponentCollision = false;
		_waitTimeRandom = false;
		_opponentWaitTime = LevelEditorConstants.OPPONENT_WAITTIME_DEFAULT;
		_playgroundXSize = LevelEditorConstants.PLAYGROUND_SIZE_DEFAULT_X;
		_playgroundYSize = LevelEditorConstants.PLAYGROUND_SIZE_DEFAULT_Y;
		
		
		// The lists are cleared in place rather than replaced, so references callers got from the
		// getters stay valid and see the refill.
		_vortexe.clear();
		_opponents.clear();
		_obstacle.clear();
		_ammo.clear();
		// Each added object is a new JPanel that loads its icon, so one reset builds 16
		// components: 3 + 5 + 3 + 5.
		for(int i = 0; i < LevelEditorConstants.VORTEX_DEFAULT; i++)
			_vortexe.add(new Vortex());
		for(int i = 0; i < LevelEditorConstants.OPPONENT_DEFAULT; i++)
			_opponents.add(new Opponent());
		for(int i = 0; i < LevelEditorConstants.AMMO_DEFAULT; i++)
			_ammo.add(new Ammo());
		for(int i = 0; i < LevelEditorConstants.OBSTACLE_DEFAULT; i++)
			_obstacle.add(new Obstacle());
	}

	/**
	 * @return the shot delay in milliseconds
	 */
	public int getShotDelay() {
		return _shotDelay;
	}

	/**
	 * @param shotDelay the _shotDelay to set
	 */
	public void setShotDelay(int shotDelay) {
		this._shotDelay = shotDelay;
	}

}
