/*
 * Backs an RmLikeInfo object with a row of the class_RmLikeInfo table, reading and writing its two
 * columns (an integer primary key createAt and a nullable string strRmLikeInfo) through the
 * proxy's row after checking that its Realm is still usable. Static helpers create the table with
 * its primary key and search index, check an existing table's schema and return its column
 * indices, and build managed objects from JSON or from unmanaged objects. The insert helpers write
 * rows directly through native table calls and record each source object's row index in a
 * caller-supplied map. The copy helpers share an identity cache so that a source object met twice
 * maps to one managed object. A proxy's Realm and row must be set through its ProxyState before
 * any accessor is called.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmLikeInfo;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RmLikeInfoRealmProxy extends RmLikeInfo
    implements RealmObjectProxy, RmLikeInfoRealmProxyInterface {

    /**
     * Holds the column index of each field in the RmLikeInfo table. Both indices are also recorded
     * in a map keyed by field name, so the keys must match the names in FIELD_NAMES.
     */
    static final class RmLikeInfoColumnInfo extends ColumnInfo {
        public final long createAtIndex;
        public final long strRmLikeInfoIndex;

        /**
         * Looks up each column by name in the given table, so the indices follow the table's
         * actual layout rather than the order of FIELD_NAMES.
         */
        RmLikeInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.createAtIndex = getValidColumnIndex(path, table, "RmLikeInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);
            this.strRmLikeInfoIndex = getValidColumnIndex(path, table, "RmLikeInfo", "strRmLikeInfo");
            indicesMap.put("strRmLikeInfo", this.strRmLikeInfoIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by all accessors; proxyState holds the Realm and row that this object
     * reads and writes.
     */
    private final RmLikeInfoColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Same order as the columns added in initTable: createAt first, then strRmLikeInfo. The list
     * cannot be modified.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> names = new ArrayList<String>();
        names.add("createAt");
        names.add("strRmLikeInfo");
        FIELD_NAMES = Collections.unmodifiableList(names);
    }

    /**
     * The cast throws ClassCastException if the ColumnInfo belongs to another class. Only the
     * column info and state holder are set here; the Realm and row are attached later through
     * realmGet$proxyState(), as createOrUpdateUsingJsonObject and copyOrUpdate do before any field
     * is touched.
     */
    RmLikeInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmLikeInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmLikeInfo.class, this);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$createAt() {
        // Every getter and setter checks the Realm first, so an unusable Realm fails here before
        // the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps its low 32 bits; values written by
        // realmSet$createAt come from an int, so they round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createAtIndex);
    }

    @Override
    public void realmSet$createAt(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long without loss.
        proxyState.getRow$realm().setLong(columnInfo.createAtIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$strRmLikeInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.strRmLikeInfoIndex);
    }

    @Override
    public void realmSet$strRmLikeInfo(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null becomes a column null, which the table allows because initTable creates this column
        // as nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRmLikeInfoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRmLikeInfoIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; an existing table is returned as
     * it is, whatever its columns, and validateTable is what checks them.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmLikeInfo")) {
            Table table = transaction.getTable("class_RmLikeInfo");
            // The third argument is nullability: createAt is non-nullable and strRmLikeInfo
            // nullable. Columns are added in the same order as FIELD_NAMES.
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.addColumn(RealmFieldType.STRING, "strRmLikeInfo", true);
            // The search index and the primary key on createAt are both required later by
            // validateTable, so a table made here passes those checks.
            table.addSearchIndex(table.getColumnIndex("createAt"));
            table.setPrimaryKey("createAt");
            return table;
        }
        return transaction.getTable("class_RmLikeInfo");
    }

    /**
     * Checks run in a fixed order: table present, exactly two columns, then name, type,
     * nullability, primary key and index for createAt, then name, type and nullability for
     * strRmLikeInfo. The first failed check throws; on success the column indices are returned in
     * the form the constructor expects.
     */
    public static RmLikeInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmLikeInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmLikeInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmLikeInfo");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only columns 0 and 1 are read, which covers the table because the count was just checked
        // to be 2.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and null-value checks below
        // need the column indices.
        final RmLikeInfoColumnInfo columnInfo = new RmLikeInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        }
        // A nullable createAt column is rejected only when it actually holds a null; this throws
        // IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column index with the index of createAt, so a primary
        // key on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("strRmLikeInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'strRmLikeInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strRmLikeInfo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'strRmLikeInfo' in existing Realm file.");
        }
        // strRmLikeInfo must be nullable; a non-nullable column throws here.
        if (!table.isColumnNullable(columnInfo.strRmLikeInfoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'strRmLikeInfo' is required. Either set @Required to field 'strRmLikeInfo' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RmLikeInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose createAt matches the JSON value is wrapped in a new
     * proxy; if update is false or no row matches, an object is created. Fields are then set only
     * for keys present in the JSON, so an absent key leaves the field unchanged. Example:
     * {"createAt":7} with update true and a row keyed 7 yields a proxy on that row, createAt
     * rewritten as 7 and strRmLikeInfo untouched.
     */
    @SuppressWarnings("cast")
    public static RmLikeInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmLikeInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RmLikeInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no row with this primary key
            long rowIndex = -1L;
            // JSONObject.isNull is true for a missing key as well as for JSON null, so both leave
            // rowIndex at -1 and fall through to creation.
            if (!json.isNull("createAt")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
            }
            if (rowIndex != -1L) {
                // A proxy built directly needs its Realm and row set before the setters below can
                // use them.
                obj = new io.realm.RmLikeInfoRealmProxy(realm.schema.getColumnInfo(RmLikeInfo.class));
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // Three creation paths: an explicit null key, a value passed to realm.get, or no key
            // at all.
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    obj = (io.realm.RmLikeInfoRealmProxy) realm.createObject(RmLikeInfo.class, (Object) null);
                } else {
                    obj = (io.realm.RmLikeInfoRealmProxy) realm.get(RmLikeInfo.class, json.getInt("createAt"));
                }
            } else {
                obj = (io.realm.RmLikeInfoRealmProxy) realm.createObject(RmLikeInfo.class);
            }
        }
        // A JSON null for createAt reaches this point and throws IllegalArgumentException, after
        // the creation step above has already run.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                obj.realmSet$createAt(json.getInt("createAt"));
            }
        }
        // An absent key leaves the field as it is, while an explicit null clears it.
        if (json.has("strRmLikeInfo")) {
            if (json.isNull("strRmLikeInfo")) {
                obj.realmSet$strRmLikeInfo(null);
            } else {
                obj.realmSet$strRmLikeInfo(json.getString("strRmLikeInfo"));
            }
        }
        return obj;
    }

    /**
     * The object is created before the stream is read, and each field is set as its name appears.
     * The reader must be positioned at the start of a JSON object; names other than the two fields
     * are skipped.
     */
    public static RmLikeInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final RmLikeInfo obj = realm.createObject(RmLikeInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmLikeInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
                }
            } else if (name.equals("strRmLikeInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmLikeInfoRealmProxyInterface) obj).realmSet$strRmLikeInfo(null);
                } else {
                    ((RmLikeInfoRealmProxyInterface) obj).realmSet$strRmLikeInfo(reader.nextString());
                }
            } else {
                // Skipping the unknown value keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace after the last field.
        reader.endObject();
        return obj;
    }

    /**
     * Order of outcomes: an object from a Realm on another thread is rejected, an object already
     * in this Realm is returned, a source already in the cache returns its earlier result, and
     * otherwise, with update true, the row matching createAt is updated; every other case goes to
     * copy.
     */
    @SuppressWarnings("cast")
    public static RmLikeInfo copyOrUpdate(Realm realm, RmLikeInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object that already belongs to a Realm with the same getPath() is returned as it is,
        // not copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by source object, so one operation that meets the same source twice
        // returns the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmLikeInfo) cachedRealmObject;
        } else {
            RmLikeInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmLikeInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RmLikeInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1L) {
                    realmObject = new io.realm.RmLikeInfoRealmProxy(realm.schema.getColumnInfo(RmLikeInfo.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The new proxy is cached before update runs, so a repeat of this source
                    // object returns it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row with this createAt, so the update turns into a copy; the original
                    // update flag is still passed on.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Gets the managed object through realm.get keyed by the source's createAt, caches it, then
     * copies both fields from the source. The cache entry is added before the field writes.
     */
    public static RmLikeInfo copy(Realm realm, RmLikeInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmLikeInfo) cachedRealmObject;
        } else {
            RmLikeInfo realmObject = realm.get(RmLikeInfo.class, ((RmLikeInfoRealmProxyInterface) newObject).realmGet$createAt());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmLikeInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmLikeInfoRealmProxyInterface) newObject).realmGet$createAt());
            ((RmLikeInfoRealmProxyInterface) realmObject).realmSet$strRmLikeInfo(((RmLikeInfoRealmProxyInterface) newObject).realmGet$strRmLikeInfo());
            return realmObject;
        }
    }


    /**
     * An object already managed by this Realm only reports its row index. Otherwise a new empty
     * row is added, createAt and a non-null string are written through native calls, and the row
     * index is cached and returned.
     */
    public static long insert(Realm realm, RmLikeInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmLikeInfo.class);
        // The native table pointer is fetched once and passed to each of the static native calls
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        RmLikeInfoColumnInfo columnInfo = (RmLikeInfoColumnInfo) realm.schema.getColumnInfo(RmLikeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Boxes the int key.
        Integer primaryKeyValue = ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt();
        // -1 means no row with this primary key
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
            }
        } else {
            // An existing row with the same createAt makes insert throw rather than overwrite it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object's row index in the caller's map.
        cache.put(object, rowIndex);
        String realmGet$strRmLikeInfo = ((RmLikeInfoRealmProxyInterface)object).realmGet$strRmLikeInfo();
        if (realmGet$strRmLikeInfo != null) {
            // Only a non-null string is written; for null the new row's column keeps whatever it
            // was created with.
            Table.nativeSetString(tableNativePtr, columnInfo.strRmLikeInfoIndex, rowIndex, realmGet$strRmLikeInfo);
        }
        return rowIndex;
    }

    /**
     * Table, pointer, column info and primary key column are looked up once for the whole batch.
     * Each object gets the same handling as the single-object insert, except that an object
     * already in the cache is skipped, so a repeated instance is written once. The cast throws
     * ClassCastException if the iterator yields another model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmLikeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmLikeInfoColumnInfo columnInfo = (RmLikeInfoColumnInfo) realm.schema.getColumnInfo(RmLikeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmLikeInfo object = null;
        while (objects.hasNext()) {
            object = (RmLikeInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already in this Realm are recorded with their existing row index and
                // nothing is written.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Integer primaryKeyValue = ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
            }
            if (rowIndex == -1L) {
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                if (primaryKeyValue != null) {
                    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
                }
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$strRmLikeInfo = ((RmLikeInfoRealmProxyInterface)object).realmGet$strRmLikeInfo();
            if (realmGet$strRmLikeInfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.strRmLikeInfoIndex, rowIndex, realmGet$strRmLikeInfo);
            }

        }
    }

    /**
     * Same as insert except that an existing row with the same createAt is reused and overwritten
     * instead of causing an exception. Example: a row with createAt 3 and string "a", given an
     * object with createAt 3 and a null string, keeps the same row and ends with a null string.
     */
    public static long insertOrUpdate(Realm realm, RmLikeInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmLikeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmLikeInfoColumnInfo columnInfo = (RmLikeInfoColumnInfo) realm.schema.getColumnInfo(RmLikeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
        }
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
            }
        }
        cache.put(object, rowIndex);
        String realmGet$strRmLikeInfo = ((RmLikeInfoRealmProxyInterface)object).realmGet$strRmLikeInfo();
        if (realmGet$strRmLikeInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmLikeInfoIndex, rowIndex, realmGet$strRmLikeInfo);
        } else {
            // The explicit null is needed because a reused row may still hold an earlier string.
            Table.nativeSetNull(tableNativePtr, columnInfo.strRmLikeInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Per-object behaviour is the same as insertOrUpdate, with cached objects skipped as in
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmLikeInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmLikeInfoColumnInfo columnInfo = (RmLikeInfoColumnInfo) realm.schema.getColumnInfo(RmLikeInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmLikeInfo object = null;
        while (objects.hasNext()) {
            object = (RmLikeInfo) objects.next();
            // A repeated instance is skipped, so its first occurrence in the iterator decides what
            // is written.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Integer primaryKeyValue = ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
            }
            if (rowIndex == -1L) {
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                if (primaryKeyValue != null) {
                    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmLikeInfoRealmProxyInterface)object).realmGet$createAt());
                }
            }
            cache.put(object, rowIndex);
            String realmGet$strRmLikeInfo = ((RmLikeInfoRealmProxyInterface)object).realmGet$strRmLikeInfo();
            if (realmGet$strRmLikeInfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.strRmLikeInfoIndex, rowIndex, realmGet$strRmLikeInfo);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.strRmLikeInfoIndex, rowIndex);
            }

        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or for a null object. The cache stores each
     * copy with the shallowest depth at which it was reached: meeting it again at the same or a
     * greater depth returns the cached copy, while meeting it at a shallower depth reuses that
     * copy, lowers minDepth and copies the fields again. Example: first reached at depth 2, later
     * at depth 1, so minDepth becomes 1.
     */
    public static RmLikeInfo createDetachedCopy(RmLikeInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RmLikeInfo unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new RmLikeInfo();
            // Registered in the cache before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RmLikeInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmLikeInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        ((RmLikeInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmLikeInfoRealmProxyInterface) realmObject).realmGet$createAt());
        ((RmLikeInfoRealmProxyInterface) unmanagedObject).realmSet$strRmLikeInfo(((RmLikeInfoRealmProxyInterface) realmObject).realmGet$strRmLikeInfo());
        return unmanagedObject;
    }

    /**
     * Only strRmLikeInfo is written; createAt is left alone because copyOrUpdate found this row by
     * that same value.
     */
    static RmLikeInfo update(Realm realm, RmLikeInfo realmObject, RmLikeInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmLikeInfoRealmProxyInterface) realmObject).realmSet$strRmLikeInfo(((RmLikeInfoRealmProxyInterface) newObject).realmGet$strRmLikeInfo());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When the object is no longer valid, a fixed string is returned and the accessors, which
        // would throw on the Realm check, are not called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RmLikeInfo = [{createAt:5},{strRmLikeInfo:null}].
        StringBuilder stringBuilder = new StringBuilder("RmLikeInfo = [");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRmLikeInfo:");
        stringBuilder.append(realmGet$strRmLikeInfo() != null ? realmGet$strRmLikeInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from getPath(), the table name and the row index, not from field values, and
     * matches what equals compares. Example: rowIndex 5 adds (int)(5 ^ 0) = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit row index into an int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm path, table
     * name and row index, even if they are different instances; field values are not compared.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means an RmLikeInfo that is not a proxy never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RmLikeInfoRealmProxy aRmLikeInfo = (RmLikeInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmLikeInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmLikeInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRmLikeInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
