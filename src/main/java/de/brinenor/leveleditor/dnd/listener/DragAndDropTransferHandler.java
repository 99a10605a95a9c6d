/*
 * Makes a dragged JPanel serve as its own transfer data: createTransferable returns the pressed
 * panel itself, and getSourceActions allows only moving panels, so the drop target receives the
 * very component that was dragged.
 */
package de.brinenor.leveleditor.dnd.listener;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceMotionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.TransferHandler;

public class DragAndDropTransferHandler extends TransferHandler implements DragSourceMotionListener {
 
    public DragAndDropTransferHandler() {
    }

    @Override
    public void dragMouseMoved(DragSourceDragEvent dsde_) { //NOPMD
    }

    @Override
    public Transferable createTransferable(JComponent component_) {
        Transferable result = null;

        // Other component types yield null, so no transfer data is created for them.
        if (component_ instanceof JPanel) {
            result = (Transferable) component_;
        }
        return result;
    }

    @Override
    public int getSourceActions(JComponent component_) {
        int result = NONE;
        // Components that are not panels keep NONE, offering no drag action.
        if (component_ instanceof JPanel) {
            //Nur M‰glich hier, da TransferHandler nur an Panels verkn¸pft
            result = MOVE;
        }
        return result;
    }
}
