/*
 * Backs an RmFriendInfo object with a row in the class_RmFriendInfo table. Each accessor first
 * checks that the owning Realm is still valid, then reads or writes its column through indices
 * that RmFriendInfoColumnInfo resolved once from the table. Static methods create that table or
 * check an existing one against the three expected columns. Other static methods bring data in
 * from JSON objects, JSON streams, copies of unmanaged objects, or direct native row writes. Each
 * copy and insert path passes an identity cache so that an object reached twice, including through
 * the user link into RmUserInfo, maps to one row, and createDetachedCopy goes the other way, to
 * plain objects up to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.db.realm.bean.RmUserInfo;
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

public class RmFriendInfoRealmProxy extends RmFriendInfo
        implements RealmObjectProxy, RmFriendInfoRealmProxyInterface {

    /**
     * Resolves the index of each of the three columns by name once per table, so the accessors use
     * stored longs instead of looking names up on every read or write.
     */
    static final class RmFriendInfoColumnInfo extends ColumnInfo {

        public final long userIndex;
        public final long friendsCountIndex;
        public final long createAtIndex;

        RmFriendInfoColumnInfo(String path, Table table) {
            // Sized for the three columns; once filled, the map of field names to indices is
            // handed to the base class through setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.userIndex = getValidColumnIndex(path, table, "RmFriendInfo", "user");
            indicesMap.put("user", this.userIndex);
            this.friendsCountIndex = getValidColumnIndex(path, table, "RmFriendInfo", "friendsCount");
            indicesMap.put("friendsCount", this.friendsCountIndex);
            this.createAtIndex = getValidColumnIndex(path, table, "RmFriendInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by every accessor; they are only as correct as the table they were
     * resolved from, so they must come from validateTable or an equivalent lookup on the same
     * schema.
     */
    private final RmFriendInfoColumnInfo columnInfo;
    /**
     * Holds this object's Realm and row; every getter and setter goes through it, as do equals and
     * hashCode.
     */
    private final ProxyState proxyState;
    /**
     * Field names in column order, wrapped unmodifiable so callers of getFieldNames cannot change
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("user");
        fieldNames.add("friendsCount");
        fieldNames.add("createAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument is cast to RmFriendInfoColumnInfo, so passing any other ColumnInfo subtype
     * throws ClassCastException here rather than on first field access.
     */
    RmFriendInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmFriendInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmFriendInfo.class, this);
    }

    /**
     * Returns null when the link column is empty; otherwise returns what the Realm's get yields
     * for RmUserInfo at the linked row index, so the result is looked up on each call rather than
     * kept in a field.
     */
    @SuppressWarnings("cast")
    public RmUserInfo realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RmUserInfo.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    /**
     * Null clears the link instead of being validated; a non-null value must pass the two checks
     * below, because only its row index is written into this row.
     */
    public void realmSet$user(RmUserInfo value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
            return;
        }
        // A value that fails RealmObject.isValid is rejected before its proxy state is read.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This compares Realm instances by reference, not by path, so a managed user from another
        // instance of the same file is still rejected.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the user's row index, so later changes to that user row show through
        // this getter.
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
     * 4294967296 reads back as 0.
     */
    public int realmGet$friendsCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.friendsCountIndex);
    }

    /**
     * An int widens to long without loss, so any value set here reads back unchanged.
     */
    public void realmSet$friendsCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.friendsCountIndex, value);
    }

    public long realmGet$createAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.createAtIndex);
    }

    public void realmSet$createAt(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createAtIndex, value);
    }

    /**
     * Creates the table only when it is absent and returns it either way; calling it again on an
     * existing table adds no columns. The class_RmUserInfo table must exist before the link column
     * can point at it, so it is created first when missing.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmFriendInfo")) {
            Table table = transaction.getTable("class_RmFriendInfo");
            if (!transaction.hasTable("class_RmUserInfo")) {
                RmUserInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_RmUserInfo"));
            table.addColumn(RealmFieldType.INTEGER, "friendsCount", false);
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RmFriendInfo");
    }

    /**
     * Checks the stored table against the three-field model and throws
     * RealmMigrationNeededException at the first mismatch; on success it returns the resolved
     * column indices that the accessors rely on.
     */
    public static RmFriendInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmFriendInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmFriendInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmFriendInfo");
        // Exactly three columns are required, so an extra column fails here even when all expected
        // ones are present.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The count is now known to be 3, so reading columns 0 to 2 gathers every column's name
        // and type.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, which need userIndex, friendsCountIndex and
        // createAtIndex to inspect link targets and nullability.
        final RmFriendInfoColumnInfo columnInfo = new RmFriendInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RmUserInfo' for field 'user'");
        }
        if (!transaction.hasTable("class_RmUserInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RmUserInfo' for field 'user'");
        }
        Table userTable = transaction.getTable("class_RmUserInfo");
        // The link column's target must have the same schema as class_RmUserInfo, so an OBJECT
        // column that links to some other table still fails.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTable.getName() + "'");
        }

        if (!columnTypes.containsKey("friendsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'friendsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("friendsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'friendsCount' in existing Realm file.");
        }
        // The model uses primitive int here, which cannot hold null, so a nullable integer column
        // is rejected; createAt gets the same check below for long.
        if (table.isColumnNullable(columnInfo.friendsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'friendsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'friendsCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'createAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'createAt' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmFriendInfo";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row through createObject, then sets only the keys present in the JSON,
     * so absent keys leave those columns as createObject left them. A JSON null clears user but
     * throws IllegalArgumentException for either integer field; by then the row has already been
     * created. The update flag is passed on only to the nested user.
     */
    public static RmFriendInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmFriendInfo obj = null;
        obj = realm.createObject(RmFriendInfo.class);
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((RmFriendInfoRealmProxyInterface) obj).realmSet$user(null);
            } else {
                // The nested user is built from its own JSON object in the same Realm before being
                // linked, so a nested null inside it follows RmUserInfo's own rules.
                RmUserInfo userObj = RmUserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((RmFriendInfoRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        if (json.has("friendsCount")) {
            if (json.isNull("friendsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'friendsCount' to null.");
            } else {
                ((RmFriendInfoRealmProxyInterface) obj).realmSet$friendsCount(json.getInt("friendsCount"));
            }
        }
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmFriendInfoRealmProxyInterface) obj).realmSet$createAt(json.getLong("createAt"));
            }
        }
        return obj;
    }

    /**
     * Consumes exactly one JSON object from the reader, taking keys in whatever order they arrive;
     * unknown keys are skipped so the reader stays positioned on the next name.
     */
    @SuppressWarnings("cast")
    public static RmFriendInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RmFriendInfo obj = realm.createObject(RmFriendInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must still be consumed, or the next nextName call would find
                    // a value where a name is expected.
                    reader.skipValue();
                    ((RmFriendInfoRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // The nested object is read from the same reader, which leaves it positioned
                    // after the user object's closing brace.
                    RmUserInfo userObj = RmUserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((RmFriendInfoRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("friendsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing; the object created at the start
                    // of this method is not removed here.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'friendsCount' to null.");
                } else {
                    ((RmFriendInfoRealmProxyInterface) obj).realmSet$friendsCount(reader.nextInt());
                }
            } else if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmFriendInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextLong());
                }
            } else {
                // Skipping an unknown value also skips a whole nested object or array, so extra
                // keys of any shape are tolerated.
                reader.skipValue();
            }
        }
        // Reached only after every value was read or skipped, and it closes the object that
        // beginObject opened.
        reader.endObject();
        return obj;
    }

    /**
     * If an object is already managed by a Realm whose getPath() matches, it is returned as is. An
     * object already copied during this call comes back from the cache.
     */
    public static RmFriendInfo copyOrUpdate(Realm realm, RmFriendInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object whose Realm has a different threadId is rejected before any of its fields are
        // read or copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmFriendInfo) cachedRealmObject;
        } else {
            // Otherwise a new row is made; copy checks the same cache again.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and records it in the cache before following the user link, so a path that
     * leads back to newObject finds the cached row instead of recursing without end. The two
     * integer fields are copied as they are.
     */
    public static RmFriendInfo copy(Realm realm, RmFriendInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmFriendInfo) cachedRealmObject;
        } else {
            RmFriendInfo realmObject = realm.createObject(RmFriendInfo.class);
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // The user is read through the interface, so this works for both unmanaged objects and
            // proxies.
            RmUserInfo userObj = ((RmFriendInfoRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                // A user already copied in this call is reused, so two friends that share one user
                // end up linked to one new user row.
                RmUserInfo cacheuser = (RmUserInfo) cache.get(userObj);
                if (cacheuser != null) {
                    ((RmFriendInfoRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((RmFriendInfoRealmProxyInterface) realmObject).realmSet$user(RmUserInfoRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((RmFriendInfoRealmProxyInterface) realmObject).realmSet$user(null);
            }
            ((RmFriendInfoRealmProxyInterface) realmObject).realmSet$friendsCount(((RmFriendInfoRealmProxyInterface) newObject).realmGet$friendsCount());
            ((RmFriendInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmFriendInfoRealmProxyInterface) newObject).realmGet$createAt());
            // Returns the new managed object, not newObject, so callers must use the result to see
            // the stored data.
            return realmObject;
        }
    }

    /**
     * Writes the object's values straight into a new row through native table calls without
     * building a proxy, and returns that row's index. An object already managed by a Realm at the
     * same path is not copied; its existing row index is returned.
     */
    public static long insert(Realm realm, RmFriendInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmFriendInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmFriendInfoColumnInfo columnInfo = (RmFriendInfoColumnInfo) realm.schema.getColumnInfo(RmFriendInfo.class);
        // The cache entry is added before the user is handled, so a graph that leads back to this
        // object reuses this row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        RmUserInfo userObj = ((RmFriendInfoRealmProxyInterface) object).realmGet$user();
        // When user is null nothing is written for the link, so it stays as the new row had it.
        if (userObj != null) {
            // The cache maps each object to its row index, so a user seen earlier in this call is
            // linked without being inserted again.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = RmUserInfoRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$friendsCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.createAtIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$createAt());
        return rowIndex;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole iterator, then inserts
     * each object not yet in the cache. Every element must be an RmFriendInfo, or the cast throws
     * ClassCastException partway through, after earlier rows have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RmFriendInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmFriendInfoColumnInfo columnInfo = (RmFriendInfoColumnInfo) realm.schema.getColumnInfo(RmFriendInfo.class);
        RmFriendInfo object = null;
        while (objects.hasNext()) {
            object = (RmFriendInfo) objects.next();
            // An object already in the cache is skipped, so repeats in the iterator produce one
            // row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-path managed object is recorded with its own row index, so later
                    // links to it resolve without a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                RmUserInfo userObj = ((RmFriendInfoRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = RmUserInfoRealmProxy.insert(realm, userObj, cache);
                    }
                    // This link is written through Table.setLink on the Java table object, with
                    // the same column, row and target index as the single insert's native call.
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$friendsCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.createAtIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$createAt());
            }
        }
    }

    /**
     * Same as the single insert above, but nested users go through the user proxy's insertOrUpdate.
     * When user is null, the link is cleared explicitly.
     */
    public static long insertOrUpdate(Realm realm, RmFriendInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmFriendInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmFriendInfoColumnInfo columnInfo = (RmFriendInfoColumnInfo) realm.schema.getColumnInfo(RmFriendInfo.class);
        // A new row is added for every object that gets this far; the index returned is this new
        // row's.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        RmUserInfo userObj = ((RmFriendInfoRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                // Nested users go through RmUserInfoRealmProxy.insertOrUpdate with the same cache,
                // so each user object maps to one row.
                cacheuser = RmUserInfoRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            Table.nativeNullifyLink(tableNativePtr,columnInfo.userIndex, rowIndex);
        }
        // Primitive fields are written unconditionally, so a value of 0 is stored as 0 rather than
        // skipped.
        Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$friendsCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.createAtIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$createAt());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It applies the same duplicate skipping and the same explicit
     * null link as the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are resolved once before the loop instead of once
        // per object.
        Table table = realm.getTable(RmFriendInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmFriendInfoColumnInfo columnInfo = (RmFriendInfoColumnInfo) realm.schema.getColumnInfo(RmFriendInfo.class);
        RmFriendInfo object = null;
        while (objects.hasNext()) {
            object = (RmFriendInfo) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed at the same path are recorded with their own row index
                // and skipped, so no new row is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                // Recorded before the user is handled, matching the single version, so a cycle
                // back to this object finds its row.
                cache.put(object, rowIndex);

                RmUserInfo userObj = ((RmFriendInfoRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = RmUserInfoRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr,columnInfo.userIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$friendsCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.createAtIndex, rowIndex, ((RmFriendInfoRealmProxyInterface) object).realmGet$createAt());
            }
        }
    }

    /**
     * Builds an unmanaged RmFriendInfo holding the row's values and follows the user link one
     * level deeper per step. Null input or a depth past maxDepth returns null, so with maxDepth 0
     * the copy has user null. The cache keyed by managed object makes shared or cyclic references
     * point to one copy.
     */
    public static RmFriendInfo createDetachedCopy(RmFriendInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RmFriendInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RmFriendInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmFriendInfo) cachedObject.object;
                // Lowering minDepth and refilling the fields lets the copy reach links that an
                // earlier, deeper visit had cut off. Example: first seen at depth 2 with maxDepth
                // 2, its user came back null; met again at depth 1, the user is copied at depth 2.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RmFriendInfo();
            // Cached before the user is copied, so a cycle back to this row returns the same
            // unmanaged object instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of user
        ((RmFriendInfoRealmProxyInterface) unmanagedObject).realmSet$user(RmUserInfoRealmProxy.createDetachedCopy(((RmFriendInfoRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        ((RmFriendInfoRealmProxyInterface) unmanagedObject).realmSet$friendsCount(((RmFriendInfoRealmProxyInterface) realmObject).realmGet$friendsCount());
        ((RmFriendInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmFriendInfoRealmProxyInterface) realmObject).realmGet$createAt());
        return unmanagedObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Uses the same three parts as equals: getPath(), table name and row index. The long index is
     * folded to 32 bits, so row 4294967297 hashes like row 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name counts as 0, in line with equals, which treats two nulls as
        // equal.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an object of any other class, including a plain RmFriendInfo,
        // is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RmFriendInfoRealmProxy aRmFriendInfo = (RmFriendInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmFriendInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmFriendInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRmFriendInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
