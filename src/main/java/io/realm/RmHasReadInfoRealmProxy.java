/*
 * Maps the RmHasReadInfo model onto a Realm table named class_RmHasReadInfo, which has one integer
 * column, createAt, serving as indexed primary key. initTable creates that table, and
 * validateTable checks an existing one and returns the column-index holder that every proxy
 * instance needs to read and write its row through ProxyState. Static helpers build managed
 * objects from JSON, copy or insert unmanaged objects keyed by createAt, and make detached copies.
 * They fill caller-supplied identity maps, so an object seen twice in one pass maps to the same
 * row or copy. Equality and hashing depend on Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmHasReadInfo;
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

/**
 * Managed view of one row: the getter and setter go to the createAt cell of the row held in
 * proxyState, not to a Java field, after first checking that the owning Realm is still valid.
 */
public class RmHasReadInfoRealmProxy extends RmHasReadInfo
    implements RealmObjectProxy, RmHasReadInfoRealmProxyInterface {

    /**
     * Holds the createAt column index resolved against one concrete table; validateTable builds
     * it, and proxies are constructed with it.
     */
    static final class RmHasReadInfoColumnInfo extends ColumnInfo {

        public final long createAtIndex;

        RmHasReadInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            // The same index is kept in the typed field for direct access and in the name-keyed
            // map handed to setIndicesMap.
            this.createAtIndex = getValidColumnIndex(path, table, "RmHasReadInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);
            setIndicesMap(indicesMap);
        }
    }

    private final RmHasReadInfoColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Persisted field names in declaration order, wrapped unmodifiable so that callers of
     * getFieldNames share one list they cannot change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("createAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be an RmHasReadInfoColumnInfo or the cast throws; Realm and row are
     * attached afterwards through realmGet$proxyState(), as createOrUpdateUsingJsonObject and
     * copyOrUpdate do.
     */
    RmHasReadInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmHasReadInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmHasReadInfo.class, this);
    }

    @Override
    public int realmGet$createAt() {
        proxyState.getRealm$realm().checkIfValid();
        // The cell is read as a 64-bit long and narrowed to int, so a stored 4294967297 would come
        // back as 1.
        return (int) proxyState.getRow$realm().getLong(this.columnInfo.createAtIndex);
    }

    @Override
    public void realmSet$createAt(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(this.columnInfo.createAtIndex, value);
    }

    /**
     * On first use, creates the table with createAt as a non-nullable integer column, then adds a
     * search index and the primary key on it. An existing table is returned as found, with no
     * shape checks; those belong to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmHasReadInfo")) {
            Table table = transaction.getTable("class_RmHasReadInfo");
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.addSearchIndex(table.getColumnIndex("createAt"));
            table.setPrimaryKey("createAt");
            return table;
        }
        return transaction.getTable("class_RmHasReadInfo");
    }

    /**
     * Rejects a table whose shape differs from the model, in this order: missing table, wrong
     * column count, missing createAt, non-integer createAt, nulls in a nullable createAt, createAt
     * not primary key, createAt not indexed. The first mismatch found is the one reported.
     */
    public static RmHasReadInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmHasReadInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmHasReadInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmHasReadInfo");
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The bound of 1 equals the column count confirmed just above, so every column's name and
        // type ends up in the map.
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RmHasReadInfoColumnInfo columnInfo = new RmHasReadInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        }
        // A nullable createAt column passes only if no row holds null, because the model field is
        // a primitive int; this case throws IllegalStateException rather than a migration
        // exception.
        if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmHasReadInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, a row whose createAt equals the JSON value is wrapped in a fresh proxy.
     * Otherwise, or when nothing matches, a new object is made. Example: update true and json
     * {createAt: 5}: if a row holds 5 it is reused, and if not, the object is obtained through
     * realm.get with key 5.
     */
    @SuppressWarnings("cast")
    public static RmHasReadInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmHasReadInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RmHasReadInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // JSONObject.isNull is also true for an absent key, so a missing or null createAt
            // leaves rowIndex at -1 and no existing row is matched.
            if (!json.isNull("createAt")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
            }
            if (rowIndex != -1) {
                obj = new RmHasReadInfoRealmProxy(realm.schema.getColumnInfo(RmHasReadInfo.class));
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }

        if (obj == null) {
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    obj = (RmHasReadInfoRealmProxy) realm.createObject(RmHasReadInfo.class, null);
                } else {
                    // The JSON value is passed as the key when the object is obtained, so the row
                    // is keyed from the start.
                    obj = (RmHasReadInfoRealmProxy) realm.get(RmHasReadInfo.class, json.getInt("createAt"));
                }
            } else {
                obj = (RmHasReadInfoRealmProxy) realm.createObject(RmHasReadInfo.class);
            }
        }

        // This writes the same key the object already carries; a JSON null is refused because the
        // column is not nullable.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmHasReadInfoRealmProxyInterface) obj).realmSet$createAt(json.getInt("createAt"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream, which must be positioned at its start. The managed
     * object is created before any field is read, then createAt is set from its token and every
     * other name is skipped.
     */
    public static RmHasReadInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RmHasReadInfo obj = realm.createObject(RmHasReadInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmHasReadInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed RmHasReadInfo for the given object. Objects from a Realm on another thread
     * are refused, objects already managed by a Realm at the same path come back unchanged, and
     * cached sources return their earlier result. Otherwise, with update true, an existing row
     * with an equal createAt is wrapped and passed to update; with no match, or with update false,
     * copy creates a new one.
     */
    public static RmHasReadInfo copyOrUpdate(Realm realm, RmHasReadInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmHasReadInfo) cachedRealmObject;
        } else {
            RmHasReadInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmHasReadInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1) {
                    realmObject = new RmHasReadInfoRealmProxy(realm.schema.getColumnInfo(RmHasReadInfo.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Caching the source before update means a later occurrence of the same source
                    // object in this pass resolves to this same managed row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row holds this key, so the copy path below creates one instead.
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
     * The source is cached before its field is written, so any later lookup of it in the same pass
     * returns this managed object. The createAt write repeats the key already given when the
     * object was obtained.
     */
    public static RmHasReadInfo copy(Realm realm, RmHasReadInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmHasReadInfo) cachedRealmObject;
        } else {
            RmHasReadInfo realmObject = realm.get(RmHasReadInfo.class, ((RmHasReadInfoRealmProxyInterface) newObject).realmGet$createAt());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((RmHasReadInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmHasReadInfoRealmProxyInterface) newObject).realmGet$createAt());
            return realmObject;
        }
    }

    /**
     * Writes the object directly to the native table without creating a proxy and returns its row
     * index. An object already managed by a Realm at the same path just reports its own row index.
     * If a row with the same createAt exists, throwDuplicatePrimaryKeyException is called instead
     * of adding a row.
     */
    public static long insert(Realm realm, RmHasReadInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmHasReadInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmHasReadInfoColumnInfo columnInfo = (RmHasReadInfoColumnInfo) realm.schema.getColumnInfo(RmHasReadInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            // Adds one empty row and then fills its primary key cell; this new row index is what
            // gets cached and returned.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
            }
        } else {
            // A row with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each element. Elements already in the cache are skipped,
     * so a repeated object is written once, and objects managed by this Realm are cached with
     * their own row index and not written. Every element is cast to RmHasReadInfo, so the iterator
     * must yield only that type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmHasReadInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmHasReadInfoColumnInfo columnInfo = (RmHasReadInfoColumnInfo) realm.schema.getColumnInfo(RmHasReadInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmHasReadInfo object = null;
        while (objects.hasNext()) {
            object = (RmHasReadInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Integer primaryKeyValue = ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
                }
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
                    }
                } else {
                    // A row with this primary key already exists
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same createAt has its index returned and
     * cached and nothing is written, since createAt is the only column and already matches.
     * Example: createAt 7 with a row at index 3 holding 7 returns 3.
     */
    public static long insertOrUpdate(Realm realm, RmHasReadInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmHasReadInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmHasReadInfoColumnInfo columnInfo = (RmHasReadInfoColumnInfo) realm.schema.getColumnInfo(RmHasReadInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
            }
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-Realm handling as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmHasReadInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmHasReadInfoColumnInfo columnInfo = (RmHasReadInfoColumnInfo) realm.schema.getColumnInfo(RmHasReadInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmHasReadInfo object = null;
        while (objects.hasNext()) {
            object = (RmHasReadInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Integer primaryKeyValue = ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
                }
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmHasReadInfoRealmProxyInterface) object).realmGet$createAt());
                    }
                }
                cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Makes an unmanaged RmHasReadInfo holding the current createAt, or returns null past maxDepth
     * or for null input. A cached copy made at the same or a shallower depth is returned
     * unchanged. One made deeper has its minDepth lowered to the current depth and its field
     * refreshed. Example: a copy cached at depth 2 and requested at depth 1 gets minDepth 1 and
     * re-reads createAt.
     */
    public static RmHasReadInfo createDetachedCopy(RmHasReadInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RmHasReadInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or newer version
            if (currentDepth >= cachedObject.minDepth) {
                return (RmHasReadInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmHasReadInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Update cache with newer object
            }
        } else {
            unmanagedObject = new RmHasReadInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RmHasReadInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmHasReadInfoRealmProxyInterface) realmObject).realmGet$createAt());
        return unmanagedObject;
    }

    /**
     * Nothing is copied: the row was matched by createAt, the only field, so it already holds the
     * new object's value.
     */
    static RmHasReadInfo update(Realm realm, RmHasReadInfo realmObject, RmHasReadInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        return realmObject;
    }

    @Override
    public String toString() {
        // A removed or closed object prints a placeholder instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RmHasReadInfo = [");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things equals compares, Realm path, table name and row index, so
     * proxies over one row hash alike; the long index is folded to int by xoring its two halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RmHasReadInfoRealmProxy aRmHasReadInfo = (RmHasReadInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmHasReadInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmHasReadInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRmHasReadInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
