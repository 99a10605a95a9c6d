package de.brinenor.leveleditor.dnd.listener;

import de.brinenor.leveleditor.dnd.DndDataFlavor;
import de.brinenor.leveleditor.gui.AmmoProperties;
import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.SinglePlaygroundGrid;
import de.brinenor.leveleditor.gui.VortexDestChooser;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.model.gameobjects.Ammo;
import de.brinenor.leveleditor.model.gameobjects.Obstacle;
import de.brinenor.leveleditor.model.gameobjects.Opponent;
import de.brinenor.leveleditor.model.gameobjects.Vortex;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Klasse die das droppen von Komponenten ¸bernimmt.
 * Bei einem Drop-Event wird das entsprechende Dataobjekt der Komponente
 * ausgelesen und in der Playgroundgrid nach x- und y-Koordinate auf dem
 * Grid gespeichert. Zus‰tzlich sorgt diese Klasse daf¸r, dass der Mauszeiger
 * einen anderen Cursor erhlt, sobald das Panel ¸ber der Hintergrundkomponente
 * vorhanden ist.
 * 
 */
public class PanelDropTargetListener implements DropTargetListener{
    /** _playground: EditorPanel auf dem das Objekt gedroppt wird */
    private SinglePlaygroundGrid _playground;
    /** _levelEditor: JFrame auf dem das Playground liegt erforderlich ¸r Popup-Dialoge */
    private LevelEditor _levelEditor;
    /** _gameSettingsModel: Objekt in dem alle Spieleinstellungen gespeichert werden sollen. */
    private GameSettingsModel _gameSettingsModel;
    /** DROPPABLE_CURSOR: Cursor f¸r wenn das Dragobjekt ¸ber einem Playground ist */
    private static final Cursor DROPPABLE_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    /** NOT_DROPPABLE_CURSOR: Cursor f¸r wenn das Dragobjekt nicht mehr ¸ber dem Playground ist */
    private static final Cursor NOT_DROPPABLE_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    
    /**
     * Konstruktor der die entsprechenden drop-f‰higen Objekte setzt.
     * @param playground_
     * @param levelEditor_
     * @param gameSettingsModel_ 
     */
    public PanelDropTargetListener(SinglePlaygroundGrid playground_, LevelEditor levelEditor_ , 
            GameSettingsModel gameSettingsModel_) {
        // The grid is the cell this listener is attached to, and drops take their coordinates from
        // it. The editor is the parent for the modal dialogs opened during a drop.
        this._playground = playground_;
        this._levelEditor = levelEditor_;
        this._gameSettingsModel = gameSettingsModel_;
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde_) { //NOPMD
    }

    /**
     * ‹berschriebene dragOver-Methode um den Cursor in den HandCursor zu ‰ndern.
     * @param dtde_ 
     */
    @Override
    public void dragOver(DropTargetDragEvent dtde_) { //NOPMD
        // dragOver fires repeatedly while the pointer moves, so the cursor is only set when it
        // actually differs.
        if (!(this._playground.getCursor().equals(DROPPABLE_CURSOR))) {
            this._playground.setCursor(DROPPABLE_CURSOR);
        }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde_) { //NOPMD
    }

    /**
     * ‹berschriebene dragExit-Methode um den Cursor wieder zur¸ckzuÑndern.
     * @param dte_ 
     */
    @Override
    public void dragExit(DropTargetEvent dte_) {
        // Restores the default cursor once the drag leaves this cell.
        this._playground.setCursor(NOT_DROPPABLE_CURSOR);
    }

