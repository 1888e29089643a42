// Stand-in for LitePal (not served): the table of one model class. Its name is the class's simple
// name in lower case; its columns are "id" (INTEGER PRIMARY KEY AUTOINCREMENT) and one column, named
// as the field, for each non-static, non-transient field of the class and its superclasses below
// LitePalSupport whose type is String, byte[], or an int, long, short, boolean, float or double
// (primitive or boxed). A field named "id" of type long or int is the primary key. The table is
// created when the class is first used in a database.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelTable {

    private static final String ID = "id";
    private static final Map<Class<?>, ModelTable> TABLES = new ConcurrentHashMap<>();
    /**
     * Only fields of these types get a column; fields of other types, such as java.util.Date or
     * char, are neither saved nor read in this stub, whereas LitePal stores Date and char fields
     * too.
     */
    private static final Set<Class<?>> TYPES = new HashSet<>(Arrays.<Class<?>>asList(
            String.class, byte[].class, int.class, Integer.class, long.class, Long.class, short.class,
            Short.class, boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class));

    private final Class<?> modelClass;
    private final String name;
    private final List<Field> columns = new ArrayList<>();
    private final String[] columnNames;
    private Field idField;
    private SQLiteDatabase createdIn;

    public static ModelTable of(Class<?> modelClass) {
        return TABLES.computeIfAbsent(modelClass, ModelTable::new);
    }

    private ModelTable(Class<?> modelClass) {
        if (!LitePalSupport.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException(modelClass.getName() + " does not extend LitePalSupport");
        }
        this.modelClass = modelClass;
        name = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        Set<String> seen = new HashSet<>();
        seen.add(ID);
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> type = field.getType();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !TYPES.contains(type)) {
                    continue;
                }
                String column = field.getName().toLowerCase(Locale.ROOT);
                if (column.equals(ID)) {
                    if (idField == null && (type == long.class || type == Long.class
                            || type == int.class || type == Integer.class)) {
                        field.setAccessible(true);
                        idField = field;
                    }
                } else if (seen.add(column)) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        columnNames = new String[columns.size() + 1];
        columnNames[0] = ID;
        for (int i = 0; i < columns.size(); i++) {
            columnNames[i + 1] = columns.get(i).getName();
        }
    }

    private synchronized SQLiteDatabase database() {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != createdIn) {
            // An existing table is left as it is, so a field added to a model later gets no column
            // here; LitePal instead alters its tables when the version in litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            createdIn = db;
        }
        return db;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /**
     * Runs a query on this table; whereClause and orderBy are SQL, whereArgs fill the ? in whereClause.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> query(String whereClause, String[] whereArgs, String orderBy) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database().query(name, columnNames, whereClause, whereArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add((T) read(cursor));
            }
        }
        return result;
    }

    /**
     * Only the row itself is removed in this stub; LitePal's delete also removes rows that
     * reference the model through its associations, which are not mapped here.
     */
    public int delete(long id) {
        return database().delete(name, ID + " = ?", new String[]{String.valueOf(id)});
    }

    boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                put(values, field.getName(), field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        long id = idOf(model);
        if (id > 0) {
            values.put(ID, id);
        }
        long rowId;
        try {
            rowId = database().insertWithOnConflict(name, ID, values,
                    id > 0 ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
        } catch (SQLException e) {
            return false;
        }
        if (rowId == -1) {
            return false;
        }
        setId(model, rowId);
        return true;
    }

    long idOf(LitePalSupport model) {
        if (model.baseObjId > 0 || idField == null) {
            return model.baseObjId;
        }
        try {
            Number id = (Number) idField.get(model);
            return id == null ? 0 : id.longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        if (idField == null) {
            return;
        }
        Class<?> type = idField.getType();
        try {
            idField.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, ((Number) value).longValue());
        }
    }

    private Object read(Cursor cursor) {
        LitePalSupport model;
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = (LitePalSupport) constructor.newInstance();
            setId(model, cursor.getLong(0));
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                int index = i + 1;
                if (!cursor.isNull(index)) {
                    field.set(model, value(cursor, index, field.getType()));
                } else if (!field.getType().isPrimitive()) {
                    field.set(model, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + modelClass.getName() + " from a row", e);
        }
        return model;
    }

    private static Object value(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
