// Stands in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.BaseModel): a model that writes
// itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Updates this model's row when it exists, otherwise inserts it. */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    public boolean save(DatabaseWrapper wrapper) {
        return getModelAdapter().save(this, wrapper);
    }
}
