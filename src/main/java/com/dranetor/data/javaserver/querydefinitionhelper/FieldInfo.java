/*
 * Holds a table and field name pair, both empty by default.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

public class FieldInfo
{
    public String tableName = "";
    public String fieldName = "";

}
