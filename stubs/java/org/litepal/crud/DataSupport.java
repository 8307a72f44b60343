// Stand-in for the LitePal ORM (org.litepal.crud.DataSupport): each subclass is one SQLite table,
// named after the class and created on first use, with an auto-increment "id" column and one column
// per declared non-static String/int/long/boolean field. A field named "id" receives the row id.
// Values always go to SQLite as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    /** Opens the database and creates the table of this model class if needed. */
    static synchronized SQLiteDatabase db(Class<?> model) {
        if (sHelper == null) {
            // The database name "litepal.db" and version 1 are fixed here, and both helper
            // callbacks are empty; LitePal reads the database name and version from litepal.xml in
            // the app's assets.
            sHelper = new SQLiteOpenHelper(LitePalApplication.getContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        // Each class gets its table here, on first use; LitePal creates the tables of the classes
        // listed in litepal.xml when it creates the database.
        if (sCreatedTables.add(model)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + model.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(model)) {
                if (!isId(field)) {
                    sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static List<Field> fields(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            Class<?> type = field.getType();
            // Only String, int, long and boolean fields become columns; LitePal also maps other
            // field types, such as float, double and Date.
            if (!Modifier.isStatic(field.getModifiers()) && (type == String.class || type == int.class
                    || type == long.class || type == boolean.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    /** Inserts this object as a new row; true on success. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                if (isId(field)) {
                    idField = field;
                } else if (value == null || value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : ((Number) value).longValue());
                }
            }
            // Every call inserts a new row; LitePal's save() updates the existing row when the
            // object was saved before.
            long id = db(getClass()).insert(getClass().getSimpleName(), null, values);
            if (id != -1 && idField != null) {
                setNumber(idField, this, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setNumber(Field field, Object target, long value) throws IllegalAccessException {
        if (field.getType() == int.class) {
            field.setInt(target, (int) value);
        } else if (field.getType() == boolean.class) {
            field.setBoolean(target, value != 0);
        } else {
            field.setLong(target, value);
        }
    }

    static <T> List<T> query(Class<T> model, String where, String[] args, String order) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = db(model).query(model.getSimpleName(), null, where, args, null, null, order);
        try {
            Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = fields(model);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(column));
                    } else {
                        setNumber(field, row, cursor.getLong(column));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** conditionAndArgs: an SQL condition with "?" placeholders, then the values for them. */
    public static ClusterQuery where(String... conditionAndArgs) {
        ClusterQuery query = new ClusterQuery();
        query.mWhere = conditionAndArgs[0];
        query.mArgs = Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length);
        return query;
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> model, long id) {
        List<T> rows = where("id = ?", String.valueOf(id)).find(model);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Returns the number of rows changed. */
    public static int update(Class<?> model, ContentValues values, long id) {
        return db(model).update(model.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** A query being put together by where/order. */
    public static class ClusterQuery {

        private String mWhere;
        private String[] mArgs;
        private String mOrder;

        public ClusterQuery order(String column) {
            mOrder = column;
            return this;
        }

        public <T> List<T> find(Class<T> model) {
            return query(model, mWhere, mArgs, mOrder);
        }

        public int count(Class<?> model) {
            return (int) DatabaseUtils.queryNumEntries(db(model), model.getSimpleName(), mWhere, mArgs);
        }
    }
}
