package de.brinenor.leveleditor;

import de.brinenor.leveleditor.main.Modification;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;

/**
 * Test helpers: run code on the event dispatch thread, reach the editor's private controls and
 * answer the modal dialogs that the editor opens.
 */
public final class GuiTestSupport
{
    private GuiTestSupport()
    {
    }

    /** Runs the code on the event thread and waits; an exception it throws is thrown here. */
    public static <T> T onEdt(Callable<T> code_) throws Exception
    {
        FutureTask<T> task = new FutureTask<>(code_);
        EventQueue.invokeAndWait(task);
        try {
            return task.get();
        } catch (ExecutionException ex) {
            throw ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex;
        }
    }

    public static void onEdt(Runnable code_) throws Exception
    {
        onEdt(() -> {
            code_.run();
            return null;
        });
    }

    /** Reads a private field, such as one of LevelEditor's controls. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner_, String name_) throws Exception
    {
        Field f = owner_.getClass().getDeclaredField(name_);
        f.setAccessible(true);
        return (T) f.get(owner_);
    }

    /**
     * A left-button release on the button, as the editor's mouse listeners hear a click. It runs
     * later on the event thread; the future ends when the listeners return, or with what they threw.
     */
    public static CompletableFuture<Void> release(AbstractButton button_)
    {
        CompletableFuture<Void> done = new CompletableFuture<>();
        EventQueue.invokeLater(() -> {
            try {
                button_.dispatchEvent(new MouseEvent(button_, MouseEvent.MOUSE_RELEASED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
                done.complete(null);
            } catch (Throwable ex) {
                done.completeExceptionally(ex);
            }
        });
        return done;
    }

    /** Waits up to ten seconds for a showing component of the type, in any showing window. */
    public static <T extends Component> T await(Class<T> type_) throws Exception
    {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            T found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    T c = find(w, type_);
                    if (c != null) {
                        return c;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type_.getSimpleName() + " shown");
    }

    /** The first showing component of the type at or below the container, or null. */
    public static <T extends Component> T find(Container root_, Class<T> type_)
    {
        if (type_.isInstance(root_) && root_.isShowing()) {
            return type_.cast(root_);
        }
        for (Component c : root_.getComponents()) {
            if (c instanceof Container) {
                T found = find((Container) c, type_);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Modification is static: every test starts from its initial flags. */
    public static void resetModification()
    {
        Modification.setObjectsPlaced(false);
        Modification.setAmmoPropsSet(false);
        Modification.setUnlimitedAmmo(false);
        Modification.setStartValue(-1);
        Modification.setAmmoCount(-1);
    }

    /** Closes every window a test left open. */
    public static void disposeWindows() throws Exception
    {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
