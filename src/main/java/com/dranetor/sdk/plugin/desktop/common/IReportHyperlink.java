package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/** 
 * Represents a report hyperlink. 
 * @b.useroverview
  */
public interface IReportHyperlink {

	/**
	 * Returns the hyperlink string. Depending on the hyperlink type,
	 * it can represent different things.
	 * @return String
	 * @throws SDKException
	 */
	public String getHyperlinkString() throws SDKException;

	
	/**
	 * Returns the hyperlink type. See the CeHyperlinkType interface for value.
	 * @return int
	 * @throws SDKException
	 */
	public int getHyperlinkType() throws SDKException;

	/** 
	 * The interface defining the type of hyperlinks.
	 * @b.details
	 */
	public interface CeHyperlinkType {

		/**
		 * Hyperlink to web site.
		 */
		static final int WEBSITE 			=  0;

		/**
		 * Hyperlink to e-mail.
		 */
		static final int EMAIL 				=  1;

		/**
		 * Hyperlink given by an HTML string.
		 */
		static final int HTML 				=  2;

		/**
		 * Hyperlink to a Crystal Reports document.
		 */
		static final int CRYSTAL_REPORT 	=  3;

		/**
		 * Hyperlink to a web site where website address is determine by a field value.
		 */
		static final int WEBSITE_FIELD_VALUE = 4;

		/**
		 * Hyperlink to an e-mail address, where e-mail address is determine by a field value.
		 */
		static final int EMAIL_FIELD_VALUE 	=  5;

		/**
		 * Undefined, unknown, or uninitialized hyperlink type.
		 */
		static final int UNDEFINED 			=  6;

		/**
		 * Hyperlink to a drill-down tab within the report.
		 */
		static final int DRILLDOWN 			=  7;

		/**
		 *  Drill down to a report object through group name or dimension 
		 */
		static final int REPORT_OBJECT 		=  8;

		/**  
		 * Internal use only.
		 */
		static final int RESERVED 			=  9;

		/**
		 * Disabled. Not used. 
		 */
		static final int DISABLED 			=  10;

		/** 
		 * Drill down to a report object through a fixed group number. 
		 */
		static final int REPORT_OBJECT_ABSOLUTE = 11;

		/**
		 *  Drill down to a report object through a group level relative to the  report object containing the hyperlink.
		 */
		static final int REPORT_OBJECT_RELATIVE = 12;

	} // end public interface CeHyperlinkType

	/**
	 *  Returns whether the hyperlink string is a formula.
	 * @return boolean whether the hyperlink string is a formula, or not
	 * @throws SDKException
	 */
	public boolean isFormula() throws SDKException;

}
