package de.brinenor.leveleditor.model.gameobjects;

import de.brinenor.leveleditor.dnd.DndDataFlavor;
import de.brinenor.leveleditor.dnd.listener.DragAndDropTransferHandler;
import de.brinenor.leveleditor.dnd.listener.DraggableMouseListener;
import de.brinenor.leveleditor.main.LevelEditorConstants;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Class that represents a vortex in the game.
 */
public class Vortex extends JPanel implements Transferable
{
    /**
     * x position of the vortex.
     */
    private int _xPosition = -1;
    /**
     * y position of the vortex.
     */
    private int _yPosition = -1;
    /**
     * X Destination to where the vortex transports the player.
     */
    private int _xDestination = -1;
    /**
     * Y Destination to where the vortex transports the player.
     */
    private int _yDestination = -1;
    /**
     * Icon that represents the vortex.
     */
    private ImageIcon _icon = new ImageIcon(getClass().getResource("/de/brinenor/leveleditor/gui/icons/vortex.gif"));
    /**
     * Label to hold the icon of the vortex.
     */
    private JLabel _label = new JLabel();

    /**
     * Default constructor for the vortex class.
     */
    public Vortex()
    {
        // The no-argument constructor leaves all four coordinates at -1. XmlCreator treats -1 as
        // "unset" and writes no attribute for it.
        this._label.setIcon(_icon);
        this._label.setBackground(Color.white);
        this._label.setVerticalAlignment(SwingConstants.CENTER);
        this._label.setHorizontalAlignment(SwingConstants.CENTER);
        this._label.setHorizontalTextPosition(SwingConstants.CENTER);
        this._label.setVerticalTextPosition(SwingConstants.CENTER);
        this._label.setVisible(true);
        // All four size hints are set to ICON_SIZE, so a layout manager cannot stretch or shrink
        // the tile away from the icon size.
        this.setSize(LevelEditorConstants.ICON_SIZE);
        this.setMinimumSize(LevelEditorConstants.ICON_SIZE);
        this.setMaximumSize(LevelEditorConstants.ICON_SIZE);
        this.setPreferredSize(LevelEditorConstants.ICON_SIZE);
        this.add(_label);
        this.setName("Vortex");
        // The mouse listener starts a drag on press, and the transfer handler moves the panel.
        // Both are needed for the vortex to be draggable in the editor.
        this.addMouseListener(new DraggableMouseListener());
        this.setTransferHandler(new DragAndDropTransferHandler());
    }

    /**
     * Overloaded constructor for the vortex class.
     *
     * @param xPosition
     *            x coordinate of the vortex.
     * @param yPosition
     *            y coordinate of the vortex.
     * @param xDestination
     *            x destination of the vortex.
     * @param yDestination
     *            y destination of the vortex.
     */
    public Vortex(int xPosition, int yPosition, int xDestination, int yDestination)
    {
        this();
        // Any of these values may be -1, which XmlCreator writes out as an absent attribute.
        this._xPosition = xPosition;
        this._yPosition = yPosition;
        this._xDestination = xDestination;
        this._yDestination = yDestination;
    }

    /**
     * Getter method for the x coordinate of the vortex.
     *
     * @return int value of the x coordinate.
     */
    public int getXPosition()
    {
        return _xPosition;
    }

    /**
     * Setter method for the x coordinate of the vortex.
     *
     * @param xPosition
     *            new x coordinate of the vortex.
     */
    public void setXPosition(int xPosition)
    {
        this._xPosition = xPosition;
    }

    /**
     * Getter method for the y coordinate of the vortex.
     *
     * @return int value of the y coordinate.
     */
    public int getYPosition()
    {
        return _yPosition;
    }

    /**
     * Setter method for the y coordinate of the vortex.
     *
     * @param yPosition
     *            new y coordinate of the vortex.
     */
    public void setYPosition(int yPosition)
    {
        this._yPosition = yPosition;
    }

    /**
     * Getter method for the x destination of the vortex.
     *
     * @return int value of the x destination.
     */
    public int getXDestination()
    {
        return _xDestination;
    }

