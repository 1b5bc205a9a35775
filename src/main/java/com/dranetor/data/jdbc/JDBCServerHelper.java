/*
 * Wraps java.sql.DatabaseMetaData lookups for tables, procedures, user-defined types, columns,
 * indexes and foreign keys. It maps one or two caller qualifier values onto JDBC catalog and
 * schema arguments, using a server type number and a structure string such as
 * "catalogs,schemas,tables". getDatabaseStructure builds that string from the driver's support
 * flags, and genericSetQualifier2 turns it, with the type number, into the {catalog, schema} pair
 * most generic* lookups pass on. The get*Qualifers methods read the current row of a metadata
 * result set and report through StringBuffer and array out-parameters. Synonym helpers query
 * PUBLIC.ALL_SYNONYMS and add foreign-key entries for each synonym of a table.
 */
package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbForeignKeyInfo;
import OCA.OCAdbdll.DbTableLinkInfo;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

class JDBCServerHelper {
    /**
     * Query prefixes for the two synonym lookups: the first reads the base owner and table a
     * synonym points at, the second reads the synonyms of a base table; a WHERE condition must be
     * appended before running either.
     */
    private static final String SELECT_ORIGINAL_TABLEINFO_FROM_SYNONYMS = "SELECT table_owner, table_name FROM \"PUBLIC\".\"ALL_SYNONYMS\" WHERE ";
    private static final String SELECT_SYNONYM_TABLEINFO_FROM_SYNONYMS = "SELECT owner, synonym_name FROM \"PUBLIC\".\"ALL_SYNONYMS\" WHERE ";
    /**
     * Attribute codes returned by SQLType2Attribute; checkFieldAttribute can reset a unicode
     * result back to DbFieldAttribute_Default.
     */
    private static int DbFieldAttribute_Default = 0;
    private static int DbFieldAttribute_IsBinary = 1;
    private static int DbFieldAttribute_IsUnicode = 2;

    /**
     * Only the type codes in the first group change the size, to (sqlSize + 1) * 2, so a size of
     * 10 becomes 22. Every other code, listed or not, returns sqlSize unchanged, so the later case
     * groups give the same result as default.
     */
    public static int SQL2CrystalSize(int sqlTypes, int sqlSize) {
        switch(sqlTypes) {
            case -9:
            case -6:
            case -3:
            case 5:
            case 7:
            case 12:
            case 92:
            case 93:
                return (sqlSize + 1) * 2;
            case -7:
            case -5:
            case -2:
            case 1:
            case 3:
            case 6:
            case 8:
            case 16:
            case 91:
            case 2004:
                return sqlSize;
            case -4:
            case 2:
                return sqlSize;
            case -1:
                return sqlSize;
            case 4:
                return sqlSize;
            default:
                return sqlSize;
        }
    }

    /**
     * Tries an exact name first and falls back to a prefix search when the name carries a ";"
     * suffix after position 0. For "proc;1" the retry pattern is "proc%", and rows are scanned for
     * a PROCEDURE_NAME equal to "proc;1", ignoring case. The flag goes to bSucceeded[0], so the
     * array needs at least one slot. On success the returned set is already positioned on the
     * found row; callers read it without calling next() first. The caller must close the set.
     */
    public static ResultSet getStoredProcedures(DatabaseMetaData dmd, String catalogName, String schemaName, String tableName, boolean[] bSucceeded) throws SQLException {
        boolean bGotProcedures = false;
        ResultSet tempSPSet = dmd.getProcedures(catalogName, schemaName, tableName);
        // This next() consumes the first row, and on success the cursor stays on it.
        if (!tempSPSet.next()) {
            int indexOfGroupNum = tableName.indexOf(";");
            // A ";" at position 0, or none at all, skips the retry and reports failure, leaving
            // the exhausted first result set as the return value.
            if (indexOfGroupNum > 0) {
                tempSPSet.close();
                // The retry closes the first set, so only the second set is returned.
                String tempProcNamePattern = tableName.substring(0, indexOfGroupNum);
                tempProcNamePattern = tempProcNamePattern.concat("%");
                tempSPSet = dmd.getProcedures(catalogName, schemaName, tempProcNamePattern);
                while(true) {
                    if (!tempSPSet.next()) {
                        break;
                    }

                    String tempProcName = tempSPSet.getString("PROCEDURE_NAME");
                    // Breaking here keeps the cursor on the matching row; if no row matches, the
                    // loop ends with the set exhausted and the flag false.
                    if (tempProcName.equalsIgnoreCase(tableName)) {
                        bGotProcedures = true;
                        break;
                    }
                }
            } else {
                bGotProcedures = false;
            }
        } else {
            bGotProcedures = true;
        }

        bSucceeded[0] = bGotProcedures;
        return tempSPSet;
    }

