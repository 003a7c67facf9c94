/*
 * Holds the database name and schema version as shared constants.
 */
package com.lorbedor.data.cache.db;

public class LorbedorDB
{
    public static final String DB_NAME      = "Lorbedor_new";
    public static final int    VERSION      = 40;
}
