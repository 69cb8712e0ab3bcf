package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm Java 1.2's Table (Realm is not served; see io.realm.Realm, an in-memory
 * store): the members the generated proxies call, under their ProGuard names (the static native*
 * ones under their own). Nothing creates a proxy here, so every member throws.
 */
public class Table {

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Realm stand-in: no tables");
    }

    /** getColumnIndex(name). */
    public long a(String columnName) {
        throw unsupported();
    }

    /** addColumn(type, name, nullable). */
    public long a(RealmFieldType type, String name, boolean isNullable) {
        throw unsupported();
    }

    /** addColumnLink(type, name, target). */
    public long a(RealmFieldType type, String name, Table target) {
        throw unsupported();
    }

    /** hasSameSchema(table). */
    public boolean a(Table table) {
        throw unsupported();
    }

    /** getNativeTablePointer. */
    public long b() {
        throw unsupported();
    }

    /** isColumnNullable(columnIndex). */
    public boolean b(long columnIndex) {
        throw unsupported();
    }

    /** setPrimaryKey(columnName). */
    public void b(String columnName) {
        throw unsupported();
    }

    /** throwDuplicatePrimaryKeyException(value). */
    public static void b(Object value) {
        throw unsupported();
    }

    /** findFirstString(columnIndex, value). */
    public long c(long columnIndex, String value) {
        throw unsupported();
    }

    /** setLink(columnIndex, rowIndex, value). */
    public void c(long columnIndex, long rowIndex, long value) {
        throw unsupported();
    }

    /** getColumnName(columnIndex). */
    public String e(long columnIndex) {
        throw unsupported();
    }

    /** getColumnType(columnIndex). */
    public RealmFieldType f(long columnIndex) {
        throw unsupported();
    }

    /** getColumnCount. */
    public long g() {
        throw unsupported();
    }

    /** findFirstNull(columnIndex). */
    public long I(long columnIndex) {
        throw unsupported();
    }

    /** getPrimaryKey. */
    public long k() {
        throw unsupported();
    }

    /** getLinkTarget(columnIndex). */
    public Table l(long columnIndex) {
        throw unsupported();
    }

    /** getUncheckedRow(rowIndex). */
    public Row m(long rowIndex) {
        throw unsupported();
    }

    /** findFirstLong(columnIndex, value). */
    public long m(long columnIndex, long value) {
        throw unsupported();
    }

    /** addSearchIndex(columnIndex). */
    public void p(long columnIndex) {
        throw unsupported();
    }

    /** getName. */
    public String q() {
        throw unsupported();
    }

    /** hasSearchIndex(columnIndex). */
    public boolean s(long columnIndex) {
        throw unsupported();
    }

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