    /**
     * Three type codes map to the binary code and three to the unicode code; all others map to the
     * default code. For some server types checkFieldAttribute overrides the unicode result
     * afterwards.
     */
    public static int SQLType2Attribute(int sqlType) {
        switch(sqlType) {
            case -4:
            case -3:
            case -2:
                return DbFieldAttribute_IsBinary;
            case -1:
            case 1:
            case 12:
                return DbFieldAttribute_IsUnicode;
            default:
                return DbFieldAttribute_Default;
        }
    }

    /**
     * Catalog and schema come from genericSetQualifier2. A null slot leaves that level
     * unrestricted in the JDBC lookup, so an unlisted type number searches all catalogs and
     * schemas.
     */
    public static ResultSet genericGetTable(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String tableName, String[] tableTypes) throws SQLException {
        String[] qualifiers = new String[2];
        ResultSet rsTables = null;
        qualifiers = genericSetQualifier2(dbStructure, databaseType, qualifiersValue1, qualifiersValue2);
        rsTables = dmd.getTables(qualifiers[0], qualifiers[1], tableName, tableTypes);
        return rsTables;
    }

    /**
     * Uses the same qualifier mapping as genericGetTable; procedureName is passed as a JDBC name
     * pattern.
     */
    public static ResultSet genericGetProcedures(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String procedureName) throws SQLException {
        String[] qualifiers = new String[2];
        ResultSet rsProcedures = null;
        qualifiers = genericSetQualifier2(dbStructure, databaseType, qualifiersValue1, qualifiersValue2);
        rsProcedures = dmd.getProcedures(qualifiers[0], qualifiers[1], procedureName);
        return rsProcedures;
    }

    /**
     * Any SQLException from getUDTs is swallowed and yields null, so callers must handle a null
     * result even though the method declares SQLException.
     */
    public static ResultSet genericGetUTDs(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String UTDsName, int[] Types) throws SQLException {
        String[] qualifiers = new String[2];
        ResultSet rsUTDs = null;
        qualifiers = genericSetQualifier2(dbStructure, databaseType, qualifiersValue1, qualifiersValue2);

        try {
            rsUTDs = dmd.getUDTs(qualifiers[0], qualifiers[1], UTDsName, Types);
        } catch (SQLException se) {
            rsUTDs = null;
        }

        return rsUTDs;
    }

    /**
     * Qualifiers come from genericSetQualifier2, and tableName and columnName go to getColumns as
     * JDBC patterns.
     */
    public static ResultSet genericGetColumns(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String tableName, String columnName) throws SQLException {
        String[] qualifiers = new String[2];
        ResultSet rsFields = null;
        qualifiers = genericSetQualifier2(dbStructure, databaseType, qualifiersValue1, qualifiersValue2);
        rsFields = dmd.getColumns(qualifiers[0], qualifiers[1], tableName, columnName);
        return rsFields;
    }

    /**
     * The server type number picks the argument form. The last group, and the first group when
     * storedProcTyle is true, pass qualifiersValue2 as catalog and qualifiersValue1 as schema, the
     * reverse of the value order. The middle group uses genericSetQualifier2. For a type number in
     * no group, no lookup runs and null is returned.
     */
    public static ResultSet genericGetProcedureColumns(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String procedureName, String columnName, boolean storedProcTyle) throws SQLException {
        String[] qualifiers = new String[2];
        ResultSet rsProcedures = null;
        switch(databaseType.getDbTypeNo()) {
            case 0:
            case 19:
            case 33:
            case 36:
            case 37:
            case 38:
                if (storedProcTyle) {
                    // When there is no second value the catalog is "", which JDBC treats as
                    // objects without a catalog, unlike null, which would not narrow the search.
                    if (qualifiersValue2 != null) {
                        rsProcedures = dmd.getProcedureColumns(qualifiersValue2, qualifiersValue1, procedureName, columnName);
                    } else {
                        rsProcedures = dmd.getProcedureColumns("", qualifiersValue1, procedureName, columnName);
                    }
                    break;
                }
                // Otherwise fall through to the generic qualifier lookup.
            case 1:
            case 10:
            case 16:
            case 29:
            case 31:
            case 34:
                // In genericSetQualifier2, type 33 puts qualifiersValue1 into the schema slot, and
                // 19 and 38 are in no group there. So with storedProcTyle false, those two types
                // get null catalog and schema.
                qualifiers = genericSetQualifier2(dbStructure, databaseType, qualifiersValue1, qualifiersValue2);
                rsProcedures = dmd.getProcedureColumns(qualifiers[0], qualifiers[1], procedureName, columnName);
                break;
            case 5:
            case 27:
            case 30:
            case 35:
                // Same reversed form as the stored-procedure branch above, applied here whatever
                // storedProcTyle is.
                if (qualifiersValue2 != null) {
                    rsProcedures = dmd.getProcedureColumns(qualifiersValue2, qualifiersValue1, procedureName, columnName);
                } else {
                    rsProcedures = dmd.getProcedureColumns("", qualifiersValue1, procedureName, columnName);
                }
        }

        return rsProcedures;
    }

