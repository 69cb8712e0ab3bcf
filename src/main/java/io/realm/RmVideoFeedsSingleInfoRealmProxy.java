/*
 * Maps a model with three fields onto rows of the Realm table "class_RmVideoFeedsSingleInfo": an
 * int primary key createAt, a non-null boolean isRead and a nullable string. initTable builds that
 * table, and validateTable checks an existing one and returns the column-index holder. Each proxy
 * instance reads that holder through its ProxyState to reach its row. Static helpers bring data in
 * from a JSONObject, a JsonReader stream or unmanaged objects, using either managed-object setters
 * (copy, update) or direct native table calls (insert, insertOrUpdate). createDetachedCopy takes
 * data back out into plain objects. Caller-supplied identity maps let a source object already
 * handled within one operation be answered from the map instead of being written again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmVideoFeedsSingleInfo;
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
 * Managed view of one table row. Every accessor goes through proxyState, so an instance is usable
 * only after its Realm and row have been attached, as createOrUpdateUsingJsonObject and
 * copyOrUpdate do right after constructing one.
 */
public class RmVideoFeedsSingleInfoRealmProxy extends RmVideoFeedsSingleInfo
        implements RealmObjectProxy, RmVideoFeedsSingleInfoRealmProxyInterface {

    /**
     * Resolves the column index of each of the three fields once per table, so that accessors and
     * the native insert paths can address cells by index instead of by name.
     */
    static final class RmVideoFeedsSingleInfoColumnInfo extends ColumnInfo {

        /**
         * Column positions in the table, filled only by the constructor below and fixed
         * afterwards.
         */
        public final long createAtIndex;
        public final long isReadIndex;
        public final long strRmVideoFeedsSingleInfoIndex;

        /**
         * Looks up each field's column through getValidColumnIndex against the given table and
         * path, and records the same indices under their field names so they can also be found by
         * name.
         */
        RmVideoFeedsSingleInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.createAtIndex = getValidColumnIndex(path, table, "RmVideoFeedsSingleInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);
            this.isReadIndex = getValidColumnIndex(path, table, "RmVideoFeedsSingleInfo", "isRead");
            indicesMap.put("isRead", this.isReadIndex);
            this.strRmVideoFeedsSingleInfoIndex = getValidColumnIndex(path, table, "RmVideoFeedsSingleInfo", "strRmVideoFeedsSingleInfo");
            indicesMap.put("strRmVideoFeedsSingleInfo", this.strRmVideoFeedsSingleInfoIndex);

            // Hands the name-to-index map to the ColumnInfo base; the map is sized 3 to match the
            // three columns registered above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the schema's ColumnInfo; it supplies every index the
     * getters and setters use.
     */
    private final RmVideoFeedsSingleInfoColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; it starts without them and is filled through
     * setRealm$realm and setRow$realm.
     */
    private final ProxyState proxyState;
    /**
     * Field names in table column order, wrapped as unmodifiable so getFieldNames can hand out the
     * same list without callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("createAt");
        fieldNames.add("isRead");
        fieldNames.add("strRmVideoFeedsSingleInfo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be the RmVideoFeedsSingleInfoColumnInfo for this class, or the cast throws
     * ClassCastException.
     */
    RmVideoFeedsSingleInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmVideoFeedsSingleInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmVideoFeedsSingleInfo.class, this);
    }

    @Override
    public int realmGet$createAt() {
        // Each getter and setter first asks the Realm to confirm it is still usable before
        // touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps only its low 32 bits, so a value written beyond
        // int range by other means reads back changed.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createAtIndex);
    }

    @Override
    public void realmSet$createAt(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createAtIndex, value);
    }

    @Override
    public boolean realmGet$isRead() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReadIndex);
    }

    @Override
    public void realmSet$isRead(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReadIndex, value);
    }

    @Override
    public String realmGet$strRmVideoFeedsSingleInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.strRmVideoFeedsSingleInfoIndex);
    }

    @Override
    public void realmSet$strRmVideoFeedsSingleInfo(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null string is written as a null cell; the column is created nullable in initTable,
        // and validateTable insists on that.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRmVideoFeedsSingleInfoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRmVideoFeedsSingleInfoIndex, value);
    }

    /**
     * Creates the table only when it is absent and otherwise returns the existing one untouched.
     * The boolean passed to addColumn is the nullability that validateTable later checks: false
     * for createAt and isRead, true for the string.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmVideoFeedsSingleInfo")) {
            Table table = transaction.getTable("class_RmVideoFeedsSingleInfo");
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isRead", false);
            table.addColumn(RealmFieldType.STRING, "strRmVideoFeedsSingleInfo", true);
            // createAt is both search-indexed and the primary key; validateTable rejects a table
            // lacking either, so the two lines must stay together.
            table.addSearchIndex(table.getColumnIndex("createAt"));
            table.setPrimaryKey("createAt");
            return table;
        }
        return transaction.getTable("class_RmVideoFeedsSingleInfo");
    }

    /**
     * Checks an existing table against this model, failing with the first mismatch found. Table
     * presence is checked first, then the column count, then each field's name, type and
     * nullability in declaration order. Only a null primary key value raises
     * IllegalStateException; every other mismatch raises RealmMigrationNeededException carrying
     * the Realm path.
     */
    public static RmVideoFeedsSingleInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmVideoFeedsSingleInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmVideoFeedsSingleInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmVideoFeedsSingleInfo");
        // The count must be exactly 3, so an extra column fails too: a table with 4 columns gives
        // "expected 3 but was 4".
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 to 2 covers all of them, since the count was just confirmed as 3.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RmVideoFeedsSingleInfoColumnInfo columnInfo = new RmVideoFeedsSingleInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        }
        // A nullable createAt column passes only if no row holds null there; findFirstNull
        // returning -1 means none was found.
        if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        // The primary key column must be createAt, and the search index check follows below.
        if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("isRead")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isRead' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isRead") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isRead' in existing Realm file.");
        }
        // isRead is a primitive boolean, so its column must not accept nulls.
        if (table.isColumnNullable(columnInfo.isReadIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isRead' does support null values in the existing Realm file. Use corresponding boxed type for field 'isRead' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strRmVideoFeedsSingleInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'strRmVideoFeedsSingleInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strRmVideoFeedsSingleInfo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'strRmVideoFeedsSingleInfo' in existing Realm file.");
        }
        // The reverse of isRead: the string column must accept nulls, because the model field may
        // be null.
        if (!table.isColumnNullable(columnInfo.strRmVideoFeedsSingleInfoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'strRmVideoFeedsSingleInfo' is required. Either set @Required to field 'strRmVideoFeedsSingleInfo' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmVideoFeedsSingleInfo";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or reuses a managed object from JSON. When update is true and the JSON carries a
     * non-null createAt that matches an existing row, that row is wrapped in a new proxy.
     * Otherwise a new object is obtained. After that, each field present in the JSON is written,
     * and absent keys leave the cell as it is. Example: update true and
     * {"createAt":5,"isRead":true} with a row keyed 5 reuses that row, sets isRead, and leaves the
     * string unchanged.
     */
    public static RmVideoFeedsSingleInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        RmVideoFeedsSingleInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RmVideoFeedsSingleInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 marks that no row matches the primary key
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("createAt")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
            }
            if (rowIndex != -1L) {
                // Attaching the Realm and then the row here makes the fresh proxy point at the
                // found row before any setter below is called.
                obj = new RmVideoFeedsSingleInfoRealmProxy(realm.schema.getColumnInfo(RmVideoFeedsSingleInfo.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. An explicit null createAt goes to
        // createObject with a null key, a numeric one goes through realm.get with that int, and a
        // missing key creates an object with no key given.
        if (obj == null) {
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    obj = (RmVideoFeedsSingleInfoRealmProxy) realm.createObject(RmVideoFeedsSingleInfo.class, (Object) null);
                } else {
                    obj = (RmVideoFeedsSingleInfoRealmProxy) realm.get(RmVideoFeedsSingleInfo.class, json.getInt("createAt"));
                }
            } else {
                obj = (RmVideoFeedsSingleInfoRealmProxy) realm.createObject(RmVideoFeedsSingleInfo.class);
            }
        }
        // createAt is written again even on a reused row; the value equals the key it was found
        // by, so the row keeps its key.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$createAt(json.getInt("createAt"));
            }
        }
        // The non-nullable fields reject an explicit JSON null with IllegalArgumentException,
        // while a missing key just leaves the field alone.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$isRead(json.getBoolean("isRead"));
            }
        }
        // The string field accepts an explicit null, which clears the cell through the setter's
        // setNull branch.
        if (json.has("strRmVideoFeedsSingleInfo")) {
            if (json.isNull("strRmVideoFeedsSingleInfo")) {
                ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSingleInfo(null);
            } else {
                ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSingleInfo(json.getString("strRmVideoFeedsSingleInfo"));
            }
        }
        return obj;
    }

    /**
     * Unlike createOrUpdateUsingJsonObject, this version never looks up an existing row. The object is
     * created before any key is read, and fields are set in the order the JSON lists them.
     */
    public static RmVideoFeedsSingleInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object exists before the first token is read, so any exception thrown while parsing
        // comes after it was created.
        RmVideoFeedsSingleInfo obj = realm.createObject(RmVideoFeedsSingleInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createAt")) {
                // peek tells whether the value is a JSON null without consuming it. The null is
                // consumed with skipValue before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                } else {
                    ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$isRead(reader.nextBoolean());
                }
            } else if (name.equals("strRmVideoFeedsSingleInfo")) {
                // For the nullable string, a JSON null is consumed and stored as null instead of
                // raising an error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSingleInfo(null);
                } else {
                    ((RmVideoFeedsSingleInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSingleInfo(reader.nextString());
                }
            } else {
                // Unknown keys have their whole value skipped, including nested objects or arrays,
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; a reader not positioned at an object fails at
        // beginObject before any field is set.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given model, in this order. It rejects objects from a Realm
     * on another thread and returns as-is objects already in this Realm. It then answers from the
     * cache, and finally updates an existing row or copies into a new one. Example: update true
     * and a source with createAt 7 where row 7 exists wraps that row, caches it against the
     * source, and lets update overwrite isRead and the string. If no row 7 exists, canUpdate turns
     * false and copy creates it.
     */
    public static RmVideoFeedsSingleInfo copyOrUpdate(Realm realm, RmVideoFeedsSingleInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs first, so an object from another thread raises
        // IllegalArgumentException even if its path matches this Realm.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object that already lives in this Realm (same getPath()) is returned unchanged, with
        // no copy and no update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by source object, so the same source met twice within one operation
        // maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmVideoFeedsSingleInfo) cachedRealmObject;
        } else {
            RmVideoFeedsSingleInfo realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row holds the key,
            // sending the object to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmVideoFeedsSingleInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The lookup uses the source's int createAt in the primary key column; -1 means no
                // row has that key.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1L) {
                    realmObject = new RmVideoFeedsSingleInfoRealmProxy(realm.schema.getColumnInfo(RmVideoFeedsSingleInfo.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The wrapped row is cached before update runs, matching copy, which also
                    // caches before setting fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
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
     * Creates a new row keyed by the source's createAt and copies all three fields into it. It is
     * cached under the source first, so a repeat of the same source returns this row.
     */
    public static RmVideoFeedsSingleInfo copy(Realm realm, RmVideoFeedsSingleInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmVideoFeedsSingleInfo) cachedRealmObject;
        } else {
            // The key is passed as a boxed Integer so the row is created with its primary key
            // already set.
            RmVideoFeedsSingleInfo realmObject = realm.createObject(RmVideoFeedsSingleInfo.class, Integer.valueOf(((RmVideoFeedsSingleInfoRealmProxyInterface) newObject).realmGet$createAt()));
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmVideoFeedsSingleInfoRealmProxyInterface) newObject).realmGet$createAt());
            ((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmSet$isRead(((RmVideoFeedsSingleInfoRealmProxyInterface) newObject).realmGet$isRead());
            ((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmSet$strRmVideoFeedsSingleInfo(((RmVideoFeedsSingleInfoRealmProxyInterface) newObject).realmGet$strRmVideoFeedsSingleInfo());
            return realmObject;
        }
    }

    /**
     * Writes one object through native table calls and returns its row index. An object already
     * managed by this Realm just reports its own row. Otherwise a new row is added and filled, and
     * a key already present raises the duplicate primary key exception instead of overwriting.
     */
    public static long insert(Realm realm, RmVideoFeedsSingleInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmVideoFeedsSingleInfo.class);
        // The native table pointer and the column indices are taken once and used by every native
        // call below.
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSingleInfoColumnInfo columnInfo = (RmVideoFeedsSingleInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSingleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The key is kept boxed as an Object so it can be handed to
        // throwDuplicatePrimaryKeyException if a matching row is found.
        Object primaryKeyValue = ((RmVideoFeedsSingleInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
        }
        if (rowIndex == -1L) {
            // Adds exactly one empty row and takes its index; the key is written into it at once,
            // before the other columns.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded under the source object before the remaining columns are filled.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$isRead());
        String realmGet$strRmVideoFeedsSingleInfo = ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$strRmVideoFeedsSingleInfo();
        // A null string writes nothing here; this path only ever fills a newly added row, since an
        // existing key throws above.
        if (realmGet$strRmVideoFeedsSingleInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSingleInfoIndex, rowIndex, realmGet$strRmVideoFeedsSingleInfo);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table pointer, column info and key column once for the
     * whole iterator. Objects already present in the cache are skipped entirely, so a repeat
     * within the batch is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmVideoFeedsSingleInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSingleInfoColumnInfo columnInfo = (RmVideoFeedsSingleInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSingleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmVideoFeedsSingleInfo object = null;
        while (objects.hasNext()) {
            object = (RmVideoFeedsSingleInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are only recorded with their current
                    // row index and then skipped.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((RmVideoFeedsSingleInfoRealmProxyInterface) object).realmGet$createAt();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
                    }
                } else {
                    // A key already in the table stops the batch with the duplicate exception;
                    // rows added earlier in the loop are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$isRead());
                String realmGet$strRmVideoFeedsSingleInfo = ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$strRmVideoFeedsSingleInfo();
                if (realmGet$strRmVideoFeedsSingleInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSingleInfoIndex, rowIndex, realmGet$strRmVideoFeedsSingleInfo);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused and overwritten instead of
     * raising an exception. Example: a source with createAt 5, where row 5 exists, leaves that
     * row's index in rowIndex, and then isRead and the string are rewritten in place.
     */
    public static long insertOrUpdate(Realm realm, RmVideoFeedsSingleInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmVideoFeedsSingleInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSingleInfoColumnInfo columnInfo = (RmVideoFeedsSingleInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSingleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((RmVideoFeedsSingleInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
        }
        // A new row is added only when no row held the key; otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
            }
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$isRead());
        String realmGet$strRmVideoFeedsSingleInfo = ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$strRmVideoFeedsSingleInfo();
        if (realmGet$strRmVideoFeedsSingleInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSingleInfoIndex, rowIndex, realmGet$strRmVideoFeedsSingleInfo);
        } else {
            // The cell is set to null explicitly because the row may be an existing one whose
            // older string must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoFeedsSingleInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same one-time setup, cache skipping and same-Realm
     * shortcut as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmVideoFeedsSingleInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSingleInfoColumnInfo columnInfo = (RmVideoFeedsSingleInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSingleInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmVideoFeedsSingleInfo object = null;
        while (objects.hasNext()) {
            object = (RmVideoFeedsSingleInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((RmVideoFeedsSingleInfoRealmProxyInterface) object).realmGet$createAt();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$createAt());
                    }
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$isRead());
                String realmGet$strRmVideoFeedsSingleInfo = ((RmVideoFeedsSingleInfoRealmProxyInterface)object).realmGet$strRmVideoFeedsSingleInfo();
                if (realmGet$strRmVideoFeedsSingleInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSingleInfoIndex, rowIndex, realmGet$strRmVideoFeedsSingleInfo);
                } else {
                    // Explicit null for the same reason as in the single-object insertOrUpdate: a
                    // reused row could still hold an older string.
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoFeedsSingleInfoIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy holding the object's three field values, up to maxDepth. A null
     * object, or a depth beyond maxDepth, gives null. Example: with maxDepth 0, a call at depth 0
     * copies, and a call at depth 1 returns null.
     */
    public static RmVideoFeedsSingleInfo createDetachedCopy(RmVideoFeedsSingleInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RmVideoFeedsSingleInfo unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A cached copy made at the same or a shallower depth is returned as is. One first made
        // deeper is reused and its fields are rewritten. Example: cached at depth 2 and met again
        // at depth 1, minDepth becomes 1 and the copy is filled again.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RmVideoFeedsSingleInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmVideoFeedsSingleInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Record the lower depth.
            }
        } else {
            unmanagedObject = new RmVideoFeedsSingleInfo();
            // The new copy is cached with its depth before the fields are read, so a repeat of the
            // same source finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RmVideoFeedsSingleInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmGet$createAt());
        ((RmVideoFeedsSingleInfoRealmProxyInterface) unmanagedObject).realmSet$isRead(((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmGet$isRead());
        ((RmVideoFeedsSingleInfoRealmProxyInterface) unmanagedObject).realmSet$strRmVideoFeedsSingleInfo(((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmGet$strRmVideoFeedsSingleInfo());
        return unmanagedObject;
    }

    /**
     * Overwrites only isRead and the string on the managed row. createAt is not touched because
     * the row was found by that key.
     */
    static RmVideoFeedsSingleInfo update(Realm realm, RmVideoFeedsSingleInfo realmObject, RmVideoFeedsSingleInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmSet$isRead(((RmVideoFeedsSingleInfoRealmProxyInterface) newObject).realmGet$isRead());
        ((RmVideoFeedsSingleInfoRealmProxyInterface) realmObject).realmSet$strRmVideoFeedsSingleInfo(((RmVideoFeedsSingleInfoRealmProxyInterface) newObject).realmGet$strRmVideoFeedsSingleInfo());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checks validity first, so a deleted row or a closed Realm yields the fixed text instead
        // of a failing getter call.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RmVideoFeedsSingleInfo =
        // [{createAt:5},{isRead:true},{strRmVideoFeedsSingleInfo:null}], with a null string
        // printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("RmVideoFeedsSingleInfo = [");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRmVideoFeedsSingleInfo:");
        stringBuilder.append(realmGet$strRmVideoFeedsSingleInfo() != null ? realmGet$strRmVideoFeedsSingleInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses the same three values that equals compares: the Realm's getPath(), the table
     * name and the row index. The 64-bit index is folded to 32 bits, so 4294967298 gives (2^32+2) ^
     * 1 = 2^32+3, which casts to 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged RmVideoFeedsSingleInfo is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RmVideoFeedsSingleInfoRealmProxy aRmVideoFeedsSingleInfo = (RmVideoFeedsSingleInfoRealmProxy)o;

        // Two paths are treated as equal when both are null, and likewise for the table names
        // below.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmVideoFeedsSingleInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmVideoFeedsSingleInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity rests on path, table and row index only. Field values are never compared, so
        // two rows holding equal values are unequal, while two proxies of one row are equal.
        if (proxyState.getRow$realm().getIndex() != aRmVideoFeedsSingleInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
