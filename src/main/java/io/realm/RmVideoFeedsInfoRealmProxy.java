/*
 * Maps RmVideoFeedsInfo objects onto rows of the "class_RmVideoFeedsInfo" Realm table, which has
 * an int primary-key column createAt with a search index and a nullable string column
 * strRmVideoFeedsInfo. Each proxy holds a ProxyState with a Realm and a row; its accessors check
 * that the Realm is valid, then read or write cells through the column indices that validateTable
 * resolves into RmVideoFeedsInfoColumnInfo. initTable creates the table, and validateTable then
 * checks it against the expected schema. Static helpers bring data in from a JSONObject, a
 * JsonReader or an unmanaged object (copyOrUpdate, copy, update), or write it straight to the
 * native table (insert, insertOrUpdate). A per-call cache maps each source object to one managed
 * result. createDetachedCopy goes the other way, and equals and hashCode identify a proxy by Realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmVideoFeedsInfo;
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

public class RmVideoFeedsInfoRealmProxy extends RmVideoFeedsInfo
        implements RealmObjectProxy, RmVideoFeedsInfoRealmProxyInterface {

    /**
     * Holds the column index of each field, looked up by name in the given table. The
     * name-to-index map is also handed to the ColumnInfo base through setIndicesMap, keyed by the
     * same field names.
     */
    static final class RmVideoFeedsInfoColumnInfo extends ColumnInfo {

        public final long createAtIndex;
        public final long strRmVideoFeedsInfoIndex;

        RmVideoFeedsInfoColumnInfo(String path, Table table) {
            // A capacity of 2 matches the two fields of this class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.createAtIndex = getValidColumnIndex(path, table, "RmVideoFeedsInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);
            this.strRmVideoFeedsInfoIndex = getValidColumnIndex(path, table, "RmVideoFeedsInfo", "strRmVideoFeedsInfo");
            indicesMap.put("strRmVideoFeedsInfo", this.strRmVideoFeedsInfoIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Same names and order as the columns initTable adds. The list is unmodifiable because
     * getFieldNames hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("createAt");
        fieldNames.add("strRmVideoFeedsInfo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by the constructor through a cast, so a ColumnInfo of any other subtype fails there with
     * a ClassCastException.
     */
    private final RmVideoFeedsInfoColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * The new ProxyState has no Realm or row yet. Callers such as createOrUpdateUsingJsonObject
     * and copyOrUpdate set both through setRealm$realm and setRow$realm before any accessor runs,
     * because every accessor uses both.
     */
    RmVideoFeedsInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmVideoFeedsInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmVideoFeedsInfo.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$createAt() {
        // checkIfValid runs before every row access, so use of a closed or invalid Realm fails
        // here.
        proxyState.getRealm$realm().checkIfValid();
        // The cell is read as a long and narrowed to int, which keeps only the low 32 bits: a
        // stored 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createAtIndex);
    }

    @Override
    public void realmSet$createAt(int value) {
        // The int value is widened to long when it is written into the primary-key column.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        proxyState.getRow$realm().setLong(columnInfo.createAtIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$strRmVideoFeedsInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.strRmVideoFeedsInfoIndex);
    }

    @Override
    public void realmSet$strRmVideoFeedsInfo(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null is written with setNull, which is allowed because initTable creates this column
        // as nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRmVideoFeedsInfoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.strRmVideoFeedsInfoIndex, value);
        }
    }

    /**
     * Builds the table only when it is absent: a non-nullable INTEGER createAt, a nullable STRING
     * strRmVideoFeedsInfo, a search index on createAt, and createAt as the primary key. An
     * existing table is returned unchanged, with no check of its columns; checking is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmVideoFeedsInfo")) {
            Table table = transaction.getTable("class_RmVideoFeedsInfo");
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.addColumn(RealmFieldType.STRING, "strRmVideoFeedsInfo", true);
            // validateTable later requires both the search index and the primary key on createAt,
            // so both are set here.
            table.addSearchIndex(table.getColumnIndex("createAt"));
            table.setPrimaryKey("createAt");
            return table;
        }
        return transaction.getTable("class_RmVideoFeedsInfo");
    }

    /**
     * Checks in order that the table exists, that it has exactly two columns, and then for each
     * field its presence, type, nullability, primary key and index. The first mismatch throws
     * RealmMigrationNeededException, except for null values in createAt, which throw
     * IllegalStateException. On success it returns the column info used to build proxies.
     */
    public static RmVideoFeedsInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmVideoFeedsInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmVideoFeedsInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmVideoFeedsInfo");
        final long columnCount = table.getColumnCount();
        // A table with a third column fails here with "expected 2 but was 3", before any field
        // name is checked.
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " +  columnCount);
        }
        // The map lets the checks below look columns up by name, whatever their order in the
        // table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved through getValidColumnIndex before the presence checks that
        // follow.
        final RmVideoFeedsInfoColumnInfo columnInfo = new RmVideoFeedsInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        }
        // Only a nullable createAt column that actually holds a null fails here; a nullable column
        // with no null rows passes this check.
        if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        // The table's primary-key column index must equal the index of the column named createAt.
        if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("strRmVideoFeedsInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'strRmVideoFeedsInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strRmVideoFeedsInfo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'strRmVideoFeedsInfo' in existing Realm file.");
        }
        // The column must be nullable because realmSet$strRmVideoFeedsInfo and insertOrUpdate
        // write nulls into it.
        if (!table.isColumnNullable(columnInfo.strRmVideoFeedsInfoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'strRmVideoFeedsInfo' is required. Either set @Required to field 'strRmVideoFeedsInfo' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmVideoFeedsInfo";
    }

    /**
     * Returns the one shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, looks up an existing row by createAt and, on a hit, binds a fresh proxy to
     * that row. Otherwise it creates an object: createObject with a null key when createAt is JSON
     * null, realm.get with the int key when one is given, or createObject with no key. Fields
     * present in the JSON are then applied, and absent keys leave the row's values as they were.
     */
    @SuppressWarnings("cast")
    public static RmVideoFeedsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmVideoFeedsInfo obj = null;
        if (update) {
            Table table = realm.getTable(RmVideoFeedsInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // org.json's isNull is true for a missing key as well as an explicit null, so in both
            // cases rowIndex stays -1 and no lookup runs.
            if (!json.isNull("createAt")) {
                // The lookup reads the key with getLong, while creation and the later setter read
                // it with getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
            }
            if (rowIndex != -1) {
                obj = new RmVideoFeedsInfoRealmProxy(realm.schema.getColumnInfo(RmVideoFeedsInfo.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    obj = (RmVideoFeedsInfoRealmProxy) realm.createObject(RmVideoFeedsInfo.class, (Object) null);
                } else {
                    obj = (RmVideoFeedsInfoRealmProxy) realm.get(RmVideoFeedsInfo.class, json.getInt("createAt"));
                }
            } else {
                obj = (RmVideoFeedsInfoRealmProxy) realm.createObject(RmVideoFeedsInfo.class);
            }
        }
        // createAt is written again even on a found row, with the same value. A JSON null reaches
        // createObject above first, and this check then throws afterward.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmVideoFeedsInfoRealmProxyInterface) obj).realmSet$createAt(json.getInt("createAt"));
            }
        }
        // An absent key leaves the string as it is, while an explicit JSON null clears it.
        if (json.has("strRmVideoFeedsInfo")) {
            if (json.isNull("strRmVideoFeedsInfo")) {
                ((RmVideoFeedsInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsInfo(null);
            } else {
                ((RmVideoFeedsInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsInfo(json.getString("strRmVideoFeedsInfo"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading, with no primary-key lookup, and sets fields in
     * the order the stream gives them. The reader must be positioned at the start of an object.
     */
    public static RmVideoFeedsInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RmVideoFeedsInfo obj = realm.createObject(RmVideoFeedsInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader has moved past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmVideoFeedsInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
                }
            } else if (name.equals("strRmVideoFeedsInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmVideoFeedsInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsInfo(null);
                } else {
                    ((RmVideoFeedsInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsInfo(reader.nextString());
                }
            } else {
                // Unknown names have their values skipped so the loop stays aligned on the next
                // name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace of the object opened above.
        reader.endObject();
        return obj;
    }

    /**
     * Objects bound to a Realm on another thread are rejected. Objects already in a Realm with
     * this path are returned as they are, and cached sources return their earlier result.
     * Otherwise the source either updates the row with the same createAt (update true and a row
     * found) or is copied into a new object.
     */
    public static RmVideoFeedsInfo copyOrUpdate(Realm realm, RmVideoFeedsInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already bound to a Realm whose getPath() matches this one's is returned
        // unchanged, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by source object, so within one call a source maps to a single
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmVideoFeedsInfo) cachedRealmObject;
        } else {
            RmVideoFeedsInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmVideoFeedsInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The int key is widened to long for findFirstLong.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1) {
                    realmObject = new RmVideoFeedsInfoRealmProxy(realm.schema.getColumnInfo(RmVideoFeedsInfo.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The cache entry is added before update runs, so a later encounter of the
                    // same source returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // With no matching row the call falls back to copy, which still receives the
                    // original update flag.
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
     * Returns the cached result if there is one. Otherwise it gets the object by createAt through
     * realm.get, records it in the cache at once, and copies both fields from the source.
     */
    public static RmVideoFeedsInfo copy(Realm realm, RmVideoFeedsInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmVideoFeedsInfo) cachedRealmObject;
        } else {
            // The managed object is obtained with the source's key, and the source object itself
            // is not changed.
            RmVideoFeedsInfo realmObject = realm.get(RmVideoFeedsInfo.class, ((RmVideoFeedsInfoRealmProxyInterface) newObject).realmGet$createAt());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((RmVideoFeedsInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmVideoFeedsInfoRealmProxyInterface) newObject).realmGet$createAt());
            ((RmVideoFeedsInfoRealmProxyInterface) realmObject).realmSet$strRmVideoFeedsInfo(((RmVideoFeedsInfoRealmProxyInterface) newObject).realmGet$strRmVideoFeedsInfo());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table without building a proxy, and returns its
     * row index, which is also cached. An object already in this Realm returns its existing row. A
     * new key gets an empty row with the key set, and an existing key calls
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, RmVideoFeedsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmVideoFeedsInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsInfoColumnInfo columnInfo = (RmVideoFeedsInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        // The int from the getter is boxed to Integer here.
        Integer primaryKeyValue = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
            }
        } else {
            // Inserting two objects that both have createAt 5 makes the second one find the first
            // one's row and throw here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is written only once the row exists.
        cache.put(object, rowIndex);

        String realmGet$strRmVideoFeedsInfo = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$strRmVideoFeedsInfo();
        // A null string is not written, so the new row keeps the value its column starts with.
        if (realmGet$strRmVideoFeedsInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsInfoIndex, rowIndex, realmGet$strRmVideoFeedsInfo);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer, column info and primary-key index once, then handles
     * each object like the single-object insert. Objects already in the cache are skipped, so an
     * instance that appears twice in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RmVideoFeedsInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsInfoColumnInfo columnInfo = (RmVideoFeedsInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmVideoFeedsInfo object = null;
        while (objects.hasNext()) {
            object = (RmVideoFeedsInfo) objects.next();
            // When the same instance comes twice, its second occurrence is skipped here.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this Realm is recorded with its existing row index and
                    // not written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Integer primaryKeyValue = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
                }
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
                    }
                } else {
                    // A key that already has a row throws, as in the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$strRmVideoFeedsInfo = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$strRmVideoFeedsInfo();
                if (realmGet$strRmVideoFeedsInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsInfoIndex, rowIndex, realmGet$strRmVideoFeedsInfo);
                }
            }
        }
    }

    /**
     * Works like insert, except that a row with a matching createAt is reused instead of throwing.
     * The string column is always written, with nulls written explicitly, so an update can clear
     * an old value.
     */
    public static long insertOrUpdate(Realm realm, RmVideoFeedsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmVideoFeedsInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsInfoColumnInfo columnInfo = (RmVideoFeedsInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
            }
        }
        // The cache entry is added for both new and reused rows.
        cache.put(object, rowIndex);

        String realmGet$strRmVideoFeedsInfo = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$strRmVideoFeedsInfo();
        if (realmGet$strRmVideoFeedsInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsInfoIndex, rowIndex, realmGet$strRmVideoFeedsInfo);
        } else {
            // An explicit null overwrites any string left on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoFeedsInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate resolves the table data once and applies the single-object
     * steps to each object that is not yet cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RmVideoFeedsInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsInfoColumnInfo columnInfo = (RmVideoFeedsInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmVideoFeedsInfo object = null;
        while (objects.hasNext()) {
            object = (RmVideoFeedsInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Integer primaryKeyValue = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
                }
                // A row that is found is reused with no exception, unlike the batch insert.
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$createAt());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$strRmVideoFeedsInfo = ((RmVideoFeedsInfoRealmProxyInterface) object).realmGet$strRmVideoFeedsInfo();
                if (realmGet$strRmVideoFeedsInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsInfoIndex, rowIndex, realmGet$strRmVideoFeedsInfo);
                } else {
                    // A null clears the old string of a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoFeedsInfoIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RmVideoFeedsInfo that holds the current field values, and returns null
     * for null input or past maxDepth. The cache records the shallowest depth at which each source
     * was copied. A visit at the same or a greater depth returns the cached copy. A shallower
     * visit refills that copy and lowers its minDepth: a copy cached at depth 3 and met again at
     * depth 1 is refilled, and minDepth becomes 1.
     */
    public static RmVideoFeedsInfo createDetachedCopy(RmVideoFeedsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RmVideoFeedsInfo unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (RmVideoFeedsInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmVideoFeedsInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RmVideoFeedsInfo();
            // The new copy is cached before its fields are filled, with the current depth as its
            // minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RmVideoFeedsInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmVideoFeedsInfoRealmProxyInterface) realmObject).realmGet$createAt());
        ((RmVideoFeedsInfoRealmProxyInterface) unmanagedObject).realmSet$strRmVideoFeedsInfo(((RmVideoFeedsInfoRealmProxyInterface) realmObject).realmGet$strRmVideoFeedsInfo());
        return unmanagedObject;
    }

    /**
     * Copies only the string field; createAt already equals the key used to find realmObject.
     */
    static RmVideoFeedsInfo update(Realm realm, RmVideoFeedsInfo realmObject, RmVideoFeedsInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmVideoFeedsInfoRealmProxyInterface) realmObject).realmSet$strRmVideoFeedsInfo(((RmVideoFeedsInfoRealmProxyInterface) newObject).realmGet$strRmVideoFeedsInfo());
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity check comes first because the getters below would fail checkIfValid on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a row with key 5 and no string this yields "RmVideoFeedsInfo =
        // [{createAt:5},{strRmVideoFeedsInfo:null}]".
        StringBuilder stringBuilder = new StringBuilder("RmVideoFeedsInfo = [");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRmVideoFeedsInfo:");
        stringBuilder.append(realmGet$strRmVideoFeedsInfo() != null ? realmGet$strRmVideoFeedsInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same values equals compares, so equal
     * proxies get equal hashes. It needs a proxy bound to a Realm and a row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a plain unmanaged RmVideoFeedsInfo never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RmVideoFeedsInfoRealmProxy aRmVideoFeedsInfo = (RmVideoFeedsInfoRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aRmVideoFeedsInfo.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmVideoFeedsInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the Realm path and table name already equal, the same row index means the same row.
        if (proxyState.getRow$realm().getIndex() != aRmVideoFeedsInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
