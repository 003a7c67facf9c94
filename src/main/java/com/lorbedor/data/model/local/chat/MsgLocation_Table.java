/*
 * Maps MsgLocation objects to and from the `MsgLocation` SQLite table for DBFlow's ModelAdapter.
 * Every column is TEXT, including the coordinates. Static Properties give typed column access, and
 * the bind methods fill insert, update and delete statements in the column order of the returned
 * SQL strings. Rows are identified by the `id` primary key.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MsgLocation_Table extends ModelAdapter<MsgLocation> {
  /**
   * Primary-key column, used in the update and delete WHERE clauses and in exists.
   */
  public static final Property<String> id = new Property<>(MsgLocation.class, "id");

  public static final Property<String> title = new Property<>(MsgLocation.class, "title");

  public static final Property<String> address = new Property<>(MsgLocation.class, "address");

  public static final Property<String> map = new Property<>(MsgLocation.class, "map");

  /**
   * Latitude and longitude are kept as strings, so the table stores and returns them unparsed.
   */
  public static final Property<String> lat = new Property<>(MsgLocation.class, "lat");

  public static final Property<String> lng = new Property<>(MsgLocation.class, "lng");

  /**
   * Order matches the INSERT and UPDATE column lists and bind slots 1 to 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, title, address, map, lat, lng};

  public MsgLocation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgLocation> getModelClass() {
    return MsgLocation.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgLocation`";
  }

  @Override
  public final MsgLocation newInstance() {
    return new MsgLocation();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts quoted or bare names. For example, "lat" is quoted to "`lat`" before matching;
    // unknown names throw.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`address`": {
        return address;
      }
      case "`map`": {
        return map;
      }
      case "`lat`": {
        return lat;
      }
      case "`lng`": {
        return lng;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgLocation model) {
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`address`", model.address);
    values.put("`map`", model.map);
    values.put("`lat`", model.lat);
    values.put("`lng`", model.lng);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgLocation model,
      int start) {
    // With start = 0, `id` binds to slot 1 and `lng` to slot 6. Null fields are bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.address);
    statement.bindStringOrNull(4 + start, model.map);
    statement.bindStringOrNull(5 + start, model.lat);
    statement.bindStringOrNull(6 + start, model.lng);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgLocation model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.address);
    statement.bindStringOrNull(4, model.map);
    statement.bindStringOrNull(5, model.lat);
    statement.bindStringOrNull(6, model.lng);
    // Slot 7 is the `WHERE id=?` placeholder. It reuses the current `id`, so the row updated is
    // the one whose stored key equals model.id.
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgLocation model) {
    // Fills the one placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgLocation`(`id`,`title`,`address`,`map`,`lat`,`lng`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgLocation` SET `id`=?,`title`=?,`address`=?,`map`=?,`lat`=?,`lng`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgLocation` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps this from failing when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `MsgLocation`(`id` TEXT, `title` TEXT, `address` TEXT, `map` TEXT, `lat` TEXT, `lng` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgLocation model) {
    // All six columns are strings. Each is null when the cursor lacks the column or the value is
    // NULL.
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.address = cursor.getStringOrDefault("address");
    model.map = cursor.getStringOrDefault("map");
    model.lat = cursor.getStringOrDefault("lat");
    model.lng = cursor.getStringOrDefault("lng");
  }

  @Override
  public final boolean exists(MsgLocation model, DatabaseWrapper wrapper) {
    // True when a count query finds a row with this model's `id`.
    return SQLite.selectCountOf().from(MsgLocation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgLocation model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
