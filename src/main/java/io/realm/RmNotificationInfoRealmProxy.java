/*
 * Maps RmNotificationInfo objects onto rows of the class_RmNotificationInfo table. In that table
 * createAt is the primary key, with a search index, and id is an ordinary integer column.
 * initTable creates the table and validateTable checks an existing one; validateTable yields the
 * column-index holder that each proxy uses in its realmGet$/realmSet$ accessors to read and write
 * its row. The static helpers fill rows from a JSONObject, a JsonReader or an unmanaged object, or
 * write through native Table calls, and createDetachedCopy copies a row back out to a plain
 * object. Every update lookup searches the primary-key column for the createAt value, and a
 * per-call cache map binds each source object to one target.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmNotificationInfo;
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
 * Each instance stands for exactly one row. The caller must place the realm and the row into its
 * ProxyState before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right
 * after constructing one.
 */
public class RmNotificationInfoRealmProxy extends RmNotificationInfo
        implements RealmObjectProxy, RmNotificationInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the five fields, resolved by name against the live table.
     * Accessors therefore never assume a fixed column order.
     */
    static final class RmNotificationInfoColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long createAtIndex;
        public final long typeIndex;
        public final long strRmNotificationIndex;
        public final long isNewIndex;

        RmNotificationInfoColumnInfo(String path, Table table) {
            // Sized for the five fields. The same name-to-index pairs are stored both in the final
            // fields and in this map, which is handed to the base class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "RmNotificationInfo", "id");
            indicesMap.put("id", this.idIndex);

            this.createAtIndex = getValidColumnIndex(path, table, "RmNotificationInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);

            this.typeIndex = getValidColumnIndex(path, table, "RmNotificationInfo", "type");
            indicesMap.put("type", this.typeIndex);

            this.strRmNotificationIndex = getValidColumnIndex(path, table, "RmNotificationInfo", "strRmNotification");
            indicesMap.put("strRmNotification", this.strRmNotificationIndex);

            this.isNewIndex = getValidColumnIndex(path, table, "RmNotificationInfo", "isNew");
            indicesMap.put("isNew", this.isNewIndex);

            // Registers the name-to-index map with ColumnInfo after all five lookups have
            // succeeded. If any lookup fails, the constructor never reaches this call.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column layout for this table, cast from the generic ColumnInfo given to the
     * constructor. A ColumnInfo of any other class fails the cast with ClassCastException.
     */
    private final RmNotificationInfoColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy reads and writes. Both start unset and are filled in by
     * the static factory helpers.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order that initTable adds the columns: id, createAt, type,
     * strRmNotification, isNew.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("id");
        fieldNameList.add("createAt");
        fieldNameList.add("type");
        fieldNameList.add("strRmNotification");
        fieldNameList.add("isNew");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * Only stores the layout and creates an empty ProxyState. No realm or row is attached here, so
     * calling an accessor before setRealm$realm and setRow$realm would have nothing to read.
     */
    RmNotificationInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmNotificationInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RmNotificationInfo>(RmNotificationInfo.class, this);
    }

    /**
     * Each accessor first calls checkIfValid on the owning realm, so a closed or otherwise invalid
     * realm stops the call before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    public void realmSet$id(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$createAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is an INTEGER read as a long and narrowed to int. A stored value outside the
        // int range wraps; for example, 2147483648 reads back as -2147483648.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.createAtIndex);
    }

    public void realmSet$createAt(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for the INTEGER column, so every int value is stored exactly.
        this.proxyState.getRow$realm().setLong(this.columnInfo.createAtIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // type is a nullable column, so null is written with setNull rather than passed to
        // setString.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$strRmNotification() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.strRmNotificationIndex);
    }

    public void realmSet$strRmNotification(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same null handling as type: strRmNotification is also created nullable by initTable.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.strRmNotificationIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.strRmNotificationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isNew() {
        this.proxyState.getRealm$realm().checkIfValid();
        // isNew is created non-nullable, so it is read straight as a boolean with no null case.
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isNewIndex);
    }

    public void realmSet$isNew(boolean value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isNewIndex, value);
    }

    /**
     * Creates the table only when it is absent, adding the five columns in FIELD_NAMES order. Only
     * type and strRmNotification are nullable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmNotificationInfo")) {
            Table table = transaction.getTable("class_RmNotificationInfo");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "createAt", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "strRmNotification", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isNew", false);
            // createAt receives a search index and then becomes the primary key. validateTable
            // later demands both, so dropping either line would make a table this method creates
            // fail validation.
            table.addSearchIndex(table.getColumnIndex("createAt"));
            table.setPrimaryKey("createAt");
            return table;
        }
        // An existing table is returned as it is; checking its shape is left to validateTable.
        return transaction.getTable("class_RmNotificationInfo");
    }

    /**
     * Checks an existing table against the expected schema and returns its column layout. Any
     * mismatch ends in RealmMigrationNeededException, apart from a nullable createAt that holds
     * nulls, which ends in IllegalStateException.
     */
    public static RmNotificationInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmNotificationInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmNotificationInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmNotificationInfo");
        // The column count must be exactly 5. An extra or missing column is rejected here before
        // any per-field check runs.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records the name and type of each of the five columns so that each field can then be
        // checked by name, whatever its position.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The layout is built before the per-field checks, because those checks use its indices
        // for the nullability tests.
        final RmNotificationInfoColumnInfo columnInfo = new RmNotificationInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Both id and createAt are primitive fields, so their columns must not be nullable; a
        // nullable id is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        }
        // A nullable createAt column passes only when no row holds null. For example, if
        // findFirstNull finds a null in row 3, it returns 3, not -1, and the call throws.
        if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        // Compares the table's primary-key column index with the index of createAt. A key on any
        // other column, or none at all, fails this check.
        if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // The reverse rule applies to the String fields: type and strRmNotification must be
        // nullable, to match how initTable creates them.
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strRmNotification")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'strRmNotification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strRmNotification") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'strRmNotification' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.strRmNotificationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'strRmNotification' is required. Either set @Required to field 'strRmNotification' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isNew")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isNew' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isNew") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isNew' in existing Realm file.");
        }
        // isNew is a primitive boolean, so a nullable column is rejected just as for id.
        if (table.isColumnNullable(columnInfo.isNewIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isNew' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNew' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only once all five fields have passed their presence, type and nullability
        // checks.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmNotificationInfo";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, first searches for an existing row whose createAt equals the JSON
     * value; otherwise, or when no row matches, it obtains a new object. Every field present in
     * the JSON is then written. Absent keys leave fields untouched, while an explicit null for id,
     * createAt or isNew throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static RmNotificationInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmNotificationInfo obj = null;
        if (update) {
            Table table = realm.getTable(RmNotificationInfo.class);
            // The primary key column is whatever table.getPrimaryKey() reports; validateTable only
            // accepts a table where that is the 'createAt' column. Lookups by key therefore match
            // on createAt, not on id.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // A missing or null createAt skips the lookup, leaving rowIndex at -1, so the code
            // falls through to creation.
            if (!json.isNull("createAt")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
            }
            // A match is wrapped in a fresh proxy. Its realm and row are set right here, so the
            // field writes below change that existing row.
            if (rowIndex != -1) {
                obj = new io.realm.RmNotificationInfoRealmProxy(realm.schema.getColumnInfo(RmNotificationInfo.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // Three creation paths. A JSON null key goes to createObject with a null key, a value
            // goes to realm.get with json.getInt, and an absent key goes to createObject without
            // any key.
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    obj = (io.realm.RmNotificationInfoRealmProxy) realm.createObject(RmNotificationInfo.class, (Object) null);
                } else {
                    obj = (io.realm.RmNotificationInfoRealmProxy) realm.get(RmNotificationInfo.class, json.getInt("createAt"));
                }
            } else {
                obj = (io.realm.RmNotificationInfoRealmProxy) realm.createObject(RmNotificationInfo.class);
            }
        }
        // Absent keys are skipped entirely, so a partial JSON object updates only the fields it
        // names.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$id(json.getLong("id"));
            }
        }
        // createAt is written again even after being used to find or create the object. A null
        // here throws, after the object has already been obtained above.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$createAt(json.getInt("createAt"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type(json.getString("type"));
            }
        }
        if (json.has("strRmNotification")) {
            if (json.isNull("strRmNotification")) {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification(null);
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification(json.getString("strRmNotification"));
            }
        }
        // isNew follows the same rule as id: present and null is rejected, while absent is simply
        // left as it is.
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$isNew(json.getBoolean("isNew"));
            }
        }
        return obj;
    }

    /**
     * Creates the object before reading anything, then applies each recognized key as it streams
     * past. Unlike the JSONObject path, this path never searches for an existing row.
     */
    @SuppressWarnings("cast")
    public static RmNotificationInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created with no key value, and createAt is set later only if the stream
        // contains it.
        RmNotificationInfo obj = realm.createObject(RmNotificationInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which keeps the reader
                    // positioned after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$id(reader.nextLong());
                }
            } else if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type(reader.nextString());
                }
            } else if (name.equals("strRmNotification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification(null);
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification(reader.nextString());
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$isNew(reader.nextBoolean());
                }
            } else {
                // Names other than the five fields are skipped along with their values, so extra
                // JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this realm. It throws if the object belongs to a realm on another
     * thread, returns the object unchanged if it already belongs to a realm with the same path,
     * and returns a cached result if the object was already handled in this call. Otherwise, when
     * update is true, it searches createAt for a matching row and updates it, and in every
     * remaining case it falls back to copy.
     */
    public static RmNotificationInfo copyOrUpdate(Realm realm, RmNotificationInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the same-path check. An object from another thread is
        // rejected even if its realm has the same path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so handing in the same instance twice during
        // one operation yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmNotificationInfo) cachedRealmObject;
        } else {
            RmNotificationInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmNotificationInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The search uses the object's createAt value in the primary-key column.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RmNotificationInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1) {
                    realmObject = new io.realm.RmNotificationInfoRealmProxy(realm.schema.getColumnInfo(RmNotificationInfo.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The matched proxy is cached before update copies the fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row holds this key, so the object is copied as new even though update was
                    // requested.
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
     * Obtains the managed object through realm.get with the source's createAt value, then copies
     * all five fields from the source. A cache hit for the same source returns the earlier result
     * without copying again.
     */
    public static RmNotificationInfo copy(Realm realm, RmNotificationInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmNotificationInfo) cachedRealmObject;
        } else {
            RmNotificationInfo realmObject = realm.get(RmNotificationInfo.class, ((RmNotificationInfoRealmProxyInterface) newObject).realmGet$createAt());
            // The cache entry is added before the fields are written, so any later lookup of this
            // source with the same cache resolves to this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$id(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$id());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$createAt());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$type(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$type());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$strRmNotification(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$strRmNotification());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$isNew(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$isNew());
            return realmObject;
        }
    }

    /**
     * Writes one object through native Table calls and returns its row index. If the object
     * already belongs to a realm with this path, its current row index is returned and nothing is
     * written.
     */
    public static long insert(Realm realm, RmNotificationInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmNotificationInfo.class);
        // The native pointer is fetched once and passed to every static native setter below.
        long tableNativePtr = table.getNativeTablePointer();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.schema.getColumnInfo(RmNotificationInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((RmNotificationInfoRealmProxyInterface) object).realmGet$createAt();
        // -1 means no row holds this createAt value; a found index leads to the duplicate-key
        // branch below.
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
        }
        if (rowIndex == -1) {
            // Adds one empty row and writes the key first, before the other fields are set.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
            }
        } else {
            // A row that already holds this key goes through
            // Table.throwDuplicatePrimaryKeyException here. insertOrUpdate has no such step and
            // simply reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object so that callers passing the same cache can see where it
        // went.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$id());
        String realmGet$type = ((RmNotificationInfoRealmProxyInterface)object).realmGet$type();
        // A null string is simply not written, which leaves the fresh row's column as it was
        // created.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        }
        String realmGet$strRmNotification = ((RmNotificationInfoRealmProxyInterface)object).realmGet$strRmNotification();
        if (realmGet$strRmNotification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmNotificationIndex, rowIndex, realmGet$strRmNotification);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$isNew());
        return rowIndex;
    }

    /**
     * Same steps as the single-object insert, repeated for each item. The table, pointer, layout
     * and key column are looked up once, before the loop starts.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmNotificationInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.schema.getColumnInfo(RmNotificationInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmNotificationInfo object = null;
        while (objects.hasNext()) {
            object = (RmNotificationInfo) objects.next();
            // An object already present in the cache has been written during this operation and is
            // skipped, so duplicates in the iterator cause no second write.
            if(!cache.containsKey(object)) {
                // An object that already belongs to this realm is only recorded with its existing
                // row index, and the loop moves on with continue.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((RmNotificationInfoRealmProxyInterface) object).realmGet$createAt();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
                }
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$id());
                String realmGet$type = ((RmNotificationInfoRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                }
                String realmGet$strRmNotification = ((RmNotificationInfoRealmProxyInterface)object).realmGet$strRmNotification();
                if (realmGet$strRmNotification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRmNotificationIndex, rowIndex, realmGet$strRmNotification);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$isNew());
            }
        }
    }

    /**
     * Like insert, except that a row already holding this createAt value is reused and overwritten
     * instead of triggering the duplicate-key exception.
     */
    public static long insertOrUpdate(Realm realm, RmNotificationInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmNotificationInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.schema.getColumnInfo(RmNotificationInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Object primaryKeyValue = ((RmNotificationInfoRealmProxyInterface) object).realmGet$createAt();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
        }
        // A new row is added only when the search missed; otherwise rowIndex keeps the found row.
        if (rowIndex == -1) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
            }
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$id());
        String realmGet$type = ((RmNotificationInfoRealmProxyInterface)object).realmGet$type();
        // Unlike insert, a null string is written as an explicit null. A reused row may still hold
        // an older string, and skipping the write would leave that string in place.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        String realmGet$strRmNotification = ((RmNotificationInfoRealmProxyInterface)object).realmGet$strRmNotification();
        if (realmGet$strRmNotification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strRmNotificationIndex, rowIndex, realmGet$strRmNotification);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strRmNotificationIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$isNew());
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares insert's cache-skip and same-realm rules and the
     * explicit null writes of the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmNotificationInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.schema.getColumnInfo(RmNotificationInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RmNotificationInfo object = null;
        while (objects.hasNext()) {
            object = (RmNotificationInfo) objects.next();
            // Objects already in the cache are not written a second time during the same
            // operation.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((RmNotificationInfoRealmProxyInterface) object).realmGet$createAt();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
                }
                if (rowIndex == -1) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$createAt());
                    }
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$id());
                String realmGet$type = ((RmNotificationInfoRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
                }
                String realmGet$strRmNotification = ((RmNotificationInfoRealmProxyInterface)object).realmGet$strRmNotification();
                if (realmGet$strRmNotification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.strRmNotificationIndex, rowIndex, realmGet$strRmNotification);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strRmNotificationIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNewIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$isNew());
            }
        }
    }

    /**
     * Builds an unmanaged RmNotificationInfo holding the five field values. It returns null when
     * realmObject is null or when currentDepth exceeds maxDepth; for example, depth 3 with
     * maxDepth 2 yields null.
     */
    public static RmNotificationInfo createDetachedCopy(RmNotificationInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth limit is checked first, so nothing is cached for an object that lies beyond
        // the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RmNotificationInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RmNotificationInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 1 and met again at depth 2 is returned as
                // it is. One cached at minDepth 3 and met at depth 1 is refilled, and its minDepth
                // becomes 1.
                return (RmNotificationInfo) cachedObject.object;
            } else {
                unmanagedObject = (RmNotificationInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        ((RmNotificationInfoRealmProxyInterface) unmanagedObject).realmSet$id(((RmNotificationInfoRealmProxyInterface) realmObject).realmGet$id());
        ((RmNotificationInfoRealmProxyInterface) unmanagedObject).realmSet$createAt(((RmNotificationInfoRealmProxyInterface) realmObject).realmGet$createAt());
        ((RmNotificationInfoRealmProxyInterface) unmanagedObject).realmSet$type(((RmNotificationInfoRealmProxyInterface) realmObject).realmGet$type());
        ((RmNotificationInfoRealmProxyInterface) unmanagedObject).realmSet$strRmNotification(((RmNotificationInfoRealmProxyInterface) realmObject).realmGet$strRmNotification());
        ((RmNotificationInfoRealmProxyInterface) unmanagedObject).realmSet$isNew(((RmNotificationInfoRealmProxyInterface) realmObject).realmGet$isNew());
        return unmanagedObject;
    }

    /**
     * Overwrites id, type, strRmNotification and isNew on the managed object. createAt is not
     * written, because copyOrUpdate found this row by that same value.
     */
    static RmNotificationInfo update(Realm realm, RmNotificationInfo realmObject, RmNotificationInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$id(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$id());
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$type(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$type());
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$strRmNotification(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$strRmNotification());
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$isNew(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$isNew());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "RmNotificationInfo = [...]", with null strings
     * shown as the text null.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text and never reaches the accessors, which would
        // otherwise fail in checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RmNotificationInfo = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createAt:");
        stringBuilder.append(realmGet$createAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strRmNotification:");
        stringBuilder.append(realmGet$strRmNotification() != null ? realmGet$strRmNotification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNew:");
        stringBuilder.append(realmGet$isNew());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index, the same three values that equals
     * compares. Equal proxies therefore always have equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR-ing its high and low halves. For example,
        // row 5 gives 5 ^ 0 = 5, so the result is 31 * (previous result) + 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm path, table name and row index all match, so
     * different proxy instances for the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RmNotificationInfoRealmProxy aRmNotificationInfo = (RmNotificationInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmNotificationInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmNotificationInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aRmNotificationInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
