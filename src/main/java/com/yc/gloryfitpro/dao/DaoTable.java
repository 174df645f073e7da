package com.yc.gloryfitpro.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One table per bean class. The columns are the bean's own fields (same names), so the beans stay
 * plain greenDAO-style records and the table layout follows them.
 * <p>
 * Key rules:
 * <ul>
 * <li>a {@code Long id} field is the row id (column {@code _id}); a {@code String id} field is a
 * text primary key (column {@code id});</li>
 * <li>{@code uniqueKey} is the natural key the callers use (e.g. calendar + time); saving a record
 * with the same key replaces the stored one and keeps its row id;</li>
 * <li>a single-row table (settings, battery, ...) always writes row 1.</li>
 * </ul>
 */
final class DaoTable<T> {

    static final String ROW_ID = "_id";

    /** Field names that are SQL words get a trailing underscore as column name. */
    private static final Set<String> SQL_WORDS = new HashSet<>(Arrays.asList(
            "index", "offset", "order", "group", "select", "key", "default", "values", "limit",
            "check", "where", "from", "to", "table", "unique", "primary", "references", "action"));

    final String name;
    private final Class<T> type;
    private final Field idField;
    private final boolean textId;
    private final List<Field> fields = new ArrayList<>();
    private final String[] uniqueKey;
    private final String[] orderColumns;
    private final boolean singleRow;

    private DaoTable(String name, Class<T> type, String[] uniqueKey, String[] orderBy, boolean singleRow, String... notStored) {
        this.name = name;
        this.type = type;
        this.singleRow = singleRow;
        Set<String> skip = new HashSet<>(Arrays.asList(notStored));
        Field id = null;
        for (Field f : type.getDeclaredFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || f.isSynthetic() || skip.contains(f.getName())) {
                continue;
            }
            f.setAccessible(true);
            if (f.getName().equals("id")) {
                id = f;
            } else {
                fields.add(f);
            }
        }
        if (id == null) {
            throw new IllegalArgumentException(type.getName() + " has no id field");
        }
        this.idField = id;
        this.textId = id.getType() == String.class;
        this.uniqueKey = uniqueKey;
        this.orderColumns = orderBy;
    }

    /** A table of records; uniqueKey may be empty (no natural key), orderBy names fields. */
    static <T> DaoTable<T> of(String name, Class<T> type, String[] uniqueKey, String[] orderBy, String... notStored) {
        return new DaoTable<>(name, type, uniqueKey, orderBy, false, notStored);
    }

    /** A table that only ever holds row 1 (the current settings or state). */
    static <T> DaoTable<T> singleRow(String name, Class<T> type) {
        return new DaoTable<>(name, type, new String[0], new String[]{"id"}, true);
    }

    static String[] key(String... fieldNames) {
        return fieldNames;
    }

    /** Column name of a bean field. */
    static String column(String fieldName) {
        if (fieldName.equals("id")) {
            return ROW_ID;
        }
        return SQL_WORDS.contains(fieldName.toLowerCase()) ? fieldName + "_" : fieldName;
    }

    private String idColumn() {
        return textId ? "id" : ROW_ID;
    }

    String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        sb.append(textId ? "id TEXT PRIMARY KEY" : ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sb.append(", ").append(column(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        if (uniqueKey.length > 0) {
            sb.append(", UNIQUE (");
            for (int i = 0; i < uniqueKey.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(column(uniqueKey[i]));
            }
            sb.append(')');
        }
        return sb.append(')').toString();
    }

    private static String sqlType(Class<?> c) {
        if (c == String.class) {
            return "TEXT";
        }
        if (c == float.class || c == Float.class || c == double.class || c == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** "a ASC, b ASC, _id ASC" for order 1, DESC for {@link DaoHelper#ORDER_DESC}. */
    String orderBy(int order) {
        String dir = order == DaoHelper.ORDER_DESC ? " DESC" : " ASC";
        StringBuilder sb = new StringBuilder();
        for (String f : orderColumns) {
            sb.append(column(f)).append(dir).append(", ");
        }
        // rows saved earlier come first among equals; text-keyed tables use the implicit rowid
        sb.append(textId ? "rowid" : ROW_ID).append(dir);
        return sb.toString();
    }

    boolean hasUniqueKey() {
        return uniqueKey.length > 0;
    }

    boolean isSingleRow() {
        return singleRow;
    }

    ContentValues toValues(T bean) {
        ContentValues cv = new ContentValues();
        try {
            Object id = idField.get(bean);
            if (singleRow) {
                cv.put(ROW_ID, 1L);
            } else if (id != null) {
                if (textId) {
                    cv.put("id", (String) id);
                } else {
                    cv.put(ROW_ID, (Long) id);
                }
            }
            for (Field f : fields) {
                put(cv, column(f.getName()), f.get(bean));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    private static void put(ContentValues cv, String col, Object v) {
        if (v == null) {
            cv.putNull(col);
        } else if (v instanceof String) {
            cv.put(col, (String) v);
        } else if (v instanceof Boolean) {
            cv.put(col, (Boolean) v ? 1 : 0);
        } else if (v instanceof Integer) {
            cv.put(col, (Integer) v);
        } else if (v instanceof Long) {
            cv.put(col, (Long) v);
        } else if (v instanceof Float) {
            cv.put(col, (Float) v);
        } else if (v instanceof Double) {
            cv.put(col, (Double) v);
        } else {
            throw new IllegalArgumentException("unsupported column type " + v.getClass());
        }
    }

    /**
     * selection "k1 = ? AND k2 = ?" and its arguments for the natural key of this record, or null
     * when a key value is missing (a record without its key is never matched to another).
     */
    String[] keySelection(ContentValues cv) {
        String[] result = new String[uniqueKey.length + 1];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < uniqueKey.length; i++) {
            String col = column(uniqueKey[i]);
            String v = cv.getAsString(col);
            if (v == null) {
                return null;
            }
            sb.append(i == 0 ? "" : " AND ").append(col).append(" = ?");
            result[i + 1] = v;
        }
        result[0] = sb.toString();
        return result;
    }

    void setRowId(T bean, long rowId) {
        if (textId || rowId < 0) {
            return;
        }
        try {
            idField.set(bean, rowId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    T fromCursor(Cursor c) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            int idIndex = c.getColumnIndex(idColumn());
            if (idIndex >= 0 && !c.isNull(idIndex)) {
                idField.set(bean, textId ? c.getString(idIndex) : (Object) c.getLong(idIndex));
            }
            for (Field f : fields) {
                int i = c.getColumnIndex(column(f.getName()));
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(bean, null);
                    }
                } else if (t == String.class) {
                    f.set(bean, c.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    f.set(bean, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(bean, c.getLong(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(bean, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(bean, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(bean, c.getDouble(i));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
