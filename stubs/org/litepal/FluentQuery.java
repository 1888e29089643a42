// Stand-in for LitePal (not served): a query built by LitePal.where, run by find.
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.Arrays;
import java.util.List;

/**
 * Only order and find exist here; LitePal's FluentQuery also has select, limit and offset.
 */
public class FluentQuery {

    private final String whereClause;
    private final String[] whereArgs;
    private String orderBy;

    FluentQuery(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            whereClause = null;
            whereArgs = null;
        } else {
            whereClause = conditions[0];
            whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.of(modelClass).query(whereClause, whereArgs, orderBy);
    }
}
