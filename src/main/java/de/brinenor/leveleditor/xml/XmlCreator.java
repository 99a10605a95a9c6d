/*
 * Turns a GameSettingsModel into an indented XML level string. The constructor reads the
 * playground size and the vortex, opponent, ammo and obstacle lists from the model once.
 * createXmlString builds a DOM tree under a Level root in a fixed order: GameBoard with GridSize,
 * Vortexes, Opponents, Ammo, Obstacles. The opponent section settings and the ammo section values
 * are read from the model on each call. The tree is checked against a schema bundled on the
 * classpath before it is serialized, and any caught failure is logged and gives null.
 */
package de.brinenor.leveleditor.xml;

import de.brinenor.leveleditor.main.Modification;
import de.brinenor.leveleditor.model.GameSettingsModel;
import de.brinenor.leveleditor.model.gameobjects.Ammo;
import de.brinenor.leveleditor.model.gameobjects.Obstacle;
import de.brinenor.leveleditor.model.gameobjects.Opponent;
import de.brinenor.leveleditor.model.gameobjects.Vortex;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Class that provides all methods to create a XML-File from the current
 * GameSettings-Window configuration.
 *
 */
public class XmlCreator
{

    /**
     * Instance of the GameSettingsModel for getting all settings made in the
     * GameSettingsWindow.
     */
    private GameSettingsModel   _gameSettingsModel;
    /**
     * Playground x size.
     */
    private int                 _playGroundXSize;
    /**
     * Playground y size.
     */
    private int                 _playGroundYSize;
    /**
     * ArrayList of all vortexes in the level.
     */
    private ArrayList<Vortex>   _vortexe;
    /**
     * ArrayList of all opponents in the level.
     */
    private ArrayList<Opponent> _opponents;
    /**
     * ArrayList of all ammo in the level.
     */
    private ArrayList<Ammo>     _ammo;
    /**
     * ArrayList of all obstacles in the level.
     */
    private ArrayList<Obstacle> _obstacles;

    /**
     * XML-String that will be returned by createXmlString.
     */
    private String              _xmlString = "";

    /**
     * Constructor for XmlCreator.
     */
    public XmlCreator(GameSettingsModel gameSettingsModel)
    {
        // get GameSettingsModel
        this._gameSettingsModel = gameSettingsModel;
        // get values from GameSettingsModel
        this._playGroundXSize = _gameSettingsModel.getPlaygroundXSize();
        // The playground size is copied as ints here, so later size changes in the model are not
        // seen by this instance.
        this._playGroundYSize = _gameSettingsModel.getPlaygroundYSize();
        // These keep the list objects the model returns, so whether later edits show up depends on
        // whether the model hands out its own lists.
        this._vortexe = _gameSettingsModel.getVortexe();
        this._opponents = _gameSettingsModel.getOpponents();
        this._ammo = _gameSettingsModel.getAmmo();
        this._obstacles = _gameSettingsModel.getObstacle();
    }

