/*
 * Starts the level editor: the command-line entry point hands off to a no-argument main on the
 * Swing event thread, which builds a frame around a LevelEditor bound to a fresh GameSettingsModel
 * and shows it. Closing the frame first asks through PopupMessages how to proceed.
 */
package de.brinenor.leveleditor.main;

import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.PopupMessages;
import de.brinenor.leveleditor.model.GameSettingsModel;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

public class LevelEditorMain 
{
    
    /**
     * Program entry point: builds the editor window on the event dispatch thread.
     */
    public static void main(String[] args_) 
    {
        // The method reference resolves to the no-argument main because Runnable.run takes none,
        // so args_ is ignored and all setup runs on the event dispatch thread.
        java.awt.EventQueue.invokeLater(LevelEditorMain::main);
    }
    
    /**
     * Builds and shows the editor window. Must run on the event dispatch thread.
     */
    public static void main() 
    {
        JFrame mainWindow = new JFrame("LevelEditor fuer BrineNor");
        mainWindow.setLayout(new BorderLayout());
        // Swing runs the windowClosing listener before this default action, so the frame is
        // disposed whatever the user picks; only selection 0 ends the whole process.
        mainWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        mainWindow.addWindowListener(new WindowListener() 
        {

            @Override
            public void windowOpened(WindowEvent e) 
            {}

            @Override
            public void windowClosing(WindowEvent windowEvent_) 
            {
                // Ask the user how to handle the modified level
                int selection = PopupMessages.showModifiedMessage(windowEvent_.getWindow());
                switch(selection)
                {
                    case 0 :
                        // Close
                        System.exit(0);
                        break;
                    case 1 :
                        // Just close
                        break;
                    default :
                        Logger.getLogger(LevelEditorMain.class.getName()).log(Level.WARNING, 
                                "ERROR READING JOPTIONPANE RETURN MESSAGE");
                        break;
                }
            }

            @Override
            public void windowClosed(WindowEvent windowEvent_) 
            {}

            @Override
            public void windowIconified(WindowEvent windowEvent_) 
            {}

            @Override
            public void windowDeiconified(WindowEvent windowEvent_) 
            {}

            @Override
            public void windowActivated(WindowEvent windowEvent_) 
            {}

            @Override
            public void windowDeactivated(WindowEvent windowEvent_) 
            {}
            
        });
        // The editor is added before pack so the frame takes its preferred size, and setVisible
        // comes last so the window appears fully laid out.
        GameSettingsModel gameSettingsModel = new GameSettingsModel();
        LevelEditor levelEditor = new LevelEditor(gameSettingsModel);
        mainWindow.add(levelEditor);
        mainWindow.pack();
        
        mainWindow.setVisible(true);
    }
    
}
