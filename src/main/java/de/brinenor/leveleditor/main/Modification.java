package de.brinenor.leveleditor.main;

/**
 * Modification
 * 
 * Statuses if the current level has been modified
 * 
 */
public class Modification 
{
    
    /**
     * All state here is static, so one set of flags is shared by every editor in the JVM.
     * GameSettingsModel.initDefaultValues never resets it.
     */
    private static boolean _objectsPlaced = false;
    private static boolean _ammoPropsSet = false;
    private static boolean _unlimitedAmmo = false;
    /**
     * -1 is below every minimum in LevelEditorConstants, so it cannot equal a value a spinner can
     * produce.
     */
    private static int _startValue = -1;
    private static int _ammoCount = -1;

    /**
     * returns the flag _objectsPlaced, modifying the state of
     * the level
     * 
     * @return if objects have been placed
     */
    public static boolean isObjectsPlaced() 
    {
        return _objectsPlaced;
    }

    /**
     * sets the flag _objectsPlaced, modifying the state of
     * the level. Is modified when obstacles ammo vortexe or opponents
     * are added or removed or when x or y size of the playground is modified
     * 
     * @param status_ if objects have been placed
     */
    public static void setObjectsPlaced(boolean status_) 
    {
        _objectsPlaced = status_;
    }

    /**
     * If an ammo property such as ammo count or
     * unlimited ammo has been modified
     * 
     * @return if ammo properties have been set
     */
    public static boolean isAmmoPropsSet() 
    {
        return _ammoPropsSet;
    }

    /**
     * Sets if an ammo property such as ammo count or
     * unlimited ammo has been modified
     * 
     * @param status_ if ammo properties have been set
     */
    public static void setAmmoPropsSet(boolean status_) 
    {
        _ammoPropsSet = status_;
    }

    /**
     * returns if ammo was set to unlimited
     * 
     * @return if ammo is unlimited or not
     */
    public static boolean isUnlimitedAmmo() 
    {
        return _unlimitedAmmo;
    }

    /**
     * This does not touch _ammoPropsSet; callers must set that flag separately.
     */
    public static void setUnlimitedAmmo(boolean status_) 
    {
        _unlimitedAmmo = status_;
    }

    /**
     * @return the _startValue
     */
    public static int getStartValue() 
    {
        return _startValue;
    }

    /**
     * @param startValue_ the _startValue to set
     */
    public static void setStartValue(int startValue_) 
    {
        _startValue = startValue_;
    }

    /**
     * @return the _ammoCount
     */
    public static int getAmmoCount() 
    {
        return _ammoCount;
    }

    /**
     * @param ammoCount_ the _ammoCount to set
     */
    public static void setAmmoCount(int ammoCount_) 
    {
        _ammoCount = ammoCount_;
    }
    
    
}
