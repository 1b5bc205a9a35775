package com.dranetor.celib.commandline;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes options as a command line: -name value for each option set, in the order set; a value
 * with blanks is quoted, an empty value writes the option alone, a null value leaves it out.
 */
public class ArgsWriter
{
    /**
     * Insertion order decides output order; setting an option again keeps its first place.
     */
    private final Map<String, String> m_args = new LinkedHashMap<String, String>();

    public void setArg(String name, String value)
    {
        // Removing drops the place too, so a later set appends the option at the end.
        if (value == null)
            m_args.remove(name);
        else
            m_args.put(name, value);
    }

    public String getCommandLine()
    {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = m_args.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            if (sb.length() > 0)
                sb.append(' ');
            sb.append('-').append(e.getKey());
            String v = e.getValue();
            // An empty value writes only -name.
            if (v.length() > 0) {
                sb.append(' ');
                // Only blanks and tabs lead to quotes; then inner quotes get a backslash, e.g. a
                // "b" c becomes "a \"b\" c".
                if (v.indexOf(' ') >= 0 || v.indexOf('\t') >= 0)
                    sb.append('"').append(v.replace("\"", "\\\"")).append('"');
                else
                    sb.append(v);
            }
        }
        return sb.toString();
    }
}
