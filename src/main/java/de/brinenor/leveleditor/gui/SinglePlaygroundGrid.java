package de.brinenor.leveleditor.gui;

import de.brinenor.leveleditor.main.LevelEditorConstants;

import javax.swing.JPanel;

/**
 * Playgroundgrid Klasse die ein Rechteck repr‰sentiert.
 * Besitzt x- und y-Koordinaten.
 */
public class SinglePlaygroundGrid extends JPanel{
    
    /** Int-Variablen f¸r x- und y-Koordinaten */
    private int _xPosition;
    private int _yPosition;
   
    /**
     * Konstruktor der die Rechtecke erzeugt.
     * @param xPosition_
     * @param yPosition_ 
     */
    public SinglePlaygroundGrid(int xPosition_, int yPosition_) {
        // All four sizes are pinned to the same constant so layout managers neither stretch nor
        // shrink the cell.
        setSize(LevelEditorConstants.RECTANGLE_SIZE);
        setMinimumSize(LevelEditorConstants.RECTANGLE_SIZE);
        setMaximumSize(LevelEditorConstants.RECTANGLE_SIZE);
        setPreferredSize(LevelEditorConstants.RECTANGLE_SIZE);
        // Grid indices fixed at construction; drops copy them into the placed objects.
        this._xPosition = xPosition_;
        this._yPosition = yPosition_;
    }
    
    /**
     * Getter f¸r die x-Koordinate
     * @return _xPosition
     */
    public int getXPosition() {
        return this._xPosition;
    }
    /**
     * Getter f¸r die y-Koordinate
     * @return _yPosition
     */
    public int getYPosition() {
        return this._yPosition;
    }
}
