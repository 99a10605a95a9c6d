/*
 * Drives the export button from end to end. A button release opens a JFileChooser, the test picks
 * a file in a per-test temporary directory, and the written XML is checked. It is validated
 * against the bundled LevelSchema.xsd, then read back with DOM to compare grid size, opponent
 * settings, positions, vortex location and destination, and ammo. Other tests cover the .xml
 * suffix, the chooser's filter and cancel, unlimited ammo, an empty ammo list, and the Web Start
 * fallback when a write fails. choose and export form the shared path: release posts the click,
 * await finds the chooser, approving resumes the listener, and the future ends when the listener
 * returns.
 */
package de.brinenor.leveleditor.gui.listener;

import static de.brinenor.leveleditor.GuiTestSupport.await;
import static de.brinenor.leveleditor.GuiTestSupport.field;
import static de.brinenor.leveleditor.GuiTestSupport.onEdt;
import static de.brinenor.leveleditor.GuiTestSupport.release;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brinenor.leveleditor.GuiTestSupport;
import de.brinenor.leveleditor.gui.LevelEditor;
import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.xml.XmlCreator;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.jnlp.FileContents;
import javax.jnlp.FileSaveService;
import javax.jnlp.ServiceManager;
import javax.jnlp.ServiceManagerStub;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.filechooser.FileFilter;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ExportMouseListenerTest
{
    /**
     * JUnit gives each test a new empty directory, so the counts of written files start from zero.
     */
    @TempDir
    Path _dir;
    private GameSettingsModel _model;
    private LevelEditor _editor;

    @BeforeEach
    void setUp() throws Exception
    {
        GuiTestSupport.resetModification();
        _model = new GameSettingsModel();
        _editor = onEdt(() -> new LevelEditor(_model));
    }

    @AfterEach
    void tearDown() throws Exception
    {
        GuiTestSupport.disposeWindows();
        GuiTestSupport.resetModification();
    }

    /**
     * Clicks Exportieren and answers the file chooser with the file; the future ends when the
     * listener returns.
     */
    private CompletableFuture<Void> choose(File file_) throws Exception
    {
        // The click is posted with release, so the modal chooser blocks the event thread rather
        // than this one.
        CompletableFuture<Void> done = release(field(_editor, "jButtonExport"));
        JFileChooser chooser = await(JFileChooser.class);
        onEdt(() -> {
            // Approving with a selected file closes the chooser as if the user confirmed that
            // file.
            chooser.setSelectedFile(file_);
            chooser.approveSelection();
        });
        return done;
    }

    /** Exports to the file; fails if an exception escapes the listener. */
    private void export(File file_) throws Exception
    {
        // An exception escaping the listener arrives here as an ExecutionException. A dialog left
        // open makes the wait time out after ten seconds.
        choose(file_).get(10, TimeUnit.SECONDS);
    }

    private Document level(String file_) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(_dir.resolve(file_).toFile());
    }

    private static Element first(Document document_, String tag_)
    {
        // Takes the first element with the tag anywhere in the document.
        return (Element) document_.getElementsByTagName(tag_).item(0);
    }

    private static int[] point(Element element_)
    {
        // Both attributes must be present; a missing one makes parseInt throw.
        return new int[] {Integer.parseInt(element_.getAttribute("x")), Integer.parseInt(element_.getAttribute("y"))};
    }

    @Test
    void exportWritesTheLevelAsSetAndValidatesAgainstTheSchema() throws Exception
    {
        JSpinner xSpinner = field(_editor, "jSpinnerPlaygroundXSize");
        JSlider startWait = field(_editor, "jSliderOpponentStartWaitTime");
        JSpinner opponentWait = field(_editor, "jSpinnerOpponentWaitTime");
        JCheckBox waitTimeRandom = field(_editor, "jCheckBoxWaitTimeRandom");
        JCheckBox avoidObstacle = field(_editor, "jCheckBoxAvoidObstacleCollision");
        // All changes run in one event-thread task, through the same controls and model the
        // listener exports.
        onEdt(() -> {
            xSpinner.setValue(14);
            startWait.setValue(2500);
            opponentWait.setValue(900);
            waitTimeRandom.doClick();
            avoidObstacle.doClick();
            _model.getOpponents().get(0).setPosition(1, 0);
            _model.getObstacle().get(4).setPosition(13, 11);
            _model.getVortexe().get(0).setVortexLocation(4, 2);
            _model.getVortexe().get(0).setVortexDestination(6, 3);
            // As the assertions below read it, this places the first ammo at 2/1 with value 4 and
            // start amount 7.
            _model.getAmmo().get(0).setAmmo(2, 1, 4, 7);
        });

        // The name has no suffix, so the listener writes level.xml.
        export(_dir.resolve("level").toFile());

        File written = _dir.resolve("level.xml").toFile();
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                .newSchema(getClass().getResource("/de/brinenor/leveleditor/xml/LevelSchema.xsd"))
                .newValidator().validate(new StreamSource(written));
        Document level = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(written);
        assertArrayEquals(new int[] {14, 12}, point(first(level, "GridSize")));
        Element opponents = first(level, "Opponents");
        assertEquals("2500", opponents.getAttribute("startWaitTime"));
        assertEquals("900", opponents.getAttribute("opponentWaitTime"));
        assertEquals("true", opponents.getAttribute("waitTimeRandom"));
        assertEquals("true", opponents.getAttribute("avoidObstacleCollision"));
        assertEquals("false", opponents.getAttribute("avoidOpponentCollision"));
        NodeList opponentList = level.getElementsByTagName("Opponent");
        assertEquals(5, opponentList.getLength());
        assertArrayEquals(new int[] {1, 0}, point((Element) opponentList.item(0)));
        // The second opponent was never placed, so its element carries no coordinates at all.
        assertFalse(((Element) opponentList.item(1)).hasAttribute("x"));
        NodeList obstacles = level.getElementsByTagName("Obstacle");
        assertEquals(5, obstacles.getLength());
        assertArrayEquals(new int[] {13, 11}, point((Element) obstacles.item(4)));
        NodeList vortexes = level.getElementsByTagName("Vortex");
        assertEquals(3, vortexes.getLength());
        Element vortex = (Element) vortexes.item(0);
        assertArrayEquals(new int[] {4, 2}, point((Element) vortex.getElementsByTagName("Location").item(0)));
        assertArrayEquals(new int[] {6, 3}, point((Element) vortex.getElementsByTagName("Destination").item(0)));
        Element ammo = first(level, "Ammo");
        assertEquals("4", ammo.getAttribute("value"));
        assertEquals("7", ammo.getAttribute("startAmount"));
        NodeList ammoLocations = ammo.getElementsByTagName("Location");
        // All three ammo objects share one Ammo element: value and start amount appear once,
        // followed by one Location per ammo.
        assertEquals(3, ammoLocations.getLength());
        assertArrayEquals(new int[] {2, 1}, point((Element) ammoLocations.item(0)));
    }

    @Test
    void fileNameGetsXmlOnlyWhenItLacksIt() throws Exception
    {
        // A name already ending in .xml is kept as it is; the directory holds just that one file.
        export(_dir.resolve("named.xml").toFile());
        assertArrayEquals(new String[] {"named.xml"}, _dir.toFile().list());
        // The suffix check ignores case, so UPPER.XML also gets no second suffix.
        export(_dir.resolve("UPPER.XML").toFile());
        assertEquals(Set.of("named.xml", "UPPER.XML"), Set.of(_dir.toFile().list()));
    }

    @Test
    void dialogListsFoldersAndXmlInAnyCaseAndCancelWritesNothing() throws Exception
    {
        CompletableFuture<Void> done = release(field(_editor, "jButtonExport"));
        JFileChooser chooser = await(JFileChooser.class);
        FileFilter filter = chooser.getFileFilter();
        // The filter accepts directories, and .xml in any case, but no other extension.
        assertTrue(filter.accept(_dir.toFile()));
        assertTrue(filter.accept(new File("LEVEL.XML")));
        assertFalse(filter.accept(new File("level.txt")));
        // Cancel lets the listener return without writing anything.
        onEdt(() -> chooser.cancelSelection());
        done.get(10, TimeUnit.SECONDS);
        assertEquals(0, _dir.toFile().list().length);
    }

    @Test
    void unlimitedAmmoIsWrittenAsMinusOneAndTheModelKeepsItsValues() throws Exception
    {
        Modification.setUnlimitedAmmo(true);
        export(_dir.resolve("unlimited").toFile());
        Document level = level("unlimited.xml");
        // With the static unlimited flag set, both ammo attributes are written as -1, while the
        // model keeps its defaults of 1 and 3.
        assertEquals("-1", first(level, "Ammo").getAttribute("value"));
        assertEquals("-1", first(level, "Ammo").getAttribute("startAmount"));
        assertEquals(1, _model.getAmmo().get(0).getValue());
        assertEquals(3, _model.getAmmo().get(0).getStartAmount());
    }

    @Test
    void levelWithoutAmmoIsWrittenWithTheDefaultAmmoValues() throws Exception
    {
        // With no ammo left, the Ammo element still appears with the default values, but with no
        // Location.
        onEdt(() -> _model.getAmmo().clear());
        export(_dir.resolve("noammo").toFile());
        Element ammo = first(level("noammo.xml"), "Ammo");
        assertEquals("1", ammo.getAttribute("value"));
        assertEquals("3", ammo.getAttribute("startAmount"));
        assertEquals(0, ammo.getElementsByTagName("Location").getLength());
    }

    @Test
    void failedWriteFallsBackToWebStartAndTellsTheUserWhenThatFails() throws Exception
    {
        // The parent directory does not exist, so writing the file fails.
        File missing = _dir.resolve("missing").resolve("level").toFile();
        CompletableFuture<Void> done = choose(missing);
        JOptionPane error = await(JOptionPane.class);
        // Without a Web Start service manager the fallback fails too, and the user sees an error
        // message. The listener creates no directory and no file.
        assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
        onEdt(() -> error.setValue(JOptionPane.OK_OPTION));
        done.get(10, TimeUnit.SECONDS);
        assertFalse(missing.getParentFile().exists());
        assertEquals(0, _dir.toFile().list().length);

        // under Java Web Start the save service is handed the level itself; the stub and the
        // service it hands out stay for this JVM, where no other test falls back
        String[] saved = new String[1];
        // This proxy answers every method with null; it is only the value the fake save service
        // returns.
        FileContents contents = (FileContents) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FileContents.class}, (proxy_, method_, args_) -> null);
        FileSaveService service = (FileSaveService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FileSaveService.class}, (proxy_, method_, args_) -> {
                    // Takes the third argument as the stream to save, which is the stream
                    // parameter of saveFileDialog, and records its text.
                    saved[0] = new String(((InputStream) args_[2]).readAllBytes());
                    return contents;
                });
        // The stub is static and stays for the rest of the JVM; lookup returns the fake service
        // whatever name is asked for.
        ServiceManager.setServiceManagerStub(new ServiceManagerStub() {
            @Override
            public Object lookup(String name_)
            {
                return service;
            }

            @Override
            public String[] getServiceNames()
            {
                return new String[] {"javax.jnlp.FileSaveService"};
            }
        });
        export(missing);
        // The text handed to the service equals what XmlCreator builds from the same model, so the
        // fallback saves the same XML as a direct write.
        assertEquals(onEdt(() -> new XmlCreator(_model).createXmlString()), saved[0]);

        // With the stub still installed, an export to a valid path writes straight to disk.
        export(_dir.resolve("after").toFile());
        assertTrue(_dir.resolve("after.xml").toFile().isFile());
    }
}
