/*
 * Wraps one property bag that describes a single variable mapping of a publication document:
 * variable name, subreport name, profile ID and the multilingual universe CUID and variable ID.
 * Setting the profile ID notifies an optional change listener. initialize supplies an empty bag
 * when none was given. assumeProperties carries the core values into another bag and rebinds to
 * it, copy pushes every entry into a target, and properties returns the current bag.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.publication.internal.Publication;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMapping;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class PublicationDocumentVariableMapping implements IPublicationDocumentVariableMapping
{
  private PropertyBag m_propBag;
  /**
   * May be null; setProfileID is the only method that uses it.
   */
  private final Publication.IProfileChangeListener m_changeListener;

  public
  PublicationDocumentVariableMapping( PropertyBag bag,
                                      Publication.IProfileChangeListener changeListener )
  {
    m_propBag = bag;
    m_changeListener = changeListener;
  }

  public void
  setVariableName( String variableName )
  throws SDKException
  {
    m_propBag.setProperty( PropertyIDs.SI_VARIABLE, variableName );
  }

  public String
  getVariableName( )
  {
    return m_propBag.getString( PropertyIDs.SI_VARIABLE );
  }

  public void setSubreportName(String subreportName) throws SDKException
  {
    m_propBag.setProperty(PropertyIDs.SI_SUBREPORTNAME, subreportName);
  }

  public String getSubreportName()
  {
    // A missing subreport name reads as an empty string rather than null.
    Property prop = m_propBag.getItem(PropertyIDs.SI_SUBREPORTNAME);
    if (prop == null)
      return "";//default
    else
      return prop.getString();
  }

  public String getMultilingualUniverseCUID( )
  {
    return m_propBag.getString( PropertyIDs.SI_ML_UNIVERSE_CUID );
  }

  public void setMultilingualUniverseCUID(String cuid)
  {
    // Written through addItem with flags 0 rather than setProperty, as the variable-ID setter also
    // does.
    m_propBag.addItem(PropertyIDs.SI_ML_UNIVERSE_CUID, cuid, 0);
  }

  public String getMultilingualVariableID( )
  {
    return m_propBag.getString( PropertyIDs.SI_ML_VARIABLE_ID );
  }

  public void setMultilingualVariableID(String variableId)
  {
    m_propBag.addItem(PropertyIDs.SI_ML_VARIABLE_ID, variableId, 0);
  }

  public void
  setProfileID( int profileID ) throws SDKException
  {
    m_propBag.setProperty( PropertyIDs.SI_ID, profileID );
    // The listener fires after the new ID is stored, and only for the profile ID; the other
    // setters send no notice.
    if ( m_changeListener != null )
      m_changeListener.profileChanged();
  }

  public int
  getProfileID( )
  {
    return m_propBag.getInt( PropertyIDs.SI_ID );
  }

  public void initialize()
  {
    // Keeps an existing bag untouched; a new bag is made only when the constructor received null.
    if ( m_propBag == null )
      m_propBag = new SDKPropertyBag();
  }

  public
  void assumeProperties( IProperties bag )
  {
    // Copies the variable name, profile ID and subreport name before rebinding, because
    // copyProperty reads from the current bag; the multilingual values are not carried over.
    copyProperty( PropertyIDs.SI_VARIABLE, bag );
    copyProperty( PropertyIDs.SI_ID, bag );
    copyProperty( PropertyIDs.SI_SUBREPORTNAME, bag );

    // Requires the target to be a PropertyBag; from here on every accessor works on that bag.
    m_propBag = (PropertyBag) bag;
  }

  private
  void copyProperty( Integer id, IProperties bag )
  {
    Property property = m_propBag.get( id );
    // Properties absent from the current bag are skipped, so the target keeps any value it already
    // has under that ID.
    if ( property != null )
      bag.setProperty( id, property.getValue() );
  }

  public void copy(IProperties properties)
  {
    // Copies every entry, including the multilingual ones that assumeProperties leaves out.
    properties.putAll(m_propBag);
  }

  public IProperties
  properties( )
  {
    return (IProperties) m_propBag;
  }
}
