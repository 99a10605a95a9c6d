/*
 * Builds the level editor's Swing panel. On the left is a tabbed settings column with sliders,
 * spinners, checkboxes, buttons and the game object icon lists; in the centre is a scrollable
 * checkerboard playground whose cells accept drag-and-drop. The shared GameSettingsModel holds the
 * values. External listener classes receive component changes, and the update methods here pull
 * model values back into the controls and rebuild the icon panels. The constructor needs a fixed
 * order: build the components, name them, store the model, load bounds and values, attach
 * listeners, then build the grid. createPlaygroundGrid and resetAll rebuild the grid from the
 * model's current size.
 */
package de.brinenor.leveleditor.gui;

import de.brinenor.leveleditor.dnd.listener.DragAndDropTransferHandler;
import de.brinenor.leveleditor.dnd.listener.PanelDropTargetListener;
import de.brinenor.leveleditor.gui.listener.ButtonMouseListener;
import de.brinenor.leveleditor.gui.listener.ExportMouseListener;
import de.brinenor.leveleditor.gui.listener.GameObjectSpinnerListener;
import de.brinenor.leveleditor.gui.listener.SliderListener;
import de.brinenor.leveleditor.gui.listener.SpinnerListener;
import de.brinenor.leveleditor.main.LevelEditorConstants;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.model.gameobjects.Ammo;
import de.brinenor.leveleditor.model.gameobjects.Obstacle;
import de.brinenor.leveleditor.model.gameobjects.Opponent;
import de.brinenor.leveleditor.model.gameobjects.Vortex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.dnd.DropTarget;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

/**
 * Top-level editor panel. It owns every control and the playground cells, but it keeps settings
 * only in the components and in the shared model it reads from and writes to.
 */
public class LevelEditor extends JPanel {

    /**
     * Playground cells indexed [column][row], that is [x][y], sized from the model's x and y
     * sizes. Each createPlaygroundGrid call replaces the whole array, so a reference taken earlier
     * points at cells that are no longer shown.
     */
    private SinglePlaygroundGrid[][] _playgroundGrid;
    /**
     * Shared settings model. It is assigned in the constructor after the components exist and
     * before initDefaultValues, whose final updateGUI call reads it. Every listener from
     * addListeners and every cell's drop listener receives this same instance.
     */
    private GameSettingsModel _gameSettingsModel;

    /**
     * Swing components created and laid out in initComponents. The sliders and spinners among them
     * are named in reInitComponents and wired to external listeners in addListeners.
     */
    private javax.swing.JButton jButtonExit;
    private javax.swing.JButton jButtonExport;
    private javax.swing.JButton jButtonReset;
    private javax.swing.JCheckBox jCheckBoxAvoidObstacleCollision;
    private javax.swing.JCheckBox jCheckBoxAvoidOpponentCollision;
    private javax.swing.JCheckBox jCheckBoxWaitTimeRandom;
    private javax.swing.JPanel jPanelAmmo;
    private javax.swing.JLabel jLabelAmmoCount;
    private javax.swing.JLabel jLabelObstacleCount;
    private javax.swing.JLabel jLabelOpponentCount;
    private javax.swing.JLabel jLabelOpponentStartWaitTime;
    private javax.swing.JLabel jLabelOpponentWaitTime;
    private javax.swing.JLabel jLabelPlaygroundXSize;
    private javax.swing.JLabel jLabelPlaygroundYSize;
    private javax.swing.JLabel jLabelShotDelay;
    private javax.swing.JLabel jLabelVortexCount;
    private javax.swing.JPanel jPaneOppObstVortex;
    private javax.swing.JPanel jPanelAdditionPanel;
    private javax.swing.JPanel jPanelAmmoCount;
    private javax.swing.JPanel jPanelAmmoIcons;
    private javax.swing.JPanel jPanelAmmoPane;
    private javax.swing.JPanel jPanelCheckBoxOptions;
    private javax.swing.JPanel jPanelCheckBoxSpacePanel;
    private javax.swing.JPanel jPanelCheckBoxes;
    private javax.swing.JPanel jPanelCommonSettings;
    private javax.swing.JPanel jPanelControl;
    private javax.swing.JPanel jPanelDelayOptions;
    private javax.swing.JPanel jPanelGameObjects;
    private javax.swing.JPanel jPanelObstacle;
    private javax.swing.JPanel jPanelObstacleCount;
    private javax.swing.JPanel jPanelObstacleIcons;
    private javax.swing.JPanel jPanelObstaclePane;
    private javax.swing.JPanel jPanelOpponent;
    private javax.swing.JPanel jPanelOpponentCount;
    private javax.swing.JPanel jPanelOpponentIcons;
    private javax.swing.JPanel jPanelOpponentPane;
    private javax.swing.JPanel jPanelOpponentStartWaitTime;
    private javax.swing.JPanel jPanelOpponentWaitTime;
    private javax.swing.JPanel jPanelPlayground;
    private javax.swing.JPanel jPanelPlaygroundSize;
    private javax.swing.JPanel jPanelPlaygroundSizeSpacePanel;
    private javax.swing.JPanel jPanelPlaygroundXSizePanel;
    private javax.swing.JPanel jPanelPlaygroundYSizePanel;
    private javax.swing.JPanel jPanelScrollPane;
    private javax.swing.JPanel jPanelShotDelay;
    private javax.swing.JPanel jPanelSpacing;
    private javax.swing.JPanel jPanelVortex;
    private javax.swing.JPanel jPanelVortexCount;
    private javax.swing.JPanel jPanelVortexIcons;
    private javax.swing.JPanel jPanelVortexPane;
    private javax.swing.JScrollPane jScrollPaneAmmo;
    private javax.swing.JScrollPane jScrollPaneCommonSettings;
    private javax.swing.JScrollPane jScrollPaneObjects;
    private javax.swing.JScrollPane jScrollPaneOpponent;
    private javax.swing.JScrollPane jScrollPanePlayground;
    private javax.swing.JScrollPane jScrollPaneVortex;
    private javax.swing.JScrollPane jScrollPaneObstacle;
    private javax.swing.JSlider jSliderOpponentStartWaitTime;
    private javax.swing.JSlider jSliderOpponentWaitTime;
    private javax.swing.JSlider jSliderPlaygroundXSize;
    private javax.swing.JSlider jSliderPlaygroundYSize;
    private javax.swing.JSlider jSliderShotDelay;
    private javax.swing.JSpinner jSpinnerAmmoCount;
    private javax.swing.JSpinner jSpinnerObstacleCount;
    private javax.swing.JSpinner jSpinnerOpponentCount;
    private javax.swing.JSpinner jSpinnerOpponentStartWaitTime;
    private javax.swing.JSpinner jSpinnerOpponentWaitTime;
    private javax.swing.JSpinner jSpinnerPlaygroundXSize;
    private javax.swing.JSpinner jSpinnerPlaygroundYSize;
    private javax.swing.JSpinner jSpinnerShotDelay;
    private javax.swing.JSpinner jSpinnerVortexCount;
    private javax.swing.JTabbedPane jTabbedPaneSettings;

