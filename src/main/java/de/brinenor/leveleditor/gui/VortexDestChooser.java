package de.brinenor.leveleditor.gui;

import de.brinenor.leveleditor.model.GameSettingsModel;

/**
 * Klasse die die Dropbox f¸r die Vortex-Einstellungen darstellt.
 * Es besteht hier die M˛glichkeit das Ziel des Vortexes zu bestimmen 
 * oder es komplett zuf‰llig zu bestimmen. 
 */
public class VortexDestChooser extends javax.swing.JDialog {
    /** _xDest: int Variable f¸r x-Koordinate des Vortex-Zieles -1: RandomTarget*/
    private int _xDest = -1;
    /** _yDest: int Variable f¸r y-Koordinate des Vortex-Zieles -1: RandomTarget*/
    private int _yDest = -1;
    /** _destRandom: Boolean-Variable ob ein zuf‰lliges Ziel gewollt ist*/
    private boolean _destRandom = false;

    /** Konstruktor der die Grˆﬂe der Playgroundgrid ¸bergeben bekommt */
    public VortexDestChooser(java.awt.Frame parent_, boolean modal_, GameSettingsModel gsm_) {
        // initComponents must run first because it creates the combo boxes whose placeholder
        // models are replaced below.
        super(parent_, modal_);
        this.initComponents();
        // One entry per cell index: a playground 10 cells wide offers 0 to 9. The sizes are at
        // least PLAYGROUND_SIZE_MIN, so both boxes have a selection.
        Object[] xValues = new Object[gsm_.getPlaygroundXSize()];
        Object[] yValues = new Object[gsm_.getPlaygroundYSize()];
        for (int i = 0; i < gsm_.getPlaygroundXSize(); i++) {
            xValues[i] = i;
        }
        for (int i = 0; i < gsm_.getPlaygroundYSize(); i++) {
            yValues[i] = i;
        }
        // Replacing the model fires no item event, so the shown selection is read once here and Ok
        // without a change returns it.
        jComboBoxX.setModel(new javax.swing.DefaultComboBoxModel(xValues));
        jComboBoxY.setModel(new javax.swing.DefaultComboBoxModel(yValues));
        this.setDestinationKoordinaten();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanelInput = new javax.swing.JPanel();
        jPanelInputX = new javax.swing.JPanel();
        jLabelX = new javax.swing.JLabel();
        jComboBoxX = new javax.swing.JComboBox();
        jPanelInputY = new javax.swing.JPanel();
        jLabelY = new javax.swing.JLabel();
        jComboBoxY = new javax.swing.JComboBox();
        jPanelConfirm = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        jButtonRandom = new javax.swing.JButton();

        // Closing the window disposes the dialog without setting the random flag, so the caller
        // sees the same result as Ok.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Vortex Zielbestimmung");
        // This overrides the modal flag passed to the constructor, so the dialog is always
        // application-modal.
        setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        setResizable(false);

        jPanelInput.setLayout(new java.awt.BorderLayout());

        jLabelX.setText("X-Koordinate des Ziels:");
        jPanelInputX.add(jLabelX);

        // Placeholder items; the constructor replaces this model with coordinate indices.
        jComboBoxX.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Item events fire twice per change, once for deselect and once for select. Each call
        // rereads both boxes, so the result is the same.
        jComboBoxX.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxXItemStateChanged(evt);
            }
        });
        jPanelInputX.add(jComboBoxX);

        jPanelInput.add(jPanelInputX, java.awt.BorderLayout.NORTH);

        jLabelY.setText("Y-Koordinate des Ziels:");
        jPanelInputY.add(jLabelY);

        jComboBoxY.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jComboBoxY.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxYItemStateChanged(evt);
            }
        });
        jPanelInputY.add(jComboBoxY);

        jPanelInput.add(jPanelInputY, java.awt.BorderLayout.SOUTH);

        getContentPane().add(jPanelInput, java.awt.BorderLayout.PAGE_START);

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });
        jPanelConfirm.add(jButtonOk);

        jButtonRandom.setText("Zuf\u00c3\u00a4llig");
        jButtonRandom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRandomActionPerformed(evt);
            }
        });
        jPanelConfirm.add(jButtonRandom);

        getContentPane().add(jPanelConfirm, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>

    /**
     * Action-Event, wenn die ComboBox f¸r X-Werte ge‰ndert wird
     * @param evt 
     */
    private void jComboBoxXItemStateChanged(java.awt.event.ItemEvent evt) {
        // Both boxes are reread, so changing X keeps the current Y.
        this.setDestinationKoordinaten();
    }

    /**
     * Action-Event, wenn die ComboBox f¸r Y-Werte ge‰ndert wird
     * @param evt 
     */
    private void jComboBoxYItemStateChanged(java.awt.event.ItemEvent evt) {
        this.setDestinationKoordinaten();
    }

    /**
     * Action-Event, wenn auf Ok gedrÈckt wird
     * @param evt 
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        // Ok keeps the coordinates last read, and _destRandom stays false.
        this.dispose();
    }

    /**
     * Action-Event, wenn auf "zuf‰llig gedrÈckt wird"
     * @param evt 
     */
    private void jButtonRandomActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the flag is set; the coordinates keep whatever was last read. Callers check
        // isDestRandom before using them.
        this._destRandom = true;
        this.dispose();
    }
    
    /**
     * Getter f¸r die x-Koordinate des Vortex Ziels.
     * @return _xDest
     */
    public int getXDestination() {
        return this._xDest;
    }
    
    /**
     * Getter f¸r die y-Koordinate des Vortex Ziels.
     * @return _yDest
     */
    public int getYDestination() {
        return this._yDest;
    }
    
    /**
     * Getter f¸r die Boolean-Variable, welche angibt ob der Vortex
     * zuf‰llig sein soll.
     * @return _destRandom
     */
    public boolean isDestRandom() {
        return this._destRandom;
    }

    /**
     * Standalone preview with a fresh GameSettingsModel. Closing it exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                VortexDestChooser dialog = new VortexDestChooser(new javax.swing.JFrame(), true, new GameSettingsModel());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Methode die die Koordinaten aus den DropBoxen aus liest
     * und dem int-Variablen zuweist
     */
    private void setDestinationKoordinaten() {
        // The items are Integers; toString and valueOf turn them back into ints. This relies on
        // the numeric models set in the constructor.
        this._xDest = Integer.valueOf(this.jComboBoxX.getSelectedItem().toString());
        this._yDest = Integer.valueOf(this.jComboBoxY.getSelectedItem().toString());
    }
    // Variables declaration - do not modify
    private javax.swing.JButton jButtonOk;
    private javax.swing.JButton jButtonRandom;
    private javax.swing.JComboBox jComboBoxX;
    private javax.swing.JComboBox jComboBoxY;
    private javax.swing.JLabel jLabelX;
    private javax.swing.JLabel jLabelY;
    private javax.swing.JPanel jPanelConfirm;
    private javax.swing.JPanel jPanelInput;
    private javax.swing.JPanel jPanelInputX;
    private javax.swing.JPanel jPanelInputY;
    // End of variables declaration
}
