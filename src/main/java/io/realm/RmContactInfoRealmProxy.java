/*
 * Maps RmContactInfo model objects onto rows of the "class_RmContactInfo" table of a Realm
 * database, with the string userId as primary key and user as a link to a row of the RmUserInfo
 * table. The nested column-info class resolves each column index once, and each proxy instance
 * pairs those indexes with a ProxyState that holds its realm and row; every field accessor
 * validates the realm and then reads or writes that row. Static methods create or check the table
 * schema, build managed objects from a JSONObject or a JsonReader stream, copy unmanaged objects
 * in (copyOrUpdate choosing between copy and update), write straight to the native table (insert,
 * insertOrUpdate) and make unmanaged detached copies. The identity maps threaded through the copy,
 * insert and detach calls let an object reached twice, for example through the user link, be
 * handled only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmContactInfo;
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

/**
 * A managed RmContactInfo whose getters and setters are served from a table row instead of Java
 * fields. validateTable returns the column info that the constructor takes, and the ProxyState
 * must be given a realm and a row before any field accessor runs, because each accessor
 * dereferences both.
 */
public class RmContactInfoRealmProxy extends RmContactInfo
    implements RealmObjectProxy, RmContactInfoRealmProxyInterface {

    /**
     * Holds the column index of each field, looked up by name in the table.
     */
    static final class RmContactInfoColumnInfo extends ColumnInfo {
        /**
         * Column indexes inside the table, set once in the constructor. Every accessor passes them
         * straight to the row, so the fields of one instance always describe one layout of the
         * table.
         */
        public final long userIdIndex;
        public final long displayNameIndex;
        public final long contactIdIndex;
        public final long userIndex;
        public final long friendsCountIndex;
        public final long originPhoneIndex;

        /**
         * Resolves all six columns through getValidColumnIndex, passing the realm path and the
         * class name with each field name, in the same order as FIELD_NAMES.
         */
        RmContactInfoColumnInfo(String path, Table table) {
            // The map holds the same six name-to-index pairs and is passed to setIndicesMap at the
            // end of the constructor.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            // userId is resolved first, like its position in FIELD_NAMES and the column order that
            // initTable builds.
            this.userIdIndex = getValidColumnIndex(path, table, "RmContactInfo", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.displayNameIndex = getValidColumnIndex(path, table, "RmContactInfo", "displayName");
            indicesMap.put("displayName", this.displayNameIndex);
            this.contactIdIndex = getValidColumnIndex(path, table, "RmContactInfo", "contactId");
            indicesMap.put("contactId", this.contactIdIndex);
            this.userIndex = getValidColumnIndex(path, table, "RmContactInfo", "user");
            indicesMap.put("user", this.userIndex);
            this.friendsCountIndex = getValidColumnIndex(path, table, "RmContactInfo", "friendsCount");
            indicesMap.put("friendsCount", this.friendsCountIndex);
            this.originPhoneIndex = getValidColumnIndex(path, table, "RmContactInfo", "originPhone");
            indicesMap.put("originPhone", this.originPhoneIndex);

            // Hands the name-to-index map to the ColumnInfo base class, so lookups by field name
            // see the same indexes as the six fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in declaration order; getFieldNames returns this one list to every caller, and
     * the unmodifiable wrapper stops any caller from changing the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Shared column layout for this table, cast once here so each accessor reads a field with no
     * map lookup.
     */
    private final RmContactInfoColumnInfo columnInfo;
    /**
     * Holds the realm and the row this proxy is bound to; realmGet$proxyState exposes it so the
     * static methods here can bind a fresh proxy to an existing row.
     */
    private final ProxyState proxyState;

    static {
        // Filled once when the class loads; the order must stay in step with the column order in
        // initTable and the indexes in RmContactInfoColumnInfo.
        final List<String> metaDataFieldNames = new ArrayList<String>();
        metaDataFieldNames.add("userId");
        metaDataFieldNames.add("displayName");
        metaDataFieldNames.add("contactId");
        metaDataFieldNames.add("user");
        metaDataFieldNames.add("friendsCount");
        metaDataFieldNames.add("originPhone");
        FIELD_NAMES = Collections.unmodifiableList(metaDataFieldNames);
    }

    /**
     * Only casts the column info and creates the ProxyState. The static methods below that build a
     * proxy this way then call setRealm$realm and setRow$realm before returning it, because no
     * accessor can work until both are set.
     */
    RmContactInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RmContactInfoColumnInfo)columnInfo;
        this.proxyState = new ProxyState<RmContactInfo>(RmContactInfo.class, this);
    }

    @Override
    public String realmGet$userId() {
        // Each getter and setter begins with this validity check, so the row is never touched
        // through a realm that fails it.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null is written with setNull instead of setString; initTable creates this column as
        // nullable and validateTable requires that it stays nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    @Override
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
    }

    @Override
    public void realmSet$displayName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
    }

    @Override
    public long realmGet$contactId() {
        // Reads the 64-bit integer column directly; this column is created non-nullable, so there
        // is no null case to map.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.contactIdIndex);
    }

    @Override
    public void realmSet$contactId(long value) {
        // A primitive long cannot be null, so unlike the String setters there is no null branch.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.contactIdIndex, value);
    }

    @Override
    public RmUserInfo realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        // A link that isNullLink reports as unset reads as null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        // getLink yields the row index in the RmUserInfo table, and realm.get wraps that index as
        // a managed RmUserInfo from the same realm.
        return proxyState.getRealm$realm().get(RmUserInfo.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    @Override
    public void realmSet$user(RmUserInfo value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the link with nullifyLink; the linked RmUserInfo row itself is left
        // in its table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
            return;
        }
        // Unmanaged RmUserInfo objects fail this check, so a plain new RmUserInfo must first be
        // copied into the realm before it can be linked here.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares realm instances by identity, not by path, so an object from another open
        // instance of the same file is still rejected.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the linked object's row index; the link then follows that row, not the Java
        // object passed in.
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public int realmGet$friendsCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps its low 32 bits; for example a stored
        // 4294967297 (2^32 + 1) reads back as 1. Values written through the int setter always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.friendsCountIndex);
    }

    @Override
    public void realmSet$friendsCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for storage, so every value written here reads back unchanged
        // through the getter.
        proxyState.getRow$realm().setLong(columnInfo.friendsCountIndex, value);
    }

    @Override
    public String realmGet$originPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.originPhoneIndex);
    }

    @Override
    public void realmSet$originPhone(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originPhoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originPhoneIndex, value);
    }

    /**
     * Creates the table when it is absent, with columns in the same order as the field list
     * FIELD_NAMES. The RmUserInfo table is made first because the user link column needs its target
     * table.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built; the column order below (userId, displayName, contactId,
        // user, friendsCount, originPhone) matches FIELD_NAMES.
        if (!transaction.hasTable("class_RmContactInfo")) {
            Table table = transaction.getTable("class_RmContactInfo");
            // The third argument marks the column nullable: true for the three String columns,
            // false for the two integer columns, which validateTable checks the same way.
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "displayName", true);
            table.addColumn(RealmFieldType.INTEGER, "contactId", false);
            // The RmUserInfo table must exist before addColumnLink, since the link column is given
            // that Table as its target.
            if (!transaction.hasTable("class_RmUserInfo")) {
                RmUserInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_RmUserInfo"));
            table.addColumn(RealmFieldType.INTEGER, "friendsCount", false);
            table.addColumn(RealmFieldType.STRING, "originPhone", true);
            // The search index is added on userId before it is made the primary key; validateTable
            // later demands both the index and the primary key on this column.
            table.addSearchIndex(table.getColumnIndex("userId"));
            table.setPrimaryKey("userId");
            return table;
        }
        // The table already exists and is returned without checking its columns. validateTable does
        // the checking.
        return transaction.getTable("class_RmContactInfo");
    }

    /**
     * Checks an existing table against the six expected fields and, on success, returns the column
     * info the proxies use. Every mismatch throws RealmMigrationNeededException carrying the realm
     * path; the first failed check ends the method.
     */
    public static RmContactInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RmContactInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmContactInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RmContactInfo");
        final long columnCount = table.getColumnCount();
        // An exact count is required, so a table with an extra seventh column fails here even if
        // all six expected columns are present.
        if (columnCount != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + columnCount);
        }
        // Types are collected by column name, so the checks below do not depend on the order of
        // columns in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below read its indexes.
        final RmContactInfoColumnInfo columnInfo = new RmContactInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // The primary key column must accept null here, matching initTable, which creates userId
        // as nullable.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // getPrimaryKey returns a column index, so it is compared with the index of userId, not
        // with its name.
        if (table.getPrimaryKey() != table.getColumnIndex("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'userId' in existing Realm file. Add @PrimaryKey.");
        }
        // A primary key column without a search index also fails, mirroring the addSearchIndex
        // call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("displayName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'displayName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'displayName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.displayNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'displayName' is required. Either set @Required to field 'displayName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("contactId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'contactId' in existing Realm file.");
        }
        // For contactId and friendsCount the table.isColumnNullable check must be false. For the
        // String fields it must be true.
        if (table.isColumnNullable(columnInfo.contactIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contactId' does support null values in the existing Realm file. Use corresponding boxed type for field 'contactId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RmUserInfo' for field 'user'");
        }
        // The linked table is looked up by its fixed name; without it the user link has no valid
        // target.
        if (!transaction.hasTable("class_RmUserInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RmUserInfo' for field 'user'");
        }
        Table linkedTable = transaction.getTable("class_RmUserInfo");
        // hasSameSchema compares the link column's actual target table with the RmUserInfo table,
        // so a link pointing at some other table with a different layout is rejected.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(linkedTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + linkedTable.getName() + "'");
        }
        if (!columnTypes.containsKey("friendsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'friendsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("friendsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'friendsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.friendsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'friendsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'friendsCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originPhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'originPhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originPhone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'originPhone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.originPhoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'originPhone' is required. Either set @Required to field 'originPhone' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmContactInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true an existing row with
     * the same userId is reused; otherwise, or when none is found, a new row is created. Only keys
     * present in the JSON are written, so absent keys keep the row's current values.
     */
    public static RmContactInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmContactInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RmContactInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull is true both for an explicit null and for a missing key, so JSON
            // without "userId" looks up the row whose primary key is null.
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("userId"));
            }
            // -1 means no row matched; obj then stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final ColumnInfo columnInfo = realm.schema.getColumnInfo(RmContactInfo.class);
                obj = new RmContactInfoRealmProxy(columnInfo);
                // Binding the realm and then the row makes this fresh proxy a managed view of the
                // found row.
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // has is used here, not isNull, to tell a missing key (createObject with no key
            // argument) from an explicit null (createObject with a null key).
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    obj = (RmContactInfoRealmProxy) realm.createObject(RmContactInfo.class, (Object) null);
                } else {
                    obj = (RmContactInfoRealmProxy) realm.createObject(RmContactInfo.class, json.getString("userId"));
                }
            } else {
                // With no "userId" key the object is created without a key argument; the
                // RealmObject class decides what key that row gets.
                obj = (RmContactInfoRealmProxy) realm.createObject(RmContactInfo.class);
            }
        }
        // Rewrites userId with the value that was just used to find or create the row, so the key
        // itself does not change.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$userId(json.getString("userId"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$displayName(json.getString("displayName"));
            }
        }
        // contactId and friendsCount are primitives: an explicit null throws
        // IllegalArgumentException after earlier fields may already have been written, while an
        // absent key simply leaves the current value.
        if (json.has("contactId")) {
            if (json.isNull("contactId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contactId' to null.");
            } else {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$contactId(json.getLong("contactId"));
            }
        }
        // A nested "user" object goes through RmUserInfoRealmProxy with the same update flag, so
        // it may itself reuse an existing RmUserInfo row before it is linked.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$user(null);
            } else {
                // getJSONObject throws JSONException if "user" holds a non-object value, such as a
                // string.
                RmUserInfo userObj = RmUserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((RmContactInfoRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        if (json.has("friendsCount")) {
            if (json.isNull("friendsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'friendsCount' to null.");
            } else {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$friendsCount(json.getInt("friendsCount"));
            }
        }
        if (json.has("originPhone")) {
            if (json.isNull("originPhone")) {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$originPhone(null);
            } else {
                ((RmContactInfoRealmProxyInterface) obj).realmSet$originPhone(json.getString("originPhone"));
            }
        }
        return obj;
    }

    public static RmContactInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new row before reading any token, with no primary key argument; userId
        // is only written later if the stream contains it, so a repeated key is not merged with an
        // existing row here.
        RmContactInfo obj = realm.createObject(RmContactInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // peek checks for a JSON null without consuming it, and skipValue then consumes it
                // so the reader is at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$userId(reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$displayName(null);
                } else {
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$displayName(reader.nextString());
                }
            } else if (name.equals("contactId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the row created above already
                    // exists with any fields set so far.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'contactId' to null.");
                } else {
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$contactId(reader.nextLong());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // The nested reader call consumes the whole "user" object, leaving this loop
                    // at the next field name.
                    RmUserInfo userObj = RmUserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("friendsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'friendsCount' to null.");
                } else {
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$friendsCount(reader.nextInt());
                }
            } else if (name.equals("originPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$originPhone(null);
                } else {
                    ((RmContactInfoRealmProxyInterface) obj).realmSet$originPhone(reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an array of objects can continue with the
        // next element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one: itself when already in this realm, a cached
     * result when this call tree saw it before, the existing row updated when update is true and
     * userId matches, or otherwise a new copy.
     */
    public static RmContactInfo copyOrUpdate(Realm realm, RmContactInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This check runs before the same-realm shortcut below, so an object whose realm has a
        // different threadId than this realm is always rejected and never returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same getPath() is returned as is, with no
        // copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so the same unmanaged object reached twice in
        // one call tree maps to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RmContactInfo) cachedRealmObject;
        } else {
            RmContactInfoRealmProxy realmObject = null;
            // Starts from the caller's flag and is cleared below when no row with this userId
            // exists, so a missing row always leads to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RmContactInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                // The primary key is read from the source object, which may be unmanaged, through
                // the proxy interface getter.
                String value = ((RmContactInfoRealmProxyInterface) object).realmGet$userId();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    final ColumnInfo columnInfo = realm.schema.getColumnInfo(RmContactInfo.class);
                    realmObject = new RmContactInfoRealmProxy(columnInfo);
                    realmObject.realmGet$proxyState().setRealm$realm(realm);
                    realmObject.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The found row goes into the cache before update runs, so a link chain that
                    // leads back to this object resolves to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No matching row. The object is created through copy, which still gets the
                    // caller's update flag, so linked objects may still be updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update overwrites every field except userId on the existing row.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static RmContactInfo copy(Realm realm, RmContactInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy is also reached directly by other callers with a shared
        // cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmContactInfo) cachedRealmObject;
        } else {
            // The row is created with its primary key already set, from the source object's
            // userId.
            RmContactInfo realmObject = realm.createObject(RmContactInfo.class, ((RmContactInfoRealmProxyInterface) newObject).realmGet$userId());
            // Caching happens before the fields are copied, so a cycle through the user link that
            // returns here ends at this new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmContactInfoRealmProxyInterface) realmObject).realmSet$userId(((RmContactInfoRealmProxyInterface) newObject).realmGet$userId());
            ((RmContactInfoRealmProxyInterface) realmObject).realmSet$displayName(((RmContactInfoRealmProxyInterface) newObject).realmGet$displayName());
            ((RmContactInfoRealmProxyInterface) realmObject).realmSet$contactId(((RmContactInfoRealmProxyInterface) newObject).realmGet$contactId());

            // A linked user already handled in this call tree is reused from the cache; otherwise
            // it goes through copyOrUpdate with the caller's update flag.
            RmUserInfo userObj = ((RmContactInfoRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                RmUserInfo cacheuser = (RmUserInfo) cache.get(userObj);
                if (cacheuser != null) {
                    ((RmContactInfoRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((RmContactInfoRealmProxyInterface) realmObject).realmSet$user(RmUserInfoRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((RmContactInfoRealmProxyInterface) realmObject).realmSet$user(null);
            }
            ((RmContactInfoRealmProxyInterface) realmObject).realmSet$friendsCount(((RmContactInfoRealmProxyInterface) newObject).realmGet$friendsCount());
            ((RmContactInfoRealmProxyInterface) realmObject).realmSet$originPhone(((RmContactInfoRealmProxyInterface) newObject).realmGet$originPhone());
            return realmObject;
        }
    }

    public static long insert(Realm realm, RmContactInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path just yields its own row index;
        // nothing is written and the cache is not touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmContactInfo.class);
        // The table, its native pointer, the column info and the key column are fetched once and
        // used for all writes below.
        long tableNativePtr = table.getNativeTablePointer();
        RmContactInfoColumnInfo columnInfo = (RmContactInfoColumnInfo) realm.schema.getColumnInfo(RmContactInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RmContactInfoRealmProxyInterface) object).realmGet$userId();
        long rowIndex;
        // The existing row is searched by key so a duplicate can be detected: a null userId
        // searches for a null key, otherwise for the exact string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Adds one empty row and takes its index; the key is written only when non-null, so a
            // null key leaves that cell at the new row's default.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // Only the insert variants call Table.throwDuplicatePrimaryKeyException when the key
            // already exists. The insertOrUpdate variants just reuse the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link is followed, so if the same object is met again
        // in this call tree it is not inserted twice.
        cache.put(object, rowIndex);

        String realmGet$displayName = ((RmContactInfoRealmProxyInterface) object).realmGet$displayName();
        // insert writes only non-null strings and a non-null link, so a brand-new row keeps its
        // defaults for those cells.
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.contactIdIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$contactId());

        RmUserInfo userObj = ((RmContactInfoRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            // The cache maps objects to row indexes in their own tables, so the Long found for
            // userObj is a row in the RmUserInfo table; on a miss the user is inserted first to
            // obtain one.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = RmUserInfoRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        // Written directly without a null check because a primitive int getter cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$friendsCount());

        String realmGet$originPhone = ((RmContactInfoRealmProxyInterface) object).realmGet$originPhone();
        if (realmGet$originPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originPhoneIndex, rowIndex, realmGet$originPhone);
        }

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Setup is done once for the whole iterator instead of once per object, as the
        // single-object insert does.
        Table table = realm.getTable(RmContactInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmContactInfoColumnInfo columnInfo = (RmContactInfoColumnInfo) realm.schema.getColumnInfo(RmContactInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RmContactInfo object = (RmContactInfo) objects.next();
            // Objects already in the cache, for example ones inserted earlier as part of another
            // object or listed twice, are skipped entirely.
            if (!cache.containsKey(object)) {
                // An object already managed by a realm with the same getPath() only has its
                // existing row recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RmContactInfoRealmProxyInterface) object).realmGet$userId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // The same create-or-throw rule as the single insert: a new row for an unseen
                    // key, and throwDuplicatePrimaryKeyException for a key that already has a row.
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists and before its link is followed, as in the
                // single insert.
                cache.put(object, rowIndex);

                String realmGet$displayName = ((RmContactInfoRealmProxyInterface) object).realmGet$displayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.contactIdIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$contactId());

                RmUserInfo userObj = ((RmContactInfoRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = RmUserInfoRealmProxy.insert(realm, userObj, cache);
                    }
                    // Sets the link cell of the new row to the RmUserInfo row index, the same
                    // effect as the nativeSetLink call in the single insert.
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser.longValue());
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$friendsCount());

                String realmGet$originPhone = ((RmContactInfoRealmProxyInterface) object).realmGet$originPhone();
                if (realmGet$originPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originPhoneIndex, rowIndex, realmGet$originPhone);
                }

            }
        }
    }

    /**
     * Insert-or-update variant: unlike insert above, a null displayName, originPhone or user is
     * written as null, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, RmContactInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is returned as its own row
        // index, as in insert.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RmContactInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmContactInfoColumnInfo columnInfo = (RmContactInfoColumnInfo) realm.schema.getColumnInfo(RmContactInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RmContactInfoRealmProxyInterface) object).realmGet$userId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key adds a row, but an existing key falls through to overwrite that row
        // instead of throwing.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // The cache entry is written for both new and reused rows, so later references to this
        // object in the same call tree resolve to this row.
        cache.put(object, rowIndex);

        String realmGet$displayName = ((RmContactInfoRealmProxyInterface) object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName);
        } else {
            // The explicit null clears any string left from an earlier write to a reused row;
            // insert would have left it in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.contactIdIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$contactId());

        RmUserInfo userObj = ((RmContactInfoRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                // The linked user is also insert-or-updated, so an existing RmUserInfo row with
                // its key is overwritten, not treated as a duplicate.
                cacheuser = RmUserInfoRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            // Clearing the link when the object has no user keeps a reused row from pointing at a
            // stale RmUserInfo row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$friendsCount());

        String realmGet$originPhone = ((RmContactInfoRealmProxyInterface) object).realmGet$originPhone();
        if (realmGet$originPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originPhoneIndex, rowIndex, realmGet$originPhone);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originPhoneIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: same overwrite-with-nulls rule, with the same cache skipping of
     * repeated objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Setup happens once, outside the loop, exactly as in the batch insert.
        Table table = realm.getTable(RmContactInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RmContactInfoColumnInfo columnInfo = (RmContactInfoColumnInfo) realm.schema.getColumnInfo(RmContactInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RmContactInfo object = (RmContactInfo) objects.next();
            // The cache check skips repeats, and the same-path check below only records the
            // existing row index for managed objects.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RmContactInfoRealmProxyInterface) object).realmGet$userId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Found rows are reused, never rejected, so listing two objects with the same
                // userId leaves the row with the values of the later one.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);

                String realmGet$displayName = ((RmContactInfoRealmProxyInterface) object).realmGet$displayName();
                if (realmGet$displayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.contactIdIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$contactId());

                RmUserInfo userObj = ((RmContactInfoRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = RmUserInfoRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.friendsCountIndex, rowIndex, ((RmContactInfoRealmProxyInterface) object).realmGet$friendsCount());

                String realmGet$originPhone = ((RmContactInfoRealmProxyInterface) object).realmGet$originPhone();
                if (realmGet$originPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originPhoneIndex, rowIndex, realmGet$originPhone);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originPhoneIndex, rowIndex);
                }

            }
        }
    }

    public static RmContactInfo createDetachedCopy(RmContactInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth or for a null input the result is null. The user link is copied at
        // currentDepth + 1, so with maxDepth 0 the call made for user already starts past the
        // limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RmContactInfo unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth < cachedObject.minDepth) {
                // The object was first reached at a deeper level, where its links may have been
                // cut short; lowering minDepth and copying its fields again lets those links be
                // followed with the larger budget left from this level.
                cachedObject.minDepth = currentDepth;
                unmanagedObject = (RmContactInfo) cachedObject.object;
            } else {
                // Already copied at this depth or shallower, so the existing copy is complete
                // enough and is shared instead of duplicated.
                return (RmContactInfo) cachedObject.object;
            }
        } else {
            // The new unmanaged object is cached before its fields are copied, so a cycle back to
            // this row returns this same object.
            unmanagedObject = new RmContactInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RmContactInfoRealmProxyInterface) unmanagedObject).realmSet$userId(((RmContactInfoRealmProxyInterface) realmObject).realmGet$userId());
        ((RmContactInfoRealmProxyInterface) unmanagedObject).realmSet$displayName(((RmContactInfoRealmProxyInterface) realmObject).realmGet$displayName());
        ((RmContactInfoRealmProxyInterface) unmanagedObject).realmSet$contactId(((RmContactInfoRealmProxyInterface) realmObject).realmGet$contactId());

        // Deep copy of user
        ((RmContactInfoRealmProxyInterface) unmanagedObject).realmSet$user(RmUserInfoRealmProxy.createDetachedCopy(((RmContactInfoRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        ((RmContactInfoRealmProxyInterface) unmanagedObject).realmSet$friendsCount(((RmContactInfoRealmProxyInterface) realmObject).realmGet$friendsCount());
        ((RmContactInfoRealmProxyInterface) unmanagedObject).realmSet$originPhone(((RmContactInfoRealmProxyInterface) realmObject).realmGet$originPhone());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed row except userId, which is the key the row was
     * matched on. The linked user is always copied or updated with update set to true, whatever
     * flag the caller of copyOrUpdate passed.
     */
    static RmContactInfo update(Realm realm, RmContactInfo realmObject, RmContactInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmContactInfoRealmProxyInterface) realmObject).realmSet$displayName(((RmContactInfoRealmProxyInterface) newObject).realmGet$displayName());
        ((RmContactInfoRealmProxyInterface) realmObject).realmSet$contactId(((RmContactInfoRealmProxyInterface) newObject).realmGet$contactId());
        // A null user in the new object clears the link on the existing row, as the else branch
        // below shows.
        RmUserInfo userObj = ((RmContactInfoRealmProxyInterface) newObject).realmGet$user();
        if (userObj != null) {
            RmUserInfo cacheuser = (RmUserInfo) cache.get(userObj);
            if (cacheuser != null) {
                ((RmContactInfoRealmProxyInterface) realmObject).realmSet$user(cacheuser);
            } else {
                ((RmContactInfoRealmProxyInterface) realmObject).realmSet$user(RmUserInfoRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((RmContactInfoRealmProxyInterface) realmObject).realmSet$user(null);
        }
        ((RmContactInfoRealmProxyInterface) realmObject).realmSet$friendsCount(((RmContactInfoRealmProxyInterface) newObject).realmGet$friendsCount());
        ((RmContactInfoRealmProxyInterface) realmObject).realmSet$originPhone(((RmContactInfoRealmProxyInterface) newObject).realmGet$originPhone());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy (deleted row or closed realm) prints a fixed text instead of reading
        // fields, which would fail the validity check in each getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is printed as a {name:value} pair inside one bracketed list, with null
        // strings shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("RmContactInfo = [");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactId:");
        stringBuilder.append(realmGet$contactId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        // Only the type name of a linked user is printed, not its contents, so the output does not
        // recurse into RmUserInfo.
        stringBuilder.append(realmGet$user() != null ? "RmUserInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friendsCount:");
        stringBuilder.append(realmGet$friendsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originPhone:");
        stringBuilder.append(realmGet$originPhone() != null ? realmGet$originPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Returns the shared state object, not a copy; the static methods use it to set the realm
        // and row on new proxies.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: the realm's getPath(), the table name
        // and the row index. This keeps equal proxies on equal hash codes, so change both methods
        // together.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Classic 17/31 combining of three hash values; a null path or table name contributes 0 at
        // its step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for example
        // row 5 contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Same-instance check first, then null and exact class, so a plain unmanaged RmContactInfo
        // never equals a proxy.
        if (this == o) return true;
        if (o == null) return false;
        // getClass must match exactly, so a proxy is never equal to an object of a subclass or of
        // the model class itself.
        if (getClass() != o.getClass()) return false;

        RmContactInfoRealmProxy aRmContactInfo = (RmContactInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRmContactInfo.proxyState.getRealm$realm().getPath();
        // Path comparison, not realm identity, so proxies from two realm instances of the same
        // file for the same row are equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRmContactInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last; together with path and table name they identify one row,
        // matching what hashCode hashes.
        if (proxyState.getRow$realm().getIndex() != aRmContactInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
