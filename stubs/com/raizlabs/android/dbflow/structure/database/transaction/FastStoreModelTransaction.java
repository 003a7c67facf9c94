// Stands in for DBFlow 4.x
// (com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction): saves,
// inserts or deletes a batch of models of one table, as one transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FastStoreModelTransaction<T> implements ITransaction {

    /**
     * DBFlow also offers an update builder; this stub has only save, insert and delete, and
     * execute sends any operation other than the first two to deleteAll.
     */
    private enum Operation { SAVE, INSERT, DELETE }

    public static <T> Builder<T> saveBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Operation.SAVE, adapter);
    }

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Operation.INSERT, adapter);
    }

    public static <T> Builder<T> deleteBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(Operation.DELETE, adapter);
    }

    private final Operation operation;
    private final ModelAdapter<T> adapter;
    private final List<T> models;

    private FastStoreModelTransaction(Builder<T> builder) {
        this.operation = builder.operation;
        this.adapter = builder.adapter;
        this.models = new ArrayList<>(builder.models);
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        switch (operation) {
            case SAVE:
                adapter.saveAll(models, databaseWrapper);
                break;
            case INSERT:
                adapter.insertAll(models, databaseWrapper);
                break;
            default:
                adapter.deleteAll(models, databaseWrapper);
                break;
        }
    }

    public static final class Builder<T> {

        private final Operation operation;
        private final ModelAdapter<T> adapter;
        private final List<T> models = new ArrayList<>();

        private Builder(Operation operation, ModelAdapter<T> adapter) {
            this.operation = operation;
            this.adapter = adapter;
        }

        public Builder<T> add(T model) {
            models.add(model);
            return this;
        }

        public Builder<T> addAll(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
