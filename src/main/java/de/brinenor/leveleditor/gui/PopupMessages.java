package de.brinenor.leveleditor.gui;

import java.awt.Component;

/**
 * Klasse die jegliche Nachrichten anzeigt.
 */
public class PopupMessages {
    /**
     * Methode die eine Nachricht anzeigt wenn die Eingaben gespeichert werden sollen
     * @param parent_
     * @return selection
     */
    public static int showModifiedMessage(Component parent_) {
        // Returns the JOptionPane result: YES_OPTION, NO_OPTION, or CLOSED_OPTION if the dialog is
        // closed without a choice.
        int selection = javax.swing.JOptionPane.showConfirmDialog(parent_,
                "Wenn sie jetzt beenden gehen alle nicht gespeicherten Einstellungen verloren!"
                + "\nWollen sie wirklich beenden?",
                "Beenden",
                javax.swing.JOptionPane.YES_NO_OPTION);
        return selection;
    }
    /**
     * Methode die eine Nachricht anzeigt wenn das Spielfeld neu gesetzt wird.
     * @param parent_
     * @return selection
     */
    public static int showResetMessage(Component parent_) {
        // Same return values as showModifiedMessage.
        int selection = javax.swing.JOptionPane.showConfirmDialog(parent_,
                "Es wurden schon Objekte auf dem Spielfeld platziert. \nDurch diese \u00c3\u201enderung werden "
                + "alle Einstellungen zur\u00c3\u00bcckgesetzt! \nWollen sie fortfahren?",
                "Achtung",
                javax.swing.JOptionPane.YES_NO_OPTION);
        return selection;
    }
    /**
     * Methode die eine Nachricht anzeigt wenn das Level nicht exportiert werden konnte.
     * @param parent_
     */
    public static void showExportErrorMessage(Component parent_) {
        javax.swing.JOptionPane.showMessageDialog(parent_,
                "Das Level konnte nicht exportiert werden!",
                "Fehler",
                javax.swing.JOptionPane.ERROR_MESSAGE);
    }
}
