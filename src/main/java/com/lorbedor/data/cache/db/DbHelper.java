/*
 * Wraps DBFlow reads and writes against LorbedorDB and scopes them to the current user id held by
 * GlobalEntity. For a model class assignable to BaseDbModel, the query, count, update and delete
 * builders add curUserId = current id through andCondition. Each method that writes a supplied
 * model first stamps that id onto it through setModelCurUserId. SessionMsgEntity models also pass
 * through setMsgId, which replaces a provisional autoId with the message id and copies that id
 * into attached child records. Write methods report success as a boolean and log exceptions
 * instead of throwing, while reads return either RxJava Observables or plain lists and rows.
 */
package com.lorbedor.data.cache.db;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.dalteza.assist.L;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Can be obtained by injection, which uses the constructor, or through getInstance, which keeps
 * its own static copy.
 */
@Singleton
public class DbHelper {

    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * constructed object, not a reference published before construction finished.
     */
    private static volatile DbHelper instance;

    /**
     * The current user id is read from here on every call, so a change of user in GlobalEntity
     * changes the scope of later queries and stamps without rebuilding this helper.
     */
    private GlobalEntity mGlobalEntity;

    @Inject
    public DbHelper(GlobalEntity globalEntity) {
        this.mGlobalEntity = globalEntity;
    }

    /**
     * The argument is used only when the instance is first created; later calls return the
     * existing helper with its original GlobalEntity and ignore the one passed in.
     */
    public static DbHelper getInstance(GlobalEntity globalEntity) {
        if (instance == null){
            synchronized (DbHelper.class){
                // Second check inside the lock: two threads can both pass the outer check, and
                // only the first one to enter may construct.
                if (instance == null){
                    instance = new DbHelper(globalEntity);
                }
            }
        }
        return instance;
    }

