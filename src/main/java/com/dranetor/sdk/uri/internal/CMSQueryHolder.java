package com.dranetor.sdk.uri.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.URIParserException;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.internal.CMSQuery;

import java.io.Serializable;

/**
 * A CMSQuery that exposes its query parts and adds the base properties needed by the URI parser.
 */
public class CMSQueryHolder extends CMSQuery implements Serializable
	{
	private static final long serialVersionUID = -794039118403381200L;
	private static final String excludeWhereClause = "NOT SI_PARENTID IN (49)";	

	/**
	 * Constructor.
	 * 
	 * @param infoStore			The InfoStore object.
	 * @param cmsQueryText		The CMS query text.
	 * @param pagesize			The page size.
	 * @param maintainTopN		<code>true</code> to maintain top n, <code>false</code> otherwise.
	 * @throws SDKException.InvalidCMSQuery	If the query text is not a valid CMS query.
	 */
	CMSQueryHolder(IInfoStore infoStore, String cmsQueryText, int pagesize, boolean maintainTopN) throws SDKException.InvalidCMSQuery
		{
		// The superclass parses the query text and fills m_selectProps, m_from and m_whereClause,
		// so the steps below rely on it running first.
		super(infoStore, cmsQueryText, maintainTopN);
		
		this.setPageSize(pagesize);

		// Runs after the page size is set; SI_CUID and SI_PARENT_CUID are appended only when the
		// select list has no '*'.
		addBaseProperties();
		
		return;
		}
		
	/**
	 * Adds a condition to the WHERE clause that excludes objects whose parent id is 49.
	 */
	public void dropTempStorageObjects()
		{
		// An existing clause is wrapped in parentheses so any OR inside it cannot bind with the
		// added AND; e.g. "A OR B" becomes "(A OR B) AND NOT SI_PARENTID IN (49)".
		if ( m_whereClause != null && m_whereClause.length() != 0 )
			{
			m_whereClause = new StringBuilder().append("(").append(m_whereClause).append(") AND ").append(excludeWhereClause).toString();			
			}
		else
			{
			// A null or empty clause is replaced by the exclusion alone, with no leading AND.
			m_whereClause = excludeWhereClause;
			}
		
		return;
		}
	   
	/**
	 * Adds SI_FLAGS to the selected properties unless all properties are selected.
	 */
	public void addSecurityFields() throws URIParserException
		{
		// Any '*' in the list suppresses the append, since a wildcard select already returns
		// SI_FLAGS; each call appends again, so a second call duplicates the column.
		if (m_selectProps.indexOf('*') == -1)
			{
			m_selectProps = m_selectProps + ", SI_FLAGS";
			}
		return;
		}
		
	public String getFrom()
		{
		return m_from;
		}

	/**
	 * @return The WHERE clause as string.
	 */
	public String getWhere()
		{
		return m_whereClause;
		}

	/**
	 * Adds base propertes.
	 */
	private void addBaseProperties()
		{
		if (m_selectProps.indexOf('*') == -1)
			{
			m_selectProps = m_selectProps + ", SI_CUID, SI_PARENT_CUID";
			}
		}
		
	String getSelectProperties()
		{
		return m_selectProps;
		}

	/**
	 * @param selectProperties	The selected properties as a string.
	 */
	void setSelectProperties(String selectProperties)
		{
		m_selectProps = selectProperties;		
		}	
	}
