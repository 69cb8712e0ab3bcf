/*
 * Maps RmCommentInfo onto a two-column table: an int primary key createAt and a nullable string
 * sreRmCommentInfo. Static methods check or build the table schema. They also copy unmanaged
 * objects into a Realm, build objects from JSON, write rows straight through native table calls,
 * and make detached copies. An instance wraps one row through ProxyState and a column-index
 * holder, and its accessors read and write that row. The identity map passed to the copy and
 * insert methods records what each source already became, so a source met again is reused instead
 * of written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmCommentInfo;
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

public class RmCommentInfoRealmProxy extends RmCommentInfo
    implements RealmObjectProxy, RmCommentInfoRealmProxyInterface {

    /**
     * Holds the column index of each field, looked up by name in the given table.
     */
    static final class RmCommentInfoColumnInfo extends ColumnInfo {

        /**
         * Column positions resolved once per table, then used by every accessor and by the native
         * insert paths instead of looking columns up by name.
         */
        public final long createAtIndex;
        public final long sreRmCommentInfoIndex;

        RmCommentInfoColumnInfo(String path, Table table) {
            // Sized for the two columns; the map pairs each field name with its resolved index and
            // is handed to the base class by setIndicesMap.
            HashMap hashMap = new HashMap(2);
            this.createAtIndex = getValidColumnIndex(path, table, "RmCommentInfo", "createAt");
            hashMap.put("createAt", Long.valueOf(this.createAtIndex));
            this.sreRmCommentInfoIndex = getValidColumnIndex(path, table, "RmCommentInfo", "sreRmCommentInfo");
            hashMap.put("sreRmCommentInfo", Long.valueOf(this.sreRmCommentInfoIndex));
            setIndicesMap(hashMap);
        }
    }

    /**
     * Field names in the same order the table is built in initTable.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Must hold the indices for the table this proxy's row belongs to, since accessors index the
     * row with these numbers directly.
     */
    private final RmCommentInfoColumnInfo columnInfo;
    /**
     * Starts with no Realm or row; copyOrUpdate and createOrUpdateUsingJsonObject set both right
     * after construction, and accessors fail until they are set.
     */
    private final ProxyState<RmCommentInfo> proxyState;

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add("createAt");
        arrayList.add("sreRmCommentInfo");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    RmCommentInfoRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException if a ColumnInfo for another class is passed.
        this.columnInfo = (RmCommentInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmCommentInfo.class, this);
    }

    /**
     * Copies only sreRmCommentInfo: the target row was found by its createAt, so the key already
     * matches the source.
     */
    static RmCommentInfo update(Realm realm, RmCommentInfo rmCommentInfo, RmCommentInfo source, Map<RealmModel, RealmObjectProxy> map) {
        ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$sreRmCommentInfo(((RmCommentInfoRealmProxyInterface) source).realmGet$sreRmCommentInfo());
        return rmCommentInfo;
    }

    public static RmCommentInfo copy(Realm realm, RmCommentInfo rmCommentInfo, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A source already copied in this pass returns its earlier copy, so one object reached
        // twice yields one managed object.
        RmCommentInfo copy = (RmCommentInfo) map.get(rmCommentInfo);
        if (copy != null) {
            return copy;
        }
        // The row is created with its primary key at once, since a keyed table needs the key when
        // the row is made.
        copy = realm.createObject(RmCommentInfo.class, Integer.valueOf(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt()));
        // The mapping is recorded before the fields are copied, so a later lookup of this source
        // finds the copy.
        map.put(rmCommentInfo, (RealmObjectProxy) copy);
        ((RmCommentInfoRealmProxyInterface) copy).realmSet$createAt(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
        ((RmCommentInfoRealmProxyInterface) copy).realmSet$sreRmCommentInfo(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$sreRmCommentInfo());
        return copy;
    }

    /**
     * Chooses between returning the input, reusing a mapped result, overwriting an existing row,
     * or making a fresh copy, checked in that order.
     */
    public static RmCommentInfo copyOrUpdate(Realm realm, RmCommentInfo rmCommentInfo, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        boolean canUpdate;
        // A managed object from a Realm on another thread is rejected outright.
        if ((rmCommentInfo instanceof RealmObjectProxy) && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((rmCommentInfo instanceof RealmObjectProxy) && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return rmCommentInfo;
        } else {
            RealmObjectProxy realmObjectProxy = map.get(rmCommentInfo);
            if (realmObjectProxy != null) {
                return (RmCommentInfo) realmObjectProxy;
            } else {
                RmCommentInfoRealmProxy existingProxy = null;
                // With update set, a row whose createAt equals the source's is reused and
                // overwritten. Without a match, or without update, a new object is made by copy.
                if (update) {
                    Table table = realm.getTable(RmCommentInfo.class);
                    // findFirstLong returns -1 when no row has this createAt, which sends the flow
                    // to copy below.
                    long rowIndex = table.findFirstLong(table.getPrimaryKey(), ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
                    if (rowIndex != -1) {
                        existingProxy = new RmCommentInfoRealmProxy(realm.schema.getColumnInfo(RmCommentInfo.class));
                        ((RealmObjectProxy) existingProxy).realmGet$proxyState().setRealm$realm(realm);
                        ((RealmObjectProxy) existingProxy).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                        map.put(rmCommentInfo, (RealmObjectProxy) existingProxy);
                        // Here update is true, so the existing row is overwritten by update.
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                    }
                } else {
                    canUpdate = update;
                }
                if (canUpdate) {
                    // existingProxy is non-null here, because canUpdate is only true after a
                    // matching row was found.
                    return update(realm, existingProxy, rmCommentInfo, map);
                } else {
                    return copy(realm, rmCommentInfo, update, map);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged RmCommentInfo holding the row's values, stopping once currentDepth
     * passes maxDepth; for example currentDepth 2 with maxDepth 1 returns null.
     */
    public static RmCommentInfo createDetachedCopy(RmCommentInfo rmCommentInfo, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > maxDepth || rmCommentInfo == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = map.get(rmCommentInfo);
        RmCommentInfo detached;
        if (cacheData != null) {
            // A cached copy made at the same or a shallower depth is reused as is. Reached first
            // at depth 3 and again at depth 1, 1 < 3, so the copy is refilled below and minDepth
            // drops to 1.
            if (currentDepth >= cacheData.minDepth) {
                return (RmCommentInfo) cacheData.object;
            }
            detached = (RmCommentInfo) cacheData.object;
            cacheData.minDepth = currentDepth;
        } else {
            detached = new RmCommentInfo();
            map.put(rmCommentInfo, new RealmObjectProxy.CacheData<>(currentDepth, detached));
        }
        ((RmCommentInfoRealmProxyInterface) detached).realmSet$createAt(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
        ((RmCommentInfoRealmProxyInterface) detached).realmSet$sreRmCommentInfo(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$sreRmCommentInfo());
        return detached;
    }

    /**
     * With update set, a row whose createAt matches the JSON value is reused; otherwise a new
     * object is created. Fields are then set only for keys present in the JSON, so absent keys
     * leave the row's values alone.
     */
    public static RmCommentInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update) throws JSONException {
        RmCommentInfoRealmProxy rmCommentInfo = null;
        if (update) {
            Table table = realm.getTable(RmCommentInfo.class);
            long primaryKeyColumn = table.getPrimaryKey();
            long rowIndex = -1;
            if (!jsonObject.isNull("createAt")) {
                // The lookup reads createAt as a long, while creation below reads it as an int.
                rowIndex = table.findFirstLong(primaryKeyColumn, jsonObject.getLong("createAt"));
            }
            if (rowIndex != -1) {
                rmCommentInfo = new RmCommentInfoRealmProxy(realm.schema.getColumnInfo(RmCommentInfo.class));
                ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (rmCommentInfo == null) {
            // Three cases: key missing creates an object without a given key, key null passes a
            // null key, otherwise the int value becomes the key.
            rmCommentInfo = jsonObject.has("createAt") ? jsonObject.isNull("createAt") ? (RmCommentInfoRealmProxy) realm.createObject(RmCommentInfo.class, (Object) null) : (RmCommentInfoRealmProxy) realm.createObject(RmCommentInfo.class, Integer.valueOf(jsonObject.getInt("createAt"))) : (RmCommentInfoRealmProxy) realm.createObject(RmCommentInfo.class);
        }
        if (jsonObject.has("createAt")) {
            // A present but null createAt is rejected, since the column is not nullable.
            if (jsonObject.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            }
            ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$createAt(jsonObject.getInt("createAt"));
        }
        if (jsonObject.has("sreRmCommentInfo")) {
            if (jsonObject.isNull("sreRmCommentInfo")) {
                ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$sreRmCommentInfo(null);
            } else {
                ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$sreRmCommentInfo(jsonObject.getString("sreRmCommentInfo"));
            }
        }
        return rmCommentInfo;
    }

    /**
     * Creates the object before reading the stream, with no primary-key lookup, then fills fields
     * as their names appear; unknown names are skipped, so extra JSON keys do no harm.
     */
    public static RmCommentInfo createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        RmCommentInfo rmCommentInfo = realm.createObject(RmCommentInfo.class);
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("createAt")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, keeping the reader positioned
                    // after the value.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                }
                ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$createAt(jsonReader.nextInt());
            } else if (nextName.equals("sreRmCommentInfo")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$sreRmCommentInfo(null);
                } else {
                    ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmSet$sreRmCommentInfo(jsonReader.nextString());
                }
            } else {
                jsonReader.skipValue();
            }
        }
        // Closes the object read by beginObject; the reader is left just past it.
        jsonReader.endObject();
        return rmCommentInfo;
    }

    /**
     * Writes one object straight into the table and returns its row index. A createAt already
     * present in the table throws a duplicate-key exception; an object already managed by this
     * Realm returns its own row without writing.
     */
    public static long insert(Realm realm, RmCommentInfo rmCommentInfo, Map<RealmModel, Long> map) {
        if ((rmCommentInfo instanceof RealmObjectProxy) && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex;
        Table table = realm.getTable(RmCommentInfo.class);
        long tablePtr = table.getNativeTablePointer();
        RmCommentInfoColumnInfo rmCommentInfoColumnInfo = (RmCommentInfoColumnInfo) realm.schema.getColumnInfo(RmCommentInfo.class);
        long primaryKeyColumn = table.getPrimaryKey();
        // Boxes the key for the checks below and for the duplicate-key message.
        Integer primaryKeyValue = Integer.valueOf(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
        if (primaryKeyValue != null) {
            // Searches the primary-key column for this createAt; -1 means no row has it.
            rowIndex = Table.nativeFindFirstInt(tablePtr, primaryKeyColumn, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            // Adds one empty row, then sets its key, so the key cell is filled before any other
            // column is written.
            rowIndex = Table.nativeAddEmptyRow(tablePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tablePtr, primaryKeyColumn, rowIndex, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
            }
        } else {
            // An existing row with this key is an error for plain insert.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the string is written, so the mapping exists even when the method
        // returns early below.
        map.put(rmCommentInfo, Long.valueOf(rowIndex));
        String sreRmCommentInfo = ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$sreRmCommentInfo();
        // A null string leaves the cell untouched. On a reused row the old value stays, unlike
        // insertOrUpdate, which writes null.
        if (sreRmCommentInfo == null) {
            return rowIndex;
        }
        Table.nativeSetString(tablePtr, rmCommentInfoColumnInfo.sreRmCommentInfoIndex, rowIndex, sreRmCommentInfo);
        return rowIndex;
    }

    /**
     * Batch form of insert: sources already in the map are skipped, so duplicates in the iterator
     * are written once. Null strings leave existing cells untouched.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // Table, pointer, column info and key column are fetched once and shared by every item in
        // the loop.
        long rowIndex;
        Table table = realm.getTable(RmCommentInfo.class);
        long tablePtr = table.getNativeTablePointer();
        RmCommentInfoColumnInfo rmCommentInfoColumnInfo = (RmCommentInfoColumnInfo) realm.schema.getColumnInfo(RmCommentInfo.class);
        long primaryKeyColumn = table.getPrimaryKey();
        while (it.hasNext()) {
            RmCommentInfo rmCommentInfo = (RmCommentInfo) it.next();
            // Skipping mapped sources means a repeated item is written once and does not hit the
            // duplicate-key check.
            if (!map.containsKey(rmCommentInfo)) {
                if ((rmCommentInfo instanceof RealmObjectProxy) && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm are mapped to their own row and not
                    // written.
                    map.put(rmCommentInfo, Long.valueOf(((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    Integer primaryKeyValue = Integer.valueOf(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
                    long foundRow = primaryKeyValue != null ? Table.nativeFindFirstInt(tablePtr, primaryKeyColumn, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt()) : -1;
                    if (foundRow == -1) {
                        rowIndex = Table.nativeAddEmptyRow(tablePtr, 1L);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tablePtr, primaryKeyColumn, rowIndex, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
                        }
                    } else {
                        // As in single insert, a key already in the table throws.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        rowIndex = foundRow;
                    }
                    // The map entry marks the item as done for later repeats in the iterator.
                    map.put(rmCommentInfo, Long.valueOf(rowIndex));
                    String sreRmCommentInfo = ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$sreRmCommentInfo();
                    // Only a non-null string is written; null leaves the cell as it was.
                    if (sreRmCommentInfo != null) {
                        Table.nativeSetString(tablePtr, rmCommentInfoColumnInfo.sreRmCommentInfoIndex, rowIndex, sreRmCommentInfo);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a null sreRmCommentInfo is written as null, so a reused row's old string is
     * cleared.
     */
    public static long insertOrUpdate(Realm realm, RmCommentInfo rmCommentInfo, Map<RealmModel, Long> map) {
        // Unlike insert, a matching createAt row is reused rather than rejected.
        if ((rmCommentInfo instanceof RealmObjectProxy) && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRow$realm().getIndex();
        }
        long rowIndex;
        Table table = realm.getTable(RmCommentInfo.class);
        long tablePtr = table.getNativeTablePointer();
        RmCommentInfoColumnInfo rmCommentInfoColumnInfo = (RmCommentInfoColumnInfo) realm.schema.getColumnInfo(RmCommentInfo.class);
        long primaryKeyColumn = table.getPrimaryKey();
        Integer primaryKeyValue = Integer.valueOf(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
        if (primaryKeyValue != null) {
            // A found row index is kept and written over below; -1 leads to a new row.
            rowIndex = Table.nativeFindFirstInt(tablePtr, primaryKeyColumn, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            // New row path: the row is added and its key set before the string column.
            rowIndex = Table.nativeAddEmptyRow(tablePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tablePtr, primaryKeyColumn, rowIndex, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
            }
        }
        // The map tells the caller which row this source landed in.
        map.put(rmCommentInfo, Long.valueOf(rowIndex));
        String sreRmCommentInfo = ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$sreRmCommentInfo();
        if (sreRmCommentInfo != null) {
            Table.nativeSetString(tablePtr, rmCommentInfoColumnInfo.sreRmCommentInfoIndex, rowIndex, sreRmCommentInfo);
        } else {
            // Null clears the cell, so a reused row loses any old string.
            Table.nativeSetNull(tablePtr, rmCommentInfoColumnInfo.sreRmCommentInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: duplicates are skipped via the map, and null strings overwrite
     * existing cells with null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // Shares one table lookup across the loop, as the batch insert does.
        long rowIndex;
        Table table = realm.getTable(RmCommentInfo.class);
        long tablePtr = table.getNativeTablePointer();
        RmCommentInfoColumnInfo rmCommentInfoColumnInfo = (RmCommentInfoColumnInfo) realm.schema.getColumnInfo(RmCommentInfo.class);
        long primaryKeyColumn = table.getPrimaryKey();
        while (it.hasNext()) {
            RmCommentInfo rmCommentInfo = (RmCommentInfo) it.next();
            // Sources already mapped, including repeats within this iterator, are skipped.
            if (!map.containsKey(rmCommentInfo)) {
                if ((rmCommentInfo instanceof RealmObjectProxy) && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this Realm keep their own row.
                    map.put(rmCommentInfo, Long.valueOf(((RealmObjectProxy) rmCommentInfo).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    Integer primaryKeyValue = Integer.valueOf(((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
                    long foundRow = primaryKeyValue != null ? Table.nativeFindFirstInt(tablePtr, primaryKeyColumn, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt()) : -1;
                    if (foundRow == -1) {
                        rowIndex = Table.nativeAddEmptyRow(tablePtr, 1L);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tablePtr, primaryKeyColumn, rowIndex, ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$createAt());
                        }
                    } else {
                        // A matching key reuses that row instead of throwing.
                        rowIndex = foundRow;
                    }
                    map.put(rmCommentInfo, Long.valueOf(rowIndex));
                    String sreRmCommentInfo = ((RmCommentInfoRealmProxyInterface) rmCommentInfo).realmGet$sreRmCommentInfo();
                    if (sreRmCommentInfo != null) {
                        Table.nativeSetString(tablePtr, rmCommentInfoColumnInfo.sreRmCommentInfoIndex, rowIndex, sreRmCommentInfo);
                    } else {
                        // Null overwrites the cell, clearing any earlier string.
                        Table.nativeSetNull(tablePtr, rmCommentInfoColumnInfo.sreRmCommentInfoIndex, rowIndex);
                    }
                }
            }
        }
    }

    /**
     * Checks that the stored table matches this model and returns its column indices, or throws
     * RealmMigrationNeededException naming the first mismatch.
     */
    public static RmCommentInfoColumnInfo validateTable(ImplicitTransaction implicitTransaction) {
        // Tables are named with a "class_" prefix; a missing table falls through to the final
        // throw.
        if (implicitTransaction.hasTable("class_RmCommentInfo")) {
            Table table = implicitTransaction.getTable("class_RmCommentInfo");
            // Exactly two columns are required; any extra or missing column fails here before
            // names are checked.
            if (table.getColumnCount() != 2) {
                throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
            }
            Map hashMap = new HashMap();
            // Reads the name and type of columns 0 and 1 into a name-to-type map for the checks
            // below.
            for (long column = 0; column < 2; column++) {
                hashMap.put(table.getColumnName(column), table.getColumnType(column));
            }
            RmCommentInfoColumnInfo rmCommentInfoColumnInfo = new RmCommentInfoColumnInfo(implicitTransaction.getPath(), table);
            // Checks run in order: createAt type, then the primary key, then its index, then
            // sreRmCommentInfo type, then isColumnNullable. The first failure throws.
            if (hashMap.containsKey("createAt")) {
                if (hashMap.get("createAt") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
                } else if (!table.isColumnNullable(rmCommentInfoColumnInfo.createAtIndex) || table.findFirstNull(rmCommentInfoColumnInfo.createAtIndex) == -1) {
                    // createAt must be the table's primary key.
                    if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
                    } else if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
                    } else if (hashMap.containsKey("sreRmCommentInfo")) {
                        if (hashMap.get("sreRmCommentInfo") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'sreRmCommentInfo' in existing Realm file.");
                        } else if (table.isColumnNullable(rmCommentInfoColumnInfo.sreRmCommentInfoIndex)) {
                            return rmCommentInfoColumnInfo;
                        } else {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'sreRmCommentInfo' is required. Either set @Required to field 'sreRmCommentInfo' or migrate using RealmObjectSchema.setNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'sreRmCommentInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                } else {
                    throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
                }
            }
            // Reached when the type map has no createAt column.
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "The 'RmCommentInfo' class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_RmCommentInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns an existing table unchecked; validateTable does the checking. A new table gets
     * columns in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction implicitTransaction) {
        if (implicitTransaction.hasTable("class_RmCommentInfo")) {
            return implicitTransaction.getTable("class_RmCommentInfo");
        }
        Table table = implicitTransaction.getTable("class_RmCommentInfo");
        // createAt is not nullable; sreRmCommentInfo, added next, is.
        table.addColumn(RealmFieldType.INTEGER, "createAt", false);
        table.addColumn(RealmFieldType.STRING, "sreRmCommentInfo", true);
        // The index is added before the column is made the primary key, matching the order
        // validateTable checks.
        table.addSearchIndex(table.getColumnIndex("createAt"));
        table.setPrimaryKey("createAt");
        return table;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int realmGet$createAt() {
        // Every accessor calls checkIfValid() on the owning Realm before it touches the row.
        this.proxyState.getRealm$realm().checkIfValid();
        // The stored value is a long and is narrowed to int here.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.createAtIndex);
    }

    @Override
    public String realmGet$sreRmCommentInfo() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sreRmCommentInfoIndex);
    }

    @Override
    public void realmSet$createAt(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for storage; realmGet$createAt narrows it back.
        this.proxyState.getRow$realm().setLong(this.columnInfo.createAtIndex, value);
    }

    @Override
    public void realmSet$sreRmCommentInfo(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null string goes through a separate call rather than setString(col, null).
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.sreRmCommentInfoIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.sreRmCommentInfoIndex, value);
        }
    }

    /**
     * Returns a marker for a deleted or closed object instead of reading its row; a null string is
     * printed as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "RmCommentInfo = [" + "{createAt:" + realmGet$createAt() + "}" + "," + "{sreRmCommentInfo:" + (realmGet$sreRmCommentInfo() != null ? realmGet$sreRmCommentInfo() : "null") + "}" + "]";
    }

    /**
     * Hashes the same three things equals compares: Realm path, table name and row index. Seed 527
     * is 17 times 31. With path and table null and row 5: (527 * 31 + 0) * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        int tableNameHash = 0;
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        int hashCode = (realmPath != null ? realmPath.hashCode() : 0) + 527;
        int scaledHash = hashCode * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; for indices
        // below 2^32 the high half is zero.
        return ((scaledHash + tableNameHash) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm at the
     * same path, even as distinct instances.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof means a plain RmCommentInfo is never
        // equal to a proxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RmCommentInfoRealmProxy rmCommentInfoRealmProxy = (RmCommentInfoRealmProxy) obj;
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String otherRealmPath = rmCommentInfoRealmProxy.proxyState.getRealm$realm().getPath();
        if (realmPath == null ? otherRealmPath != null : !realmPath.equals(otherRealmPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = rmCommentInfoRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == rmCommentInfoRealmProxy.proxyState.getRow$realm().getIndex();
    }
}
