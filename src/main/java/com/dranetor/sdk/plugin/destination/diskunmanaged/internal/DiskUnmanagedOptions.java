/*
 * Exposes unmanaged-disk schedule options, held in the inherited property bag m_props, through
 * typed accessors. A password is split into a stored credential and a masked display value. The
 * input-files array is created on first read. Two protected hooks wrap files bags in
 * DestinationFiles and DestinationFilesByDocs.
 */
package com.dranetor.sdk.plugin.destination.diskunmanaged.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.internal.FRSFileList;
import com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions;
import com.dranetor.sdk.plugin.destination.diskunmanaged.IDiskUnmanagedOptions;
import com.dranetor.sdk.plugin.destination.internal.DestinationFiles;
import com.dranetor.sdk.plugin.destination.internal.DestinationFilesByDocs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.List;

public class DiskUnmanagedOptions extends InternalDestinationScheduleOptions<String, DestinationFiles> implements IDiskUnmanagedOptions
{

   public String getUserName()
   {
      return m_props.getString(PropertyIDs.SI_USERNAME);
   }

   public void setUserName(String sVal)
   {
      m_props.setProperty(PropertyIDs.SI_USERNAME, sVal);
   }

   public void setPassword(String sVal)
   {
      // The real value goes under SI_CRED_KEY with an item flag, and SI_PASSWORD gets only a mask:
      // "secret" stores "********", while an empty password stays empty.
      m_props.addItem(PropertyIDs.SI_CRED_KEY, sVal, 25165824);

      m_props.addItem(PropertyIDs.SI_PASSWORD, "".equals(sVal) ? "" : "********", 0);
   }

   public boolean isPasswordNotEmpty() throws SDKException
   {
      Property prop = m_props.getItem(PropertyIDs.SI_CRED_KEY);
      // Unpacks the stored credential with the bag's string handler and compares the result with
      // empty; a missing credential item gives false.
      return prop != null && !"".equals(m_props.getStringHandler().unpack((String) prop.getValue()));
   }

   public boolean isPasswordSet() throws SDKException
   {
      // True as soon as a credential item exists, even one holding an empty password, unlike
      // isPasswordNotEmpty.
      return m_props.getItem(PropertyIDs.SI_CRED_KEY) != null;
   }

   public List getDestinationFiles()
   {
      return (List) this.getDestinationOutput();
   }

   public IDestinationOutputByDocs<String, DestinationFiles> getDestinationFilesByDocs()
   {
      return this.getDestinationOutputByDocs();
   }

   protected Collection<String> makeOutputFiles(PropertyBag filesBag)
   {
      // Wraps a files bag as DestinationFiles for the inherited destination-output handling.
      return new DestinationFiles(filesBag);
   }

   protected IDestinationOutputByDocs<String, DestinationFiles> makeOutputFilesByDocs(PropertyBag filesBag)
   {
      return new DestinationFilesByDocs(filesBag);
   }

   public List getInputFiles()
   {
      PropertyBag pathsBag = m_props.getPropertyBag(PropertyIDs.SI_INPUT_FILES);
      // A missing SI_INPUT_FILES array is added on first read, so later calls find that array
      // instead of creating another.
      if (pathsBag == null)
      {
         Property prop = m_props.addArray(PropertyIDs.SI_INPUT_FILES);
         pathsBag = prop.getPropertyBag();
      }
      return new FRSFileList(pathsBag);
   }
}
