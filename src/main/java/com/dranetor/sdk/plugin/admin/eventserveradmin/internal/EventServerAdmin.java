/*
 * Gives admin access to an event server. initialize binds the EventServerAdmin service and, only
 * when the server object is an IServer, loads the config-properties set that the poll-time getter
 * and setter share. Hostname, event count and monitored files are read through the inherited
 * metric getters. The file list is unpacked from a serialized string metric. commit forwards to
 * the same service admin that setFilePollTime writes through, so initialize must run before any
 * other call.
 */
package com.dranetor.sdk.plugin.admin.eventserveradmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.eventserveradmin.IEventServerAdmin;
import com.dranetor.sdk.plugin.admin.eventserveradmin.IEventServerAdminFile;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Iterator;

class EventServerAdmin extends AbstractServerAdmin implements IEventServerAdmin {

   public void initialize(String name, Object enterprise, String uri, IInfoObject serverObject,
      IInternalInfoStore internalIStore) throws SDKException {
      super.initialize(name, enterprise, uri, serverObject, internalIStore);
      this.initServiceAdmin("EventServerAdmin");
      // For any other server object m_configProps stays null, and that null is what the poll-time
      // getter and setter pass on.
      if (serverObject instanceof IServer) {
         m_configProps = this.getServiceAdmin().getConfigProperties((IServer)serverObject, "AeHmqb_AamJEosXkA.8.hOY");
      }

   }

   public int getFilePollTime() throws SDKException {
      return getIntProp("FilePollTime", m_configProps);
   }

   public void setFilePollTime(int newTime) throws SDKException {
      this.getServiceAdmin().setServerProperty("FilePollTime", new Integer(newTime),
         m_configProps);
   }

   public String getHostname() throws SDKException {
      return this.getStringMetric("ESHostname");
   }

   /**
    * Returns null rather than an empty array when the metric is absent or lists no files.
    * Otherwise the string is unpacked into a property bag and read as an array counted by
    * SI_TOTAL, so two entries give a two-element array.
    */
   public IEventServerAdminFile[] getListFileMonitored() throws SDKException {
      IEventServerAdminFile[] eventServerAdminFileArray;
      String serializedProperties = this.getStringMetric("ESListFileMonitored");

      if (serializedProperties != null) {
         IBagUnpacker unpacker = new WireOb3Unpacker();
         unpacker.initialize(serializedProperties);
         SDKPropertyBag connectionsBag = new SDKPropertyBag();
         connectionsBag.merge(unpacker);
         PropertyArrayHelper pahOuter = new PropertyArrayHelper(connectionsBag, PropertyIDs.SI_TOTAL);

         if (pahOuter == null) {
            eventServerAdminFileArray = null;
         } else {
            int withContent = pahOuter.size();
            if (withContent == 0) {
               eventServerAdminFileArray = null;
            } else {
               Iterator outerIter = pahOuter.iterator();
               int i = 0;
               // The array is sized before iterating, and i advances even for null bags, so a null
               // entry leaves a null slot and later files keep their positions.
               eventServerAdminFileArray = new EventServerAdminFile[withContent];
               while (outerIter.hasNext()) {
                  PropertyBag activeFile = (PropertyBag)outerIter.next();
                  if (activeFile != null) {
                     eventServerAdminFileArray[i] = new EventServerAdminFile(activeFile);
                  }
                  i++;
               }

            }
         }
      } else {
         eventServerAdminFileArray = null;
      }
      return eventServerAdminFileArray;
   }

   public int getEvents() throws SDKException {
      return this.getIntMetric("ESNumOfEvents");
   }

   public void commit() throws SDKException {
      this.getServiceAdmin().commit();
   }

   /**
    * Set only in initialize and read by the poll-time getter and setter.
    */
   private IConfigProperties m_configProps = null;

}