    /**
     * The order matters. reInitComponents names the components before any listener exists. The
     * model is stored before initDefaultValues because its updateGUI call reads the model.
     * addListeners runs after the defaults are loaded, so installing models and setting values
     * there reaches no SliderListener, SpinnerListener or GameObjectSpinnerListener.
     * createPlaygroundGrid comes last and takes its size from the model.
     */
    public LevelEditor(GameSettingsModel gameSettingsModel_) {
        initComponents();
        reInitComponents();
        this._gameSettingsModel = gameSettingsModel_;
        initDefaultValues();
        addListeners();
        createPlaygroundGrid();
    }

    /**
     * Creates every component first, then assembles the tree: a BorderLayout with the settings
     * tabs at WEST and the playground scroll pane at CENTER. The first tab holds size, delay and
     * checkbox options with the control buttons at the bottom. The second tab stacks the opponent,
     * obstacle, vortex and ammo sections, each a count spinner above a scrolling icon panel.
     * Nothing here touches the model, so it can run before the model is assigned.
     */
    private void initComponents() {

        jTabbedPaneSettings = new javax.swing.JTabbedPane();
        jScrollPaneCommonSettings = new javax.swing.JScrollPane();
        jPanelCommonSettings = new javax.swing.JPanel();
        jPanelPlaygroundSize = new javax.swing.JPanel();
        jPanelPlaygroundXSizePanel = new javax.swing.JPanel();
        jLabelPlaygroundXSize = new javax.swing.JLabel();
        jSliderPlaygroundXSize = new javax.swing.JSlider();
        jSpinnerPlaygroundXSize = new javax.swing.JSpinner();
        jPanelPlaygroundYSizePanel = new javax.swing.JPanel();
        jLabelPlaygroundYSize = new javax.swing.JLabel();
        jSliderPlaygroundYSize = new javax.swing.JSlider();
        jSpinnerPlaygroundYSize = new javax.swing.JSpinner();
        jPanelPlaygroundSizeSpacePanel = new javax.swing.JPanel();
        jPanelAdditionPanel = new javax.swing.JPanel();
        jPanelDelayOptions = new javax.swing.JPanel();
        jPanelShotDelay = new javax.swing.JPanel();
        jLabelShotDelay = new javax.swing.JLabel();
        jSliderShotDelay = new javax.swing.JSlider();
        jSpinnerShotDelay = new javax.swing.JSpinner();
        jPanelOpponentStartWaitTime = new javax.swing.JPanel();
        jLabelOpponentStartWaitTime = new javax.swing.JLabel();
        jSliderOpponentStartWaitTime = new javax.swing.JSlider();
        jSpinnerOpponentStartWaitTime = new javax.swing.JSpinner();
        jPanelOpponentWaitTime = new javax.swing.JPanel();
        jLabelOpponentWaitTime = new javax.swing.JLabel();
        jSliderOpponentWaitTime = new javax.swing.JSlider();
        jSpinnerOpponentWaitTime = new javax.swing.JSpinner();
        jPanelCheckBoxes = new javax.swing.JPanel();
        jPanelCheckBoxOptions = new javax.swing.JPanel();
        jCheckBoxWaitTimeRandom = new javax.swing.JCheckBox();
        jCheckBoxAvoidOpponentCollision = new javax.swing.JCheckBox();
        jCheckBoxAvoidObstacleCollision = new javax.swing.JCheckBox();
        jPanelCheckBoxSpacePanel = new javax.swing.JPanel();
        jPanelControl = new javax.swing.JPanel();
        jButtonExport = new javax.swing.JButton();
        jButtonExit = new javax.swing.JButton();
        jButtonReset = new javax.swing.JButton();
        jPanelGameObjects = new javax.swing.JPanel();
        jScrollPaneObjects = new javax.swing.JScrollPane();
        jPanelScrollPane = new javax.swing.JPanel();
        jPaneOppObstVortex = new javax.swing.JPanel();
        jPanelOpponent = new javax.swing.JPanel();
        jPanelOpponentCount = new javax.swing.JPanel();
        jLabelOpponentCount = new javax.swing.JLabel();
        jSpinnerOpponentCount = new javax.swing.JSpinner();
        jPanelOpponentPane = new javax.swing.JPanel();
        jScrollPaneOpponent = new javax.swing.JScrollPane();
        jPanelOpponentIcons = new javax.swing.JPanel();
        jPanelObstacle = new javax.swing.JPanel();
        jPanelObstacleCount = new javax.swing.JPanel();
        jLabelObstacleCount = new javax.swing.JLabel();
        jSpinnerObstacleCount = new javax.swing.JSpinner();
        jPanelObstaclePane = new javax.swing.JPanel();
        jScrollPaneObstacle = new javax.swing.JScrollPane();
        jPanelObstacleIcons = new javax.swing.JPanel();
        jPanelVortex = new javax.swing.JPanel();
        jPanelVortexCount = new javax.swing.JPanel();
        jLabelVortexCount = new javax.swing.JLabel();
        jSpinnerVortexCount = new javax.swing.JSpinner();
        jPanelVortexPane = new javax.swing.JPanel();
        jScrollPaneVortex = new javax.swing.JScrollPane();
        jPanelVortexIcons = new javax.swing.JPanel();
        jPanelAmmo = new javax.swing.JPanel();
        jPanelAmmoCount = new javax.swing.JPanel();
        jLabelAmmoCount = new javax.swing.JLabel();
        jSpinnerAmmoCount = new javax.swing.JSpinner();
        jPanelAmmoPane = new javax.swing.JPanel();
        jScrollPaneAmmo = new javax.swing.JScrollPane();
        jPanelAmmoIcons = new javax.swing.JPanel();
        jScrollPanePlayground = new javax.swing.JScrollPane();
        jPanelSpacing = new javax.swing.JPanel();
        jPanelPlayground = new javax.swing.JPanel();

        setMinimumSize(new java.awt.Dimension(1000, 650));
        setLayout(new java.awt.BorderLayout());

        jTabbedPaneSettings.setMinimumSize(new java.awt.Dimension(205, 650));
        jTabbedPaneSettings.setPreferredSize(new java.awt.Dimension(335, 650));

        jScrollPaneCommonSettings.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneCommonSettings.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneCommonSettings.setPreferredSize(new java.awt.Dimension(275, 602));

        jPanelCommonSettings.setMinimumSize(new java.awt.Dimension(200, 650));
        jPanelCommonSettings.setPreferredSize(new java.awt.Dimension(250, 600));
        jPanelCommonSettings.setLayout(new java.awt.BorderLayout());

        // Three equal grid rows: column count, row count, and an empty spacer panel. The spacer
        // keeps the two size rows at a third of the height each instead of half.
        jPanelPlaygroundSize.setLayout(new java.awt.GridLayout(3, 0));

        jPanelPlaygroundXSizePanel.setLayout(new java.awt.BorderLayout());

        jLabelPlaygroundXSize.setText("Anzahl der Spalten:");
        // Each size row has the label at NORTH, the slider at CENTER and the spinner at LINE_END.
        // The slider and spinner are both filled from the same model value by the update methods.
        jPanelPlaygroundXSizePanel.add(jLabelPlaygroundXSize, java.awt.BorderLayout.NORTH);
        jPanelPlaygroundXSizePanel.add(jSliderPlaygroundXSize, java.awt.BorderLayout.CENTER);

        jSpinnerPlaygroundXSize.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerPlaygroundXSize.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelPlaygroundXSizePanel.add(jSpinnerPlaygroundXSize, java.awt.BorderLayout.LINE_END);

        jPanelPlaygroundSize.add(jPanelPlaygroundXSizePanel);

        jPanelPlaygroundYSizePanel.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        jPanelPlaygroundYSizePanel.setMinimumSize(new java.awt.Dimension(96, 20));
        jPanelPlaygroundYSizePanel.setPreferredSize(new java.awt.Dimension(260, 20));
        jPanelPlaygroundYSizePanel.setLayout(new java.awt.BorderLayout());

        jLabelPlaygroundYSize.setText("Anzahl der Zeilen:");
        jPanelPlaygroundYSizePanel.add(jLabelPlaygroundYSize, java.awt.BorderLayout.NORTH);
        jPanelPlaygroundYSizePanel.add(jSliderPlaygroundYSize, java.awt.BorderLayout.CENTER);

        jSpinnerPlaygroundYSize.setMaximumSize(new java.awt.Dimension(60, 20));
        jSpinnerPlaygroundYSize.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerPlaygroundYSize.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelPlaygroundYSizePanel.add(jSpinnerPlaygroundYSize, java.awt.BorderLayout.LINE_END);

        jPanelPlaygroundSize.add(jPanelPlaygroundYSizePanel);
        jPanelPlaygroundSize.add(jPanelPlaygroundSizeSpacePanel);

        jPanelCommonSettings.add(jPanelPlaygroundSize, java.awt.BorderLayout.NORTH);

        jPanelAdditionPanel.setLayout(new java.awt.BorderLayout());

        jPanelDelayOptions.setLayout(new java.awt.BorderLayout());

        jPanelShotDelay.setLayout(new java.awt.BorderLayout());

        jLabelShotDelay.setText("VerzÃ¶gerung eines Schusses:");
        jPanelShotDelay.add(jLabelShotDelay, java.awt.BorderLayout.NORTH);
        jPanelShotDelay.add(jSliderShotDelay, java.awt.BorderLayout.CENTER);

        jSpinnerShotDelay.setMaximumSize(new java.awt.Dimension(60, 20));
        jSpinnerShotDelay.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerShotDelay.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelShotDelay.add(jSpinnerShotDelay, java.awt.BorderLayout.LINE_END);

        jPanelDelayOptions.add(jPanelShotDelay, java.awt.BorderLayout.NORTH);

        jPanelOpponentStartWaitTime.setLayout(new java.awt.BorderLayout());

        jLabelOpponentStartWaitTime.setText("Wartezeit der Gegner zu Beginn:");
        jPanelOpponentStartWaitTime.add(jLabelOpponentStartWaitTime, java.awt.BorderLayout.NORTH);
        jPanelOpponentStartWaitTime.add(jSliderOpponentStartWaitTime, java.awt.BorderLayout.CENTER);

        jSpinnerOpponentStartWaitTime.setMaximumSize(new java.awt.Dimension(60, 20));
        jSpinnerOpponentStartWaitTime.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerOpponentStartWaitTime.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelOpponentStartWaitTime.add(jSpinnerOpponentStartWaitTime, java.awt.BorderLayout.LINE_END);

        jPanelDelayOptions.add(jPanelOpponentStartWaitTime, java.awt.BorderLayout.CENTER);

        jPanelOpponentWaitTime.setLayout(new java.awt.BorderLayout());

        jLabelOpponentWaitTime.setText("Wartezeit der Gegner nach einem Schritt:");
        jPanelOpponentWaitTime.add(jLabelOpponentWaitTime, java.awt.BorderLayout.NORTH);
        jPanelOpponentWaitTime.add(jSliderOpponentWaitTime, java.awt.BorderLayout.CENTER);

        jSpinnerOpponentWaitTime.setMaximumSize(new java.awt.Dimension(60, 20));
        jSpinnerOpponentWaitTime.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerOpponentWaitTime.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelOpponentWaitTime.add(jSpinnerOpponentWaitTime, java.awt.BorderLayout.LINE_END);

        jPanelDelayOptions.add(jPanelOpponentWaitTime, java.awt.BorderLayout.SOUTH);

        jPanelAdditionPanel.add(jPanelDelayOptions, java.awt.BorderLayout.NORTH);

        jPanelCheckBoxes.setLayout(new java.awt.BorderLayout());

        jPanelCheckBoxOptions.setLayout(new java.awt.BorderLayout());

        jCheckBoxWaitTimeRandom.setText("Zufaellige Wartezeiten der Gegner");
        // The three checkbox handlers write the box's current selection straight into the model on
        // every click, with no other checks.
        jCheckBoxWaitTimeRandom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxWaitTimeRandomActionPerformed(evt);
            }
        });
        jPanelCheckBoxOptions.add(jCheckBoxWaitTimeRandom, java.awt.BorderLayout.NORTH);

        jCheckBoxAvoidOpponentCollision.setText("Gegner meiden Kollisionen mit anderen Gegnern");
        jCheckBoxAvoidOpponentCollision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxAvoidOpponentCollisionActionPerformed(evt);
            }
        });
        jPanelCheckBoxOptions.add(jCheckBoxAvoidOpponentCollision, java.awt.BorderLayout.CENTER);

        jCheckBoxAvoidObstacleCollision.setText("Gegner meiden Kollisionen mit Hindernisse");
        jCheckBoxAvoidObstacleCollision.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxAvoidObstacleCollisionActionPerformed(evt);
            }
        });
        jPanelCheckBoxOptions.add(jCheckBoxAvoidObstacleCollision, java.awt.BorderLayout.SOUTH);

        jPanelCheckBoxes.add(jPanelCheckBoxOptions, java.awt.BorderLayout.NORTH);

        jPanelCheckBoxSpacePanel.setMaximumSize(new java.awt.Dimension(32767, 200));
        jPanelCheckBoxes.add(jPanelCheckBoxSpacePanel, java.awt.BorderLayout.CENTER);

        jPanelAdditionPanel.add(jPanelCheckBoxes, java.awt.BorderLayout.CENTER);

        jPanelCommonSettings.add(jPanelAdditionPanel, java.awt.BorderLayout.CENTER);

        // jPanelControl keeps JPanel's default FlowLayout, so the three buttons sit side by side
        // at the bottom of the settings tab. They get mouse listeners in addListeners, not action
        // listeners.
        jButtonExport.setText("Exportieren");
        jPanelControl.add(jButtonExport);

        jButtonExit.setText("Beenden");
        jPanelControl.add(jButtonExit);

        jButtonReset.setText("Reset");
        jPanelControl.add(jButtonReset);

        jPanelCommonSettings.add(jPanelControl, java.awt.BorderLayout.SOUTH);

        jScrollPaneCommonSettings.setViewportView(jPanelCommonSettings);

        jTabbedPaneSettings.addTab("Spieleinstellungen", jScrollPaneCommonSettings);

        jPanelGameObjects.setMinimumSize(new java.awt.Dimension(150, 600));
        jPanelGameObjects.setPreferredSize(new java.awt.Dimension(250, 600));
        jPanelGameObjects.setLayout(new java.awt.BorderLayout());

        jScrollPaneObjects.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneObjects.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneObjects.setMinimumSize(new java.awt.Dimension(250, 514));

        jPanelScrollPane.setLayout(new java.awt.BorderLayout());

        jPaneOppObstVortex.setLayout(new java.awt.BorderLayout());

        jPanelOpponent.setLayout(new java.awt.BorderLayout());

        jPanelOpponentCount.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        jPanelOpponentCount.setMinimumSize(new java.awt.Dimension(93, 20));
        jPanelOpponentCount.setPreferredSize(new java.awt.Dimension(93, 20));
        jPanelOpponentCount.setLayout(new java.awt.BorderLayout());

        jLabelOpponentCount.setText("Anzahl der Gegner:");
        jPanelOpponentCount.add(jLabelOpponentCount, java.awt.BorderLayout.CENTER);

        jSpinnerOpponentCount.setMaximumSize(new java.awt.Dimension(60, 20));
        jSpinnerOpponentCount.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerOpponentCount.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelOpponentCount.add(jSpinnerOpponentCount, java.awt.BorderLayout.LINE_END);

        jPanelOpponent.add(jPanelOpponentCount, java.awt.BorderLayout.NORTH);

        jPanelOpponentPane.setLayout(new java.awt.BorderLayout());

        jScrollPaneOpponent.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneOpponent.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // The icon scroll panes scroll only vertically. The update methods lay the icons out two
        // columns wide, so extra objects add rows and the pane scrolls down.
        jScrollPaneOpponent.setMaximumSize(new java.awt.Dimension(100, 100));
        jScrollPaneOpponent.setMinimumSize(new java.awt.Dimension(100, 100));
        jScrollPaneOpponent.setPreferredSize(new java.awt.Dimension(2, 150));

        jPanelOpponentIcons.setLayout(new java.awt.BorderLayout());
        jScrollPaneOpponent.setViewportView(jPanelOpponentIcons);

        jPanelOpponentPane.add(jScrollPaneOpponent, java.awt.BorderLayout.CENTER);

        jPanelOpponent.add(jPanelOpponentPane, java.awt.BorderLayout.CENTER);

        jPaneOppObstVortex.add(jPanelOpponent, java.awt.BorderLayout.NORTH);

        jPanelObstacle.setLayout(new java.awt.BorderLayout());

        jPanelObstacleCount.setMaximumSize(new java.awt.Dimension(60, 20));
        jPanelObstacleCount.setMinimumSize(new java.awt.Dimension(60, 20));
        jPanelObstacleCount.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelObstacleCount.setLayout(new java.awt.BorderLayout());

        jLabelObstacleCount.setText("Anzahl der Hindernisse:");
        jPanelObstacleCount.add(jLabelObstacleCount, java.awt.BorderLayout.CENTER);

        jSpinnerObstacleCount.setMaximumSize(new java.awt.Dimension(60, 32767));
        jSpinnerObstacleCount.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerObstacleCount.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelObstacleCount.add(jSpinnerObstacleCount, java.awt.BorderLayout.LINE_END);

        jPanelObstacle.add(jPanelObstacleCount, java.awt.BorderLayout.NORTH);

        jPanelObstaclePane.setLayout(new java.awt.BorderLayout());

        jScrollPaneObstacle.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneObstacle.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneObstacle.setMaximumSize(new java.awt.Dimension(100, 100));
        jScrollPaneObstacle.setMinimumSize(new java.awt.Dimension(100, 100));
        jScrollPaneObstacle.setPreferredSize(new java.awt.Dimension(2, 150));

        jPanelObstacleIcons.setPreferredSize(null);
        jPanelObstacleIcons.setLayout(new java.awt.BorderLayout());
        jScrollPaneObstacle.setViewportView(jPanelObstacleIcons);

        jPanelObstaclePane.add(jScrollPaneObstacle, java.awt.BorderLayout.CENTER);

        jPanelObstacle.add(jPanelObstaclePane, java.awt.BorderLayout.CENTER);

        jPaneOppObstVortex.add(jPanelObstacle, java.awt.BorderLayout.CENTER);

        jPanelVortex.setLayout(new java.awt.BorderLayout());

        jPanelVortexCount.setMaximumSize(new java.awt.Dimension(60, 20));
        jPanelVortexCount.setMinimumSize(new java.awt.Dimension(60, 20));
        jPanelVortexCount.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelVortexCount.setLayout(new java.awt.BorderLayout());

        jLabelVortexCount.setText("Anzahl der Vortexe:");
        jPanelVortexCount.add(jLabelVortexCount, java.awt.BorderLayout.CENTER);

        jSpinnerVortexCount.setMaximumSize(new java.awt.Dimension(60, 32767));
        jSpinnerVortexCount.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerVortexCount.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelVortexCount.add(jSpinnerVortexCount, java.awt.BorderLayout.LINE_END);

        jPanelVortex.add(jPanelVortexCount, java.awt.BorderLayout.NORTH);

        jPanelVortexPane.setLayout(new java.awt.BorderLayout());

        jScrollPaneVortex.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneVortex.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneVortex.setPreferredSize(new java.awt.Dimension(2, 150));

        jPanelVortexIcons.setLayout(new java.awt.BorderLayout());
        jScrollPaneVortex.setViewportView(jPanelVortexIcons);

        jPanelVortexPane.add(jScrollPaneVortex, java.awt.BorderLayout.CENTER);

        jPanelVortex.add(jPanelVortexPane, java.awt.BorderLayout.CENTER);

        jPaneOppObstVortex.add(jPanelVortex, java.awt.BorderLayout.SOUTH);

        jPanelScrollPane.add(jPaneOppObstVortex, java.awt.BorderLayout.NORTH);

        jPanelAmmo.setLayout(new java.awt.BorderLayout());

        jPanelAmmoCount.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        jPanelAmmoCount.setMinimumSize(new java.awt.Dimension(93, 20));
        jPanelAmmoCount.setPreferredSize(new java.awt.Dimension(93, 20));
        jPanelAmmoCount.setLayout(new java.awt.BorderLayout());

        jLabelAmmoCount.setText("Anzahl der Munition:");
        jPanelAmmoCount.add(jLabelAmmoCount, java.awt.BorderLayout.CENTER);

        jSpinnerAmmoCount.setMaximumSize(new java.awt.Dimension(60, 20));
        jSpinnerAmmoCount.setMinimumSize(new java.awt.Dimension(60, 20));
        jSpinnerAmmoCount.setPreferredSize(new java.awt.Dimension(60, 20));
        jPanelAmmoCount.add(jSpinnerAmmoCount, java.awt.BorderLayout.LINE_END);

        jPanelAmmo.add(jPanelAmmoCount, java.awt.BorderLayout.NORTH);

        jPanelAmmoPane.setLayout(new java.awt.BorderLayout());

        jScrollPaneAmmo.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneAmmo.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneAmmo.setMaximumSize(new java.awt.Dimension(100, 100));
        jScrollPaneAmmo.setMinimumSize(new java.awt.Dimension(100, 100));
        jScrollPaneAmmo.setPreferredSize(new java.awt.Dimension(2, 150));

        jPanelAmmoIcons.setLayout(new java.awt.BorderLayout());
        jScrollPaneAmmo.setViewportView(jPanelAmmoIcons);

        jPanelAmmoPane.add(jScrollPaneAmmo, java.awt.BorderLayout.CENTER);

        jPanelAmmo.add(jPanelAmmoPane, java.awt.BorderLayout.CENTER);

        jPanelScrollPane.add(jPanelAmmo, java.awt.BorderLayout.CENTER);

        jScrollPaneObjects.setViewportView(jPanelScrollPane);

        jPanelGameObjects.add(jScrollPaneObjects, java.awt.BorderLayout.CENTER);

        jTabbedPaneSettings.addTab("Spielfiguren", jPanelGameObjects);

        add(jTabbedPaneSettings, java.awt.BorderLayout.WEST);

        jScrollPanePlayground.setMinimumSize(new java.awt.Dimension(600, 550));
        jScrollPanePlayground.setPreferredSize(new java.awt.Dimension(600, 550));

        // The preferred size stays 0 by 0 until createPlaygroundGrid sets it to 50 pixels per
        // cell. jPanelSpacing keeps JPanel's default FlowLayout, which sizes the playground to its
        // preferred size rather than stretching it to the viewport, so the cells stay 50 pixels
        // square and the scroll pane scrolls when the grid is larger.
        jPanelPlayground.setPreferredSize(new java.awt.Dimension(0, 0));
        jPanelPlayground.setLayout(new java.awt.BorderLayout());
        jPanelSpacing.add(jPanelPlayground);

        jScrollPanePlayground.setViewportView(jPanelSpacing);

        add(jScrollPanePlayground, java.awt.BorderLayout.CENTER);
    }

    private void jCheckBoxWaitTimeRandomActionPerformed(java.awt.event.ActionEvent evt) {
        _gameSettingsModel.setWaitTimeRandom(jCheckBoxWaitTimeRandom.isSelected());
    }

    private void jCheckBoxAvoidOpponentCollisionActionPerformed(java.awt.event.ActionEvent evt) {
        _gameSettingsModel.setAvoidOpponentCollision(jCheckBoxAvoidOpponentCollision.isSelected());
    }

    private void jCheckBoxAvoidObstacleCollisionActionPerformed(java.awt.event.ActionEvent evt) {
        _gameSettingsModel.setAvoidObstacleCollision(jCheckBoxAvoidObstacleCollision.isSelected());
    }

    /**
     * Returns the live array, not a copy, indexed [x][y]. A rebuild replaces it, so callers should
     * fetch it again after createPlaygroundGrid or resetAll.
     */
    public SinglePlaygroundGrid[][] getPlaygroundGrid() {
        return _playgroundGrid;
    }

    /**
     * Installs bounds on the sliders and new SpinnerNumberModels (value, minimum, maximum, step)
     * on the spinners, and gives the exit and reset buttons their action commands. It then calls
     * updateGUI, so each control shows the model's value instead of the starting values written
     * here. It runs before addListeners, so none of these changes reach the external listeners.
     */
    private void initDefaultValues() {
        //Set defaultvalues and bounds for the sliders and spinners
        //Playground xSize
        jSliderPlaygroundXSize.setMinimum(LevelEditorConstants.PLAYGROUND_SIZE_MIN);
        // Listeners are later added to the JSpinner itself, not to this model. JSpinner forwards
        // change events from whichever model it currently holds, so a model installed here still
        // reaches them.
        jSpinnerPlaygroundXSize.setModel(new SpinnerNumberModel(LevelEditorConstants.PLAYGROUND_SIZE_DEFAULT_X, LevelEditorConstants.PLAYGROUND_SIZE_MIN, LevelEditorConstants.PLAYGROUND_SIZE_MAX, 1));
        //Playground ySize
        jSliderPlaygroundYSize.setMinimum(LevelEditorConstants.PLAYGROUND_SIZE_MIN);
        jSpinnerPlaygroundYSize.setModel(new SpinnerNumberModel(LevelEditorConstants.PLAYGROUND_SIZE_DEFAULT_Y, LevelEditorConstants.PLAYGROUND_SIZE_MIN, LevelEditorConstants.PLAYGROUND_SIZE_MAX, 1));
        //Opponents
        jSpinnerOpponentCount.setModel(new SpinnerNumberModel(LevelEditorConstants.OPPONENT_DEFAULT, LevelEditorConstants.OPPONENT_MIN, LevelEditorConstants.OPPONENT_MAX, 1));
        //Shot delay
        jSliderShotDelay.setMinimum(LevelEditorConstants.SHOT_DELAY_MIN);
        jSliderShotDelay.setMaximum(LevelEditorConstants.SHOT_DELAY_MAX);
        // Tick spacing of 100 with snap-to-ticks makes the slider settle on steps of 100 counted
        // from SHOT_DELAY_MIN. This matches the spinner's step of 100.
        jSliderShotDelay.setMajorTickSpacing(100);
        jSliderShotDelay.setMinorTickSpacing(100);
        jSliderShotDelay.setPaintTicks(true);
        jSliderShotDelay.setSnapToTicks(true);
        // 6000 is only the spinner's starting value; updateGUI at the end of this method replaces
        // it with the model's shot delay. The SpinnerNumberModel constructor throws
        // IllegalArgumentException unless minimum ≤ 6000 ≤ maximum, so the SHOT_DELAY bounds must
        // keep 6000 inside.
        jSpinnerShotDelay.setModel(new SpinnerNumberModel(6000, LevelEditorConstants.SHOT_DELAY_MIN, LevelEditorConstants.SHOT_DELAY_MAX, 100));
        //ObstacleCount
        jSpinnerObstacleCount.setModel(new SpinnerNumberModel(LevelEditorConstants.OBSTACLE_DEFAULT, LevelEditorConstants.OBSTACLE_MIN, LevelEditorConstants.OBSTACLE_MAX, 1));
        jSpinnerObstacleCount.setModel(new SpinnerNumberModel(3, LevelEditorConstants.OBSTACLE_MIN, LevelEditorConstants.OBSTACLE_MAX, 1));
        //VortexCount
        jSpinnerVortexCount.setModel(new SpinnerNumberModel(LevelEditorConstants.VORTEX_DEFAULT, LevelEditorConstants.VORTEX_MIN, LevelEditorConstants.VORTEX_MAX, 1));
        //AmmoCount
        jSpinnerAmmoCount.setModel(new SpinnerNumberModel(LevelEditorConstants.AMMO_DEFAULT, 1, LevelEditorConstants.AMMO_MAX, 1));
        //Start wait time
        jSliderOpponentStartWaitTime.setMinimum(LevelEditorConstants.START_WAITTIME_MIN);
        // Same tick and snap set-up as the shot delay, so the start wait time steps by 100 from
        // START_WAITTIME_MIN in both the slider and the spinner. The default given to the spinner
        // below must lie within the bounds, or the model constructor throws.
        jSliderOpponentStartWaitTime.setMaximum(LevelEditorConstants.START_WAITTIME_MAX);
        jSliderOpponentStartWaitTime.setMajorTickSpacing(100);
        jSliderOpponentStartWaitTime.setMinorTickSpacing(100);
        jSliderOpponentStartWaitTime.setPaintTicks(true);
        jSliderOpponentStartWaitTime.setSnapToTicks(true);
        jSpinnerOpponentStartWaitTime.setModel(new SpinnerNumberModel(LevelEditorConstants.START_WAITTIME_DEFAULT, LevelEditorConstants.START_WAITTIME_MIN, LevelEditorConstants.START_WAITTIME_MAX, 100));
        //Opponent wait time
        jSliderOpponentWaitTime.setMinimum(LevelEditorConstants.OPPONENT_WAITTIME_MIN);
        // Same stepping for the per-step opponent wait time: ticks and spinner step are both 100,
        // counted from OPPONENT_WAITTIME_MIN.
        jSliderOpponentWaitTime.setMaximum(LevelEditorConstants.OPPONENT_WAITTIME_MAX);
        jSliderOpponentWaitTime.setMajorTickSpacing(100);
        jSliderOpponentWaitTime.setMinorTickSpacing(100);
        jSliderOpponentWaitTime.setPaintTicks(true);
        jSliderOpponentWaitTime.setSnapToTicks(true);
        jSpinnerOpponentWaitTime.setModel(new SpinnerNumberModel(LevelEditorConstants.OPPONENT_WAITTIME_DEFAULT, LevelEditorConstants.OPPONENT_WAITTIME_MIN, LevelEditorConstants.OPPONENT_WAITTIME_MAX, 100));

        //Set ActionCommands
        jButtonExit.setActionCommand(LevelEditorConstants.EXIT_BUTTON);
        // Exit and reset both get a ButtonMouseListener in addListeners. These action commands
        // give the two buttons different values on the components themselves.
        jButtonReset.setActionCommand(LevelEditorConstants.RESET_BUTTON);

        updateGUI();
    }

    /**
     * Creates the Playground GUI
     */
    public void createPlaygroundGrid() {
        // The size is read from the model on every call, so the grid follows whatever was last
        // stored there, for example the defaults restored by resetAll.
        int xSize = _gameSettingsModel.getPlaygroundXSize();
        int ySize = _gameSettingsModel.getPlaygroundYSize();
        boolean colorChange = false;

        //create panel
        jPanelPlayground.removeAll();
        // GridLayout takes rows first, giving ySize rows of xSize columns. It fills cells in the
        // order they are added, row by row, which is why the outer loop runs over rows (i) and the
        // inner loop over columns (j).
        jPanelPlayground.setLayout(new GridLayout(ySize, xSize));
        // The array dimensions are [xSize][ySize], the opposite order to the layout, so the cell
        // in column j and row i is stored at _playgroundGrid[j][i]. Each cell is given those same
        // coordinates.
        _playgroundGrid = new SinglePlaygroundGrid[xSize][ySize];
        for (int i = 0; i < ySize; i++) {
            for (int j = 0; j < xSize; j++) {
                _playgroundGrid[j][i] = new SinglePlaygroundGrid(j, i);
                _playgroundGrid[j][i].setTransferHandler(new DragAndDropTransferHandler());
                // Each cell gets its own TransferHandler and its own DropTarget. The drop listener
                // is built with that cell, this editor and the model.
                _playgroundGrid[j][i].setDropTarget(new DropTarget(_playgroundGrid[j][i], new PanelDropTargetListener(_playgroundGrid[j][i], this, _gameSettingsModel)));
                // colorChange starts false, so the top-left cell is black. It flips after every
                // cell, so colours alternate along a row.
                if (colorChange) {
                    _playgroundGrid[j][i].setBackground(Color.white);
                } else {
                    _playgroundGrid[j][i].setBackground(Color.black);
                }
                colorChange = colorChange ? false : true;
                _playgroundGrid[j][i].setOpaque(true);
                _playgroundGrid[j][i].setVisible(true);
                jPanelPlayground.add(_playgroundGrid[j][i]);
            }
            // With an even column count, the flips along a row leave colorChange where it started,
            // so one extra flip makes the next row start with the opposite colour. With an odd
            // count the row already ends flipped. Example: xSize 3 gives black, white, black, and
            // the next row starts white; xSize 4 gives black, white, black, white, then the extra
            // flip makes the next row start white as well.
            if (xSize % 2 == 0) {
                colorChange = colorChange ? false : true;
            }
        }
        // 50 pixels per cell in each direction: a 12 by 10 grid becomes 600 by 500. Preferred,
        // minimum and maximum sizes are all set to that value, so the FlowLayout in jPanelSpacing
        // and the scroll pane use this size.
        jPanelPlayground.setSize(xSize * 50, ySize * 50);
        jPanelPlayground.setPreferredSize(new Dimension(xSize * 50, ySize * 50));
        jPanelPlayground.setMinimumSize(new Dimension(xSize * 50, ySize * 50));
        jPanelPlayground.setMaximumSize(new Dimension(xSize * 50, ySize * 50));
        jPanelPlayground.setOpaque(true);
        jPanelPlayground.setVisible(true);

        // revalidate triggers a new layout pass, so the scroll pane picks up the new preferred
        // size and the replaced cells are laid out when the grid size changes.
        jPanelPlayground.revalidate();
    }

    /**
     * Adds listeners to components.
     */
    private void addListeners() {
        // Every slider and spinner gets its own listener instance, and each receives this editor
        // and the model. The size and time controls go to SliderListener or SpinnerListener; the
        // four object-count spinners go to GameObjectSpinnerListener.
        jSliderPlaygroundXSize.addChangeListener(new SliderListener(this, _gameSettingsModel));
        jSliderPlaygroundYSize.addChangeListener(new SliderListener(this, _gameSettingsModel));
        jSliderOpponentStartWaitTime.addChangeListener(new SliderListener(this, _gameSettingsModel));
        jSliderOpponentWaitTime.addChangeListener(new SliderListener(this, _gameSettingsModel));
        jSliderShotDelay.addChangeListener(new SliderListener(this, _gameSettingsModel));

        jSpinnerPlaygroundXSize.addChangeListener(new SpinnerListener(this, _gameSettingsModel));
        jSpinnerPlaygroundYSize.addChangeListener(new SpinnerListener(this, _gameSettingsModel));
        jSpinnerOpponentStartWaitTime.addChangeListener(new SpinnerListener(this, _gameSettingsModel));
        jSpinnerOpponentWaitTime.addChangeListener(new SpinnerListener(this, _gameSettingsModel));
        jSpinnerShotDelay.addChangeListener(new SpinnerListener(this, _gameSettingsModel));

        jSpinnerOpponentCount.addChangeListener(new GameObjectSpinnerListener(this, _gameSettingsModel));
        jSpinnerObstacleCount.addChangeListener(new GameObjectSpinnerListener(this, _gameSettingsModel));
        jSpinnerVortexCount.addChangeListener(new GameObjectSpinnerListener(this, _gameSettingsModel));
        jSpinnerAmmoCount.addChangeListener(new GameObjectSpinnerListener(this, _gameSettingsModel));

        // Export uses its own listener type, while exit and reset share ButtonMouseListener. All
        // three react to mouse events rather than ActionEvents.
        jButtonExport.addMouseListener(new ExportMouseListener(this, _gameSettingsModel));
        jButtonExit.addMouseListener(new ButtonMouseListener(this, _gameSettingsModel));
        jButtonReset.addMouseListener(new ButtonMouseListener(this, _gameSettingsModel));
    }

    /**
     * Names the components so the listeners can tell them apart.
     */
    private void reInitComponents() {
        // This must run before addListeners. The listeners compare each component's name with the
        // same constants.
        jSliderPlaygroundXSize.setName(LevelEditorConstants.SLIDER_X_SIZE);
        jSliderPlaygroundYSize.setName(LevelEditorConstants.SLIDER_Y_SIZE);
        jSliderOpponentStartWaitTime.setName(LevelEditorConstants.SLIDER_START_WAITTIME);
        jSliderOpponentWaitTime.setName(LevelEditorConstants.SLIDER_OPPONENT_WAITTIME);
        jSliderShotDelay.setName(LevelEditorConstants.SLIDER_SHOT_DELAY);

        jSpinnerPlaygroundXSize.setName(LevelEditorConstants.SPINNER_X_SIZE);
        jSpinnerPlaygroundYSize.setName(LevelEditorConstants.SPINNER_Y_SIZE);
        jSpinnerOpponentStartWaitTime.setName(LevelEditorConstants.SPINNER_START_WAITTIME);
        jSpinnerOpponentWaitTime.setName(LevelEditorConstants.SPINNER_OPPONENT_WAITTIME);
        jSpinnerShotDelay.setName(LevelEditorConstants.SPINNER_SHOT_DELAY);

        jSpinnerOpponentCount.setName(LevelEditorConstants.SPINNER_OPPONENT);
        jSpinnerObstacleCount.setName(LevelEditorConstants.SPINNER_OBSTACLE);
        jSpinnerVortexCount.setName(LevelEditorConstants.SPINNER_VORTEX);
        jSpinnerAmmoCount.setName(LevelEditorConstants.SPINNER_AMMO);
    }

    /**
     * Updates the playground size spinners from the model
     */
    public void updatePlaygroundSizeSpinners() {
        // Once listeners are attached, a value that differs from the spinner's current one fires a
        // change event to its SpinnerListener. SpinnerNumberModel fires only when the new value is
        // not equal to the old one, so writing back an unchanged value is silent.
        jSpinnerPlaygroundXSize.setValue(_gameSettingsModel.getPlaygroundXSize());
        jSpinnerPlaygroundYSize.setValue(_gameSettingsModel.getPlaygroundYSize());
    }

    /**
     * Updates the time spinners from the model
     */
    public void updateTimeSpinners() {
        jSpinnerOpponentStartWaitTime.setValue(_gameSettingsModel.getStartWaitTime());
        jSpinnerOpponentWaitTime.setValue(_gameSettingsModel.getOpponentWaitTime());
        jSpinnerShotDelay.setValue(_gameSettingsModel.getShotDelay());
    }

    /**
     * Updates the playground size sliders from the model
     */
    public void updatePlaygroundSizeSliders() {
        // JSlider's default model clamps the value into the slider's minimum and maximum. Like the
        // spinner, it notifies its change listeners, here the SliderListener, only when the stored
        // value actually changes.
        jSliderPlaygroundXSize.setValue(_gameSettingsModel.getPlaygroundXSize());
        jSliderPlaygroundYSize.setValue(_gameSettingsModel.getPlaygroundYSize());
    }

    /**
     * Updates the time sliders from the model
     */
    public void updateTimeSliders() {
        jSliderOpponentStartWaitTime.setValue(_gameSettingsModel.getStartWaitTime());
        jSliderOpponentWaitTime.setValue(_gameSettingsModel.getOpponentWaitTime());
        jSliderShotDelay.setValue(_gameSettingsModel.getShotDelay());
    }

    /**
     * Updates the checkboxes from the model
     */
    public void updateCheckBoxes() {
        // setSelected does not fire an ActionEvent, so refreshing from the model does not run the
        // three checkbox handlers that write back into it.
        jCheckBoxAvoidObstacleCollision.setSelected(_gameSettingsModel.isAvoidObstacleCollision());
        jCheckBoxAvoidOpponentCollision.setSelected(_gameSettingsModel.isAvoidOpponentCollision());
        jCheckBoxWaitTimeRandom.setSelected(_gameSettingsModel.isWaitTimeRandom());
    }

    /**
     * Rebuilds the ammo panel from the model
     */
    public void updateAmmoPanel() {
        // Removes every icon and re-adds the model's Ammo components in list order, two per row.
        // The row count is the list size divided by two, rounded up: 5 items give 5/2 + 1 = 3
        // rows, 4 items give 2. An empty list gives GridLayout(0, 2), which GridLayout accepts
        // because the column count is non-zero.
        jPanelAmmoIcons.removeAll();
        int rows = 0;
        ArrayList<Ammo> ammo = _gameSettingsModel.getAmmo();
        if (ammo.size() % 2 == 0) {
            rows = ammo.size() / 2;
        } else {
            rows = ammo.size() / 2 + 1;
        }
        // Height is 50 pixels per row at a fixed width of 100: 3 rows give 100 by 150, and an
        // empty list gives 100 by 0.
        jPanelAmmoIcons.setSize(100, rows * 50);
        jPanelAmmoIcons.setLayout(new GridLayout(rows, 2));
        // The model objects are Swing components and are added directly. A component can have only
        // one parent, so adding one here takes it out of any container it was in before.
        for (Ammo aAmmo : ammo) {
            jPanelAmmoIcons.add(aAmmo);
        }
        //update Spinner
        jSpinnerAmmoCount.setValue(_gameSettingsModel.getAmmo().size());
        // The spinner was set to the list size just before this line. Once listeners are attached,
        // a count that differs from the spinner's value notifies GameObjectSpinnerListener.
        jPanelAmmoIcons.revalidate();
    }

    /**
     * Rebuilds the opponent panel from the model
     */
    public void updateOpponentPanel() {
        // Same rebuild as updateAmmoPanel, for opponents: rows are half the count rounded up, in
        // two columns, each 50 pixels high. The opponent spinner is then set to the list size.
        jPanelOpponentIcons.removeAll();
        int rows = 0;
        ArrayList<Opponent> opponents = _gameSettingsModel.getOpponents();
        if (opponents.size() % 2 == 0) {
            rows = opponents.size() / 2;
        } else {
            rows = opponents.size() / 2 + 1;
        }
        jPanelOpponentIcons.setSize(100, rows * 50);
        jPanelOpponentIcons.setLayout(new GridLayout(rows, 2));
        for (Opponent aOpponent : opponents) {
            jPanelOpponentIcons.add(aOpponent);
        }
        //update Spinner
        jSpinnerOpponentCount.setValue(_gameSettingsModel.getOpponents().size());
        jPanelOpponentIcons.revalidate();
    }

    /**
     * Rebuilds the obstacle panel from the model
     */
    public void updateObstaclePanel() {
        // Same rebuild for obstacles: rows are half the count rounded up, in two columns, and the
        // obstacle spinner is then set to the number of obstacles in the model.
        jPanelObstacleIcons.removeAll();
        int rows = 0;
        ArrayList<Obstacle> obstacles = _gameSettingsModel.getObstacle();
        if (obstacles.size() % 2 == 0) {
            rows = obstacles.size() / 2;
        } else {
            rows = obstacles.size() / 2 + 1;
        }
        jPanelObstacleIcons.setSize(100, rows * 50);
        jPanelObstacleIcons.setLayout(new GridLayout(rows, 2));
        for (Obstacle aObstacle : obstacles) {
            jPanelObstacleIcons.add(aObstacle);
        }
        //update Spinner
        jSpinnerObstacleCount.setValue(_gameSettingsModel.getObstacle().size());
        jPanelObstacleIcons.revalidate();
    }

    /**
     * Rebuilds the vortex panel from the model
     */
    public void updateVortexPanel() {
        // Same rebuild for vortexes: rows are half the count rounded up, in two columns, and the
        // vortex spinner is then set to the number of vortexes in the model.
        jPanelVortexIcons.removeAll();
        int rows = 0;
        ArrayList<Vortex> vortexe = _gameSettingsModel.getVortexe();
        if (vortexe.size() % 2 == 0) {
            rows = vortexe.size() / 2;
        } else {
            rows = vortexe.size() / 2 + 1;
        }
        jPanelVortexIcons.setSize(100, rows * 50);
        jPanelVortexIcons.setLayout(new GridLayout(rows, 2));
        for (Vortex aVortex : vortexe) {
            jPanelVortexIcons.add(aVortex);
        }
        //update Spinner
        jSpinnerVortexCount.setValue(_gameSettingsModel.getVortexe().size());
        jPanelVortexIcons.revalidate();
    }

    /**
     * Pulls every model value into the controls: the sizes and times into both slider and spinner,
     * then the four icon panels, then the checkboxes. It does not rebuild the playground grid;
     * after a size change the caller must call createPlaygroundGrid, as resetAll does.
     */
    public void updateGUI() {
        updatePlaygroundSizeSliders();
        updatePlaygroundSizeSpinners();
        updateTimeSliders();
        updateTimeSpinners();
        updateAmmoPanel();
        updateObstaclePanel();
        updateOpponentPanel();
        updateVortexPanel();
        updateCheckBoxes();
    }

    /**
     * The model is reset to defaults first, so createPlaygroundGrid reads the default size and
     * updateGUI shows default values. createPlaygroundGrid clears the panel again itself.
     * enableSpinners runs last to undo any disable call made while editing.
     */
    public void resetAll() {
        jPanelPlayground.removeAll();
        _gameSettingsModel.initDefaultValues();
        createPlaygroundGrid();
        updateGUI();
        enableSpinners();
    }

    /**
     * Each object-count spinner has an enable and a disable method. They change only whether the
     * spinner is enabled; its value and the model stay as they are.
     */
    public void disableObstacleSpinner() {
        jSpinnerObstacleCount.setEnabled(false);
    }
    
    public void enableObstacleSpinner() {
        jSpinnerObstacleCount.setEnabled(true);
    }
    
    public void disableOpponentSpinner() {
        jSpinnerOpponentCount.setEnabled(false);
    }
    
    public void enableOpponentSpinner() {
        jSpinnerOpponentCount.setEnabled(true);
    }
    
    public void disableAmmoSpinner() {
        jSpinnerAmmoCount.setEnabled(false);
    }

    public void enableAmmoSpinner() {
        jSpinnerAmmoCount.setEnabled(true);
    }
    
    public void disableVortexSpinner() {
        jSpinnerVortexCount.setEnabled(false);
    }
    
    public void enableVortexSpinner() {
        jSpinnerVortexCount.setEnabled(true);
    }

    /**
     * Re-enables all four object-count spinners. This class never disables the size or time
     * spinners.
     */
    public void enableSpinners() {
        enableAmmoSpinner();
        enableObstacleSpinner();
        enableOpponentSpinner();
        enableVortexSpinner();
    }

}