    /**
     * ‹berschriebene drop-Methode diese entfernt das Panel, welches gedroppt wird
     * von seinen alten Koordinaten und verleiht es den neuen Koordinanten, welche 
     * sich aus der Playgroundgrid ergeben in der die Komponente gedroppt wird.
     * @param dtde_ 
     */
    @Override
    public void drop(DropTargetDropEvent dtde_) {
        // The cursor is reset first so it returns to normal even if the drop is ignored or fails
        // below.
        _playground.setCursor(Cursor.getDefaultCursor());
        DataFlavor flavor = null;
        Object transferableObj = null;
        Transferable transferable = null;

        try {
            flavor = DndDataFlavor.getDragAndDropPanelDataFlavor();
            transferable = dtde_.getTransferable();

            // A drop that does not offer the panel flavor is ignored and changes nothing.
            if (transferable.isDataFlavorSupported(flavor)) {
                transferableObj = dtde_.getTransferable().getTransferData(flavor);
            } else {
                return;
            }
            // The panel's name alone decides which game object class it is cast to, so the name
            // and class must match.
            JPanel droppedPanel = (JPanel) transferableObj;
            String objectTypeName = droppedPanel.getName();
            // Objects take the indices of the grid cell they were dropped on, not the pointer
            // position.
            int x = this._playground.getXPosition();
            int y = this._playground.getYPosition();
            if (objectTypeName.equals("Ammo")) {
                Ammo ammo = (Ammo) droppedPanel;
                ammo.setXPosition(x);
                ammo.setYPosition(y);
                // The ammo dialog opens only for the first ammo drop. It is modal, so setVisible
                // blocks until it is closed, and the values can be read right after.
                if (!Modification.isAmmoPropsSet()) {
                    AmmoProperties ap = new AmmoProperties((Frame) _levelEditor.getTopLevelAncestor(), true);
                    ap.setLocationRelativeTo(_levelEditor.getTopLevelAncestor());
                    ap.setVisible(true);
                    // Unlimited ammo is only ever switched on here.
                    if (ap.isUnlimitedAmmo()) {
                        Modification.setUnlimitedAmmo(true);
                    }
                    Modification.setAmmoCount(ap.getAmmoCount());
                    Modification.setStartValue(ap.getStartValue());
                }
                // The values come from Modification, so later drops reuse the values entered in
                // the first dialog.
                ammo.setStartAmount(Modification.getStartValue());
                ammo.setValue(Modification.getAmmoCount());
                // Set after the values are applied so the dialog does not reopen on the next ammo
                // drop.
                Modification.setAmmoPropsSet(true);
                // Once an object of a type is placed, the spinner for that type is disabled.
                this._levelEditor.disableAmmoSpinner();
            } else if (objectTypeName.equals("Opponent")) { //NOPMD
                Opponent opponent = (Opponent) droppedPanel;
                opponent.setXPosition(x);
                opponent.setYPosition(y);
                this._levelEditor.disableOpponentSpinner();
            } else if (objectTypeName.equals("Obstacle")) { //NOPMD
                Obstacle obstacle = (Obstacle) droppedPanel;
                obstacle.setXPosition(x);
                obstacle.setYPosition(y);
                this._levelEditor.disableObstacleSpinner();
            } else if (objectTypeName.equals("Vortex")) {
                Vortex vortex = (Vortex) droppedPanel;
                vortex.setXPosition(x);
                vortex.setYPosition(y);
                // The modal chooser blocks until it is closed. Its boxes list every cell index of
                // the current playground size.
                VortexDestChooser vdc = new VortexDestChooser((Frame) _levelEditor.getTopLevelAncestor(),
                        true, this._gameSettingsModel);
                vdc.setLocationRelativeTo(_levelEditor.getTopLevelAncestor());
                vdc.setVisible(true);
                // The pair -1/-1 stands for a random destination and is kept when the user picks
                // random.
                int xDest = -1;
                int yDest = -1;
                if (!vdc.isDestRandom()) {
                    xDest = vdc.getXDestination();
                    yDest = vdc.getYDestination();
                }
                vortex.setXDestination(xDest);
                vortex.setYDestination(yDest);
                this._levelEditor.disableVortexSpinner();
            } else { //NOPMD
                // An unknown name only logs a warning. The panel is still added to this cell
                // below.
                Logger.getLogger(DndDataFlavor.class.getName()).log(Level.WARNING, "FEHLER BEI DROPKOMPONENTENNAME");
            }
            // Adding a component in Swing removes it from its previous parent, so this moves the
            // panel into the new cell. Revalidate and repaint then show the new layout.
            this._playground.add(droppedPanel);
            this._levelEditor.revalidate();
            this._levelEditor.repaint();
            // Every completed drop flags that objects have been placed.
            Modification.setObjectsPlaced(true);
            return;
        } catch (Exception ex) {
            System.err.println("ERROR DRAG");
            ex.printStackTrace();
            Logger.getLogger(PanelDropTargetListener.class.getName()).log(Level.SEVERE, null, ex);
            if (transferableObj == null) {
                return;
            }
        }
    }
    
}
