package de.brinenor.leveleditor.dnd;

import java.awt.datatransfer.DataFlavor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Klasse die einen DataFlavor einschränkt.
 * Der DataFlavor wird zum identifizieren der Komponente verwendet.
 * Objekte die über die nötige Information verfügen, dass sie in diesen Objekten gespeichert sind 
 * sind droppbar.
 * 
 */
public class DndDataFlavor extends DataFlavor{
    /** Statische Private Variable zum Speichern des Flavors für alle Panels */
    private static DndDataFlavor DRAG_AND_DROP_PANEL_FLAVOR = null;
    
    /**
     * Konstruktor der verwendet wird um den DataFlavor zu identifizieren.
     * Wird in diesem Fall für Panels verwendet
     * @param mimeType_
     * @throws ClassNotFoundException 
     */
    public DndDataFlavor(String mimeType_)
            throws ClassNotFoundException {
        // The MIME type selects the representation class of the flavor. DataFlavor throws
        // ClassNotFoundException when that class cannot be loaded.
        super(mimeType_);
    }
    
    /**
     * Liefert eine Instanz des Drag&Drop Flavors
     * @return DRAG_AND_DROP_PANEL_FLAVOR
     */
    public static DndDataFlavor getDragAndDropPanelDataFlavor() {
        // The flavor is created on the first call and cached in the static field, so later calls
        // return the same instance.
        if (DRAG_AND_DROP_PANEL_FLAVOR == null) {
            try {
                // String f¸r die Zuordnung von DataFlavors
                final String JVM_DRAGGABLE_PANEL_FLAVOR_STR = 
                                    "application/x-java-jvm-local-objectrefJPanel";

                // Statische Instanzierung des privaten DataFlavors
                DRAG_AND_DROP_PANEL_FLAVOR =
                        new DndDataFlavor(JVM_DRAGGABLE_PANEL_FLAVOR_STR);

            } catch (ClassNotFoundException ex) {
                // On failure the error is only logged and null is returned. The field stays null,
                // so the next call tries again.
                Logger.getLogger(DndDataFlavor.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return DRAG_AND_DROP_PANEL_FLAVOR;
    }
}
