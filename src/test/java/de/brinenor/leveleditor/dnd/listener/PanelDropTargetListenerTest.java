/*
 * Drives the running editor with a real mouse pointer through java.awt.Robot. Each test drags an
 * object from the side panels onto a grid cell and answers any dialog the drop opens. It then
 * checks the object's new parent cell, its coordinates, the count spinners and the static
 * Modification flags. setUp starts the whole application through LevelEditorMain.main, finds its
 * frame by title, reaches the editor and its model through private fields and selects the settings
 * tab at index 1 before any drag. tearDown disposes every window and resets Modification so no
 * state reaches the next test.
 */
package de.brinenor.leveleditor.dnd.listener;

import static de.brinenor.leveleditor.GuiTestSupport.await;
import static de.brinenor.leveleditor.GuiTestSupport.field;
import static de.brinenor.leveleditor.GuiTestSupport.find;
import static de.brinenor.leveleditor.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brinenor.leveleditor.GuiTestSupport;
import de.brinenor.leveleditor.gui.AmmoProperties;
import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.gui.SinglePlaygroundGrid;
import de.brinenor.leveleditor.gui.VortexDestChooser;
import de.brinenor.leveleditor.main.LevelEditorMain;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.model.gameobjects.Ammo;
import de.brinenor.leveleditor.model.gameobjects.Obstacle;
import de.brinenor.leveleditor.model.gameobjects.Opponent;
import de.brinenor.leveleditor.model.gameobjects.Vortex;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PanelDropTargetListenerTest
{
    /**
     * The robot moves the real pointer, so these tests need a display with the editor actually on
     * screen.
     */
    private final Robot _robot;
    private LevelEditor _editor;
    private GameSettingsModel _model;

    PanelDropTargetListenerTest() throws Exception
    {
        _robot = new Robot();
        // A 10 ms pause after each generated event spaces out the moves of a drag instead of
        // firing them all at once.
        _robot.setAutoDelay(10);
    }

    @BeforeEach
    void setUp() throws Exception
    {
        GuiTestSupport.resetModification();
        // main builds and shows the frame on the event thread; the frame is then looked up among
        // the showing frames by its exact title.
        onEdt(() -> LevelEditorMain.main());
        Frame frame = onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f.isShowing() && "LevelEditor fuer BrineNor".equals(f.getTitle())) {
                    return f;
                }
            }
            return null;
        });
        _editor = find(frame, LevelEditor.class);
        // Reflection gives the very model the editor's drop listeners change, so the assertions
        // see the results of each drop.
        _model = field(_editor, "_gameSettingsModel");
        JTabbedPane tabs = field(_editor, "jTabbedPaneSettings");
        onEdt(() -> tabs.setSelectedIndex(1));
        // waitForIdle lets the event queue drain so layout is finished before any screen
        // coordinates are read.
        _robot.waitForIdle();
    }

    @AfterEach
    void tearDown() throws Exception
    {
        GuiTestSupport.disposeWindows();
        // Modification is static and shared with other test classes, so it is reset again after
        // the windows are gone.
        GuiTestSupport.resetModification();
    }

    /**
     * Scrolls the component into view first, because getLocationOnScreen throws for a component
     * that is not showing. Geometry is read on the event thread. Example: a component at screen
     * (100, 200) of size 40×30 gives the centre (120, 215).
     */
    private Point centreOnScreen(JComponent component_) throws Exception
    {
        return onEdt(() -> {
            component_.scrollRectToVisible(new Rectangle(component_.getSize()));
            Point p = component_.getLocationOnScreen();
            return new Point(p.x + component_.getWidth() / 2, p.y + component_.getHeight() / 2);
        });
    }

    /** Drags the object from the side list onto the cell as a user does with the mouse. */
    private void drag(JComponent object_, int column_, int row_) throws Exception
    {
        // The grid is indexed [column][row], so the target cell is the one at column_, row_.
        Point from = centreOnScreen(object_);
        Point to = centreOnScreen(_editor.getPlaygroundGrid()[column_][row_]);
        _robot.mouseMove(from.x, from.y);
        _robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Moves in 20 steps, multiplying before dividing so integer division does not make each
        // step zero. Example: from.x 100 and to.x 133 give 101 for i = 1 and exactly 133 for i =
        // 20.
        for (int i = 1; i <= 20; i++) {
            _robot.mouseMove(from.x + (to.x - from.x) * i / 20, from.y + (to.y - from.y) * i / 20);
        }
        // The pauses and the final one-pixel move make the pointer rest over the target cell
        // before the button is released and the drop happens.
        _robot.delay(200);
        _robot.mouseMove(to.x + 1, to.y + 1);
        _robot.delay(200);
        _robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    /** Waits until the object stands in the cell and the event queue is idle. */
    private void awaitIn(Component object_, int column_, int row_) throws Exception
    {
        SinglePlaygroundGrid cell = _editor.getPlaygroundGrid()[column_][row_];
        // Polls up to 200 times at 50 ms, which is ten seconds in all, because the drop can finish
        // only after a dialog it opened is answered.
        for (int i = 0; i < 200 && object_.getParent() != cell; i++) {
            Thread.sleep(50);
        }
        _robot.waitForIdle();
        // If the time ran out, assertSame reports the parent the object actually has.
        assertSame(cell, object_.getParent());
    }

    private static void type(Object dialog_, String field_, String text_) throws Exception
    {
        JTextField field = field(dialog_, field_);
        // Puts the text straight into the private field on the event thread, without any key
        // events.
        onEdt(() -> field.setText(text_));
    }

    private static void click(Object dialog_, String button_) throws Exception
    {
        JButton button = field(dialog_, button_);
        // doClick runs the button's action listeners on the event thread, and onEdt waits for
        // them, so the dialog has handled the click when this returns.
        onEdt(() -> button.doClick());
    }

    @Test
    void opponentAndObstacleTakeTheCell() throws Exception
    {
        // The first opponent goes to column 1, row 0. Afterwards only the opponent spinner is
        // locked, while the obstacle spinner stays enabled until an obstacle is placed too.
        Opponent opponent = _model.getOpponents().get(0);
        drag(opponent, 1, 0);
        awaitIn(opponent, 1, 0);
        assertEquals(1, opponent.getXPosition());
        assertEquals(0, opponent.getYPosition());
        assertFalse(((JSpinner) field(_editor, "jSpinnerOpponentCount")).isEnabled());
        assertTrue(((JSpinner) field(_editor, "jSpinnerObstacleCount")).isEnabled());
        assertTrue(Modification.isObjectsPlaced());

        Obstacle obstacle = _model.getObstacle().get(2);
        drag(obstacle, 10, 11);
        awaitIn(obstacle, 10, 11);
        assertEquals(10, obstacle.getXPosition());
        assertEquals(11, obstacle.getYPosition());
        assertFalse(((JSpinner) field(_editor, "jSpinnerObstacleCount")).isEnabled());
    }

    @Test
    void ammoDialogValuesLandOnEveryDroppedAmmo() throws Exception
    {
        Ammo first = _model.getAmmo().get(0);
        // Only this first ammo drop opens the properties dialog. The typed values 7 and 4 land as
        // start amount and value.
        drag(first, 2, 1);
        AmmoProperties dialog = await(AmmoProperties.class);
        type(dialog, "jTextFieldStartValue", "7");
        type(dialog, "jTextFieldAmmoCount", "4");
        click(dialog, "jButtonOk");
        awaitIn(first, 2, 1);
        assertEquals(7, first.getStartAmount());
        assertEquals(4, first.getValue());
        assertFalse(((JSpinner) field(_editor, "jSpinnerAmmoCount")).isEnabled());

        Ammo second = _model.getAmmo().get(1);
        drag(second, 1, 10);
        awaitIn(second, 1, 10);
        // Null means no AmmoProperties is showing under the editor's window, so the second drop
        // asked nothing and still received 7 and 4.
        assertNull(onEdt(() -> find(dialog.getOwner(), AmmoProperties.class)));
        assertEquals(7, second.getStartAmount());
        assertEquals(4, second.getValue());
        assertEquals(1, second.getXPosition());
        assertEquals(10, second.getYPosition());
        assertFalse(Modification.isUnlimitedAmmo());
    }

    @Test
    void ammoDialogUnlimitedAndEmptyField() throws Exception
    {
        Ammo ammo = _model.getAmmo().get(0);
        drag(ammo, 3, 3);
        AmmoProperties dialog = await(AmmoProperties.class);
        JTextField startValue = field(dialog, "jTextFieldStartValue");
        JTextField ammoCount = field(dialog, "jTextFieldAmmoCount");
        JCheckBox unlimited = field(dialog, "jCheckBoxUnlimitedAmmo");
        // Ticking the unlimited box disables both number fields, but their text is still parsed
        // when Ok is pressed.
        onEdt(() -> unlimited.doClick());
        assertFalse(startValue.isEnabled());
        assertFalse(ammoCount.isEnabled());

        type(dialog, "jTextFieldStartValue", "");
        JButton ok = field(dialog, "jButtonOk");
        // onEdt unwraps the ExecutionException, so the NumberFormatException from an empty field
        // reaches assertThrows unchanged. The dialog stays open for a second attempt.
        assertThrows(NumberFormatException.class, () -> onEdt(() -> ok.doClick()));
        assertTrue(dialog.isShowing());
        type(dialog, "jTextFieldStartValue", "5");
        click(dialog, "jButtonOk");
        awaitIn(ammo, 3, 3);
        // After a valid start value, Ok sets the static unlimited flag and gives the ammo start
        // amount 5.
        assertTrue(Modification.isUnlimitedAmmo());
        assertEquals(5, ammo.getStartAmount());
    }

    @Test
    void vortexDestinationIsChosenOrRandom() throws Exception
    {
        Vortex chosen = _model.getVortexe().get(0);
        drag(chosen, 4, 2);
        VortexDestChooser chooser = await(VortexDestChooser.class);
        JComboBox<?> x = field(chooser, "jComboBoxX");
        JComboBox<?> y = field(chooser, "jComboBoxY");
        // The boxes hold one entry per column and per row of the default 11×12 grid. Index 10
        // holds 10, so the entries run from 0.
        assertEquals(11, x.getItemCount());
        assertEquals(12, y.getItemCount());
        assertEquals(10, x.getItemAt(10));
        assertEquals(11, y.getItemAt(11));
        onEdt(() -> {
            x.setSelectedItem(6);
            y.setSelectedItem(3);
        });
        click(chooser, "jButtonOk");
        awaitIn(chosen, 4, 2);
        assertEquals(4, chosen.getXPosition());
        assertEquals(2, chosen.getYPosition());
        assertEquals(6, chosen.getXDestination());
        assertEquals(3, chosen.getYDestination());
        assertFalse(((JSpinner) field(_editor, "jSpinnerVortexCount")).isEnabled());

        Vortex random = _model.getVortexe().get(1);
        drag(random, 5, 5);
        VortexDestChooser second = await(VortexDestChooser.class);
        JComboBox<?> secondX = field(second, "jComboBoxX");
        // Changing a box before pressing Random has no effect: Random stores -1 for both
        // coordinates.
        onEdt(() -> secondX.setSelectedItem(2));
        click(second, "jButtonRandom");
        awaitIn(random, 5, 5);
        assertEquals(-1, random.getXDestination());
        assertEquals(-1, random.getYDestination());

        // Ok without touching the boxes takes the shown 0/0
        Vortex shown = _model.getVortexe().get(2);
        drag(shown, 6, 6);
        click(await(VortexDestChooser.class), "jButtonOk");
        awaitIn(shown, 6, 6);
        assertEquals(0, shown.getXDestination());
        assertEquals(0, shown.getYDestination());
    }

    @Test
    void dialogPreviewsOpenAndOkClosesWithTheTypedValues() throws Exception
    {
        // The application windows are closed first, so await finds only the preview dialogs that
        // each main opens by itself.
        GuiTestSupport.disposeWindows();
        AmmoProperties.main(new String[0]);
        AmmoProperties ammo = await(AmmoProperties.class);
        type(ammo, "jTextFieldStartValue", "9");
        type(ammo, "jTextFieldAmmoCount", "8");
        click(ammo, "jButtonOk");
        // Ok hides the dialog, and its getters still return the typed values afterwards.
        assertFalse(ammo.isShowing());
        assertEquals(9, ammo.getStartValue());
        assertEquals(8, ammo.getAmmoCount());

        VortexDestChooser.main(new String[0]);
        VortexDestChooser vortex = await(VortexDestChooser.class);
        JComboBox<?> x = field(vortex, "jComboBoxX");
        JComboBox<?> y = field(vortex, "jComboBoxY");
        onEdt(() -> {
            x.setSelectedItem(7);
            y.setSelectedItem(8);
        });
        click(vortex, "jButtonOk");
        assertFalse(vortex.isShowing());
        assertEquals(7, vortex.getXDestination());
        assertEquals(8, vortex.getYDestination());
        assertFalse(vortex.isDestRandom());
    }
}
