package de.brinenor.leveleditor.xml;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Class that provides a file-filter for saving the xml-file.
 */
public class ExportFileFilter extends FileFilter
{
    /**
     * Boolean stating if a file is accepted or not.
     */
    private boolean _fileAccepted = false;
    /**
     * String-description of the file-filter.
     */
    private String  _description  = "XML-File (*.xml)";

    /**
     * Method that decides if a chosen file is accepted or not.
     *
     * @param path
     *            File location and name.
     * @return Boolean value stating if the file is accepted or not.
     */
    @Override
    public boolean accept(File path)
    {
        // Folders are accepted so the user can browse them. The name test ignores case and does
        // not require a dot: "level.XML" and "myxml" are accepted.
        if (path.isDirectory() || path.getName().toLowerCase().endsWith("xml"))
        {
            _fileAccepted = true;
        }
        else
        {
            _fileAccepted = false;
        }

        return _fileAccepted;
    }

    /**
     * Method that returns the file-filter description.
     *
     * @return String-description of the file filter.
     */
    @Override
    public String getDescription()
    {
        return _description;
    }
}