    /**
     * Setter method for the x destination of the vortex.
     *
     * @param xDestination
     *            new x destination of the vortex.
     */
    public void setXDestination(int xDestination)
    {
        this._xDestination = xDestination;
    }

    /**
     * Getter method for the y destination of the vortex.
     *
     * @return int value of the y destination.
     */
    public int getYDestination()
    {
        return _yDestination;
    }

    /**
     * Setter method for the y destination of the vortex.
     *
     * @param yDestination
     *            new y destination of the vortex.
     */
    public void setYDestination(int yDestination)
    {
        this._yDestination = yDestination;
    }

    /**
     * Method for setting the vortex location.
     *
     * @param xPosition
     *            x coordinate of the vortex.
     * @param yPosition
     *            y coordinate of the vortex.
     */
    public void setVortexLocation(int xPosition, int yPosition)
    {
        // Sets both coordinates in one call so the position is never half updated between two
        // setter calls.
        this._xPosition = xPosition;
        this._yPosition = yPosition;
    }

    /**
     * Method to set the exit location of the vortex.
     *
     * @param xDestination
     *            x coordinate of the vortex exit.
     * @param yDestination
     *            y coordinate of the vortex exit.
     */
    public void setVortexDestination(int xDestination, int yDestination)
    {
        this._xDestination = xDestination;
        this._yDestination = yDestination;
    }

    /**
     * Returns an array of DataFlavor objects indicating the flavors the data can be provided in. The array should be
     * ordered according to preference for providing the data (from most richly descriptive to least descriptive).
     *
     * @return an array of data flavors in which this data can be transferred
     */
    @Override
    public DataFlavor[] getTransferDataFlavors()
    {
        // Exactly one flavor is offered: the shared panel flavor from DndDataFlavor.
        DataFlavor[] flavors = new DataFlavor[1];
        try
        {
            flavors[0] = DndDataFlavor.getDragAndDropPanelDataFlavor();
            return flavors;
        }
        catch (Exception ex)
        {
            System.err.println("Problem lazy loading: " + ex.getMessage());
            ex.printStackTrace(System.err);
        }
        // Reached only when the flavor lookup throws. The caller then gets null instead of an
        // array, and the error goes to standard error.
        return null;
    }

    /**
     * Returns whether or not the specified data flavor is supported for this object.
     *
     * @param flavor
     *            the requested flavor for the data
     * @return boolean indicating whether or not the data flavor is supported
     */
    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        DataFlavor[] flavors = new DataFlavor[1];
        try
        {
            flavors[0] = DndDataFlavor.getDragAndDropPanelDataFlavor();
        }
        catch (Exception ex)
        {
            // If the flavor lookup fails, every flavor is reported as unsupported rather than
            // letting the exception escape.
            return false;
        }
        // The array holds a single flavor, so the loop is one equality test against the requested
        // flavor.
        for (DataFlavor f : flavors)
        {
            if (f.equals(flavor))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an object which represents the data to be transferred. The class of the object returned is defined by
     * the representation class of the flavor.
     *
     * @param flavor
     *            the requested flavor for the data
     * @see DataFlavor#getRepresentationClass
     * @exception IOException
     *                if the data is no longer available in the requested flavor.
     * @exception UnsupportedFlavorException
     *                if the requested data flavor is not supported.
     */
    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        DataFlavor thisFlavor = null;
        try
        {
            thisFlavor = DndDataFlavor.getDragAndDropPanelDataFlavor();
        }
        catch (Exception ex)
        {
            return null;
        }

        // Calls equals on the requested flavor, so a null argument throws NullPointerException
        // here.
        if (thisFlavor != null && flavor.equals(thisFlavor))
        {
            // The panel itself is handed over, not a copy, so the drop target receives this same
            // component instance with its coordinates.
            return this;
        }
        // Unsupported flavors and failed lookups both return null. UnsupportedFlavorException is
        // never actually thrown.
        return null;
    }
}
