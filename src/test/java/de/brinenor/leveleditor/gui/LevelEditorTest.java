/*
 * Constructs the editor directly from a fresh GameSettingsModel on the event thread, rather than
 * through the application's main. Through the editor's private controls, the tests check several
 * things: each slider, spinner and check box writes the model and moves its partner control; count
 * spinners rebuild the model lists and icon panels; reset and exit behave as expected. Modal
 * confirm dialogs are answered from the test thread. The change that opens one is posted with
 * invokeLater or release, the test finds the JOptionPane with await, and then sets its value.
 * Modification is reset before and after each test.
 */
package de.brinenor.leveleditor.gui;

import static de.brinenor.leveleditor.GuiTestSupport.await;
import static de.brinenor.leveleditor.GuiTestSupport.field;
import static de.brinenor.leveleditor.GuiTestSupport.onEdt;
import static de.brinenor.leveleditor.GuiTestSupport.release;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brinenor.leveleditor.GuiTestSupport;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;

import java.awt.Color;
import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelEditorTest
{
    private GameSettingsModel _model;
    private LevelEditor _editor;

    @BeforeEach
    void setUp() throws Exception
    {
        GuiTestSupport.resetModification();
        _model = new GameSettingsModel();
        // LevelEditor is a Swing component, so it is built on the event thread like every later
        // access.
        _editor = onEdt(() -> new LevelEditor(_model));
    }

    @AfterEach
    void tearDown() throws Exception
    {
        GuiTestSupport.disposeWindows();
        GuiTestSupport.resetModification();
    }

    /**
     * The field's type is inferred from the assignment target, so a wrong type fails there with a
     * ClassCastException.
     */
    private <T> T control(String name_) throws Exception
    {
        return field(_editor, name_);
    }

    private int panelCount(String panel_) throws Exception
    {
        JPanel panel = control(panel_);
        return onEdt(() -> panel.getComponentCount());
    }

    /**
     * While the event thread waits inside the modal dialog it keeps dispatching, so await and
     * onEdt still work. setValue closes the pane and makes the confirm call return option_. The
     * empty onEdt runs only after the events queued before it, so the listener's code after the
     * dialog has had its turn before the asserts.
     */
    private void answerConfirm(int option_) throws Exception
    {
        JOptionPane pane = await(JOptionPane.class);
        onEdt(() -> pane.setValue(option_));
        onEdt(() -> { });
    }

    @Test
    void startShowsCheckerboardAndDefaultObjects() throws Exception
    {
        // The grid is indexed [column][row]. A cell's colour follows the parity of column plus
        // row: [0][0] gives 0, black; [10][11] gives 21, odd, white.
        SinglePlaygroundGrid[][] grid = _editor.getPlaygroundGrid();
        assertEquals(11, grid.length);
        assertEquals(12, grid[0].length);
        assertEquals(Color.black, grid[0][0].getBackground());
        assertEquals(Color.white, grid[1][0].getBackground());
        assertEquals(Color.white, grid[0][1].getBackground());
        assertEquals(Color.white, grid[10][11].getBackground());
        assertEquals(4, grid[4][7].getXPosition());
        assertEquals(7, grid[4][7].getYPosition());
        // By default there are five opponents and five obstacles, but only three vortexes and
        // three ammo objects.
        assertEquals(5, panelCount("jPanelOpponentIcons"));
        assertEquals(5, panelCount("jPanelObstacleIcons"));
        assertEquals(3, panelCount("jPanelVortexIcons"));
        assertEquals(3, panelCount("jPanelAmmoIcons"));
        assertEquals(1000, _model.getShotDelay());
        assertEquals(1000, ((JSpinner) control("jSpinnerShotDelay")).getValue());
    }

    @Test
    void sizeControlsWriteModelRebuildGridAndFollowEachOther() throws Exception
    {
        JSpinner xSpinner = control("jSpinnerPlaygroundXSize");
        JSlider xSlider = control("jSliderPlaygroundXSize");
        JSpinner ySpinner = control("jSpinnerPlaygroundYSize");
        JSlider ySlider = control("jSliderPlaygroundYSize");

        // A single spinner change writes the model, moves the slider and rebuilds the grid as 12
        // columns, all within the same event.
        onEdt(() -> xSpinner.setValue(12));
        assertEquals(12, _model.getPlaygroundXSize());
        assertEquals(12, xSlider.getValue());
        SinglePlaygroundGrid[][] grid = _editor.getPlaygroundGrid();
        assertEquals(12, grid.length);
        // an even column count still starts the next row on the other colour
        assertEquals(Color.white, grid[0][1].getBackground());
        assertEquals(Color.black, grid[1][1].getBackground());

        // The same holds in the other direction: the slider drives the model and the spinner.
        onEdt(() -> ySlider.setValue(7));
        assertEquals(7, _model.getPlaygroundYSize());
        assertEquals(7, ySpinner.getValue());
        assertEquals(7, _editor.getPlaygroundGrid()[0].length);

        onEdt(() -> xSlider.setValue(3));
        assertEquals(3, _model.getPlaygroundXSize());
        assertEquals(3, xSpinner.getValue());
        onEdt(() -> ySpinner.setValue(4));
        assertEquals(4, _model.getPlaygroundYSize());
        assertEquals(4, ySlider.getValue());
        // Changing the row count leaves the three columns set just before.
        assertEquals(3, _editor.getPlaygroundGrid().length);
    }

    @Test
    void sizeChangeWithObjectsPlacedAsksFirst() throws Exception
    {
        JSpinner xSpinner = control("jSpinnerPlaygroundXSize");
        JSlider ySlider = control("jSliderPlaygroundYSize");
        // The start wait time of 100 shows whether the level was reset: after Yes it is back to
        // the default 6000.
        onEdt(() -> _model.setStartWaitTime(100));
        Modification.setObjectsPlaced(true);

        // invokeLater, because the modal confirm dialog blocks the call that opened it.
        // invokeAndWait would leave nobody to answer it.
        EventQueue.invokeLater(() -> xSpinner.setValue(15));
        answerConfirm(JOptionPane.NO_OPTION);
        // After No, neither the model nor the grid takes the requested 15 columns.
        assertEquals(11, _model.getPlaygroundXSize());
        assertEquals(11, _editor.getPlaygroundGrid().length);

        // after a No the next change asks again, from the slider as from the spinner
        EventQueue.invokeLater(() -> ySlider.setValue(20));
        answerConfirm(JOptionPane.NO_OPTION);
        assertEquals(12, _model.getPlaygroundYSize());
        EventQueue.invokeLater(() -> ySlider.setValue(21));
        answerConfirm(JOptionPane.YES_OPTION);
        // Yes does not apply the requested 21 rows. It restores the defaults, so the rows stay at
        // 12 and the slider is moved back to 12.
        assertEquals(12, _model.getPlaygroundYSize());
        assertEquals(6000, _model.getStartWaitTime());
        assertEquals(12, _editor.getPlaygroundGrid()[0].length);
        assertEquals(12, ySlider.getValue());
    }

    @Test
    void timingSlidersAndSpinnersWriteModelAndFollowEachOther() throws Exception
    {
        // Each entry pairs a slider name, a spinner name and a getter for the model value the pair
        // writes.
        List<Object[]> pairs = List.of(
                new Object[] {"jSliderShotDelay", "jSpinnerShotDelay", (Supplier<Integer>) _model::getShotDelay},
                new Object[] {"jSliderOpponentStartWaitTime", "jSpinnerOpponentStartWaitTime",
                    (Supplier<Integer>) _model::getStartWaitTime},
                new Object[] {"jSliderOpponentWaitTime", "jSpinnerOpponentWaitTime",
                    (Supplier<Integer>) _model::getOpponentWaitTime});
        for (Object[] pair : pairs) {
            JSlider slider = control((String) pair[0]);
            JSpinner spinner = control((String) pair[1]);
            @SuppressWarnings("unchecked")
            Supplier<Integer> modelValue = (Supplier<Integer>) pair[2];
            onEdt(() -> slider.setValue(2500));
            // The control's name is the failure message, so a failing loop pass shows which pair
            // broke.
            assertEquals(2500, modelValue.get(), (String) pair[0]);
            assertEquals(2500, spinner.getValue(), (String) pair[1]);
            // The value 7300 checks the other direction, where the spinner drives both the model
            // and the slider.
            onEdt(() -> spinner.setValue(7300));
            assertEquals(7300, modelValue.get(), (String) pair[1]);
            assertEquals(7300, slider.getValue(), (String) pair[0]);
        }
    }

    @Test
    void checkBoxesWriteModel() throws Exception
    {
        JCheckBox waitTimeRandom = control("jCheckBoxWaitTimeRandom");
        JCheckBox avoidOpponent = control("jCheckBoxAvoidOpponentCollision");
        JCheckBox avoidObstacle = control("jCheckBoxAvoidObstacleCollision");
        // All three boxes start cleared, and a click changes only its own model flag; the second
        // click on the first box clears it again.
        onEdt(() -> waitTimeRandom.doClick());
        assertTrue(_model.isWaitTimeRandom());
        assertFalse(_model.isAvoidOpponentCollision());
        onEdt(() -> avoidOpponent.doClick());
        assertTrue(_model.isAvoidOpponentCollision());
        assertFalse(_model.isAvoidObstacleCollision());
        onEdt(() -> avoidObstacle.doClick());
        assertTrue(_model.isAvoidObstacleCollision());
        onEdt(() -> waitTimeRandom.doClick());
        assertFalse(_model.isWaitTimeRandom());
    }

    @Test
    void countSpinnersRebuildModelListsAndPanels() throws Exception
    {
        Object[][] kinds = {
            {"jSpinnerOpponentCount", "jPanelOpponentIcons", (Supplier<List<?>>) _model::getOpponents},
            {"jSpinnerObstacleCount", "jPanelObstacleIcons", (Supplier<List<?>>) _model::getObstacle},
            {"jSpinnerVortexCount", "jPanelVortexIcons", (Supplier<List<?>>) _model::getVortexe},
            {"jSpinnerAmmoCount", "jPanelAmmoIcons", (Supplier<List<?>>) _model::getAmmo}};
        for (Object[] kind : kinds) {
            JSpinner spinner = control((String) kind[0]);
            JPanel panel = control((String) kind[1]);
            @SuppressWarnings("unchecked")
            Supplier<List<?>> list = (Supplier<List<?>>) kind[2];
            // A count of 7 grows the model list and the icon panel together.
            onEdt(() -> spinner.setValue(7));
            assertEquals(7, list.get().size(), (String) kind[0]);
            assertEquals(7, panel.getComponentCount(), (String) kind[1]);
            for (int i = 0; i < 7; i++) {
                // The panel's children are the model's own objects, in the same order, not copies.
                assertSame(list.get().get(i), panel.getComponent(i));
            }
            // Shrinking to 2 drops entries from both the list and the panel.
            onEdt(() -> spinner.setValue(2));
            assertEquals(2, list.get().size(), (String) kind[0]);
            assertEquals(2, panel.getComponentCount(), (String) kind[1]);
        }
    }

    @Test
    void resetRestoresDefaultsSpinnersAndFlags() throws Exception
    {
        JSpinner xSpinner = control("jSpinnerPlaygroundXSize");
        JSlider startWait = control("jSliderOpponentStartWaitTime");
        JSlider shotDelay = control("jSliderShotDelay");
        JCheckBox avoidObstacle = control("jCheckBoxAvoidObstacleCollision");
        JSpinner opponents = control("jSpinnerOpponentCount");
        JSpinner ammo = control("jSpinnerAmmoCount");
        JButton reset = control("jButtonReset");
        onEdt(() -> {
            xSpinner.setValue(13);
            startWait.setValue(300);
            shotDelay.setValue(200);
            avoidObstacle.doClick();
            opponents.setValue(9);
        });
        // The reset button acts on a mouse release. The future ends when the listeners return, and
        // the ten-second bound turns a hang, such as an unexpected dialog, into a failure.
        release(reset).get(10, TimeUnit.SECONDS);
        assertEquals(11, _model.getPlaygroundXSize());
        assertEquals(11, xSpinner.getValue());
        assertEquals(11, _editor.getPlaygroundGrid().length);
        assertEquals(6000, _model.getStartWaitTime());
        assertEquals(6000, startWait.getValue());
        assertEquals(1000, _model.getShotDelay());
        assertFalse(_model.isAvoidObstacleCollision());
        assertFalse(avoidObstacle.isSelected());
        assertEquals(5, _model.getOpponents().size());
        assertEquals(5, opponents.getValue());
        assertEquals(5, panelCount("jPanelOpponentIcons"));

        // The second round checks that reset also re-enables the locked count spinners and clears
        // all three static flags.
        onEdt(() -> {
            _editor.disableOpponentSpinner();
            _editor.disableAmmoSpinner();
        });
        Modification.setObjectsPlaced(true);
        Modification.setAmmoPropsSet(true);
        Modification.setUnlimitedAmmo(true);
        release(reset).get(10, TimeUnit.SECONDS);
        assertTrue(opponents.isEnabled());
        assertTrue(ammo.isEnabled());
        assertFalse(Modification.isObjectsPlaced());
        assertFalse(Modification.isAmmoPropsSet());
        assertFalse(Modification.isUnlimitedAmmo());
    }

    @Test
    void exitAnsweredNoKeepsEditorAndModel() throws Exception
    {
        JSpinner xSpinner = control("jSpinnerPlaygroundXSize");
        JButton exit = control("jButtonExit");
        onEdt(() -> xSpinner.setValue(14));
        // The exit confirm is modal, so the release is posted and the test answers the pane once
        // await finds it.
        CompletableFuture<Void> done = release(exit);
        JOptionPane pane = await(JOptionPane.class);
        // Checks that the message names quitting ("beenden") to tell this pane from other
        // confirms.
        assertTrue(String.valueOf(pane.getMessage()).contains("beenden"));
        onEdt(() -> pane.setValue(JOptionPane.NO_OPTION));
        done.get(10, TimeUnit.SECONDS);
        // After No, the model keeps its changes and the spinner still writes it, so the editor
        // stayed usable.
        assertEquals(14, _model.getPlaygroundXSize());
        assertEquals(5, _model.getOpponents().size());
        onEdt(() -> xSpinner.setValue(15));
        assertEquals(15, _model.getPlaygroundXSize());
    }
}
