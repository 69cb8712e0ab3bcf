package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm Java 1.2's Table (Realm is not served; see io.realm.Realm, an in-memory
 * store): the members the generated proxies call. Nothing creates a proxy here, so every member
 * throws.
 */
public class Table {

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Realm stand-in: no tables");
    }

    /**
     * Realm returns -1 for a name the table lacks; this stub throws for every name.
     */
    public long getColumnIndex(String columnName) {
        throw unsupported();
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        throw unsupported();
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        throw unsupported();
    }

    public boolean hasSameSchema(Table table) {
        throw unsupported();
    }

    public long getNativeTablePointer() {
        throw unsupported();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw unsupported();
    }

    public void setPrimaryKey(String columnName) {
        throw unsupported();
    }

    /**
     * Realm also throws here, but with a message that names the duplicate value; this stub ignores
     * value.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw unsupported();
    }

    public long findFirstString(long columnIndex, String value) {
        throw unsupported();
    }

    public void setLink(long columnIndex, long rowIndex, long value) {
        throw unsupported();
    }

    public String getColumnName(long columnIndex) {
        throw unsupported();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw unsupported();
    }

    public long getColumnCount() {
        throw unsupported();
    }

    public long findFirstNull(long columnIndex) {
        throw unsupported();
    }

    public long getPrimaryKey() {
        throw unsupported();
    }

    public Table getLinkTarget(long columnIndex) {
        throw unsupported();
    }

    public Row getUncheckedRow(long rowIndex) {
        throw unsupported();
    }

    public long findFirstLong(long columnIndex, long value) {
        throw unsupported();
    }

    public void addSearchIndex(long columnIndex) {
        throw unsupported();
    }

    public String getName() {
        throw unsupported();
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw unsupported();
    }

    /**
     * Realm declares these static methods native, backed by its core library; here they are plain
     * Java methods that throw.
     */
    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        throw unsupported();
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        throw unsupported();
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        throw unsupported();
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        throw unsupported();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        throw unsupported();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
        throw unsupported();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw unsupported();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value) {
        throw unsupported();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        throw unsupported();
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw unsupported();
    }
}
