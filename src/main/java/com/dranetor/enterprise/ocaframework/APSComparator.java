package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.util.Comparator;

/**
 * Comparator for the APS names. Names are parsed into host and port (APSInfo) before being compared.
 */
class APSComparator implements Comparator
{
   private static final ILogger LOG = LoggerManager.getLogger(APSComparator.class);
   

   /**
    * input is in the form of word:port or just word (port will be the default port 6400). APSComparator is
    * case-insensitive and returns 0 without parsing if the whole input strings match ignoring case. Non-string
    * input is compared as Comparable.
    */
   public int compare(Object o1, Object o2)
   {
      if (o1 instanceof String && o2 instanceof String)
      {
         String str1 = (String) o1;
         String str2 = (String) o2;

         // Exact matches, ignoring case, short-circuit here so identical names compare equal even
         // when their port part does not parse.
         if (str1.equalsIgnoreCase(str2))
            return 0;

         APSInfo info1 = new APSInfo(str1);
         APSInfo info2 = new APSInfo(str2);
         return info1.compareTo(info2);
      }
      // Anything other than two strings must be Comparable, or the cast throws ClassCastException.
      return ((Comparable) o1).compareTo(o2);
   }

   /**
    * Parsed form of an APS name: host part and port number.
    */
   static class APSInfo implements Comparable
   {
      private String m_aps;
      private int m_port;
      private static final int DEFAULT_PORT = 6400;
      private static final int INVALID_PORT = -1;

      APSInfo(String name)
      {

         // APS names are aps:port, hostname:port
         // or ip address:port
         int delim = APSServerHandler.findPortIndex(name);
         // With no port separator the whole name is the host, so "box" and "box:6400" parse to the
         // same host and port.
         if (delim == -1)
         {
            m_aps = name;
            m_port = DEFAULT_PORT;
         } 
         else
         {
            m_aps = name.substring(0, delim);
            String portNumber = name.substring(delim + 1);
            try
            {
               m_port = Integer.parseInt(portNumber);
            }
            catch (NumberFormatException e)
            {
               // An unparseable port becomes -1, which sorts before every real port; two such
               // names on the same host compare equal.
               m_port = INVALID_PORT;
            }
         }
      }

      String getAps()
      {
         return m_aps;
      }

      void setAps(String aps)
      {
         m_aps = aps;
      }

      int getPort()
      {
         return m_port;
      }

      void setPort(int port)
      {
         m_port = port;
      }

      public int compareTo(Object obj)
      {
         if (obj instanceof APSInfo)
         {
            APSInfo other = (APSInfo) obj;
            // Ports are compared first and the host only breaks ties, so "b:6400" sorts before
            // "a:6401".
            if (other.getPort() == m_port)
            {
               String otherAPS = other.getAps();
               return m_aps.compareToIgnoreCase(otherAPS);
            } 
            else
            {
               // Returns only -1 or 1 rather than a difference, so the sign cannot overflow for
               // extreme port values.
               return (m_port < other.m_port) ? -1 : 1;
            }
         } 
         else
         {
            // not an APSInfo object
            throw new ClassCastException(obj.getClass().getName());
         }

      }

      public String toString()
      {
         return m_aps + ":" + m_port;
      }
      
      public boolean equals(Object obj)
      {
         // Equality follows compareTo, so host case is ignored and a non-APSInfo argument throws
         // ClassCastException instead of returning false.
         return compareTo(obj) == 0;
      }
      
      public int hashCode()
      {
         // Uses the host's case-sensitive hash while equals ignores case, so equal hosts differing
         // only in case can hash differently.
         return m_aps.hashCode() ^ (m_port * 65537);
      }
   }

// APSInfo
}// APSComparator