    /**
     * Creates a XML string by looking up the current GameSettingsModel.
     *
     * @return Current configuration as XML-String, or null if it could not be built or validated
     */
    public String createXmlString()
    {
        // On any caught exception the error is logged, and the method returns null.
        _xmlString = null;
        // This reset matters on repeated calls: without it, a call that hits a caught exception
        // would return the string from an earlier successful call.
        try
        {

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();

            /**
             * Root Element Level.
             */
            Element level = document.createElement("Level");
            // The DOM allows only one root element, so every other section is appended under
            // Level, either directly or nested.
            document.appendChild(level);

            /**
             * GameBoard.
             */
            Element gameBoard = document.createElement("GameBoard");
            level.appendChild(gameBoard);

            /**
             * Size of the GameBoard.
             */
            Element gridSize = document.createElement("GridSize");
            gameBoard.appendChild(gridSize);
            // For a 10 by 8 playground this gives <GridSize x="10" y="8"/> inside GameBoard.
            gridSize.setAttribute("x", Integer.toString(_playGroundXSize));
            gridSize.setAttribute("y", Integer.toString(_playGroundYSize));

            /**
             * Vortexes.
             */
            Element vortexe = document.createElement("Vortexes");

            for (Vortex v : _vortexe)
            {
                Element vortex = document.createElement("Vortex");
                Element location = document.createElement("Location");
                Element destination = document.createElement("Destination");
                // A value of -1 means the coordinate was never set, because Vortex starts all four
                // fields at -1, so the attribute is left out. A vortex at (2,3) with no
                // destination gives <Location x="2" y="3"/> and an empty <Destination/>.
                if (v.getXPosition() != -1)
                {
                    location.setAttribute("x", Integer.toString(v.getXPosition()));
                }
                if (v.getYPosition() != -1)
                {
                    location.setAttribute("y", Integer.toString(v.getYPosition()));
                }
                if (v.getXDestination() != -1)
                {
                    destination.setAttribute("x", Integer.toString(v.getXDestination()));
                }
                if (v.getYDestination() != -1)
                {
                    destination.setAttribute("y", Integer.toString(v.getYDestination()));
                }
                // Location and Destination are always appended, even with no attributes, so each
                // Vortex keeps both children in this order.
                vortex.appendChild(location);
                vortex.appendChild(destination);
                vortexe.appendChild(vortex);
            }

            level.appendChild(vortexe);

            /**
             * Opponents.
             */
            Element opponents = document.createElement("Opponents");
            // These five section attributes are read from the model on each call, not at
            // construction. Booleans are written as "true" or "false".
            opponents.setAttribute("startWaitTime", Integer.toString(_gameSettingsModel.getStartWaitTime()));
            opponents.setAttribute("avoidObstacleCollision",
                    String.valueOf(_gameSettingsModel.isAvoidObstacleCollision()));
            opponents.setAttribute("avoidOpponentCollision",
                    String.valueOf(_gameSettingsModel.isAvoidOpponentCollision()));
            opponents.setAttribute("opponentWaitTime", Integer.toString(_gameSettingsModel.getOpponentWaitTime()));
            opponents.setAttribute("waitTimeRandom", String.valueOf(_gameSettingsModel.isWaitTimeRandom()));

            for (Opponent o : _opponents)
            {
                Element opponent = document.createElement("Opponent");
                // As with vortexes, -1 leaves the attribute out, so an unplaced opponent becomes a
                // bare <Opponent/>.
                if (o.getXPosition() != -1)
                {
                    opponent.setAttribute("x", Integer.toString(o.getXPosition()));
                }
                if (o.getYPosition() != -1)
                {
                    opponent.setAttribute("y", Integer.toString(o.getYPosition()));
                }
                opponents.appendChild(opponent);
            }

            level.appendChild(opponents);

            /**
             * Ammunition
             */
            Element ammo = document.createElement("Ammo");

            // The section attributes come from the first Ammo entry, or from a new Ammo's defaults
            // when the list is empty.
            Ammo firstAmmo = _gameSettingsModel.getAmmo().isEmpty() ? new Ammo() : _gameSettingsModel.getAmmo().get(0);
            // The per-item value and startAmount are only written once, as section attributes. If
            // the first Ammo has value 5 and startAmount 3 and unlimited ammo is off, the result
            // is value="5" startAmount="3".
            int value = firstAmmo.getValue();
            int startAmount = firstAmmo.getStartAmount();
            // Unlimited ammo writes -1 for value and startAmount; the model keeps its values.
            if(Modification.isUnlimitedAmmo())
            {
                // With unlimited ammo on, that example becomes value="-1" startAmount="-1".
                startAmount = -1;
                value = -1;
            }

            ammo.setAttribute("value", Integer.toString(value));
            ammo.setAttribute("startAmount", Integer.toString(startAmount));

            // Each ammo pickup becomes a Location directly under Ammo, with no wrapper element per
            // item.
            for (Ammo a : _ammo)
            {
                Element location = document.createElement("Location");
                if (a.getXPosition() != -1)
                {
                    location.setAttribute("x", Integer.toString(a.getXPosition()));
                }
                if (a.getYPosition() != -1)
                {
                    location.setAttribute("y", Integer.toString(a.getYPosition()));
                }
                ammo.appendChild(location);
            }

            level.appendChild(ammo);

            /**
             * Obstacles
             */
            Element obstacles = document.createElement("Obstacles");

            // Obstacles follow the same -1 rule as opponents and are the last section, which sets
            // their place in the validated order.
            for (Obstacle o : _obstacles)
            {
                Element obstacle = document.createElement("Obstacle");
                if (o.getXPosition() != -1)
                {
                    obstacle.setAttribute("x", Integer.toString(o.getXPosition()));
                }
                if (o.getYPosition() != -1)
                {
                    obstacle.setAttribute("y", Integer.toString(o.getYPosition()));
                }
                obstacles.appendChild(obstacle);
            }

            level.appendChild(obstacles);

            /**
             * Check is valid for given XML-Schema.
             */
            SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
            // The schema is loaded and compiled again on every call. A malformed schema surfaces
            // as the SAXException caught below.
            Schema schema = schemaFactory.newSchema(getClass().getResource("/de/brinenor/leveleditor/xml/LevelSchema.xsd"));
            // Validator instances are not thread-safe, so this one is created locally and used
            // only within this call.
            Validator validator = schema.newValidator();
            // Validation runs before serialization. An invalid document throws SAXException, so it
            // never reaches _xmlString and null is returned.
            validator.validate(new DOMSource(document));

            /**
             * Transformer.
             */
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer trans = transformerFactory.newTransformer();
            // With the declaration omitted, the string starts directly with <Level>.
            trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            trans.setOutputProperty(OutputKeys.INDENT, "yes");
            // This key is read by the JDK's built-in transformer and sets three spaces per nesting
            // level. INDENT alone does not fix the width, and other transformer implementations
            // may ignore the key.
            trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");
            // Writing into a StringWriter keeps the whole result in memory, so no IOException
            // comes from the output side here.
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            trans.transform(source, result);

            /**
             * XML-String for Export.
             */
            _xmlString = sw.toString();

        }
        catch (ParserConfigurationException ex)
        {
            // Thrown by newDocumentBuilder when the factory cannot supply a builder. The method
            // then returns null.
            Logger.getLogger(XmlCreator.class.getName()).log(Level.SEVERE, "PARSEEXCEPTION", ex);
        }
        catch (TransformerConfigurationException ex)
        {
            // This catch must come before the TransformerException one, because it is a subclass
            // of TransformerException and Java rejects a catch that can never be reached.
            Logger.getLogger(XmlCreator.class.getName()).log(Level.SEVERE, "TRANSFORMERCONFIGURATIONEXCEPTION:", ex);
        }
        catch (TransformerException ex)
        {
            // Raised by transform when serialization fails. By this point the document has already
            // passed validation.
            Logger.getLogger(XmlCreator.class.getName()).log(Level.SEVERE, "TRANSFORMEREXCEPTION", ex);
        }
        catch (SAXException ex)
        {
            // Covers both a schema that cannot be compiled and a document that fails validation.
            // Either way the cause is only logged and null is returned.
            Logger.getLogger(XmlCreator.class.getName()).log(Level.SEVERE, "SAXEECEPTION", ex);
        }
        catch (IOException ex)
        {
            // Thrown by validate when the input or schema resources cannot be read. It is logged
            // and null is returned.
            Logger.getLogger(XmlCreator.class.getName()).log(Level.SEVERE, "IOEECEPTION", ex);
        }

        /**
         * Return XML-String
         */
        return _xmlString;
    }
}
