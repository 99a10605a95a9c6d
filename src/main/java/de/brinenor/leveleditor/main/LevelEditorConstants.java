package de.brinenor.leveleditor.main;

import java.awt.Dimension;

/**
 * LevelEditorConstants
 * 
 * States final values specified in the CreateLevelTool. These values are not supposed to be
 * changed in any way
 * 
 * 
 */
public final class LevelEditorConstants
{	
	// GUI Constants
	// Dimensions for the ActivationRectangles
	public static final Dimension RECTANGLE_SIZE = new Dimension(50, 50);
	// Dimensions for the Icons
	public static final Dimension ICON_SIZE = new Dimension(40, 40);
	
	// Constant for the MIN and MAX value of the Slider
	public static final int PLAYGROUND_SIZE_MIN = 2;
	/**
	 * The level defaults of 11 by 12 must stay within 2 to 100.
	 * GameSettingsModel.initDefaultValues copies them into the model without any range check.
	 */
	public static final int PLAYGROUND_SIZE_MAX = 100;
	// Constant for the default value of the Slider
	public static final int PLAYGROUND_SIZE_DEFAULT_X = 11;
	public static final int PLAYGROUND_SIZE_DEFAULT_Y = 12;
	
	// Constant for the MIN and MAX value of the Opponent-Spinner
	public static final int OPPONENT_MIN = 1;
	/**
	 * For vortex, opponent and obstacle the defaults also set how many objects initDefaultValues
	 * creates: 3 vortexe, 5 opponents, 5 obstacles.
	 */
	public static final int OPPONENT_MAX = 100;
	
	// Constant for the default value of the Opponent-Spinner
	public static final int OPPONENT_DEFAULT = 5;
	
	// Constant for the MIN and MAX value of the Vortex-Spinner
	public static final int VORTEX_MIN = 1;
	public static final int VORTEX_MAX = 100;
	
	// Constant for the default value of the Vortex-Spinner
	public static final int VORTEX_DEFAULT = 3;
	
	// Constant for the MIN and MAX value of the Obstacle-Spinner
	public static final int OBSTACLE_MIN = 1;
	public static final int OBSTACLE_MAX = 100;
	
	// Constant for the default value of the Obstacle-Spinner
	public static final int OBSTACLE_DEFAULT = 5;
	
	// Constant for the MIN and MAX value of the Start Waittime
	public static final int START_WAITTIME_MIN = 0;
	/**
	 * The model's getters report these times in milliseconds, so 6000 is six seconds and the
	 * maximum 10000 is ten seconds.
	 */
	public static final int START_WAITTIME_MAX = 10000;
	
	// Constant for the default value of the Start Waittime
	public static final int START_WAITTIME_DEFAULT = 6000;
	
	// Constant for the MIN and MAX value of the Opponent Waittime
	public static final int OPPONENT_WAITTIME_MIN = 0;
	public static final int OPPONENT_WAITTIME_MAX = 10000;
	
	// Constant for the default value of the Opponent Waittime
	public static final int OPPONENT_WAITTIME_DEFAULT = 4000;
	
	// Constant for the MIN and MAX value of the Shot Delay
	public static final int SHOT_DELAY_MIN = 0;
	public static final int SHOT_DELAY_MAX = 10000;
	
	// Constant for the default value of the Shot Delay
	public static final int SHOT_DELAY_DEFAULT = 1000;
	
	// Constant for the MIN and MAX value of Ammo
	public static final int AMMO_MIN = 0;
	/**
	 * Ammo may go down to 0, unlike the other object counts, which start at 1. AMMO_DEFAULT 3 is
	 * the number of Ammo objects a reset creates.
	 */
	public static final int AMMO_MAX = 100;
	
	// Constant for the default value of the Ammo
	public static final int AMMO_DEFAULT = 3;
	
	// Unique names of GUI elements
	public static final String SLIDER_X_SIZE = "SLIDER_X_SIZE";
	public static final String SLIDER_Y_SIZE = "SLIDER_Y_SIZE";
	public static final String SPINNER_X_SIZE = "SPINNER_X_SIZE";
	public static final String SPINNER_Y_SIZE = "SPINNER_Y_SIZE";
	public static final String SPINNER_SHOT_DELAY = "SPINNER_SHOT_DELAY";
	public static final String SPINNER_START_WAITTIME = "SPINNER_START_WAITTIME";
	public static final String SPINNER_OPPONENT_WAITTIME = "SPINNER_OPPONENTWAITTIME";
	public static final String SLIDER_SHOT_DELAY = "SLIDER_SHOT_DELAY";
	public static final String SLIDER_START_WAITTIME = "SLIDER_START_WAITTIME";
	public static final String SLIDER_OPPONENT_WAITTIME = "SLIDER_OPPONENTWAITTIME";
	/**
	 * From here on the values drop the SPINNER_ or _BUTTON part of the constant name. Any string
	 * matching must use the value, not the constant's name.
	 */
	public static final String SPINNER_AMMO = "AMMO";
	public static final String SPINNER_OPPONENT = "OPPONENT";
	public static final String SPINNER_OBSTACLE = "OBSTACLE";
	public static final String SPINNER_VORTEX = "VORTEX";
	public static final String EXIT_BUTTON = "EXIT";
	public static final String RESET_BUTTON = "RESET";
}
