package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IExecProps;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.torvevia.sdk.plugin.desktop.common.IStringProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 *         The base class for IExecProps implementations. It provides getters and
 *         setters for the properties defined in its interface.
 */
public class ExecProps implements IExecProps
{
  /**
   * Shared with the owning object, so setters write straight into the owner's properties.
   */
  protected PropertyBag m_bag;

  /**
   * The constructor for this class populates members using the underlying world
   * knowledge of the passed-in PropertyBag.
   * 
   * @param bag
   *          The PropertyBag representing ExecProps.
   */
  public ExecProps(PropertyBag bag)
  {
    m_bag = bag;
  }

  /**
   * @return String
   */
  public String getFilePath()
  {
    return m_bag.getString(PropertyIDs.SI_FILEPATH);
  }

  /**
   * @param value
   *          value
   */
  public void setFilePath(String value)
  {
    m_bag.setProperty(PropertyIDs.SI_FILEPATH, value);
  }

  /**
   * @return int
   */
  public int getExecFlags()
  {
    // getInt returns a primitive int, so callers cannot tell an unset value from a stored one
    // through this getter.
    return m_bag.getInt(PropertyIDs.SI_EXECFLAGS);
  }

  /**
   * @param value
   *          value
   */
  public void setExecFlags(Integer value)
  {    
    m_bag.setProperty(PropertyIDs.SI_EXECFLAGS, value);
  }

  /**
   * @return String
   */
  public String getWorkDir()
  {
    return m_bag.getString(PropertyIDs.SI_WORKINGDIR);
  }

  /**
   * @param value
   *          value
   */
  public void setWorkDir(String value)
  {
	m_bag.setProperty(PropertyIDs.SI_WORKINGDIR, value);
  }

  /**
   * @return String
   */
  public String getArgs()
  {
    return m_bag.getString(PropertyIDs.SI_ARGS);
  }

  /**
   * @param value
   *          value
   */
  public void setArgs(String value)
  {
	m_bag.setProperty(PropertyIDs.SI_ARGS, value);
  }

  /**
   * @return INameValuePairs
   */
  public INameValuePairs getEnvVars()
  {
	PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ENV);
	if (bag == null)
	{
		// An empty SI_ENV array is added on first access, so reading the environment can modify
		// the bag.
		bag = m_bag.addArray(PropertyIDs.SI_ENV).getPropertyBag();
	}
    return new NameValuePairs(bag);
  }

  /**
   * @return IStringProps
   */
  public IStringProps getEnvDeleteVars()
  {
    PropertyBag envBag = m_bag.getPropertyBag(PropertyIDs.SI_ENV_DELETE);
	if (envBag == null)
	{
		// Like getEnvVars, this creates an empty SI_ENV_DELETE array when none exists.
		envBag = m_bag.addArray(PropertyIDs.SI_ENV_DELETE).getPropertyBag();
	}
    return new StringProps(envBag);
  }
}
