/*
 * Stand-in for the Siebel Java data bean (com.siebel.data.SiebelDataBean), which no registry serves.
 * Instead of connecting to a Siebel object manager it reads business objects, business components
 * and their rows from a local data file: the file named by the system property "siebel.data.file",
 * or else the class-path resource "siebel-data.txt" (format: see that file). login checks the user
 * name and password against the "Login Name" and "Password" fields of the business component "User".
 */
package com.siebel.data;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SiebelDataBean
{
    public static final String DATA_FILE_PROPERTY = "siebel.data.file";
    static final String DEFAULT_DATA_RESOURCE = "siebel-data.txt";

    /** Business object name -> names of its business components. */
    Map<String, List<String>> m_BusObjs = null;
    /** Business component name -> field names followed by the rows. */
    Map<String, Table> m_Tables = null;

    static final class Table
    {
        final List<String> fields = new ArrayList<String>();
        final List<String[]> rows = new ArrayList<String[]>();
        /** Multi-value group fields: each value lists names of rows in the business component of the same name. */
        final List<String> mvgFields = new ArrayList<String>();

        int indexOf(String field)
        {
            return fields.indexOf(field);
        }
    }

    public SiebelDataBean()
    {
    }

    /**
     * Here the connect string only has to be non-blank and the language is ignored, unlike Siebel,
     * which connects to an object manager and uses the language for the session.
     */
    public boolean login(String connectString, String userName, String password, String language)
        throws SiebelException
    {
        if (connectString == null || connectString.trim().length() == 0)
        {
            throw new SiebelException("No connect string given.");
        }
        load();
        Table users = m_Tables.get("User");
        int nameIdx = users == null ? -1 : users.indexOf("Login Name");
        int pwdIdx = users == null ? -1 : users.indexOf("Password");
        if (nameIdx >= 0 && pwdIdx >= 0)
        {
            for (String[] row : users.rows)
            {
                if (row[nameIdx].equals(userName) && row[pwdIdx].equals(password == null ? "" : password))
                {
                    return true;
                }
            }
        }
        m_BusObjs = null;
        m_Tables = null;
        throw new SiebelException("The user ID or password that you entered is incorrect.",
                                  "Login failed for user " + userName + " at " + connectString + ".");
    }

    public boolean logoff() throws SiebelException
    {
        checkLoggedIn();
        m_BusObjs = null;
        m_Tables = null;
        return true;
    }

    public SiebelBusObject getBusObject(String name) throws SiebelException
    {
        checkLoggedIn();
        List<String> comps = m_BusObjs.get(name);
        if (comps == null)
        {
            throw new SiebelException("Business object '" + name + "' does not exist.");
        }
        return new SiebelBusObject(this, name, comps);
    }

    void checkLoggedIn() throws SiebelException
    {
        if (m_Tables == null)
        {
            throw new SiebelException("Not logged in.");
        }
    }

    /**
     * Reads the data file. Lines: "bo NAME: BC1, BC2" declares a business object, "bc NAME: F1 | F2"
     * starts a business component with its fields (a trailing * marks a multi-value group field, whose
     * values are separated by ;), and "row V1 | V2" adds a row to the last one.
     * Blank lines and lines starting with # are skipped.
     */
    private void load() throws SiebelException
    {
        Map<String, List<String>> busObjs = new LinkedHashMap<String, List<String>>();
        Map<String, Table> tables = new LinkedHashMap<String, Table>();
        String file = System.getProperty(DATA_FILE_PROPERTY);
        try
        {
            InputStream in = (file != null && file.length() > 0) ? new FileInputStream(file)
                : SiebelDataBean.class.getClassLoader().getResourceAsStream(DEFAULT_DATA_RESOURCE);
            if (in == null)
            {
                throw new IOException("resource " + DEFAULT_DATA_RESOURCE + " not found");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try
            {
                Table current = null;
                String line;
                while ((line = reader.readLine()) != null)
                {
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith("#"))
                    {
                        continue;
                    }
                    if (line.startsWith("bo ") || line.startsWith("bc "))
                    {
                        int colon = line.indexOf(':');
                        String name = line.substring(3, colon).trim();
                        List<String> items = split(line.substring(colon + 1), line.startsWith("bo ") ? "," : "\\|");
                        if (line.startsWith("bo "))
                        {
                            busObjs.put(name, items);
                        }
                        else
                        {
                            current = new Table();
                            for (String field : items)
                            {
                                if (field.endsWith("*"))
                                {
                                    field = field.substring(0, field.length() - 1).trim();
                                    current.mvgFields.add(field);
                                }
                                current.fields.add(field);
                            }
                            tables.put(name, current);
                        }
                    }
                    else if (line.startsWith("row ") && current != null)
                    {
                        List<String> values = split(line.substring(4), "\\|");
                        String[] row = new String[current.fields.size()];
                        for (int i = 0; i < row.length; i++)
                        {
                            row[i] = i < values.size() ? values.get(i) : "";
                        }
                        current.rows.add(row);
                    }
                }
            }
            finally
            {
                reader.close();
            }
        }
        catch (IOException e)
        {
            throw new SiebelException("Unable to read the Siebel data file.", e.toString());
        }
        m_BusObjs = busObjs;
        m_Tables = tables;
    }

    private static List<String> split(String text, String separator)
    {
        List<String> out = new ArrayList<String>();
        for (String s : text.split(separator, -1))
        {
            out.add(s.trim());
        }
        return out;
    }
}