    /**
     * Uses the same qualifier mapping as the other generic lookups; getIndexInfo takes objName as
     * an exact table name, not a pattern.
     */
    public static ResultSet genericGetIndexInfo(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String objName, boolean unique, boolean approximate) throws SQLException {
        String[] qualifiers = new String[2];
        ResultSet rsIndexes = null;
        qualifiers = genericSetQualifier2(dbStructure, databaseType, qualifiersValue1, qualifiersValue2);
        rsIndexes = dmd.getIndexInfo(qualifiers[0], qualifiers[1], objName, unique, approximate);
        return rsIndexes;
    }

    /**
     * Fills a one- or two-slot qualifiers array from the period-separated parts of
     * fullyQualifiedName, clearing every slot first. A null or empty array returns at once,
     * leaving isSchemaNull untouched. For "cat.sch.tbl" with objName "tbl" and two slots, the
     * result is {"cat", "sch"}; "sch.tbl" gives {null, "sch"}. isSchemaNull[0] then reports
     * whether the slot that matters for the server type stayed null.
     */
    public static void genericGetQualifiers(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String[] qualifiers, String fullyQualifiedName, String objName, boolean[] isSchemaNull) throws SQLException {
        if (qualifiers != null && qualifiers.length >= 1) {
            boolean bValidQualifiers = false;

            for(int i = 0; i < qualifiers.length; ++i) {
                qualifiers[i] = null;
            }

            // Parsing happens only when objName occurs after position 0. A name starting with
            // objName, or not containing it, leaves every slot null and marks the schema as null.
            if (fullyQualifiedName.indexOf(objName) > 0) {
                // Char 46 is the period that separates the qualifier parts.
                int firstQualifierIndex = fullyQualifiedName.indexOf(46);
                if (firstQualifierIndex != -1) {
                    // A single period means one qualifier before the object name; a two-slot array
                    // stores it in the schema position.
                    if (firstQualifierIndex == fullyQualifiedName.lastIndexOf(46)) {
                        if (qualifiers.length == 2) {
                            qualifiers[1] = fullyQualifiedName.substring(0, firstQualifierIndex);
                        } else {
                            qualifiers[0] = fullyQualifiedName.substring(0, firstQualifierIndex);
                        }
                    } else if (qualifiers.length == 2) {
                        // With two or more periods, slot 0 gets the text before the first period
                        // and slot 1 the text between the first and second periods.
                        String temp = fullyQualifiedName.substring(firstQualifierIndex + 1);
                        qualifiers[0] = fullyQualifiedName.substring(0, firstQualifierIndex);
                        qualifiers[1] = temp.substring(0, temp.indexOf(46));
                    } else {
                        qualifiers[0] = fullyQualifiedName.substring(0, firstQualifierIndex);
                    }
                }

                // Types 1, 10 and 34 are judged on qualifiers[1], and so is type 0 unless the
                // structure is "schemas,tables". Every other case is judged on qualifiers[0].
                if (databaseType.getDbTypeNo() != 1 && databaseType.getDbTypeNo() != 10 && (databaseType.getDbTypeNo() != 0 || dbStructure.compareToIgnoreCase("schemas,tables") == 0) && databaseType.getDbTypeNo() != 34) {
                    bValidQualifiers = qualifiers[0] != null;
                } else {
                    bValidQualifiers = qualifiers[1] != null;
                }
            }

            // The out-flag is optional; a null or empty array skips it.
            if (isSchemaNull != null && isSchemaNull.length > 0) {
                isSchemaNull[0] = !bValidQualifiers;
            }

        }
    }

