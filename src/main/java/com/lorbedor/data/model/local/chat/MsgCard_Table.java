/*
 * DBFlow ModelAdapter that maps MsgCard onto the `MsgCard` table, which has eight TEXT columns and
 * id as its primary key. Static Property objects name the columns for queries. The bind methods
 * copy model fields into statement slots in the same column order as the SQL strings from the
 * query methods. loadFromCursor copies the columns back into a model. The extra column goes
 * through this adapter's own MsgCardExtraConverter. The static extra property reaches that
 * converter by looking up the adapter registered for the table. exists, delete and update all
 * match rows by id alone.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MsgCard_Table extends ModelAdapter<MsgCard> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(MsgCard.class, "id");

  public static final Property<String> title = new Property<String>(MsgCard.class, "title");

  public static final Property<String> md = new Property<String>(MsgCard.class, "md");

  public static final Property<String> text = new Property<String>(MsgCard.class, "text");

  public static final Property<String> url = new Property<String>(MsgCard.class, "url");

  public static final Property<String> pic = new Property<String>(MsgCard.class, "pic");

  public static final Property<String> entityid = new Property<String>(MsgCard.class, "entityid");

  /**
   * A static property cannot hold the adapter's instance converter, so the getter fetches the
   * registered adapter for the given table and returns its converter.
   */
  public static final TypeConvertedProperty<String, MsgCardExtra> extra = new TypeConvertedProperty<>(MsgCard.class, "extra", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> table) {
        // The cast holds only when the table passed in is MsgCard; any other table's adapter would
        // throw ClassCastException here.
        MsgCard_Table adapter = (MsgCard_Table) FlowManager.getInstanceAdapter(table);
        return adapter.typeConverterMsgCardExtraConverter;
      }
    });

  /**
   * Listed in the same order as the columns of the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,md,text,url,pic,entityid,extra};

  /**
   * One converter per adapter instance. It is used by every bind method and by loadFromCursor.
   */
  private final MsgCardExtraConverter typeConverterMsgCardExtraConverter = new MsgCardExtraConverter();

  public MsgCard_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgCard> getModelClass() {
    return MsgCard.class;
  }

  @Override
  public final String getTableName() {
    return "`MsgCard`";
  }

  @Override
  public final MsgCard newInstance() {
    return new MsgCard();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "pic" and "`pic`" become "`pic`" and
    // return the pic property. Any unknown name throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`md`": {
        return md;
      }
      case "`text`": {
        return text;
      }
      case "`url`": {
        return url;
      }
      case "`pic`": {
        return pic;
      }
      case "`entityid`": {
        return entityid;
      }
      case "`extra`": {
        return extra;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgCard model) {
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`md`", model.md);
    values.put("`text`", model.text);
    values.put("`url`", model.url);
    values.put("`pic`", model.pic);
    values.put("`entityid`", model.entityid);
    // A null extra is stored as SQL NULL without calling the converter.
    values.put("`extra`", model.extra != null ? typeConverterMsgCardExtraConverter.getDBValue(model.extra) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgCard model, int start) {
    // The start offset shifts all eight slots so the caller can bind other values first. With
    // start 0, id lands in slot 1 and extra in slot 8.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.md);
    statement.bindStringOrNull(4 + start, model.text);
    statement.bindStringOrNull(5 + start, model.url);
    statement.bindStringOrNull(6 + start, model.pic);
    statement.bindStringOrNull(7 + start, model.entityid);
    statement.bindStringOrNull(8 + start, model.extra != null ? typeConverterMsgCardExtraConverter.getDBValue(model.extra) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgCard model) {
    // Slots 1 to 8 fill the SET list. Slot 9 below fills the WHERE id, so the row is matched by
    // the same id it is rewritten with and its key does not move.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.md);
    statement.bindStringOrNull(4, model.text);
    statement.bindStringOrNull(5, model.url);
    statement.bindStringOrNull(6, model.pic);
    statement.bindStringOrNull(7, model.entityid);
    statement.bindStringOrNull(8, model.extra != null ? typeConverterMsgCardExtraConverter.getDBValue(model.extra) : null);
    statement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgCard model) {
    // The delete query has a single placeholder, the id.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgCard`(`id`,`title`,`md`,`text`,`url`,`pic`,`entityid`,`extra`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MsgCard` SET `id`=?,`title`=?,`md`=?,`text`=?,`url`=?,`pic`=?,`entityid`=?,`extra`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgCard` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op. Because id is the primary key, two cards with
    // the same id cannot both be stored.
    return "CREATE TABLE IF NOT EXISTS `MsgCard`(`id` TEXT, `title` TEXT, `md` TEXT, `text` TEXT, `url` TEXT, `pic` TEXT, `entityid` TEXT, `extra` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgCard model) {
    // getStringOrDefault gives null when the column is absent or holds NULL.
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.md = cursor.getStringOrDefault("md");
    model.text = cursor.getStringOrDefault("text");
    model.url = cursor.getStringOrDefault("url");
    model.pic = cursor.getStringOrDefault("pic");
    model.entityid = cursor.getStringOrDefault("entityid");
    // getColumnIndex returns -1 when the cursor lacks the column. Both that case and SQL NULL pass
    // null to the converter, and TextUtils.isEmpty(null) makes it return null, so extra ends up
    // null.
    int index_extra = cursor.getColumnIndex("extra");
    if (index_extra != -1 && !cursor.isNull(index_extra)) {
      model.extra = typeConverterMsgCardExtraConverter.getModelValue(cursor.getString(index_extra));
    } else {
      model.extra = typeConverterMsgCardExtraConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(MsgCard model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by the id clause. It reports data only when a row with this
    // model's id is stored.
    return SQLite.selectCountOf()
    .from(MsgCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgCard model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single id column, so this clause also drives update and delete matching.
    clause.and(id.eq(model.id));
    return clause;
  }
}
