// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.config.FlowManager): finds the database
// and the table adapter of a model class. A model's adapter is the committed <Model>_Table class
// beside it; a database class gives its file name and version in its static DB_NAME and VERSION.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FlowManager {

    /**
     * The database every table belongs to. DBFlow reads this from the models' @Table annotations
     * when the app is built; the sources carry none, so it is named here.
     */
    private static final String TABLES_DATABASE = "com.lorbedor.data.cache.db.LorbedorDB";

    private static Context context;
    private static final DatabaseHolder holder = new DatabaseHolder();
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    /** Called once at start; a later call closes what was open and starts again. */
    public static synchronized void init(Context context) {
        for (DatabaseDefinition database : databases.values()) {
            database.close();
        }
        databases.clear();
        adapters.clear();
        FlowManager.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        DatabaseDefinition database = databases.get(databaseClass);
        if (database == null) {
            Object name = staticValue(databaseClass, "DB_NAME");
            Object version = staticValue(databaseClass, "VERSION");
            database = new DatabaseDefinition(context,
                    name instanceof String ? (String) name : databaseClass.getSimpleName(),
                    version instanceof Integer ? (Integer) version : 1);
            databases.put(databaseClass, database);
        }
        return database;
    }

    /** The adapter of the model class (or of its nearest superclass that has one); its table is made if missing. */
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = adapterFor(modelClass);
        adapter.getDatabaseDefinition().createTable(adapter);
        return adapter;
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }

    /** The quoted table name of the model class. */
    public static String getTableName(Class<?> table) {
        return adapterFor(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> ModelAdapter<T> adapterFor(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            DatabaseDefinition database = getDatabase(tablesDatabase());
            for (Class<?> c = modelClass; c != null && adapter == null; c = c.getSuperclass()) {
                adapter = (ModelAdapter<T>) newAdapter(c, database);
            }
            if (adapter == null) {
                throw new IllegalArgumentException("No table adapter for " + modelClass.getName());
            }
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }

    /** A new instance of the class's _Table adapter, or null when it has none. */
    private static ModelAdapter<?> newAdapter(Class<?> modelClass, DatabaseDefinition database) {
        String name = modelClass.getName();
        String adapterName = name.substring(0, name.lastIndexOf('.') + 1) + modelClass.getSimpleName() + "_Table";
        Class<?> adapterClass;
        try {
            adapterClass = Class.forName(adapterName, true, modelClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!ModelAdapter.class.isAssignableFrom(adapterClass)) {
            return null;
        }
        try {
            try {
                return (ModelAdapter<?>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(database);
            } catch (NoSuchMethodException e) {
                return (ModelAdapter<?>) adapterClass.getConstructor(DatabaseHolder.class, DatabaseDefinition.class)
                        .newInstance(holder, database);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + adapterName, e);
        }
    }

    private static Class<?> tablesDatabase() {
        try {
            return Class.forName(TABLES_DATABASE);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The tables' database " + TABLES_DATABASE + " is missing", e);
        }
    }

    private static Object staticValue(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
