package io.realm.internal;

/**
 * Stand-in for Realm Java 1.2's Row (Realm is not served; see io.realm.Realm, an in-memory store):
 * the row accessors the generated proxies call, under their ProGuard names. Nothing implements it
 * here.
 */
public interface Row {

    /** isNullLink. */
    boolean a(long columnIndex);

    /** setLong. */
    void a(long columnIndex, long value);

    /** setString. */
    void a(long columnIndex, String value);

    /** setBoolean. */
    void a(long columnIndex, boolean value);

    /** getTable. */
    Table b();

    /** setLink. */
    void b(long columnIndex, long targetRowIndex);

    /** getIndex. */
    long c();

    /** setNull. */
    void c(long columnIndex);

    /** getLong. */
    long f(long columnIndex);

    /** getBoolean. */
    boolean g(long columnIndex);

    /** getString. */
    String k(long columnIndex);

    /** getLink. */
    long m(long columnIndex);

    /** nullifyLink. */
    void o(long columnIndex);
}
