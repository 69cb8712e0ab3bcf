/*
 * Maps an RmUserInfo object onto one row of the Realm table "class_RmUserInfo", which holds five
 * nullable String columns and two non-nullable integer columns. RmUserInfoColumnInfo resolves each
 * column index once, and each proxy instance then reads and writes its row through those indices
 * via its ProxyState, calling checkIfValid on the owning Realm before every access. Static helpers
 * create or check the table schema, build managed objects from JSON or from another RmUserInfo,
 * append rows directly through native Table calls, and make unmanaged snapshots. Proxy identity in
 * equals and hashCode comes from Realm path, table name and row index, never from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class RmUserInfoRealmProxy extends RmUserInfo
        implements RealmObjectProxy, RmUserInfoRealmProxyInterface {

    /**
     * Resolves the column index of all seven fields against one concrete table, using
     * getValidColumnIndex with the table's path and the class name "RmUserInfo". It then hands the
     * same name-to-index pairs to the base class through setIndicesMap, so index lookup by field
     * name and the direct index fields below agree.
     */
    static final class RmUserInfoColumnInfo extends ColumnInfo {

        /**
         * Column positions fixed at construction; every accessor and every native write in insert
         * and insertOrUpdate addresses cells through these, so they must match the table the rows
         * live in.
         */
        public final long userIdIndex;
        public final long nicknameIndex;
        public final long avatarUrlIndex;
        public final long genderIndex;
        public final long introductionIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;

        RmUserInfoColumnInfo(String path, Table table) {
            // Initial capacity 7 matches the seven mapped fields, so the map is sized for all of
            // them up front.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.userIdIndex = getValidColumnIndex(path, table, "RmUserInfo", "userId");
            indicesMap.put("userId", Long.valueOf(this.userIdIndex));
            this.nicknameIndex = getValidColumnIndex(path, table, "RmUserInfo", "nickname");
            indicesMap.put("nickname", Long.valueOf(this.nicknameIndex));
            this.avatarUrlIndex = getValidColumnIndex(path, table, "RmUserInfo", "avatarUrl");
            indicesMap.put("avatarUrl", Long.valueOf(this.avatarUrlIndex));
            this.genderIndex = getValidColumnIndex(path, table, "RmUserInfo", "gender");
            indicesMap.put("gender", Long.valueOf(this.genderIndex));
            this.introductionIndex = getValidColumnIndex(path, table, "RmUserInfo", "introduction");
            indicesMap.put("introduction", Long.valueOf(this.introductionIndex));
            this.createdAtIndex = getValidColumnIndex(path, table, "RmUserInfo", "createdAt");
            indicesMap.put("createdAt", Long.valueOf(this.createdAtIndex));
            this.updatedAtIndex = getValidColumnIndex(path, table, "RmUserInfo", "updatedAt");
            indicesMap.put("updatedAt", Long.valueOf(this.updatedAtIndex));
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the same order in which initTable adds the columns; the list is wrapped
     * unmodifiable, so getFieldNames hands out the shared instance without callers being able to
     * change it.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("nickname");
        fieldNames.add("avatarUrl");
        fieldNames.add("gender");
        fieldNames.add("introduction");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Typed column indices used by every accessor; supplied once through the constructor.
     */
    private final RmUserInfoColumnInfo columnInfo;
    /**
     * Carries the Realm and row this proxy is bound to; accessors, equals and hashCode all reach
     * the stored data through it.
     */
    private final ProxyState<RmUserInfo> proxyState;

    /**
     * The cast means a ColumnInfo of any other subtype fails here with ClassCastException rather
     * than later on first field access.
     */
    RmUserInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmUserInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RmUserInfo.class, this);
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$userId() {
        // The validity check runs before the row is read, so a proxy whose Realm fails the check
        // throws instead of returning a stale value.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userIdIndex);
    }

    /**
     * A null value takes the setNull branch, because setString is not used for null; the column
     * accepts it because initTable creates it as nullable and validateTable rejects a non-nullable
     * one.
     */
    @Override
    public void realmSet$userId(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.userIdIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.userIdIndex, value);
    }

    /**
     * Same read path as userId, against the nickname column.
     */
    @Override
    public String realmGet$nickname() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nicknameIndex);
    }

    /**
     * Same null-versus-string split as realmSet$userId, applied to the nickname column.
     */
    @Override
    public void realmSet$nickname(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nicknameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.nicknameIndex, value);
    }

    /**
     * Same read path as userId, against the avatarUrl column.
     */
    @Override
    public String realmGet$avatarUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.avatarUrlIndex);
    }

    /**
     * Null is written with setNull, any other value with setString, as for the other String
     * fields.
     */
    @Override
    public void realmSet$avatarUrl(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.avatarUrlIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.avatarUrlIndex, value);
    }

    /**
     * Reads the gender column after the validity check; a null cell comes back as null.
     */
    @Override
    public String realmGet$gender() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.genderIndex);
    }

    /**
     * Null clears the gender cell through setNull; otherwise the string is stored as given.
     */
    @Override
    public void realmSet$gender(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.genderIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.genderIndex, value);
    }

    /**
     * Reads the introduction column after the validity check.
     */
    @Override
    public String realmGet$introduction() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.introductionIndex);
    }

    /**
     * Null goes to setNull and returns early, so setString only ever sees non-null input.
     */
    @Override
    public void realmSet$introduction(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.introductionIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.introductionIndex, value);
    }

    /**
     * The column is read as a 64-bit long and narrowed to int, which keeps only the low 32 bits: a
     * stored 4294967301 would read back as 5. Values written by realmSet$createdAt always fit,
     * since they start as int.
     */
    @Override
    public int realmGet$createdAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.createdAtIndex);
    }

    /**
     * No null branch is needed because the parameter is a primitive int; it is widened to long for
     * setLong, which preserves sign, so -1 is stored as -1.
     */
    @Override
    public void realmSet$createdAt(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.createdAtIndex, value);
    }

    /**
     * Same narrowing read as createdAt, applied to the updatedAt column.
     */
    @Override
    public int realmGet$updatedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.updatedAtIndex);
    }

    /**
     * Widens the int to long for storage; there is no null path, matching the non-nullable column.
     */
    @Override
    public void realmSet$updatedAt(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.updatedAtIndex, value);
    }

    /**
     * An existing table is returned as it is, with no column checks; those happen in
     * validateTable. Otherwise the seven columns are added in declaration order, with the third
     * argument true for the five Strings and false for the two integers, which is the nullability
     * validateTable later requires.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_RmUserInfo")) {
            return transaction.getTable("class_RmUserInfo");
        }
        Table table = transaction.getTable("class_RmUserInfo");
        table.addColumn(RealmFieldType.STRING, "userId", true);
        table.addColumn(RealmFieldType.STRING, "nickname", true);
        table.addColumn(RealmFieldType.STRING, "avatarUrl", true);
        table.addColumn(RealmFieldType.STRING, "gender", true);
        table.addColumn(RealmFieldType.STRING, "introduction", true);
        table.addColumn(RealmFieldType.INTEGER, "createdAt", false);
        table.addColumn(RealmFieldType.INTEGER, "updatedAt", false);
        table.setPrimaryKey("");
        return table;
    }

    /**
     * Checks an existing table against the expected schema and returns resolved column indices on
     * success. The column count is compared first and must be exactly 7, so a table with all seven
     * expected fields plus one extra still fails, with a message like "expected 7 but was 8". A
     * missing table falls through to the final throw.
     */
    public static RmUserInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_RmUserInfo")) {
            Table table = transaction.getTable("class_RmUserInfo");
            if (table.getColumnCount() != 7) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap();
            // Bounding the loop at 7 is sound only because the count check above has already
            // forced the table to have exactly seven columns; the map then lets each field be
            // checked by name, whatever its position.
            for (long i = 0; i < 7; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the per-field checks because the nullability checks below need the
            // resolved indices.
            RmUserInfoColumnInfo columnInfo = new RmUserInfoColumnInfo(transaction.getPath(), table);
            // Checks run field by field in declaration order, and the first failure throws. The
            // five String columns must pass table.isColumnNullable and the two int columns must
            // fail it. This matches initTable, which passes true for the strings and false for
            // the ints.
            if (!columnTypes.containsKey("userId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("userId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.userIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("nickname")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nickname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("nickname") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nickname' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.nicknameIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nickname' is required. Either set @Required to field 'nickname' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("avatarUrl")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'avatarUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("avatarUrl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'avatarUrl' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.avatarUrlIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'avatarUrl' is required. Either set @Required to field 'avatarUrl' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("gender")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("gender") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gender' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.genderIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gender' is required. Either set @Required to field 'gender' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("introduction")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'introduction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("introduction") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'introduction' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.introductionIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'introduction' is required. Either set @Required to field 'introduction' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("createdAt")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("createdAt") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createdAt' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.createdAtIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("updatedAt")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("updatedAt") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'updatedAt' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.updatedAtIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedAt' does support null values in the existing Realm file. Use corresponding boxed type for field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
            } else {
                // Reached only when every one of the seven fields exists, has the expected type
                // and has the expected nullability.
                return columnInfo;
            }
        }
        // Thrown only when the table itself is absent; schema mismatches inside an existing table
        // throw earlier with a more specific message.
        throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmUserInfo' class is missing from the schema for this Realm.");
    }

    /**
     * Same name initTable and validateTable use, so callers locating the table by name reach the
     * one those methods create and check.
     */
    public static String getTableName() {
        return "class_RmUserInfo";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new managed object is created before any JSON is read, then only keys present in the JSON
     * are applied, checked in declaration order rather than JSON order. A JSON null on a String
     * field stores null. A JSON null on createdAt or updatedAt throws IllegalArgumentException,
     * but by then the object has been created and any earlier fields set. For example,
     * {"nickname":"a","createdAt":null} sets nickname and then throws.
     */
    public static RmUserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RmUserInfo obj = realm.createObject(RmUserInfo.class);
        // The managed object is cast to the accessor interface so fields are set through realmSet$
        // methods, which run the validity check on each write.
        RmUserInfoRealmProxyInterface objProxy = (RmUserInfoRealmProxyInterface) obj;
        RmUserInfoRealmProxyInterface objProxy2;
        // has and isNull are checked separately so that an absent key leaves the field untouched
        // while an explicit null writes null.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy2 = objProxy;
                objProxy2.realmSet$userId(null);
            } else {
                objProxy2 = objProxy;
                objProxy2.realmSet$userId(json.getString("userId"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                objProxy2 = objProxy;
                objProxy2.realmSet$nickname(null);
            } else {
                objProxy2 = objProxy;
                objProxy2.realmSet$nickname(json.getString("nickname"));
            }
        }
        if (json.has("avatarUrl")) {
            if (json.isNull("avatarUrl")) {
                objProxy2 = objProxy;
                objProxy2.realmSet$avatarUrl(null);
            } else {
                objProxy2 = objProxy;
                objProxy2.realmSet$avatarUrl(json.getString("avatarUrl"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy2 = objProxy;
                objProxy2.realmSet$gender(null);
            } else {
                objProxy2 = objProxy;
                objProxy2.realmSet$gender(json.getString("gender"));
            }
        }
        if (json.has("introduction")) {
            if (json.isNull("introduction")) {
                objProxy2 = objProxy;
                objProxy2.realmSet$introduction(null);
            } else {
                objProxy2 = objProxy;
                objProxy2.realmSet$introduction(json.getString("introduction"));
            }
        }
        // The int fields have no null representation, so an explicit JSON null is rejected instead
        // of being mapped to 0.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            objProxy2 = objProxy;
            // getInt is used, so the JSON value must be convertible to an int or a JSONException
            // propagates to the caller.
            objProxy2.realmSet$createdAt(json.getInt("createdAt"));
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            objProxy2 = objProxy;
            objProxy2.realmSet$updatedAt(json.getInt("updatedAt"));
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream; the reader must be positioned at its opening
     * brace, because beginObject is called here. Keys are applied in stream order, so a duplicated
     * key leaves the last value. The object is created before parsing, so a parse failure or null
     * int leaves an already created row.
     */
    public static RmUserInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RmUserInfo obj = realm.createObject(RmUserInfo.class);
        RmUserInfoRealmProxyInterface objProxy = (RmUserInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // Peeking lets a null be told apart from a string; the null token must be consumed
                // with skipValue before moving on, or the next nextName call would find a value
                // where a name is expected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId(reader.nextString());
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nickname(null);
                } else {
                    objProxy.realmSet$nickname(reader.nextString());
                }
            } else if (name.equals("avatarUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatarUrl(null);
                } else {
                    objProxy.realmSet$avatarUrl(reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                } else {
                    objProxy.realmSet$gender(reader.nextString());
                }
            } else if (name.equals("introduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$introduction(null);
                } else {
                    objProxy.realmSet$introduction(reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                // The null token is consumed before throwing, leaving the reader just past the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
                }
                objProxy.realmSet$createdAt(reader.nextInt());
            } else if (!name.equals("updatedAt")) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                // nextInt requires the token to be convertible to int; a fractional or
                // out-of-range number makes the reader throw.
                objProxy.realmSet$updatedAt(reader.nextInt());
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Three cases are tried in order. An object managed by a Realm on another thread throws. One
     * managed by a Realm with the same path is returned unchanged. Anything else is looked up in
     * the cache and otherwise copied. The thread test comes first, so a same-path object from
     * another thread still throws.
     */
    public static RmUserInfo copyOrUpdate(Realm realm, RmUserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if ((object instanceof RealmObjectProxy)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        } else {
            // The cache is shared across one copy operation, so a source object met twice maps to
            // the same managed object instead of producing two rows.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (RmUserInfo) cachedRealmObject;
            }
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object and copies all seven fields through the accessor interface, so
     * the source may be unmanaged or a proxy from a different Realm.
     */
    public static RmUserInfo copy(Realm realm, RmUserInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmUserInfo) cachedRealmObject;
        }
        RmUserInfo realmObject = realm.createObject(RmUserInfo.class);
        // The mapping is recorded before fields are copied, so any lookup of the same source
        // during the rest of this operation finds this object rather than creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RmUserInfoRealmProxyInterface realmObjectSource = (RmUserInfoRealmProxyInterface) newObject;
        RmUserInfoRealmProxyInterface realmObjectCopy = (RmUserInfoRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$nickname(realmObjectSource.realmGet$nickname());
        realmObjectCopy.realmSet$avatarUrl(realmObjectSource.realmGet$avatarUrl());
        realmObjectCopy.realmSet$gender(realmObjectSource.realmGet$gender());
        realmObjectCopy.realmSet$introduction(realmObjectSource.realmGet$introduction());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        return realmObject;
    }

    public static long insert(Realm realm, RmUserInfo object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already stored in this Realm is not written again; its existing row index
            // is returned as the result.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Writes below go straight through native table calls on this pointer and bypass the proxy
        // accessors and their validity checks.
        Table table = realm.getTable(RmUserInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmUserInfoColumnInfo columnInfo = (RmUserInfoColumnInfo) realm.schema.getColumnInfo(RmUserInfo.class);
        // Appends one empty row; the returned index addresses every write below and is also the
        // method's result.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The source is mapped to its new row index before the fields are written.
        cache.put(object, Long.valueOf(rowIndex));
        RmUserInfoRealmProxyInterface objectSource = (RmUserInfoRealmProxyInterface) object;
        String realmGet$userId = objectSource.realmGet$userId();
        // A null String is skipped, so the cell keeps whatever value the freshly added empty row
        // holds; insertOrUpdate writes an explicit null instead.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId);
        }
        String realmGet$nickname = objectSource.realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname);
        }
        String realmGet$avatarUrl = objectSource.realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl);
        }
        String realmGet$gender = objectSource.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender);
        }
        String realmGet$introduction = objectSource.realmGet$introduction();
        if (realmGet$introduction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionIndex, rowIndex, realmGet$introduction);
        }
        // Primitive ints are written without a null check, widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, objectSource.realmGet$createdAt());
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, objectSource.realmGet$updatedAt());
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmUserInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmUserInfoColumnInfo columnInfo = (RmUserInfoColumnInfo) realm.schema.getColumnInfo(RmUserInfo.class);
        while (objects.hasNext()) {
            // Every element is cast to RmUserInfo, so any other model type in the iterator throws
            // ClassCastException.
            RealmModel object = (RmUserInfo) objects.next();
            // An object already present in the cache is skipped, so the same instance appearing
            // twice in the iterator produces one row.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-path managed object gets no new row; its existing index is recorded
                    // so later lookups in the shared cache find it.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // Each remaining object gets its own appended row, written with the same
                    // null-skipping rule as the single-object insert.
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    cache.put(object, Long.valueOf(rowIndex));
                    RmUserInfoRealmProxyInterface objectSource = (RmUserInfoRealmProxyInterface) object;
                    String realmGet$userId = objectSource.realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId);
                    }
                    String realmGet$nickname = objectSource.realmGet$nickname();
                    if (realmGet$nickname != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname);
                    }
                    String realmGet$avatarUrl = objectSource.realmGet$avatarUrl();
                    if (realmGet$avatarUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl);
                    }
                    String realmGet$gender = objectSource.realmGet$gender();
                    if (realmGet$gender != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender);
                    }
                    String realmGet$introduction = objectSource.realmGet$introduction();
                    if (realmGet$introduction != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.introductionIndex, rowIndex, realmGet$introduction);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, objectSource.realmGet$createdAt());
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, objectSource.realmGet$updatedAt());
                }
            }
        }
    }

    /**
     * Same row-appending path as the single-object insert, differing only in how null Strings are
     * written: here each nullable column is set explicitly, either to the string or to null.
     */
    public static long insertOrUpdate(Realm realm, RmUserInfo object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmUserInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmUserInfoColumnInfo columnInfo = (RmUserInfoColumnInfo) realm.schema.getColumnInfo(RmUserInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        RmUserInfoRealmProxyInterface objectSource = (RmUserInfoRealmProxyInterface) object;
        String realmGet$userId = objectSource.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId);
        } else {
            // Setting null explicitly makes the cell null regardless of what the freshly added row
            // held.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex);
        }
        String realmGet$nickname = objectSource.realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex);
        }
        String realmGet$avatarUrl = objectSource.realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex);
        }
        String realmGet$gender = objectSource.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex);
        }
        String realmGet$introduction = objectSource.realmGet$introduction();
        if (realmGet$introduction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionIndex, rowIndex, realmGet$introduction);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introductionIndex, rowIndex);
        }
        // The two int columns are written the same way in both insert variants.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, objectSource.realmGet$createdAt());
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, objectSource.realmGet$updatedAt());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, fetching table, pointer and column info once for the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RmUserInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmUserInfoColumnInfo columnInfo = (RmUserInfoColumnInfo) realm.schema.getColumnInfo(RmUserInfo.class);
        while (objects.hasNext()) {
            // The RmUserInfo cast throws ClassCastException for any other model type in the
            // iterator.
            RealmModel object = (RmUserInfo) objects.next();
            // As in insert, cached objects are skipped. Here a null String field is written as
            // an explicit null.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-path managed object is recorded with its existing row index and
                    // nothing is written for it.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // One appended row per remaining object, filled with the explicit-null rule of
                    // the single-object form.
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    cache.put(object, Long.valueOf(rowIndex));
                    RmUserInfoRealmProxyInterface objectSource = (RmUserInfoRealmProxyInterface) object;
                    String realmGet$userId = objectSource.realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex);
                    }
                    String realmGet$nickname = objectSource.realmGet$nickname();
                    if (realmGet$nickname != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex);
                    }
                    String realmGet$avatarUrl = objectSource.realmGet$avatarUrl();
                    if (realmGet$avatarUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex);
                    }
                    String realmGet$gender = objectSource.realmGet$gender();
                    if (realmGet$gender != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex);
                    }
                    String realmGet$introduction = objectSource.realmGet$introduction();
                    if (realmGet$introduction != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.introductionIndex, rowIndex, realmGet$introduction);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.introductionIndex, rowIndex);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, objectSource.realmGet$createdAt());
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, objectSource.realmGet$updatedAt());
                }
            }
        }
    }

    /**
     * Builds an unmanaged RmUserInfo holding the current field values of a managed one. The cache
     * maps each source to its copy together with the shallowest depth at which it was copied, so
     * repeated visits during one detach reuse one copy.
     */
    public static RmUserInfo createDetachedCopy(RmUserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit or on a null source the result is null: with currentDepth 2 and
        // maxDepth 1, nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RmUserInfo unmanagedObject;
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is reused as is. For example, a copy
            // cached at depth 1 is returned unchanged when met again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (RmUserInfo) cachedObject.object;
            }
            // Met at a shallower depth than before, say 1 after a cached 3, the same instance is
            // reused, its minDepth is lowered to 1 and its fields are filled again below.
            unmanagedObject = (RmUserInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a plain instance is created and cached with the current depth before
            // its fields are filled.
            unmanagedObject = new RmUserInfo();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        RmUserInfoRealmProxyInterface unmanagedCopy = (RmUserInfoRealmProxyInterface) unmanagedObject;
        RmUserInfoRealmProxyInterface realmSource = (RmUserInfoRealmProxyInterface) realmObject;
        // All seven fields are read through the managed source's accessors, so the source's Realm
        // must pass the validity check.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$nickname(realmSource.realmGet$nickname());
        unmanagedCopy.realmSet$avatarUrl(realmSource.realmGet$avatarUrl());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$introduction(realmSource.realmGet$introduction());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // The validity test comes first because every getter below calls checkIfValid and would
        // throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output takes the form "RmUserInfo = [{userId:u1},{nickname:null},...,{updatedAt:0}]",
        // with null Strings printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("RmUserInfo = [");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:");
        stringBuilder.append(realmGet$avatarUrl() != null ? realmGet$avatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introduction:");
        stringBuilder.append(realmGet$introduction() != null ? realmGet$introduction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its contents, so changing a field does not change the hash.
     * It computes ((pathHash + 527) * 31 + tableNameHash) * 31 + indexHash, treating a null path
     * or table name as 0. This stays consistent with equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        int tableNameHash;
        int indexHash = 0;
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // 527 is 17 * 31, so this is the usual 17-seeded 31-multiplier scheme applied to the path
        // first.
        int result = ((realmName != null ? realmName.hashCode() : 0) + 527) * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        } else {
            tableNameHash = 0;
        }
        result = (result + tableNameHash) * 31;
        // The row index is folded by XORing its high and low 32 bits before narrowing: index 5
        // gives 5, while index 4294967297 gives 4294967296, which narrows to 0. For index 0 the
        // fold would also give 0, so skipping it changes nothing.
        if (index != 0) {
            indexHash = (int) ((index >>> 32) ^ index);
        }
        return result + indexHash;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index, compared null-safely. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means a proxy never equals a plain unmanaged RmUserInfo, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RmUserInfoRealmProxy aRmUserInfo = (RmUserInfoRealmProxy) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aRmUserInfo.proxyState.getRealm$realm().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmUserInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Reached only when path and table name match, so the row index alone decides the result.
        if (this.proxyState.getRow$realm().getIndex() != aRmUserInfo.proxyState.getRow$realm().getIndex()) {
            return false;
        }
        return true;
    }
}
