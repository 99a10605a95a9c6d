package de.brinenor.leveleditor.dnd.listener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * MouseListener der bei einem MousePress aktiviert wird.
 * Sobald eine Komponente angeklichen wird, wird der Dragvorgang initiiert.
 */
public class DraggableMouseListener extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent mouseEvent_) {
        // Only a left-button press starts a drag, always as MOVE. The source must be a JComponent
        // with a transfer handler set.
        if (SwingUtilities.isLeftMouseButton(mouseEvent_)) {
            JComponent component = (JComponent) mouseEvent_.getSource();
            TransferHandler handler = component.getTransferHandler();
            handler.exportAsDrag(component, mouseEvent_, TransferHandler.MOVE);
        }
    }
}
