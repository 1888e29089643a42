// Stand-in for LitePal (not served): the base class of a model. It keeps the row id of a saved
// object; a model's own "id" field, if it declares one, is filled in as well.
package org.litepal.crud;

public class LitePalSupport {

    long baseObjId;

    /**
     * Inserts the object, or replaces its row when it has an id. Returns false if SQLite refused it.
     */
    public boolean save() {
        return ModelTable.of(getClass()).save(this);
    }

    /**
     * Removes the object's row and returns the number of rows removed (0 if it was never saved).
     */
    public int delete() {
        ModelTable table = ModelTable.of(getClass());
        long id = table.idOf(this);
        if (id <= 0) {
            return 0;
        }
        baseObjId = 0;
        return table.delete(id);
    }
}
