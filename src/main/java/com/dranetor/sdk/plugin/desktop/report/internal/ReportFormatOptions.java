/*
 * Maps an export format between an integer index and the name string stored under SI_FORMAT in a
 * shared property bag, using three parallel arrays indexed the same way (name, schedule prog ID,
 * kind). setFormat writes the name and, when scheduling info is present, the prog ID; getFormat
 * reads the name back as an index. getCeKind and getFormatInterface both call getFormat and choose
 * by the returned index. The bag is held by reference, so every setter changes it for its owner,
 * and m_bConverted carries state from setFormat to getFormatInterface on the same instance.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.plugin.desktop.common.IReportFormatOptions;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ReportFormatOptions implements IReportFormatOptions
{
   /**
    * Holds SI_FORMAT and the per-format options; every format wrapper built here reads and writes
    * this same bag.
    */
   private PropertyBag    m_FormatOptionsBag;
   private ISchedulingInfo m_schedulingInfo;
   /**
    * Null when built with the two-argument constructor, which makes getFormat fall back to 0 for
    * an empty name and makes resetFormatOptions skip the report's own properties.
    */
   private IReport m_report;

   /**
    * The different formats that this thing can be exported to.
    */
   private static final String s_exportNames[] = { "u2fcr:0", "crxf_xls:9", "u2fwordw:0", "crxf_pdf:0", "crxf_rtf:0", "u2ftext:0", "u2ftext:2", "u2fsepv:1", "u2fsepv:3", "crxf_xls:10", "u2ftext:1", "crxf_rtf:1", "crxf_html:4", "u2fxml2:0", "u2ftext:3", "u2ftext:4", "crxf_xls:11", "u2fcr:2" };
   /**
    * Parallel to s_exportNames: entry i is written as the schedule prog ID when format i is set,
    * so both arrays must keep the same length and order.
    */
   private static final String s_exportProgIDs[] = { "CrystalEnterprise.Report", "CrystalEnterprise.Excel", "CrystalEnterprise.Word", "CrystalEnterprise.Pdf", "CrystalEnterprise.Rtf", "CrystalEnterprise.Txt", "CrystalEnterprise.Txt", "CrystalEnterprise.Txt", "CrystalEnterprise.Txt", "CrystalEnterprise.Excel", "CrystalEnterprise.Txt", "CrystalEnterprise.Rtf", "CrystalEnterprise.Agnostic", "CrystalEnterprise.Agnostic", "CrystalEnterprise.Txt", "CrystalEnterprise.Txt", "CrystalEnterprise.Excel", "CrystalEnterprise.Report" };
   /**
    * Also parallel to s_exportNames, and read by getCeKind at the index getFormat returns.
    */
   private static final String s_exportCeKind[] = { "CrystalReport", "Excel", "Word", "Pdf", "Rtf", "Txt", "Txt", "Txt", "Txt", "Excel", "Txt", "Rtf", "Agnostic", "Agnostic", "Txt", "Txt", "Excel", "CrystalReport" };
   /**
    * Set only by setFormat(7) and never cleared; it makes getFormatInterface return a
    * tab-separated wrapper for index 8 instead of the general character-separated one.
    */
   private boolean        m_bConverted = false;


   public ReportFormatOptions(PropertyBag FormatOptionsBag, ISchedulingInfo schedulingInfo )
   {
      m_FormatOptionsBag = FormatOptionsBag;
      m_schedulingInfo = schedulingInfo;
   }
   public ReportFormatOptions(PropertyBag FormatOptionsBag, ISchedulingInfo schedulingInfo, IReport report )
   {
      m_FormatOptionsBag = FormatOptionsBag;
      m_schedulingInfo = schedulingInfo;
      m_report = report;
   }

   /**
    * Returns the array index whose name matches SI_FORMAT ignoring case, e.g. "CRXF_PDF:0" gives
    * 3. A missing or empty name gives 17 for a report whose isRPTR is true and 0 otherwise, and a
    * name found in no entry gives 1000.
    */
   public int getFormat()
   {
  
      String format = m_FormatOptionsBag.getString( PropertyIDs.SI_FORMAT );
      if ( format == null || format.length() == 0){
         if ( m_report != null && m_report.isRPTR()){
            return 17;
         }
         else{
            return 0;
         }
      }

      for ( int i = 0; i < s_exportNames.length; i++ )
      {
         if ( format.compareToIgnoreCase( s_exportNames[i] ) == 0 )
         {
            // Index 7 is never returned: its name reports as 8, so "u2fsepv:1" and "u2fsepv:3"
            // read back alike.
            if ( i == 7 ) //u2fsepv:1
            {
               i = 8; //u2fsepv:3
            }
            return i;
         }
      }

      // unknown format name
      return 1000;
   }

   /**
    * Accepts 0 through 17 (the array length minus one) and throws InvalidArg for anything else.
    * Example: setFormat(7) sets m_bConverted, stores the name at index 8, writes prog ID index 8
    * and sets a tab separator, so a later getFormat returns 8.
    */
   public void setFormat( int FormatType ) throws SDKException
   {
      if ( FormatType < 0 || FormatType >= s_exportNames.length )
      {
         throw new SDKException.InvalidArg( FormatType );
      }
      else
      {
         if ( FormatType == 7 ) //u2fsepv:1
         {
            m_bConverted = true;
            FormatType = 8; //u2fsepv:3
         }

         m_FormatOptionsBag.addItem( PropertyIDs.SI_FORMAT, s_exportNames[FormatType], 0 );
         // Only the prog ID write depends on scheduling info; the separator step below runs either
         // way.
         if ( m_schedulingInfo != null )
           m_schedulingInfo.properties().setProperty( PropertyIDs.SI_PROGID_SCHEDULE, s_exportProgIDs[FormatType] );
           // m_bConverted stays true after an earlier setFormat(7), so later setFormat calls on
           // this instance also reach this step.
           if( m_bConverted )
              new TextFormatCharacterSeparated(m_FormatOptionsBag).setSeparator( "\t" );
      }
   }

   /**
    * Gives null for the 1000 of an unknown name, since that index is outside the array.
    */
   public String getCeKind()
   {
      int fmt = getFormat();
      if ( fmt >= 0 && fmt < s_exportCeKind.length )
      {
         return s_exportCeKind[fmt];
      }
      return null;
   }

   /**
    * Builds a wrapper over the same bag for the current index; indexes 0, 12, 17 and 1000 match no
    * case and give null. Index 7 never arrives here because getFormat maps it to 8.
    */
   public Object getFormatInterface() throws SDKException
   {
      Object format = null;
      int fmt = getFormat();
      switch (fmt)
      {
         case 1:
            format = new ExcelFormat( m_FormatOptionsBag );
            break;
         case 2:
            format = new WordFormat( m_FormatOptionsBag );
            break;
         case 3:
            format = new PDFFormat( m_FormatOptionsBag );
            break;
         case 4:
            format = new RichTextFormat( m_FormatOptionsBag );
            break;
         case 11:
            format = new RichTextFormatEditable( m_FormatOptionsBag );
            break;
         case 5:
            format = new TextFormatPlain( m_FormatOptionsBag );
            break;

         case 6:
            format = new TextFormatPaginated( m_FormatOptionsBag );
            break;

         case 14:
         case 15:
            format = new PaginatedTextFormat( m_FormatOptionsBag );
            break;
         // Tab-separated only if this instance ran setFormat(7); a bag that already held index 8
         // gets the general character-separated wrapper.
         case 8:
            if( m_bConverted )
               format = new TextFormatTabSeparated( m_FormatOptionsBag );
            else
               format = new TextFormatCharacterSeparated(m_FormatOptionsBag );
            break;
         case 9:
         case 16:
            format = new ExcelDataOnlyFormat( m_FormatOptionsBag );
            break;
         case 10:
            format = new TextFormatTabSeparatedText( m_FormatOptionsBag );
            break;
         case 13:
            // The only wrapper that also receives the report, which may be null.
            format = new XMLFormat( m_FormatOptionsBag, m_report );
            break;
         default:
            break;
      }

      return format;
   }

   /**
    * An absent SI_USE_OPTION_IN_REPORT counts as true.
    */
   public boolean isUseExportOptionsInReport()
      throws SDKException
   {
       Property p = m_FormatOptionsBag.getItem( PropertyIDs.SI_USE_OPTION_IN_REPORT );
       if( p == null ){
          return true;
       }
       else{
          return p.getBoolean();
       }
   }

   /**
    * When turning the option on while the format is 13, also calls setSavedExportSelection on an
    * XML wrapper over the same bag.
    */
   public void setUseExportOptionsInReport( boolean useOptions ) throws SDKException
   {
       m_FormatOptionsBag.setProperty( PropertyIDs.SI_USE_OPTION_IN_REPORT, useOptions );
       if( useOptions && getFormat()==  13){
          new XMLFormat( m_FormatOptionsBag, m_report).setSavedExportSelection();
       }
   }

   /**
    * Removes the file extension and use-options entries from the bag, and the MIME type and format
    * name from the report's own properties when a report is held; keys already absent are skipped.
    */
   public void resetFormatOptions() throws SDKException
   {
       if( m_FormatOptionsBag.containsKey( PropertyIDs.SI_FILEEXTENSION )){
          m_FormatOptionsBag.remove( PropertyIDs.SI_FILEEXTENSION );
       }
       if( m_FormatOptionsBag.containsKey( PropertyIDs.SI_USE_OPTION_IN_REPORT )){
          m_FormatOptionsBag.remove( PropertyIDs.SI_USE_OPTION_IN_REPORT );
       }

       if( m_report != null ){
          IInfoObject ObjInfo = m_report;
          if( ObjInfo.properties().containsKey( PropertyIDs.SI_MIMETYPE )){
             ObjInfo.properties().remove( PropertyIDs.SI_MIMETYPE );
          }
          if( ObjInfo.properties().containsKey( PropertyIDs.SI_FORMAT_NAME )){
             ObjInfo.properties().remove( PropertyIDs.SI_FORMAT_NAME );
          }
       }
   }
}
