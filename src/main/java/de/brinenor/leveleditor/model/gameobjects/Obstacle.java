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
 * Obstacle
 * 
 * Model class for the Obstacle to be put onto the game field
 * 
 * 
 */
public class Obstacle extends JPanel implements Transferable
{

	// Position on x-axis
	private int _xPosition = -1;
	// Position on y-axis
	private int _yPosition = -1;

	// GUI elements to display it
	private ImageIcon _icon = new ImageIcon(getClass().getResource("/de/brinenor/leveleditor/gui/icons/hindernis.gif"));
	private JLabel _label = new JLabel();

	/**
	 * The default position is -1, -1, meaning the obstacle is not yet placed. The GUI setup
	 * matches Ammo: a fixed 40 by 40 panel with the drag listener and transfer handler.
	 */
	public Obstacle() {
		super();
		
		// add icon to label
		_label.setIcon(_icon);
		_label.setBackground(Color.white);
		_label.setVisible(true);
		_label.setOpaque(true);
		_label.setVerticalAlignment(SwingConstants.CENTER);
		_label.setHorizontalAlignment(SwingConstants.CENTER);
		_label.setHorizontalTextPosition(SwingConstants.CENTER);
		_label.setVerticalTextPosition(SwingConstants.CENTER);

		// modify jpanel
		setSize(LevelEditorConstants.ICON_SIZE);
		setMinimumSize(LevelEditorConstants.ICON_SIZE);
		setMaximumSize(LevelEditorConstants.ICON_SIZE);
		setPreferredSize(LevelEditorConstants.ICON_SIZE);
		add(_label);
		setName("Obstacle");
		addMouseListener(new DraggableMouseListener());
		setTransferHandler(new DragAndDropTransferHandler());
		
	}
	
	/**
	 * The positioned constructor runs the default one first, so it has the icon, size, name and
	 * drag support too.
	 */
	public Obstacle(int xPosition_, int yPosition_) {
		this();
		_xPosition = xPosition_;
		_yPosition = yPosition_;
	}
	
	/**
	 * @return the _xPosition
	 */
	public int getXPosition() {
		return _xPosition;
	}

	/**
	 * @param xPosition_ the _xPosition to set
	 */
	public void setXPosition(int xPosition_) {
		_xPosition = xPosition_;
	}

	/**
	 * @return the _yPosition
	 */
	public int getYPosition() {
		return _yPosition;
	}

	/**
	 * @param yPosition_ the _yPosition to set
	 */
	public void setYPosition(int yPosition_) {
		_yPosition = yPosition_;
	}
	
	/**
	 * Sets both coordinates in one call.
	 */
	public void setPosition(int xPosition_, int yPosition_)
	{
		_xPosition = xPosition_;
		_yPosition = yPosition_;
	}
	
	/**
	 * Returns null with no logging when the flavor cannot be obtained, where Ammo and Opponent
	 * print the error.
	 */
	@Override
	public DataFlavor[] getTransferDataFlavors()
	{
		DataFlavor[] flavors = new DataFlavor[1];
		try
		{
			flavors[0] = DndDataFlavor.getDragAndDropPanelDataFlavor();
		} catch (Exception ex)
		{
			return null;
		}
		return flavors;
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor_)
	{
		DataFlavor[] flavors = new DataFlavor[1];
		try
		{
			flavors[0] = DndDataFlavor.getDragAndDropPanelDataFlavor();
		} catch (Exception ex)
		{
			return false;
		}
		for (DataFlavor f : flavors)
		{
			if (f.equals(flavor_))
				return true;
		}
		return false;
	}

	/**
	 * A flavor mismatch or lookup failure yields null rather than UnsupportedFlavorException. A
	 * null flavor_ throws a NullPointerException at equals.
	 */
	@Override
	public Object getTransferData(DataFlavor flavor_) throws UnsupportedFlavorException, IOException
	{
		DataFlavor thisFlavor = null;
		try
		{
			thisFlavor = DndDataFlavor.getDragAndDropPanelDataFlavor();
		} catch (Exception ex)
		{
			return null;
		}
		if (thisFlavor != null && flavor_.equals(thisFlavor))
		{
			// Hands over this live panel, not a copy.
			return this;
		}
		return null;
	}
}
