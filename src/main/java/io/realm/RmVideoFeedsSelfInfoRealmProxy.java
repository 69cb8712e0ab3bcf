/*
 * Maps the RmVideoFeedsSelfInfo model onto a Realm table that has a non-nullable integer key
 * column createAt and a nullable string column. The nested ColumnInfo resolves the column indexes
 * once. Each proxy instance then reads and writes its bound row through its ProxyState, checking
 * the Realm before every access. Static helpers create or check the table schema, build managed
 * objects from JSON objects or streams, copy or update unmanaged objects into a Realm, insert rows
 * through native table calls, and produce detached copies. A proxy built by the constructor must
 * have its Realm and row set on its ProxyState before any getter or setter runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmVideoFeedsSelfInfo;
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

public class RmVideoFeedsSelfInfoRealmProxy extends RmVideoFeedsSelfInfo
        implements RealmObjectProxy, RmVideoFeedsSelfInfoRealmProxyInterface  {

    /**
     * Resolves and holds the column index of each of the two fields for one table, then registers
     * the name-to-index map with setIndicesMap so the indexes can also be found by field name.
     */
    static final class RmVideoFeedsSelfInfoColumnInfo extends ColumnInfo {
        public final long createAtIndex;
        public final long strRmVideoFeedsSelfInfoIndex;

        RmVideoFeedsSelfInfoColumnInfo(String path, Table table) {
            // The map is sized for the two fields. Its names must match FIELD_NAMES and the column
            // names in initTable.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            // Each index is looked up by column name in the given table, so it reflects the file's
            // actual layout rather than assuming the order initTable uses.
            this.createAtIndex = getValidColumnIndex(path, table, "RmVideoFeedsSelfInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);

            this.strRmVideoFeedsSelfInfoIndex = getValidColumnIndex(path, table, "RmVideoFeedsSelfInfo", "strRmVideoFeedsSelfInfo");
            indicesMap.put("strRmVideoFeedsSelfInfo", this.strRmVideoFeedsSelfInfoIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes given at construction; every getter and setter uses them to address its
     * column in the bound row.
     */
    private final RmVideoFeedsSelfInfoColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; it is created empty in the constructor and
     * filled by callers such as createOrUpdateUsingJsonObject and copyOrUpdate through
     * setRealm$realm and setRow$realm.
     */
    private final ProxyState proxyState;

    /**
     * The column stores a long, and the cast narrows it to int, so a stored value outside int
     * range wraps; for example, 2147483648 reads back as -2147483648.
     */
    public int realmGet$createAt()
    {
        // checkIfValid runs before each row access so a Realm in an invalid state is reported
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.createAtIndex);
    }

    /**
     * The int is widened to long for setLong, so every int value round-trips unchanged through
     * realmGet$createAt.
     */
    public void realmSet$createAt(int value)
    {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createAtIndex, value);
    }

    public String realmGet$strRmVideoFeedsSelfInfo()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.strRmVideoFeedsSelfInfoIndex);
    }

    /**
     * A null value goes through setNull instead of setString; initTable creates this column as
     * nullable, and validateTable requires that nullability.
     */
    public void realmSet$strRmVideoFeedsSelfInfo(String value)
    {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strRmVideoFeedsSelfInfoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strRmVideoFeedsSelfInfoIndex, value);
    }

    /**
     * Field names in declaration order, matching the column order initTable creates; the list is
     * wrapped as unmodifiable so getFieldNames can hand out the same instance to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("createAt");
        fieldNamesList.add("strRmVideoFeedsSelfInfo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Builds an unbound proxy. The cast requires the ColumnInfo passed in to be a
     * RmVideoFeedsSelfInfoColumnInfo, otherwise a ClassCastException is thrown; the callers here
     * pass realm.schema.getColumnInfo for this class.
     */
    RmVideoFeedsSelfInfoRealmProxy(ColumnInfo columnInfo)
    {
        this.columnInfo = (RmVideoFeedsSelfInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmVideoFeedsSelfInfo.class, this);
    }

    @Override
    public ProxyState realmGet$proxyState()
    {
        return this.proxyState;
    }

    /**
     * Creates the table only when it is absent: createAt becomes a non-nullable integer with a
     * search index and the primary key, and strRmVideoFeedsSelfInfo becomes a nullable string. An
     * existing table is returned without its columns being checked; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction)
    {
        Table table;
        if (!transaction.hasTable("class_RmVideoFeedsSelfInfo")) {
            table = transaction.getTable("class_RmVideoFeedsSelfInfo");
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.addColumn(RealmFieldType.STRING, "strRmVideoFeedsSelfInfo", true);
            // The search index is added before setPrimaryKey, and validateTable later requires
            // createAt to have both.
            table.addSearchIndex(table.getColumnIndex("createAt"));
            table.setPrimaryKey("createAt");
        } else
            table = transaction.getTable("class_RmVideoFeedsSelfInfo");

        return table;
    }

    /**
     * Checks an existing table against the model and throws at the first mismatch it finds: a
     * missing table, a column count other than 2, a missing or wrongly typed column, a missing key
     * or index on createAt, or a non-nullable string column. On success it returns the resolved
     * column indexes for the proxies to use.
     */
    public static RmVideoFeedsSelfInfoColumnInfo validateTable(ImplicitTransaction transaction)
    {
        if (!transaction.hasTable("class_RmVideoFeedsSelfInfo"))
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmVideoFeedsSelfInfo' class is missing from the schema for this Realm.");
        Table table = transaction.getTable("class_RmVideoFeedsSelfInfo");
        // The count is checked first so the loop below can read exactly columns 0 and 1 without
        // going out of range.
        if (table.getColumnCount() != 2)
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        Map<String,RealmFieldType> columnTypes = new HashMap<String,RealmFieldType>();
        // Builds a name-to-type map so the checks below find each column by name, whatever its
        // position in the table.
        for (long i = 0; i < 2; i++)
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));

        // The ColumnInfo is built before the field checks because the nullability checks below
        // address columns through its indexes.
        RmVideoFeedsSelfInfoColumnInfo columnInfo = new RmVideoFeedsSelfInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("createAt"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        // A nullable createAt column is tolerated only when no row holds null in it. In that case
        // findFirstNull returns -1; otherwise an IllegalStateException is thrown rather than a
        // migration exception.
        if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        // createAt must be the table's key column, matching what initTable sets up.
        if (table.getPrimaryKey() != table.getColumnIndex("createAt"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        if (!table.hasSearchIndex(table.getColumnIndex("createAt")))
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        if (!columnTypes.containsKey("strRmVideoFeedsSelfInfo"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'strRmVideoFeedsSelfInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if (columnTypes.get("strRmVideoFeedsSelfInfo") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'strRmVideoFeedsSelfInfo' in existing Realm file.");
        // The file is rejected unless table.isColumnNullable reports true for this column.
        if (!table.isColumnNullable(columnInfo.strRmVideoFeedsSelfInfoIndex))
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'strRmVideoFeedsSelfInfo' is required. Either set @Required to field 'strRmVideoFeedsSelfInfo' or migrate using RealmObjectSchema.setNullable().");
        return columnInfo;
    }

    /**
     * Returns the same name as the literal that initTable and validateTable use; the three must
     * stay equal.
     */
    public static String getTableName()
    {
        return "class_RmVideoFeedsSelfInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, this looks up an existing row by createAt and binds a fresh proxy to
     * it. When update is false, or no row matches, it creates a new object, passing createAt as
     * the key if the JSON has it. It then writes each field present in the JSON, while absent
     * fields keep their row values. For example, with update true and a row keyed 5, the JSON
     * {"createAt":5,"strRmVideoFeedsSelfInfo":null} sets that row's string to null.
     */
    public static RmVideoFeedsSelfInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        RmVideoFeedsSelfInfo obj = null;
        if (update) {
            Table table = realm.getTable(RmVideoFeedsSelfInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // JSONObject.isNull is also true when the key is absent, so a missing createAt skips
            // the lookup and leaves rowIndex at -1, which leads to creating a new object.
            if (!json.isNull("createAt")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
            }
            if (rowIndex != -1) {
                obj = new RmVideoFeedsSelfInfoRealmProxy(realm.schema.getColumnInfo(RmVideoFeedsSelfInfo.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    obj = (RmVideoFeedsSelfInfoRealmProxy) realm.createObject(RmVideoFeedsSelfInfo.class, (Object) null);
                } else {
                    obj = (RmVideoFeedsSelfInfoRealmProxy) realm.createObject(RmVideoFeedsSelfInfo.class, Integer.valueOf(json.getInt("createAt")));
                }
            } else {
                // Without a createAt entry, the object is created through the overload that takes
                // no key value.
                obj = (RmVideoFeedsSelfInfoRealmProxy) realm.createObject(RmVideoFeedsSelfInfo.class);
            }
        }
        // Runs for both a found row and a new object. It writes createAt again with the same value
        // and rejects an explicit JSON null with IllegalArgumentException.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmVideoFeedsSelfInfoRealmProxyInterface) obj).realmSet$createAt(json.getInt("createAt"));
            }
        }
        // The string field is written only when its key is present; an explicit JSON null clears
        // it through the setter's null path.
        if (json.has("strRmVideoFeedsSelfInfo")) {
            if (json.isNull("strRmVideoFeedsSelfInfo")) {
                ((RmVideoFeedsSelfInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSelfInfo(null);
            } else {
                ((RmVideoFeedsSelfInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSelfInfo(json.getString("strRmVideoFeedsSelfInfo"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first and does not look up an existing row. It then reads the
     * fields in stream order; unknown names are consumed with skipValue so the reader stays
     * aligned on the next name.
     */
    public static RmVideoFeedsSelfInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        RmVideoFeedsSelfInfo obj = realm.createObject(RmVideoFeedsSelfInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmVideoFeedsSelfInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
                }
            } else if (name.equals("strRmVideoFeedsSelfInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue, because nextString is not used
                    // for a null token here.
                    reader.skipValue();
                    ((RmVideoFeedsSelfInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSelfInfo(null);
                } else {
                    ((RmVideoFeedsSelfInfoRealmProxyInterface) obj).realmSet$strRmVideoFeedsSelfInfo(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject expects the reader to sit at the object's end, which the loop reaches once
        // hasNext returns false.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, and
     * rejects an object managed by a Realm on another thread. Otherwise it reuses a cached result,
     * updates the row with the same createAt when update is true, or falls back to copy. For
     * example, with update true and an existing row keyed 7, that row is bound to a new proxy,
     * cached, and has its string overwritten by update.
     */
    public static RmVideoFeedsSelfInfo copyOrUpdate(Realm realm, RmVideoFeedsSelfInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RmVideoFeedsSelfInfo realmObject = null;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The thread check comes before the path check, so a same-path object from another
            // thread is rejected instead of being returned as is.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its managed result, so an object met twice in one
        // call chain maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (RmVideoFeedsSelfInfo) cachedRealmObject;
        } else {
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmVideoFeedsSelfInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1) {
                    realmObject = new RmVideoFeedsSelfInfoRealmProxy(realm.schema.getColumnInfo(RmVideoFeedsSelfInfo.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The proxy is cached before update runs, so later lookups of the same source
                    // object reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // When no row has this key, the update falls through to a plain copy that
                    // creates a new row.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
        return realmObject;
    }

    /**
     * Returns a cached result if one exists. Otherwise it creates a new row keyed by the source's
     * createAt, caches the result right after creation, and then copies both fields into it.
     */
    public static RmVideoFeedsSelfInfo copy(Realm realm, RmVideoFeedsSelfInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmVideoFeedsSelfInfo) cachedRealmObject;
        } else {
            // The key is passed to createObject, so the row gets its primary key at creation; the
            // realmSet$createAt below writes the same value again.
            RmVideoFeedsSelfInfo realmObject = realm.createObject(RmVideoFeedsSelfInfo.class,
                    Integer.valueOf(((RmVideoFeedsSelfInfoRealmProxyInterface) newObject).realmGet$createAt()));
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmVideoFeedsSelfInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmVideoFeedsSelfInfoRealmProxyInterface) newObject).realmGet$createAt());
            ((RmVideoFeedsSelfInfoRealmProxyInterface) realmObject).realmSet$strRmVideoFeedsSelfInfo(((RmVideoFeedsSelfInfoRealmProxyInterface) newObject).realmGet$strRmVideoFeedsSelfInfo());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table without creating a proxy and returns its
     * row index. An object already managed at this path returns its own row index. An unseen key
     * gets a new row, while a key that already exists goes to throwDuplicatePrimaryKeyException. A
     * null string is not written, so the new row keeps its default value.
     */
    public static long insert(Realm realm, RmVideoFeedsSelfInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmVideoFeedsSelfInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSelfInfoColumnInfo columnInfo = (RmVideoFeedsSelfInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSelfInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            // nativeAddEmptyRow adds one row and returns its index, which every later write in
            // this method uses.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt());
            }
        } else {
            // Unlike insertOrUpdate, a row already holding this key goes through
            // Table.throwDuplicatePrimaryKeyException before the string is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded against the object so callers can map objects to the rows
        // written for them.
        cache.put(object, rowIndex);
        String realmGet$strRmVideoFeedsSelfInfo = ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$strRmVideoFeedsSelfInfo();
        if (realmGet$strRmVideoFeedsSelfInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSelfInfoIndex, rowIndex, realmGet$strRmVideoFeedsSelfInfo);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key index are fetched once
     * and reused for every object. Objects already in the cache are skipped, so a repeated object
     * is written only once, and managed objects at the same path just record their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmVideoFeedsSelfInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSelfInfoColumnInfo columnInfo = (RmVideoFeedsSelfInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSelfInfo.class);
        long pkColumnIndex = table.getPrimaryKey();

        RmVideoFeedsSelfInfo object;
        while (objects.hasNext()) {
            object = (RmVideoFeedsSelfInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = -1;
                    Integer primaryKeyValue = ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$createAt();
                    if(primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$createAt());
                    }
                    if (rowIndex == -1) {
                        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                        if(primaryKeyValue != null) {
                            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$createAt());
                        }
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$strRmVideoFeedsSelfInfo = ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$strRmVideoFeedsSelfInfo();
                    if (realmGet$strRmVideoFeedsSelfInfo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSelfInfoIndex, rowIndex, realmGet$strRmVideoFeedsSelfInfo);
                    }
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same createAt is reused and
     * overwritten instead of rejected. A null string is written as null, clearing the stored
     * value. For example, an object with key 3 and a null string, written over row 3 holding "a",
     * leaves that row with key 3 and a null string.
     */
    public static long insertOrUpdate(Realm realm, RmVideoFeedsSelfInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmVideoFeedsSelfInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSelfInfoColumnInfo columnInfo = (RmVideoFeedsSelfInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSelfInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$createAt());
            }
        }
        cache.put(object, rowIndex);
        String realmGet$strRmVideoFeedsSelfInfo = ((RmVideoFeedsSelfInfoRealmProxyInterface) object).realmGet$strRmVideoFeedsSelfInfo();
        if (realmGet$strRmVideoFeedsSelfInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSelfInfoIndex, rowIndex, realmGet$strRmVideoFeedsSelfInfo);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoFeedsSelfInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps. The lookup data is fetched
     * once, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmVideoFeedsSelfInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmVideoFeedsSelfInfoColumnInfo columnInfo = (RmVideoFeedsSelfInfoColumnInfo) realm.schema.getColumnInfo(RmVideoFeedsSelfInfo.class);
        long pkColumnIndex = table.getPrimaryKey();

        RmVideoFeedsSelfInfo object;
        while (objects.hasNext()) {
            object = (RmVideoFeedsSelfInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = -1;
                    Integer primaryKeyValue = ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$createAt();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$createAt());
                    }
                    if (rowIndex == -1) {
                        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$createAt());
                        }
                    }
                    cache.put(object, rowIndex);
                    String realmGet$strRmVideoFeedsSelfInfo = ((RmVideoFeedsSelfInfoRealmProxyInterface)object).realmGet$strRmVideoFeedsSelfInfo();
                    if (realmGet$strRmVideoFeedsSelfInfo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoFeedsSelfInfoIndex, rowIndex, realmGet$strRmVideoFeedsSelfInfo);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoFeedsSelfInfoIndex, rowIndex);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null for null input or when
     * currentDepth exceeds maxDepth. The cache keeps one copy per source object along with the
     * smallest depth it was reached at. Reaching it again at a lower depth copies its fields again
     * and lowers minDepth; for example, a copy cached at depth 2 and met again at depth 1 is
     * refreshed and gets minDepth 1.
     */
    public static RmVideoFeedsSelfInfo createDetachedCopy(RmVideoFeedsSelfInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RmVideoFeedsSelfInfo unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RmVideoFeedsSelfInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmVideoFeedsSelfInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are set, so any later visit of the same
            // source finds this instance.
            unmanagedObject = new RmVideoFeedsSelfInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RmVideoFeedsSelfInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmVideoFeedsSelfInfoRealmProxyInterface) realmObject).realmGet$createAt());
        ((RmVideoFeedsSelfInfoRealmProxyInterface) unmanagedObject).realmSet$strRmVideoFeedsSelfInfo(((RmVideoFeedsSelfInfoRealmProxyInterface) realmObject).realmGet$strRmVideoFeedsSelfInfo());
        return unmanagedObject;
    }

    /**
     * Overwrites only the string field. createAt is the key that was used to find this row, so it
     * already equals newObject's value.
     */
    static RmVideoFeedsSelfInfo update(Realm realm, RmVideoFeedsSelfInfo realmObject, RmVideoFeedsSelfInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmVideoFeedsSelfInfoRealmProxyInterface) realmObject).realmSet$strRmVideoFeedsSelfInfo(((RmVideoFeedsSelfInfoRealmProxyInterface) newObject).realmGet$strRmVideoFeedsSelfInfo());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text instead of reading from an object that RealmObject.isValid rejects.
        // A valid object with key 5 and a null string prints as RmVideoFeedsSelfInfo =
        // [{createAt:5},{strRmVideoFeedsSelfInfo:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RmVideoFeedsSelfInfo = [");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRmVideoFeedsSelfInfo:");
        stringBuilder.append(realmGet$strRmVideoFeedsSelfInfo() != null ? realmGet$strRmVideoFeedsSelfInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index, the same three values that equals
     * compares, so equal proxies get equal hashes; field contents are not used.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for example,
        // index 1 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same-named table in a Realm at the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a plain RmVideoFeedsSelfInfo instance never equals
        // a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        RmVideoFeedsSelfInfoRealmProxy aRmVideoFeedsSelfInfo = (RmVideoFeedsSelfInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmVideoFeedsSelfInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmVideoFeedsSelfInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRmVideoFeedsSelfInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