    /**
     * qualifiersValue1 and 2 qualify the primary-key table and qualifiersValue3 and 4 the
     * foreign-key table. They are placed into catalog and schema slots by server type, much like
     * genericSetQualifier2, but type 38 follows the structure string here, and 31 and 33 are in no
     * group. A type number in no group leaves all four qualifiers null, so the lookup is not
     * narrowed.
     */
    public static ResultSet genericGetForeignKey(String dbStructure, ServerType databaseType, DatabaseMetaData dmd, String qualifiersValue1, String qualifiersValue2, String qualifiersValue3, String qualifiersValue4, String primaryKeyTableName, String foreignKeyTableName) throws SQLException {
        String qualifier1 = null;
        String qualifier2 = null;
        String qualifier3 = null;
        String qualifier4 = null;
        ResultSet rsfKeys = null;
        switch(databaseType.getDbTypeNo()) {
            case 0:
            case 36:
            case 37:
            case 38:
                if (dbStructure.compareToIgnoreCase("catalogs,tables") == 0) {
                    qualifier1 = qualifiersValue1;
                    qualifier3 = qualifiersValue3;
                } else if (dbStructure.compareToIgnoreCase("schemas,tables") == 0) {
                    qualifier2 = qualifiersValue1;
                    qualifier4 = qualifiersValue3;
                } else if (dbStructure.compareToIgnoreCase("catalogs,schemas,tables") == 0 || dbStructure.compareToIgnoreCase("schemas,catalogs,tables") == 0) {
                    qualifier1 = qualifiersValue1;
                    qualifier2 = qualifiersValue2;
                    qualifier3 = qualifiersValue3;
                    qualifier4 = qualifiersValue4;
                }
                break;
            case 1:
            case 10:
            case 34:
                qualifier1 = qualifiersValue1;
                qualifier2 = qualifiersValue2;
                qualifier3 = qualifiersValue3;
                qualifier4 = qualifiersValue4;
                break;
            case 5:
            case 16:
            case 27:
            case 30:
            case 32:
            case 35:
                qualifier2 = qualifiersValue1;
                qualifier4 = qualifiersValue3;
                break;
            case 29:
                qualifier1 = qualifiersValue1;
                qualifier3 = qualifiersValue3;
        }

        // Both table names must be non-null. Two non-empty names give a cross reference; an empty
        // foreign-key name gives the exported keys of the primary-key table; an empty primary-key
        // name alone gives the imported keys of the foreign-key table. If both are empty,
        // getExportedKeys runs with "".
        if (!primaryKeyTableName.equalsIgnoreCase("") && !foreignKeyTableName.equalsIgnoreCase("")) {
            rsfKeys = dmd.getCrossReference(qualifier1, qualifier2, primaryKeyTableName, qualifier3, qualifier4, foreignKeyTableName);
        } else if (foreignKeyTableName.equalsIgnoreCase("")) {
            rsfKeys = dmd.getExportedKeys(qualifier1, qualifier2, primaryKeyTableName);
        } else {
            rsfKeys = dmd.getImportedKeys(qualifier3, qualifier4, foreignKeyTableName);
        }

        return rsfKeys;
    }