    /**
     * Runs UPDATE with the SET clauses from array and the WHERE clauses from conditions, plus the
     * user filter for user-scoped tables. For example, set(status=1) where(sessionId='s9') becomes
     * SET status=1 WHERE sessionId='s9' AND curUserId=<current id>. True means the statement ran
     * without an exception; it says nothing about how many rows changed.
     */
    public <T extends BaseModel> boolean  update(Class<T> clazz, SQLOperator[] array, SQLOperator... conditions){
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        // Explicit transaction: endTransaction in the finally block commits only if
        // setTransactionSuccessful was reached; after an exception the work is rolled back.
        wrapper.beginTransaction();
        boolean result = false;
        try {
            if (BaseDbModel.class.isAssignableFrom(clazz)) {
                SQLite.update(clazz)
                        .set(array)
                        .where(conditions)
                        .and(andCondition())
                        .execute();
            } else {
                SQLite.update(clazz)
                        .set(array)
                        .where(conditions)
                        .execute();
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Saves two possibly different model types in one transaction, and either may be null. If the
     * first save throws, the second is not attempted and nothing is committed.
     */
    public <T extends BaseModel,F extends BaseModel> boolean save(final T model1, final F model2) {
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            // Called before the null check because setModelCurUserId tolerates null: instanceof is
            // false for null, so nothing is stamped.
            setModelCurUserId(model1);
            if (model1 != null) {
                model1.save();
            }
            setModelCurUserId(model2);
            if (model2 != null){
                model2.save();
            }

            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            // Only the exception's text is logged, not its stack trace.
            L.e(e.toString());
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Only BaseDbModel instances are stamped; any other model, including null, passes through
     * unchanged.
     */
    private <T extends BaseModel> void setModelCurUserId(T model){
        if (model instanceof BaseDbModel) {
            ((BaseDbModel) model).curUserId = mGlobalEntity.getCurUserId();
            if (model instanceof SessionMsgEntity){
                // Message rows also need their key fields aligned with the server id before they
                // are written.
                setMsgId((SessionMsgEntity) model);
            }
        }
    }

    /**
     * When model.id is non-empty, the message adopts it as its autoId. For example, with autoId
     * "tmp-5" and id "m42", rows stored under autoId "tmp-5" are deleted, then autoId and the ids
     * of msg, refer, msgCard, msg.fileEntity and msgLocation all become "m42". An empty or null id
     * leaves the model untouched.
     */
    public void setMsgId(SessionMsgEntity model){
        if (!TextUtils.isEmpty(model.id)) {
            // The old row is looked up only when the keys differ. After one pass autoId equals id,
            // so calling this again on the same model skips the delete.
            if (!TextUtils.equals(model.autoId, model.id)
                    && selectSingle(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(model.autoId)) != null) {
                // This delete runs in its own transaction through delete(Class, SQLOperator...),
                // which also limits it to the current user's rows.
                delete(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(model.autoId));
            }
            // autoId is changed only after the lookup and delete, because both of them need the
            // old value.
            model.autoId = model.id;
            if (model.msg != null) {
                model.msg.id = model.id;
            }
            if (model.refer != null) {
                model.refer.id = model.id;
            }
            if (model.msgCard != null) {
                model.msgCard.id = model.id;
            }
            // The file entity keeps its key in _id rather than id, and it can only be reached
            // through msg, so both must be non-null.
            if (model.msg != null && model.msg.fileEntity != null) {
                model.msg.fileEntity._id = model.id;
            }
            if (model.msgLocation != null) {
                model.msgLocation.id = model.id;
            }
        }
    }

    /**
     * Saves every element of both collections in one transaction; a null or empty collection is
     * skipped. Each element is stamped just before its own save, so message rewriting happens
     * inside this transaction.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(final Collection<T> model1, final Collection<F> model2) {
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            if (model1 != null && model1.size() > 0){
                for (T temp : model1){
                    setModelCurUserId(temp);
                    temp.save();
                }
            }
            if (model2 != null && model2.size() > 0){
                for (F temp : model2){
                    setModelCurUserId(temp);
                    temp.save();
                }
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            // Failures here are logged at debug level.
            L.d(e.toString());
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Unlike the other two-argument saves, this one runs the work through
     * DatabaseDefinition.executeTransaction instead of managing the wrapper by hand. Any exception
     * that reaches this method is logged and turned into false.
     */
    public <T extends BaseModel, F extends BaseModel> boolean  save(final Collection<T> model1, final F model2){
        boolean result = false;
        try {
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    if (model1 != null && model1.size() > 0){
                        for (T temp : model1){
                            setModelCurUserId(temp);
                            temp.save();
                        }
                    }
                    setModelCurUserId(model2);
                    if (model2 != null) {
                        model2.save();
                    }
                }
            });
            // Reached only if executeTransaction returned normally.
            result = true;
        } catch (Exception e) {
            L.d(e.toString());
        }
        return result;
    }

    /**
     * Counts matching rows, with the user filter added for user-scoped tables, and emits the count
     * as a Long.
     */
    public <T extends BaseModel> Observable<Long> count(Class<T> clazz, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.selectCountOf().from(clazz).where(conditions).and(andCondition())).count().toObservable();
        } else {
            return RXSQLite.rx(SQLite.selectCountOf().from(clazz).where(conditions)).count().toObservable();
        }
    }

    /**
     * Returns every matching row as a list, adding the user filter for user-scoped tables.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> clazz, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition())).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions)).queryList().toObservable();
        }
    }

    /**
     * Same as the plain select, ordered by one property, ascending or descending.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> clazz, IProperty property, boolean isAscending, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).orderBy(property, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).orderBy(property, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Synchronous counterpart of the ordered select: the query runs on the calling thread and the
     * list is returned directly.
     */
    public <T extends BaseModel> List<T> selectNormal(Class<T> clazz, IProperty property, boolean isAscending, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return SQLite.select().from(clazz).where(conditions).and(andCondition()).orderBy(property, isAscending).queryList();
        } else {
            return SQLite.select().from(clazz).where(conditions).orderBy(property, isAscending).queryList();
        }
    }

    /**
     * The two OR operands are wrapped in an OperatorGroup so they are parenthesised, giving
     * conditions AND curUserId=<id> AND (or1 OR or2). Without the group the OR would bind against
     * the whole WHERE clause.
     */
    public <T extends BaseModel> List<T> selectNormalOr(Class<T> clazz, IProperty property, boolean isAscending,
                                                        SQLOperator orConditions, SQLOperator or2Conditions, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return SQLite.select().from(clazz).where(conditions).and(andCondition()).and(OperatorGroup.clause()
                    .or(orConditions).or(or2Conditions)).orderBy(property, isAscending).queryList();
        } else {
            return SQLite.select().from(clazz).where(conditions).and(OperatorGroup.clause()
                    .or(orConditions).or(or2Conditions)).orderBy(property, isAscending).queryList();
        }
    }

    /**
     * Paging: returns at most limit rows after skipping offset rows. For example, limit 20 and
     * offset 40 gives rows 41 to 60 of the result.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> clazz, int limit, int offset, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * Paged and ordered variant; the ordering decides which rows fall on each page.
     */
    public <T extends BaseModel> Observable<List<T>>   select(Class<T> clazz,int limit, int offset, IProperty property, boolean isAscending, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).limit(limit).offset(offset).orderBy(property, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).limit(limit).offset(offset).orderBy(property, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Synchronous counterpart of the paged, ordered select.
     */
    public <T extends BaseModel> List<T> selectNormal(Class<T> clazz, int limit, int offset, IProperty property, boolean isAscending, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return SQLite.select().from(clazz).where(conditions).and(andCondition()).limit(limit).offset(offset).orderBy(property, isAscending).queryList();
        } else {
            return SQLite.select().from(clazz).where(conditions).limit(limit).offset(offset).orderBy(property, isAscending).queryList();
        }
    }

    /**
     * Runs raw SQL as given, so no user filter is added. The query executes immediately on the
     * calling thread, and the list is wrapped with Observable.just. If the query throws, the stack
     * trace is printed and null is returned instead of an Observable, so callers must check for
     * null.
     */
    public <T extends BaseModel> Observable<List<T>> select(Class<T> clazz, String sql) {
        Observable<List<T>> observable = null;

        try {
            StringQuery<T> stringQuery = new StringQuery<>(clazz, sql);
            List<T> list = stringQuery
                    .queryList();
            observable = Observable.just(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Emits the first row matching the conditions, limited to the current user for user-scoped
     * tables.
     */
    public <T extends BaseModel> Observable<T> selectSingle(Class<T> clazz, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition())).querySingle().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions)).querySingle().toObservable();
        }
    }

    /**
     * Synchronous single-row lookup; the result is the row itself, or whatever querySingle yields
     * when nothing matches.
     */
    public <T extends BaseModel> T selectSingleNormal(Class<T> clazz, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return SQLite.select().from(clazz).where(conditions).and(andCondition()).querySingle();
        } else {
            return SQLite.select().from(clazz).where(conditions).querySingle();
        }
    }

    /**
     * Ordered list query; for the same arguments it builds the same query as select(Class,
     * IProperty, boolean, SQLOperator...).
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> clazz, IProperty property, boolean isAscending, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).orderBy(property, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).orderBy(property, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Ordered and paged list query.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> clazz, IProperty property, boolean isAscending, int limit, int offset, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * Adds INDEXED BY, which makes SQLite use the given index for the lookup.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> clazz, IndexProperty indexProperty, IProperty property, boolean isAscending, int limit, int offset, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).indexedBy(indexProperty).where(conditions).and(andCondition()).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).indexedBy(indexProperty).where(conditions).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        }
    }
    /**
     * Orders by property1 first; property2 only breaks ties among rows with equal property1
     * values.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(Class<T> clazz, IProperty property1, boolean isAscending1, IProperty property2, boolean isAscending2, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).orderBy(property1, isAscending1).orderBy(property2, isAscending2)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).orderBy(property1, isAscending1).orderBy(property2, isAscending2)).queryList().toObservable();
        }
    }

    /**
     * Returns the first row after ordering, i.e. the row with the lowest or highest value of
     * property for the current filters.
     */
    public <T extends BaseModel> T orderBySingleNormal(Class<T> clazz, IProperty property, boolean isAscending, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return SQLite.select().from(clazz).where(conditions).and(andCondition()).orderBy(property, isAscending).querySingle();
        } else {
            return SQLite.select().from(clazz).where(conditions).orderBy(property, isAscending).querySingle();
        }
    }

    /**
     * No filter except the user scope: one row per distinct combination of the grouping
     * properties.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(Class<T> clazz, Property<String>... conditions) {
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(andCondition()).groupBy(conditions)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).groupBy(conditions)).queryList().toObservable();
        }
    }

    /**
     * The user filter applies to rows before grouping, while havingConditions filters the groups
     * after grouping.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(Class<T> clazz, SQLOperator havingConditions, Property<String>... groupByProperties) {
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(andCondition()).groupBy(groupByProperties).having(havingConditions)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).groupBy(groupByProperties).having(havingConditions)).queryList().toObservable();
        }
    }

    /**
     * Like the previous overload, with an extra row-level condition applied before grouping.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(Class<T> clazz, SQLOperator conditions,SQLOperator havingConditions, Property<String>... groupByProperties) {
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).and(andCondition()).groupBy(groupByProperties).having(havingConditions)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(clazz).where(conditions).groupBy(groupByProperties).having(havingConditions)).queryList().toObservable();
        }
    }

    /**
     * Builds the grouped query step by step so that the HAVING and ORDER BY parts are optional.
     */
    public <T extends BaseModel> Observable<List<T>> groupByAndOrderBy(Class<T> clazz, SQLOperator conditions, SQLOperator havingConditions, Property orderProperty, boolean isAscend, Property<String>... groupByProperties) {
        Where<T> where;
        if (BaseDbModel.class.isAssignableFrom(clazz)) {
            where = SQLite.select().from(clazz).where(conditions).and(andCondition()).groupBy(groupByProperties);
        } else {
            where = SQLite.select().from(clazz).where(conditions).groupBy(groupByProperties);
        }
        // A null havingConditions leaves all groups in the result.
        if (havingConditions != null) {
            where = where.having(havingConditions);
        }
        // A null orderProperty leaves the order to SQLite, and isAscend is then ignored.
        if (orderProperty != null) {
            where = where.orderBy(orderProperty, isAscend);
        }
        // The query is wrapped for RxJava only after all optional parts are attached.
        return RXSQLite.rx(where).queryList().toObservable();
    }

    /**
     * Stamps the model outside the transaction, so any delete done by setMsgId is already finished
     * before the batch save runs. The save goes through the class's model adapter in a
     * FastStoreModelTransaction.
     */
    public <T extends BaseModel> boolean save(Class<T> clazz, T model) {
        boolean result = false;
        try {
            setModelCurUserId(model);
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(clazz))
                    .add(model)
                    .build());
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Saves one model through its own save method inside a transaction managed by hand; the stamp
     * is applied inside that transaction.
     */
    public <T extends BaseModel> boolean save(T model) {
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            setModelCurUserId(model);
            model.save();
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Every model is stamped before the batch starts, then all are saved in one
     * FastStoreModelTransaction. A null list throws on iteration, which is caught and reported as
     * false.
     */
    public <T extends BaseModel> boolean save(Class<T> clazz, List<T> models) {
        boolean result = false;
        try {
            for (T temp : models){
                setModelCurUserId(temp);
            }
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(clazz))
                    .addAll(models)
                    .build());
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Uses the insert builder: the rows are always inserted, whereas save updates a row that
     * already exists.
     */
    public <T extends BaseModel> boolean insert(Class<T> clazz, T model) {
        boolean result = false;
        try {
            setModelCurUserId(model);
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(FastStoreModelTransaction
                    .insertBuilder(FlowManager.getModelAdapter(clazz))
                    .add(model)
                    .build());
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Batch insert; all models are stamped first, as in the list save.
     */
    public <T extends BaseModel> boolean insert(Class<T> clazz, List<T> models) {
        boolean result = false;
        try {
            for (T temp : models){
                setModelCurUserId(temp);
            }
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(FastStoreModelTransaction
                    .insertBuilder(FlowManager.getModelAdapter(clazz))
                    .addAll(models)
                    .build());
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * The model is stamped before deletion; for a SessionMsgEntity with a non-empty id this also
     * rewrites autoId to that id before the delete.
     */
    public <T extends BaseModel> boolean delete(Class<T> clazz, T model) {
        boolean result = false;
        try {
            setModelCurUserId(model);
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(FastStoreModelTransaction
                    .deleteBuilder(FlowManager.getModelAdapter(clazz))
                    .add(model)
                    .build());
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Batch delete of the given models after stamping each one.
     */
    public <T extends BaseModel> boolean delete(Class<T> clazz, List<T> models) {
        boolean result = false;
        try {
            for (T temp : models){
                setModelCurUserId(temp);
            }
            DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
            db.executeTransaction(FastStoreModelTransaction
                    .deleteBuilder(FlowManager.getModelAdapter(clazz))
                    .addAll(models)
                    .build());
            result = true;
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    /**
     * Clears the table: for user-scoped tables only the current user's rows, for others every row.
     */
    public <T extends BaseModel> boolean delete(Class<T> clazz) {
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            if (BaseDbModel.class.isAssignableFrom(clazz)) {
                Delete.table(clazz, andCondition());
            } else {
                Delete.table(clazz);
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Deletes every row of the table whatever its curUserId, ignoring the user scope.
     */
    public <T extends BaseModel> boolean deleteUserStateless(Class<T> clazz){
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            Delete.table(clazz);
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Conditions is null only when a caller passes an explicit null array; an empty varargs call
     * takes the first branch.
     */
    public <T extends BaseModel> boolean delete(Class<T> clazz, SQLOperator... conditions) {
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            if (conditions != null) {
                if (BaseDbModel.class.isAssignableFrom(clazz)) {
                    SQLite.delete(clazz).where(conditions).and(andCondition()).execute();
                } else {
                    SQLite.delete(clazz).where(conditions).execute();
                }
            } else {
                // With null conditions, only the current user's rows are removed, whatever the
                // table type.
                SQLite.delete(clazz).where(andCondition()).execute();
            }

            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Conditional delete with no user filter. The conditions are copied into a list and back into
     * a new array of the same elements before being passed to Delete.table.
     */
    public <T extends BaseModel> boolean deleteUserStateless(Class<T> clazz, SQLOperator... conditions) {
        DatabaseDefinition db = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper wrapper = db.getWritableDatabase();
        wrapper.beginTransaction();
        boolean result = false;
        try {
            if (conditions != null) {
                List<SQLOperator> conditionList = new ArrayList<>();
                Collections.addAll(conditionList, conditions);
                Delete.table(clazz, conditionList.toArray(new SQLOperator[conditionList.size()]));
            } else {
                // With null conditions, the whole table is cleared.
                Delete.table(clazz);
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            wrapper.endTransaction();
        }
        return result;
    }

    /**
     * Builds curUserId = current id. It is evaluated on each call, so it always reflects the user
     * currently held by GlobalEntity.
     */
    private SQLOperator andCondition() {
        return CurUser_Table.curUserId.eq(mGlobalEntity.getCurUserId());
    }

    public GlobalEntity getGlobalEntity() {
        return mGlobalEntity;
    }

    /**
     * Selects SUM over iProperties, aliased as columnName, from fromClass with the given
     * conditions and the user scope when applicable. The single result row is read into an
     * instance of toClass, and the alias is the column name under which the sum appears in that
     * row.
     */
    public Object queryCount(Class fromClass, Class toClass, IProperty[] iProperties, String columnName, SQLOperator... conditions){
        if (BaseDbModel.class.isAssignableFrom(fromClass)) {
            return SQLite.select(Method.sum(iProperties).as(columnName)).from(fromClass).where(conditions).and(andCondition()).queryCustomSingle(toClass);
        } else {
            return SQLite.select(Method.sum(iProperties).as(columnName)).from(fromClass).where(conditions).queryCustomSingle(toClass);
        }
    }
}
