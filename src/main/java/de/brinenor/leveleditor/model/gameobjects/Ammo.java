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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Ammo
 * 
 * Model class for the Ammo to be put onto the game field
 * 
 * 
 */
public class Ammo extends JPanel implements Transferable
{

	// Position on x-axis
	private int _xPosition = -1;
	// Position on y-axis
	private int _yPosition = -1;
	// Value of ammo
	private int _value = 1;
	// Amount the ammo starts with
	private int _startAmount = 3;

	// GUI elements to display it
	private ImageIcon _icon = new ImageIcon(getClass().getResource("/de/brinenor/leveleditor/gui/icons/munition.gif"));
	private JLabel _label = new JLabel();

	// default constructor creating gui object and modifying them
	public Ammo() {
		// Positions -1 mean the object has no field on the playground yet. Every new Ammo counts 1
		// with a start amount of 3.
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
		setName("Ammo");
		addMouseListener(new DraggableMouseListener());
		setTransferHandler(new DragAndDropTransferHandler());
	}
	
	/**
	 * constructor for setting default values
	 * 
	 * @param xPosition_ x-position
	 * @param yPosition_ y-position
	 * @param value_ ammo-value
	 * @param startAmount_ amount
	 */
	public Ammo(int xPosition_, int yPosition_, int value_, int startAmount_) {
		// The GUI setup of the default constructor runs first.
		this();
		_xPosition = xPosition_;
		_yPosition = yPosition_;
		_value = value_;
		_startAmount = startAmount_;
	}

        /**
         * @return the _value
         */
        public int getValue() {
                return _value;
        }

        /**
         * @param value_ the _value to set
         */
        public void setValue(int value_) {
                _value = value_;
        }

        /**
         * @return the _startAmount
         */
        public int getStartAmount() {
                return _startAmount;
        }

        /**
         * @param startAmount_ the _startAmount to set
         */
        public void setStartAmount(int startAmount_) {
                _startAmount = startAmount_;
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
         * Sets all four values in one call, in the same order as the four-argument constructor.
         */
        public void setAmmo(int xPosition_, int yPosition_, int value_, int startAmount_)
        {
        	_xPosition = xPosition_;
        	_yPosition = yPosition_;
			_value = value_;
			_startAmount = startAmount_;
        }

		/**
		 * If the flavor cannot be obtained, this logs the failure and returns null instead of an
		 * empty array, so callers must check for null.
		 */
		@Override
		public DataFlavor[] getTransferDataFlavors()
		{
			DataFlavor[] flavors = new DataFlavor[1];
			try		{
				flavors[0] = DndDataFlavor.getDragAndDropPanelDataFlavor ();
				} catch (Exception ex) {
					Logger.getLogger(Ammo.class.getName()).log(Level.SEVERE, "ERROR WITH GETTING DND FLAVOR");
					ex.printStackTrace(System.err);
					return null;
				}
	        return flavors;
		}

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor_)
		{
			DataFlavor[] flavors = new DataFlavor[1];
			try {
				flavors[0] = DndDataFlavor.getDragAndDropPanelDataFlavor ();
			}
			catch(Exception ex) 
			{
				return false;
			}
			// The array holds exactly one flavor, so this loop is a single equality test.
			for (DataFlavor f : flavors)
			{
				if(f.equals(flavor_))
					return true;
			}
			return false;
		}

		/**
		 * A missing or unknown flavor returns null instead of throwing UnsupportedFlavorException.
		 * A null flavor_ throws a NullPointerException at equals.
		 */
		@Override
		public Object getTransferData(DataFlavor flavor_)
				throws UnsupportedFlavorException, IOException
		{
			DataFlavor thisFlavor = null;
			try {
				thisFlavor = DndDataFlavor.getDragAndDropPanelDataFlavor ();
			} catch (Exception ex) {
				return null;
			}
			if (thisFlavor != null && flavor_.equals(thisFlavor))
	        {
	            // Returns the panel itself, so the receiver gets the live component, not a copy.
	            return this;
	        } 
			return null;
		}
	
}