    /**
     * Reads TABLE_CAT and TABLE_SCHEM from the current row. The catalog is skipped when empty, or
     * when the type is 0 or 32 with structure "schemas,tables" or "tables". The schema is skipped
     * when empty, or for type 0 with "catalogs,tables" or "tables". Catalog "sales" and schema
     * "dbo" give {"sales", "dbo"}, prefix "sales.dbo." and count 2; neither gives {""}, no prefix
     * and 0. The prefix is appended to fullQualifer without clearing it, and the count goes to
     * qualifersNumber[0].
     */
    public static String[] getTableQualifers(ResultSet rsTables, ServerType databaseType, String dbStructureParameter, StringBuffer fullQualifer, int[] qualifersNumber) throws SQLException {
        String fullyQualifiedName = "";
        int noOfQualifiers = 0;
        String[] returnQualifiers;
        if (rsTables.getString("TABLE_CAT") != null && rsTables.getString("TABLE_CAT").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 && databaseType.getDbTypeNo() != 32 || dbStructureParameter.compareToIgnoreCase("schemas,tables") != 0 && dbStructureParameter.compareToIgnoreCase("tables") != 0)) {
            if (rsTables.getString("TABLE_SCHEM") != null && rsTables.getString("TABLE_SCHEM").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("catalogs,tables") != 0)) {
                returnQualifiers = new String[2];
                returnQualifiers[0] = rsTables.getString("TABLE_CAT");
                fullyQualifiedName = rsTables.getString("TABLE_CAT") + ".";
                returnQualifiers[1] = rsTables.getString("TABLE_SCHEM");
                fullyQualifiedName = fullyQualifiedName + rsTables.getString("TABLE_SCHEM");
                fullyQualifiedName = fullyQualifiedName + ".";
                noOfQualifiers = 2;
            } else {
                returnQualifiers = new String[1];
                returnQualifiers[0] = rsTables.getString("TABLE_CAT");
                fullyQualifiedName = rsTables.getString("TABLE_CAT") + ".";
                noOfQualifiers = 1;
            }
        } else if (rsTables.getString("TABLE_SCHEM") != null && rsTables.getString("TABLE_SCHEM").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("tables") != 0)) {
            returnQualifiers = new String[1];
            returnQualifiers[0] = rsTables.getString("TABLE_SCHEM");
            fullyQualifiedName = rsTables.getString("TABLE_SCHEM") + ".";
            noOfQualifiers = 1;
        } else {
            returnQualifiers = new String[1];
            returnQualifiers[0] = "";
            noOfQualifiers = 0;
        }

        fullQualifer.append(fullyQualifiedName);
        qualifersNumber[0] = noOfQualifiers;
        return returnQualifiers;
    }

    /**
     * Applies the same row rules as getTableQualifers to PROCEDURE_CAT and PROCEDURE_SCHEM, except
     * that only type 0 restricts the catalog. The procedure name is appended to storedProcName,
     * changed only in the branch where isOracle() is true.
     */
    public static String[] getProcQualifers(ResultSet rsProcedures, ServerType databaseType, String dbStructureParameter, StringBuffer fullQualifer, StringBuffer storedProcName, int[] qualifersNumber) throws SQLException {
        String procName = rsProcedures.getString("PROCEDURE_NAME");
        String fullyQualifiedName = "";
        int noOfQualifiers = 0;
        String[] returnQualifiers;
        if (rsProcedures.getString("PROCEDURE_CAT") != null && rsProcedures.getString("PROCEDURE_CAT").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("schemas,tables") != 0 && dbStructureParameter.compareToIgnoreCase("tables") != 0)) {
            if (rsProcedures.getString("PROCEDURE_SCHEM") != null && rsProcedures.getString("PROCEDURE_SCHEM").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("catalogs,tables") != 0)) {
                returnQualifiers = new String[2];
                // For these types the order is reversed: schema "HR", catalog "PKG" and name "RUN"
                // give {"HR", "PKG"}, prefix "HR.PKG." and stored name "PKG_RUN".
                if (databaseType.isOracle()) {
                    returnQualifiers[0] = rsProcedures.getString("PROCEDURE_SCHEM");
                    fullyQualifiedName = rsProcedures.getString("PROCEDURE_SCHEM") + ".";
                    returnQualifiers[1] = rsProcedures.getString("PROCEDURE_CAT");
                    fullyQualifiedName = fullyQualifiedName + rsProcedures.getString("PROCEDURE_CAT");
                    procName = returnQualifiers[1] + "_" + procName;
                    noOfQualifiers = 2;
                } else {
                    returnQualifiers[0] = rsProcedures.getString("PROCEDURE_CAT");
                    fullyQualifiedName = rsProcedures.getString("PROCEDURE_CAT") + ".";
                    returnQualifiers[1] = rsProcedures.getString("PROCEDURE_SCHEM");
                    fullyQualifiedName = fullyQualifiedName + rsProcedures.getString("PROCEDURE_SCHEM");
                    noOfQualifiers = 2;
                }

                // Both two-qualifier orders end the prefix with a period, matching the
                // one-qualifier branches.
                fullyQualifiedName = fullyQualifiedName + ".";
            } else {
                returnQualifiers = new String[1];
                returnQualifiers[0] = rsProcedures.getString("PROCEDURE_CAT");
                fullyQualifiedName = rsProcedures.getString("PROCEDURE_CAT") + ".";
                noOfQualifiers = 1;
            }
        } else if (rsProcedures.getString("PROCEDURE_SCHEM") != null && rsProcedures.getString("PROCEDURE_SCHEM").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("tables") != 0)) {
            returnQualifiers = new String[1];
            returnQualifiers[0] = rsProcedures.getString("PROCEDURE_SCHEM");
            fullyQualifiedName = rsProcedures.getString("PROCEDURE_SCHEM") + ".";
            noOfQualifiers = 1;
        } else {
            returnQualifiers = new String[1];
            returnQualifiers[0] = "";
            noOfQualifiers = 0;
        }

        fullQualifer.append(fullyQualifiedName);
        storedProcName.append(procName);
        qualifersNumber[0] = noOfQualifiers;
        return returnQualifiers;
    }

    /**
     * Applies the same catalog and schema rules as getProcQualifers to TYPE_CAT and TYPE_SCHEM.
     * Catalog always comes before schema, and no name is written out.
     */
    public static String[] getUDTQualifers(ResultSet rsUDTs, ServerType databaseType, String dbStructureParameter, StringBuffer fullQualifer, int[] qualifersNumber) throws SQLException {
        String fullyQualifiedName = "";
        int noOfQualifiers = 0;
        String[] returnQualifiers;
        if (rsUDTs.getString("TYPE_CAT") != null && rsUDTs.getString("TYPE_CAT").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("schemas,tables") != 0 && dbStructureParameter.compareToIgnoreCase("tables") != 0)) {
            if (rsUDTs.getString("TYPE_SCHEM") != null && rsUDTs.getString("TYPE_SCHEM").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("catalogs,tables") != 0)) {
                returnQualifiers = new String[2];
                returnQualifiers[0] = rsUDTs.getString("TYPE_CAT");
                fullyQualifiedName = rsUDTs.getString("TYPE_CAT") + ".";
                returnQualifiers[1] = rsUDTs.getString("TYPE_SCHEM");
                fullyQualifiedName = fullyQualifiedName + rsUDTs.getString("TYPE_SCHEM");
                fullyQualifiedName = fullyQualifiedName + ".";
                noOfQualifiers = 2;
            } else {
                returnQualifiers = new String[1];
                returnQualifiers[0] = rsUDTs.getString("TYPE_CAT");
                fullyQualifiedName = rsUDTs.getString("TYPE_CAT") + ".";
                noOfQualifiers = 1;
            }
        } else if (rsUDTs.getString("TYPE_SCHEM") != null && rsUDTs.getString("TYPE_SCHEM").compareToIgnoreCase("") != 0 && (databaseType.getDbTypeNo() != 0 || dbStructureParameter.compareToIgnoreCase("tables") != 0)) {
            returnQualifiers = new String[1];
            returnQualifiers[0] = rsUDTs.getString("TYPE_SCHEM");
            fullyQualifiedName = rsUDTs.getString("TYPE_SCHEM") + ".";
            noOfQualifiers = 1;
        } else {
            returnQualifiers = new String[1];
            returnQualifiers[0] = "";
            noOfQualifiers = 0;
        }

        fullQualifer.append(fullyQualifiedName);
        qualifersNumber[0] = noOfQualifiers;
        return returnQualifiers;
    }

    /**
     * Returns {catalog, schema} for the JDBC calls. Types 0, 36 and 37 use the structure string,
     * compared ignoring case: "catalogs,tables" puts qualifiersValue1 in the catalog slot and
     * "schemas,tables" puts it in the schema slot. Either three-part order uses both values;
     * anything else, such as "tables", leaves both null. Types 1, 10, 31 and 34 use both values;
     * the long group puts value1 in the schema slot; 29 puts it in the catalog slot; unlisted
     * types get {null, null}.
     */
    public static String[] genericSetQualifier2(String dbStructure, ServerType databaseType, String qualifiersValue1, String qualifiersValue2) {
        String[] outQualifiers = new String[2];
        switch(databaseType.getDbTypeNo()) {
            case 0:
            case 36:
            case 37:
                if (dbStructure.compareToIgnoreCase("catalogs,tables") == 0) {
                    outQualifiers[0] = qualifiersValue1;
                } else if (dbStructure.compareToIgnoreCase("schemas,tables") == 0) {
                    outQualifiers[1] = qualifiersValue1;
                } else if (dbStructure.compareToIgnoreCase("catalogs,schemas,tables") == 0 || dbStructure.compareToIgnoreCase("schemas,catalogs,tables") == 0) {
                    outQualifiers[0] = qualifiersValue1;
                    outQualifiers[1] = qualifiersValue2;
                }
                break;
            case 1:
            case 10:
            case 31:
            case 34:
                outQualifiers[0] = qualifiersValue1;
                outQualifiers[1] = qualifiersValue2;
                break;
            case 5:
            case 16:
            case 27:
            case 30:
            case 32:
            case 33:
            case 35:
            case 38:
                outQualifiers[1] = qualifiersValue1;
                break;
            case 29:
                outQualifiers[0] = qualifiersValue1;
        }

        return outQualifiers;
    }

    /**
     * Appends "catalogs," and "schemas," when any of the matching support flags is true, and
     * always ends with "tables". The result is "tables", "catalogs,tables", "schemas,tables" or
     * "catalogs,schemas,tables", the strings the other methods compare against. Any SQLException
     * replaces partial text with the full three-part form.
     */
    public static String getDatabaseStructure(Connection conn) {
        String dbStructureParameter = "";

        try {
            DatabaseMetaData dmd = conn.getMetaData();
            if (dmd.supportsCatalogsInDataManipulation() || dmd.supportsCatalogsInTableDefinitions() || dmd.supportsCatalogsInProcedureCalls()) {
                dbStructureParameter = dbStructureParameter + "catalogs";
                dbStructureParameter = dbStructureParameter + ",";
            }

            if (dmd.supportsSchemasInDataManipulation() || dmd.supportsSchemasInTableDefinitions() || dmd.supportsSchemasInProcedureCalls()) {
                dbStructureParameter = dbStructureParameter + "schemas";
                dbStructureParameter = dbStructureParameter + ",";
            }

            dbStructureParameter = dbStructureParameter + "tables";
        } catch (SQLException sqle) {
            dbStructureParameter = "catalogs,schemas,tables";
        }

        return dbStructureParameter;
    }

    /**
     * Returns "" when the metadata call throws an SQLException.
     */
    public static String getDatabaseProductName(Connection conn) {
        String databaseProductName = "";

        try {
            DatabaseMetaData dmd = conn.getMetaData();
            databaseProductName = dmd.getDatabaseProductName();
        } catch (SQLException sqle) {
        }

        return databaseProductName;
    }

    /**
     * Splits a period-separated qualifier string into {catalog, schema}. With only one flag set,
     * the last part goes into slot 0: "a.b" gives {"b", null} and "b" gives {"b", null}. With both
     * flags, "x.cat.sch" gives {"cat", "sch"}, while a string with no period leaves both null.
     * Null input or both flags false also gives {null, null}.
     */
    public static String[] getQualifiers(String fullQualifier, boolean bIncludeCatalog, boolean bIncludeSchema) {
        String[] outQualifiers = new String[2];
        outQualifiers[0] = null;
        outQualifiers[1] = null;
        int index = -1;
        if (fullQualifier != null) {
            if (bIncludeCatalog && !bIncludeSchema) {
                index = fullQualifier.lastIndexOf(46);
                if (index != -1) {
                    outQualifiers[0] = fullQualifier.substring(index + 1, fullQualifier.length());
                } else {
                    outQualifiers[0] = fullQualifier;
                }
            } else if (!bIncludeCatalog && bIncludeSchema) {
                index = fullQualifier.lastIndexOf(46);
                if (index != -1) {
                    outQualifiers[0] = fullQualifier.substring(index + 1, fullQualifier.length());
                } else {
                    outQualifiers[0] = fullQualifier;
                }
            } else if (bIncludeCatalog && bIncludeSchema) {
                index = fullQualifier.lastIndexOf(46);
                if (index != -1) {
                    outQualifiers[1] = fullQualifier.substring(index + 1, fullQualifier.length());
                    fullQualifier = fullQualifier.substring(0, index);
                    index = fullQualifier.lastIndexOf(46);
                    if (index != -1) {
                        outQualifiers[0] = fullQualifier.substring(index + 1, fullQualifier.length());
                    } else {
                        outQualifiers[0] = fullQualifier;
                    }
                }
            }
        }

        return outQualifiers;
    }

    /**
     * Turns a LIKE-style pattern into a regex, with % as .* and _ as a single character, then
     * needs the whole schema name to match, case-sensitively. "HR%" matches "HR_APP", and "H_"
     * matches "HR" but not "HRX". If either argument is null the result is false.
     */
    public static boolean isMatchOwnerName(String strSchema, String matchOwnerName) {
        if (matchOwnerName != null && strSchema != null) {
            String tempMatchOwnerName = matchOwnerName.replaceAll("%", ".*");
            tempMatchOwnerName = tempMatchOwnerName.replaceAll("_", ".");
            return strSchema.matches(tempMatchOwnerName);
        } else {
            return false;
        }
    }

    /**
     * Only ServerType.OORACLE with type name CHAR, VARCHAR or VARCHAR2, in any case, resets the
     * attribute to the default code; all other inputs return attributes unchanged. typeName is
     * read only for that server type.
     */
    public static int checkFieldAttribute(ServerType databaseType, String typeName, int attributes) {
        if (databaseType == ServerType.OORACLE && (typeName.equalsIgnoreCase("CHAR") || typeName.equalsIgnoreCase("VARCHAR") || typeName.equalsIgnoreCase("VARCHAR2"))) {
            attributes = DbFieldAttribute_Default;
        }

        return attributes;
    }

    /**
     * Returns true for five type numbers; callers use it to decide whether the synonym lookups
     * apply.
     */
    public static boolean NeedConvertSynonymTableInfo(ServerType databaseType) {
        switch(databaseType.getDbTypeNo()) {
            case 5:
            case 6:
            case 27:
            case 30:
            case 35:
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 0 of the result is never set; slots 1 and 2 receive the base owner and table name of
     * the synonym. With no matching row all three stay null.
     */
    public static String[] Convert2OriginalTableInfo(Connection conn, String catalogName, String schemaName, String tableName) throws SQLException {
        String[] originalTableInfo = new String[3];
        String sql = GetOriginalTableInfoSql(catalogName, schemaName, tableName);
        // The statement is closed in the finally block, which also closes the result set.
        Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);

            // If several rows match, the values from the last row win.
            while(rs.next()) {
                originalTableInfo[1] = rs.getString(1);
                originalTableInfo[2] = rs.getString(2);
            }

            rs.close();
        } finally {
            stmt.close();
        }
        return originalTableInfo;
    }

    /**
     * Returns one {owner, synonym_name} array per synonym that points at the given table, in the
     * order the query returns them; with no synonyms the list is empty.
     */
    public static List Convert2SynonymTableInfo(Connection conn, String catalogName, String schemaName, String tableName) throws SQLException {
        List synonymTables = new ArrayList();
        String sql = GetSynonymTableInfoSql(catalogName, schemaName, tableName);
        // The statement is closed in the finally block, which also closes the result set.
        Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);

            while(rs.next()) {
                String[] synoymTable = new String[]{rs.getString(1), rs.getString(2)};
                synonymTables.add(synoymTable);
            }

            rs.close();
        } finally {
            stmt.close();
        }
        return synonymTables;
    }

    // Doubles single quotes so a value cannot end the SQL string literal.
    private static String escapeSqlLiteral(String value) {
        // A value such as O'Brien becomes O''Brien inside the quoted literal.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Schema "HR" and table "EMP" give "... WHERE owner='HR' AND synonym_name='EMP'". A null
     * schema leaves only the synonym_name condition; catalogName plays no part in the query.
     */
    private static String GetOriginalTableInfoSql(String catalogName, String schemaName, String tableName) {
        String sql = "SELECT table_owner, table_name FROM \"PUBLIC\".\"ALL_SYNONYMS\" WHERE ";
        if (schemaName != null) {
            sql = sql + "owner='";
            sql = sql + escapeSqlLiteral(schemaName);
            sql = sql + "' AND ";
        }

        sql = sql + "synonym_name='";
        sql = sql + escapeSqlLiteral(tableName);
        sql = sql + "'";
        return sql;
    }

    /**
     * The reverse lookup: it filters on the base table_owner and table_name and selects each
     * synonym's owner and name.
     */
    private static String GetSynonymTableInfoSql(String catalogName, String schemaName, String tableName) {
        String sql = "SELECT owner, synonym_name FROM \"PUBLIC\".\"ALL_SYNONYMS\" WHERE ";
        if (schemaName != null) {
            sql = sql + "table_owner='";
            sql = sql + escapeSqlLiteral(schemaName);
            sql = sql + "' AND ";
        }

        sql = sql + "table_name='";
        sql = sql + escapeSqlLiteral(tableName);
        sql = sql + "'";
        return sql;
    }

    /**
     * Adds, for each foreign-key entry present on entry and each synonym of the table, a new entry
     * in which the synonym's name replaces one side of the link. With two entries and three
     * synonyms the list grows by six. foreignKeyInfoValues must accept add() and is changed in
     * place.
     */
    public static void AddSynonymTables(Connection conn, List foreignKeyInfoValues, String catalogName, String schemaName, String tableName, boolean isPKTables) throws SQLException {
        List synonymTables = Convert2SynonymTableInfo(conn, catalogName, schemaName, tableName);
        // The size is captured before the loop, so entries added here are not themselves expanded
        // again.
        int len = foreignKeyInfoValues.size();

        for(int i = 0; i < len; ++i) {
            DbForeignKeyInfo foreignKeyInfoValue = (DbForeignKeyInfo)foreignKeyInfoValues.get(i);
            DbTableLinkInfo linkInfo = foreignKeyInfoValue.linkInfo;

            for(int j = 0; j < synonymTables.size(); ++j) {
                String[] synTable = (String[])synonymTables.get(j);
                String fullTableName = "";
                String synSchemaName = synTable[0];
                String synTableName = synTable[1];
                // An empty or null owner leaves the bare synonym name without a period.
                if (synSchemaName != null && !synSchemaName.isEmpty()) {
                    fullTableName = fullTableName + synSchemaName + ".";
                }

                fullTableName = fullTableName + synTableName;
                // When isPKTables is true the synonym replaces the to-table and the from-table is
                // kept; otherwise it replaces the from-table. Field names and key names are taken
                // from the original entry.
                DbTableLinkInfo aDbTableLinkInfo = new DbTableLinkInfo(0, isPKTables ? linkInfo.fromTableName : fullTableName, isPKTables ? fullTableName : linkInfo.toTableName, 1, linkInfo.fromFieldNames, linkInfo.toFieldNames);
                DbForeignKeyInfo fkValue = new DbForeignKeyInfo(0, foreignKeyInfoValue.primaryKeyName, foreignKeyInfoValue.foreignKeyName, aDbTableLinkInfo, 0, 0);
                foreignKeyInfoValues.add(fkValue);
            }
        }

    }
}
