package de.brinenor.leveleditor.gui;

/**
 * Dialog der ¸ber die Munitionseinstellungen entscheidet.
 * Hierbei wird der Startwert auf dem Spielfeld auf dem das Objekt platziert wurde
 * sowie die zur Verf¸gung stehende Schuztmunition angegeben.
 * Es besteht zus‰tzlich die M˛glichkeit angeben, dass die Anzahl an Sch¸ssen unendlich
 * sein soll.
 */
public class AmmoProperties extends javax.swing.JDialog {
    /** Standart-Startwert auf dem Objekt platziert wird */
    private int _startValue = 2;
    /** Standart-Anzahl an Sch¸ssen die vorhanden sind */
    private int _ammoCount = 3;
    /** Variable die angibt ob die Munition unendlich ist */
    private boolean _unlimitedAmmo = false;

    /** Creates new form AmmoProperties */
    public AmmoProperties(java.awt.Frame parent_, boolean modal_) {
        // Results are meant to be read through the getters after setVisible returns.
        super(parent_, modal_);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanelInput = new javax.swing.JPanel();
        jPanelStartValue = new javax.swing.JPanel();
        jLabelStartValue = new javax.swing.JLabel();
        jTextFieldStartValue = new javax.swing.JTextField();
        jPanelAmmoCount = new javax.swing.JPanel();
        jLabelAmmoCount = new javax.swing.JLabel();
        jTextFieldAmmoCount = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jCheckBoxUnlimitedAmmo = new javax.swing.JCheckBox();
        jPanelConfirm = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();

        // Closing the window disposes the dialog without reading the fields. The getters then
        // return the field defaults: start 2, count 3, not unlimited.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Munitionseinstellungen");
        // This overrides the modal flag passed to the constructor, so the dialog is always
        // application-modal.
        setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        setResizable(false);

        jPanelInput.setLayout(new java.awt.BorderLayout());

        jLabelStartValue.setText("Startwert:");
        jPanelStartValue.add(jLabelStartValue);

        // The fields show the field defaults of 2 and 3, which remain when the dialog is closed
        // without Ok.
        jTextFieldStartValue.setText("2");
        jTextFieldStartValue.setMinimumSize(new java.awt.Dimension(30, 20));
        jTextFieldStartValue.setPreferredSize(new java.awt.Dimension(30, 20));
        jPanelStartValue.add(jTextFieldStartValue);

        jPanelInput.add(jPanelStartValue, java.awt.BorderLayout.PAGE_START);

        jLabelAmmoCount.setText("Anzahl Sch\u00c3\u00bcsse pro Objekt:");
        jPanelAmmoCount.add(jLabelAmmoCount);

        jTextFieldAmmoCount.setText("3");
        jTextFieldAmmoCount.setMinimumSize(new java.awt.Dimension(30, 20));
        jTextFieldAmmoCount.setPreferredSize(new java.awt.Dimension(30, 20));
        jPanelAmmoCount.add(jTextFieldAmmoCount);

        jPanelInput.add(jPanelAmmoCount, java.awt.BorderLayout.CENTER);

        jCheckBoxUnlimitedAmmo.setText("Unendlich Schuss");
        jCheckBoxUnlimitedAmmo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxUnlimitedAmmoActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBoxUnlimitedAmmo);

        jPanelInput.add(jPanel1, java.awt.BorderLayout.SOUTH);

        getContentPane().add(jPanelInput, java.awt.BorderLayout.NORTH);

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });
        jPanelConfirm.add(jButtonOk);

        getContentPane().add(jPanelConfirm, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>

    /**
     * ActionEvent, wenn Ok gedr√ºckt wird.
     * Werte werden gespeichert und Dialog wird geschlossen
     * @param evt 
     */
    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        // Empty or non-numeric text makes parseInt throw NumberFormatException before dispose is
        // reached, so the dialog stays open.
        this._startValue = Integer.parseInt(this.jTextFieldStartValue.getText());
        this._ammoCount = Integer.parseInt(this.jTextFieldAmmoCount.getText());
        // The fields are parsed even when unlimited is selected and they are disabled, so they
        // still need numbers.
        this._unlimitedAmmo = this.jCheckBoxUnlimitedAmmo.isSelected();
        dispose();
    }

    /**
     * M√∂glichkeit um die Sch√º√üpzahl unendlich zu setzen.
     * Wenn "Unendlich Sch√ºsse gew√§hlt wurde" werden die Textfelder ausgegraut
     * @param evt 
     */
    private void jCheckBoxUnlimitedAmmoActionPerformed(java.awt.event.ActionEvent evt) {
        // Unchecking enables both fields again.
        this.jTextFieldAmmoCount.setEnabled(!this.jCheckBoxUnlimitedAmmo.isSelected());
        this.jTextFieldStartValue.setEnabled(!this.jCheckBoxUnlimitedAmmo.isSelected());
    }

    /**
     * Main-Methode um den Dialog auf zu rufen.
     * @param args 
     */
    public static void main(String args[]) {
        // Standalone preview. The dialog is built on the event dispatch thread, and closing it
        // exits the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                AmmoProperties dialog = new AmmoProperties(new javax.swing.JFrame(), true);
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
     * Getter f√ºr den gew√§hlten Startwert auf dem Spielfeld
     * @return _startValue
     */
    public int getStartValue() {
        return _startValue;
    }
    /**
     * Getter f√ºr die eingestellte Anzahl an Sch√ºssen.
     * @return _ammoCount
     */
    public int getAmmoCount() {
        return _ammoCount;
    }
    /**
     * Getter f√ºr die Boolean-Variable, die anzeigt, ob Munition unendlich ist
     * @return _unlimitedAmmo
     */
    public boolean isUnlimitedAmmo() {
        return _unlimitedAmmo;
    }
    // Variables declaration - do not modify
    private javax.swing.JButton jButtonOk;
    private javax.swing.JCheckBox jCheckBoxUnlimitedAmmo;
    private javax.swing.JLabel jLabelAmmoCount;
    private javax.swing.JLabel jLabelStartValue;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanelAmmoCount;
    private javax.swing.JPanel jPanelConfirm;
    private javax.swing.JPanel jPanelInput;
    private javax.swing.JPanel jPanelStartValue;
    private javax.swing.JTextField jTextFieldAmmoCount;
    private javax.swing.JTextField jTextFieldStartValue;
    // End of variables declaration
}
