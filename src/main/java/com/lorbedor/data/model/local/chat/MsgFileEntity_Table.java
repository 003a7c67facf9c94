/*
 * Maps MsgFileEntity objects to and from the `MsgFileEntity` SQLite table for DBFlow's
 * ModelAdapter. One static Property per column gives typed query access, and getProperty resolves
 * column names to those Properties. The bind methods copy model fields into insert, update and
 * delete statements in one fixed column order, which must match the SQL strings returned by the
 * get*Query methods. loadFromCursor fills a model from a result row. exists and
 * getPrimaryConditionClause locate a row by its `_id` text primary key.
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

public final class MsgFileEntity_Table extends ModelAdapter<MsgFileEntity> {
    /**
     * Primary-key column; update, delete, exists and getPrimaryConditionClause all match rows on
     * it.
     */
    public static final Property<String> _id = new Property<>(MsgFileEntity.class, "_id");

    /**
     * Stored as INTEGER 1 or 0. `read` and `isOriginFile` use the same encoding.
     */
    public static final Property<Boolean> isEmotion = new Property<>(MsgFileEntity.class, "isEmotion");

    public static final Property<String> aid = new Property<>(MsgFileEntity.class, "aid");

    public static final Property<String> hash = new Property<>(MsgFileEntity.class, "hash");

    public static final Property<String> name = new Property<>(MsgFileEntity.class, "name");

    public static final Property<String> id = new Property<>(MsgFileEntity.class, "id");

    public static final Property<Integer> ft = new Property<>(MsgFileEntity.class, "ft");

    public static final Property<String> url = new Property<>(MsgFileEntity.class, "url");

    public static final Property<String> key = new Property<>(MsgFileEntity.class, "key");

    /**
     * Long field stored in an INTEGER column and written with bindLong.
     */
    public static final Property<Long> size = new Property<>(MsgFileEntity.class, "size");

    public static final Property<Integer> len = new Property<>(MsgFileEntity.class, "len");

    public static final Property<Boolean> read = new Property<>(MsgFileEntity.class, "read");

    public static final Property<String> thumb = new Property<>(MsgFileEntity.class, "thumb");

    public static final Property<Boolean> isOriginFile = new Property<>(MsgFileEntity.class, "isOriginFile");

    public static final Property<Integer> videoWidth = new Property<>(MsgFileEntity.class, "videoWidth");

    public static final Property<Integer> videoHeight = new Property<>(MsgFileEntity.class, "videoHeight");

    public static final Property<String> videoDuration = new Property<>(MsgFileEntity.class, "videoDuration");

    public static final Property<String> video_pic = new Property<>(MsgFileEntity.class, "video_pic");

    /**
     * The only REAL column; it is bound with bindDouble and read with getDoubleOrDefault.
     */
    public static final Property<Double> percent = new Property<>(MsgFileEntity.class, "percent");

    /**
     * Order matches the column order of the INSERT and UPDATE strings and bind slots 1 to 19.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {_id, isEmotion, aid, hash, name, id, ft, url, key, size, len, read, thumb, isOriginFile, videoWidth, videoHeight, videoDuration, video_pic, percent};

    @Override
    public final Class<MsgFileEntity> getModelClass() {
        return MsgFileEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`MsgFileEntity`";
    }

    @Override
    public final MsgFileEntity newInstance() {
        return new MsgFileEntity();
    }

    /**
     * DBFlow supplies the database definition; the base adapter keeps it.
     */
    public MsgFileEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "percent" and "`percent`" reach
        // the `percent` case.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`percent`": {
                return percent;
            }

            case "`video_pic`": {
                return video_pic;
            }

            case "`videoDuration`": {
                return videoDuration;
            }

            case "`videoHeight`": {
                return videoHeight;
            }

            case "`videoWidth`": {
                return videoWidth;
            }

            case "`isOriginFile`": {
                return isOriginFile;
            }

            case "`thumb`": {
                return thumb;
            }

            case "`read`": {
                return read;
            }

            case "`len`": {
                return len;
            }

            case "`size`": {
                return size;
            }

            case "`key`": {
                return key;
            }

            case "`url`": {
                return url;
            }

            case "`ft`": {
                return ft;
            }

            case "`id`": {
                return id;
            }

            case "`name`": {
                return name;
            }

            case "`hash`": {
                return hash;
            }

            case "`aid`": {
                return aid;
            }

            case "`isEmotion`": {
                return isEmotion;
            }

            case "`_id`": {
                return _id;
            }

            // Any name that is not one of this table's 19 columns fails here instead of returning
            // null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MsgFileEntity model) {
        // Keys carry backticks like the SQL strings. Booleans become 1/0 to match the INTEGER
        // columns.
        values.put("`_id`", model._id);
        values.put("`isEmotion`", model.isEmotion ? 1 : 0);
        values.put("`aid`", model.aid);
        values.put("`hash`", model.hash);
        values.put("`name`", model.name);
        values.put("`id`", model.id);
        values.put("`ft`", model.ft);
        values.put("`url`", model.url);
        values.put("`key`", model.key);
        values.put("`size`", model.size);
        values.put("`len`", model.len);
        values.put("`read`", model.read ? 1 : 0);
        values.put("`thumb`", model.thumb);
        values.put("`isOriginFile`", model.isOriginFile ? 1 : 0);
        values.put("`videoWidth`", model.videoWidth);
        values.put("`videoHeight`", model.videoHeight);
        values.put("`videoDuration`", model.videoDuration);
        values.put("`video_pic`", model.video_pic);
        values.put("`percent`", model.percent);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MsgFileEntity model, int start) {
        // Slots are shifted by start. With start = 0, `_id` goes to slot 1 and `percent` to slot
        // 19; a nonzero start moves every slot by that amount. The order must follow the column
        // list in getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model._id);
        statement.bindLong(2 + start, model.isEmotion ? 1L : 0L);
        statement.bindStringOrNull(3 + start, model.aid);
        statement.bindStringOrNull(4 + start, model.hash);
        statement.bindStringOrNull(5 + start, model.name);
        statement.bindStringOrNull(6 + start, model.id);
        // Primitive int fields are widened to long. They can never bind NULL, unlike the String
        // fields, which use bindStringOrNull.
        statement.bindLong(7 + start, model.ft);
        statement.bindStringOrNull(8 + start, model.url);
        statement.bindStringOrNull(9 + start, model.key);
        statement.bindLong(10 + start, model.size);
        statement.bindLong(11 + start, model.len);
        statement.bindLong(12 + start, model.read ? 1L : 0L);
        statement.bindStringOrNull(13 + start, model.thumb);
        statement.bindLong(14 + start, model.isOriginFile ? 1L : 0L);
        statement.bindLong(15 + start, model.videoWidth);
        statement.bindLong(16 + start, model.videoHeight);
        statement.bindStringOrNull(17 + start, model.videoDuration);
        statement.bindStringOrNull(18 + start, model.video_pic);
        statement.bindDouble(19 + start, model.percent);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MsgFileEntity model) {
        // Slots 1 to 19 fill the SET list of getUpdateStatementQuery, in the same order as the
        // insert.
        statement.bindStringOrNull(1, model._id);
        statement.bindLong(2, model.isEmotion ? 1L : 0L);
        statement.bindStringOrNull(3, model.aid);
        statement.bindStringOrNull(4, model.hash);
        statement.bindStringOrNull(5, model.name);
        statement.bindStringOrNull(6, model.id);
        statement.bindLong(7, model.ft);
        statement.bindStringOrNull(8, model.url);
        statement.bindStringOrNull(9, model.key);
        statement.bindLong(10, model.size);
        statement.bindLong(11, model.len);
        statement.bindLong(12, model.read ? 1L : 0L);
        statement.bindStringOrNull(13, model.thumb);
        statement.bindLong(14, model.isOriginFile ? 1L : 0L);
        statement.bindLong(15, model.videoWidth);
        statement.bindLong(16, model.videoHeight);
        statement.bindStringOrNull(17, model.videoDuration);
        statement.bindStringOrNull(18, model.video_pic);
        statement.bindDouble(19, model.percent);
        // Slot 20 fills the `WHERE _id=?` placeholder. It takes the same current `_id` as slot 1,
        // so the updated row is the one whose stored key already equals model._id.
        statement.bindStringOrNull(20, model._id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MsgFileEntity model) {
        // The single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model._id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // 19 placeholders, one per column, filled by bindToInsertStatement in exactly this column
        // order.
        return "INSERT INTO `MsgFileEntity`(`_id`,`isEmotion`,`aid`,`hash`,`name`,`id`,`ft`,`url`,`key`,`size`,`len`,`read`,`thumb`,`isOriginFile`,`videoWidth`,`videoHeight`,`videoDuration`,`video_pic`,`percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MsgFileEntity` SET `_id`=?,`isEmotion`=?,`aid`=?,`hash`=?,`name`=?,`id`=?,`ft`=?,`url`=?,`key`=?,`size`=?,`len`=?,`read`=?,`thumb`=?,`isOriginFile`=?,`videoWidth`=?,`videoHeight`=?,`videoDuration`=?,`video_pic`=?,`percent`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MsgFileEntity` WHERE `_id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched when this runs again. `percent` is the
        // only REAL column.
        return "CREATE TABLE IF NOT EXISTS `MsgFileEntity`(`_id` TEXT, `isEmotion` INTEGER, `aid` TEXT, `hash` TEXT, `name` TEXT, `id` TEXT, `ft` INTEGER, `url` TEXT, `key` TEXT, `size` INTEGER, `len` INTEGER, `read` INTEGER, `thumb` TEXT, `isOriginFile` INTEGER, `videoWidth` INTEGER, `videoHeight` INTEGER, `videoDuration` TEXT, `video_pic` TEXT, `percent` REAL, PRIMARY KEY(`_id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MsgFileEntity model) {
        // getStringOrDefault gives null when the column is missing from the cursor or holds NULL.
        model._id = cursor.getStringOrDefault("_id");
        // Booleans are read by hand. An index of -1 means the cursor has no such column; that case
        // and a NULL value both give false.
        int index_isEmotion = cursor.getColumnIndex("isEmotion");
        if (index_isEmotion != -1 && !cursor.isNull(index_isEmotion)) {
            model.isEmotion = cursor.getBoolean(index_isEmotion);
        } else {
            model.isEmotion = false;
        }
        model.aid = cursor.getStringOrDefault("aid");
        model.hash = cursor.getStringOrDefault("hash");
        model.name = cursor.getStringOrDefault("name");
        model.id = cursor.getStringOrDefault("id");
        // getIntOrDefault gives 0 for a missing column or a NULL value. The other numeric reads
        // fall back to their zero the same way.
        model.ft = cursor.getIntOrDefault("ft");
        model.url = cursor.getStringOrDefault("url");
        model.key = cursor.getStringOrDefault("key");
        model.size = cursor.getLongOrDefault("size");
        model.len = cursor.getIntOrDefault("len");
        int index_read = cursor.getColumnIndex("read");
        if (index_read != -1 && !cursor.isNull(index_read)) {
            model.read = cursor.getBoolean(index_read);
        } else {
            model.read = false;
        }
        model.thumb = cursor.getStringOrDefault("thumb");
        int index_isOriginFile = cursor.getColumnIndex("isOriginFile");
        if (index_isOriginFile != -1 && !cursor.isNull(index_isOriginFile)) {
            model.isOriginFile = cursor.getBoolean(index_isOriginFile);
        } else {
            model.isOriginFile = false;
        }
        model.videoWidth = cursor.getIntOrDefault("videoWidth");
        model.videoHeight = cursor.getIntOrDefault("videoHeight");
        model.videoDuration = cursor.getStringOrDefault("videoDuration");
        model.video_pic = cursor.getStringOrDefault("video_pic");
        model.percent = cursor.getDoubleOrDefault("percent");
    }

    @Override
    public final boolean exists(MsgFileEntity model, DatabaseWrapper wrapper) {
        // Counts rows whose `_id` equals the model's and reports whether the query finds any.
        return SQLite.selectCountOf().from(MsgFileEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MsgFileEntity model) {
        // Only `_id` goes into the clause, because it is the sole primary key.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(_id.eq(model._id));
        return clause;
    }
}
