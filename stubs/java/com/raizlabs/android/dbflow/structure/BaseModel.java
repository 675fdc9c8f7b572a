// Stand-in for DBFlow's BaseModel: a model that writes itself through its table's ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<Object> adapter() {
        return (ModelAdapter<Object>) (ModelAdapter<?>) FlowManager.getModelAdapter(getClass());
    }

    /** Inserts a new row; an autoincrement key is written back into this model. */
    public long insert() {
        return adapter().insert(this);
    }

    /** Updates the row with this model's key, or inserts one if there is none. */
    public boolean save() {
        return adapter().save(this);
    }

    /** Deletes the row with this model's key. */
    public boolean delete() {
        return adapter().delete(this);
    }
}
