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

public class RmNotificationInfoRealmProxy extends RmNotificationInfo
        implements RealmObjectProxy, RmNotificationInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the five fields, resolved by name against a given table.
     * Accessors use these indices, so they only hold for the table they were built from.
     */
    static final class RmNotificationInfoColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long createAtIndex;
        public final long typeIndex;
        public final long strRmNotificationIndex;
        public final long isNewIndex;

        RmNotificationInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = a(path, table, "RmNotificationInfo", "id");
            indicesMap.put("id", this.idIndex);

            this.createAtIndex = a(path, table, "RmNotificationInfo", "createAt");
            indicesMap.put("createAt", this.createAtIndex);

            this.typeIndex = a(path, table, "RmNotificationInfo", "type");
            indicesMap.put("type", this.typeIndex);

            this.strRmNotificationIndex = a(path, table, "RmNotificationInfo", "strRmNotification");
            indicesMap.put("strRmNotification", this.strRmNotificationIndex);

            this.isNewIndex = a(path, table, "RmNotificationInfo", "isNew");
            indicesMap.put("isNew", this.isNewIndex);

            // The map is handed over only after all five indices are resolved, so it always holds
            // exactly the five names.
            a(indicesMap);
        }
    }

    private final RmNotificationInfoColumnInfo columnInfo;
    private final ProxyState proxyState;
    private static final List<String> fieldNames;
    static {
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("id");
        fieldNameList.add("createAt");
        fieldNameList.add("type");
        fieldNameList.add("strRmNotification");
        fieldNameList.add("isNew");
        // The list is unmodifiable, so getFieldNames callers share it but cannot change it. Its
        // order follows the field order used everywhere else in this class.
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    RmNotificationInfoRealmProxy(ColumnInfo columnInfo) {
        // The cast requires the ColumnInfo built for this class; any other subclass fails here
        // with ClassCastException.
        this.columnInfo = (RmNotificationInfoColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RmNotificationInfo>(RmNotificationInfo.class, this);
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        this.proxyState.a().l();
        return this.proxyState.b().f(this.columnInfo.idIndex);
    }

    public void realmSet$id(long value) {
        this.proxyState.a().l();
        this.proxyState.b().a(this.columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$createAt() {
        this.proxyState.a().l();
        // The column is stored as a long but read back as an int. Values written through
        // realmSet$createAt always fit in an int, so the cast loses nothing for them. A larger
        // stored value would be truncated, e.g. 4294967297 reads as 1.
        return (int) this.proxyState.b().f(this.columnInfo.createAtIndex);
    }

    public void realmSet$createAt(int value) {
        this.proxyState.a().l();
        this.proxyState.b().a(this.columnInfo.createAtIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        this.proxyState.a().l();
        return (java.lang.String) this.proxyState.b().k(this.columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        this.proxyState.a().l();
        // Null goes through its own call. Only the two String columns take this path; the
        // primitive fields cannot be null.
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.typeIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$strRmNotification() {
        this.proxyState.a().l();
        return (java.lang.String) this.proxyState.b().k(this.columnInfo.strRmNotificationIndex);
    }

    public void realmSet$strRmNotification(String value) {
        this.proxyState.a().l();
        if (value == null) {
            this.proxyState.b().c(this.columnInfo.strRmNotificationIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.strRmNotificationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isNew() {
        this.proxyState.a().l();
        return (boolean) this.proxyState.b().g(this.columnInfo.isNewIndex);
    }

    public void realmSet$isNew(boolean value) {
        this.proxyState.a().l();
        this.proxyState.b().a(this.columnInfo.isNewIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // An existing table is returned unchanged. Its shape is checked only by validateTable, not
        // here.
        if (!transaction.a("class_RmNotificationInfo")) {
            Table table = transaction.c("class_RmNotificationInfo");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "createAt", false);
            table.a(RealmFieldType.STRING, "type", true);
            table.a(RealmFieldType.STRING, "strRmNotification", true);
            table.a(RealmFieldType.BOOLEAN, "isNew", false);
            // createAt is made the primary key when the table is created. validateTable later
            // requires exactly this setup.
            table.p(table.a("createAt"));
            table.b("createAt");
            return table;
        }
        return transaction.c("class_RmNotificationInfo");
    }

    public static RmNotificationInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_RmNotificationInfo")) {
            throw new RealmMigrationNeededException(transaction.m(), "The 'RmNotificationInfo' class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_RmNotificationInfo");
        // The count must be exactly 5, so a file with an extra column fails as well. The loop
        // below reads columns 0..4 by position and depends on this check.
        if (table.g() != 5) {
            throw new RealmMigrationNeededException(transaction.m(), "Field count does not match - expected 5 but was " + table.g());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Column types are keyed by name, so the checks below do not depend on column order in the
        // file.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // The column indices are resolved before the name and type checks below, and they are used
        // only by the checks that follow.
        final RmNotificationInfoColumnInfo columnInfo = new RmNotificationInfoColumnInfo(transaction.m(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.m(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.m(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.m(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createAt")) {
            throw new RealmMigrationNeededException(transaction.m(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.m(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
        }
        // A nullable 'createAt' column is accepted only while no row holds null in it. Otherwise
        // this throws IllegalStateException, not RealmMigrationNeededException, so callers that
        // catch only the migration exception will not see it.
        if (table.b(columnInfo.createAtIndex) && table.I(columnInfo.createAtIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
        }
        // 'createAt' must be the table's primary key column and must carry a search index (checked
        // next). Every key lookup in this class relies on both.
        if (table.k() != table.a("createAt")) {
            throw new RealmMigrationNeededException(transaction.m(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.s(table.a("createAt"))) {
            throw new RealmMigrationNeededException(transaction.m(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.m(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.m(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // The two String columns must be nullable in the file, while id and isNew must not be.
        // This matches the setters: only type and strRmNotification accept null.
        if (!table.b(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.m(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("strRmNotification")) {
            throw new RealmMigrationNeededException(transaction.m(), "Missing field 'strRmNotification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strRmNotification") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.m(), "Invalid type 'String' for field 'strRmNotification' in existing Realm file.");
        }
        if (!table.b(columnInfo.strRmNotificationIndex)) {
            throw new RealmMigrationNeededException(transaction.m(), "Field 'strRmNotification' is required. Either set @Required to field 'strRmNotification' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isNew")) {
            throw new RealmMigrationNeededException(transaction.m(), "Missing field 'isNew' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isNew") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.m(), "Invalid type 'boolean' for field 'isNew' in existing Realm file.");
        }
        if (table.b(columnInfo.isNewIndex)) {
            throw new RealmMigrationNeededException(transaction.m(), "Field 'isNew' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNew' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RmNotificationInfo";
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    @SuppressWarnings("cast")
    public static RmNotificationInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RmNotificationInfo obj = null;
        if (update) {
            Table table = realm.d(RmNotificationInfo.class);
            // The primary key column is whatever table.k() reports; validateTable only accepts a
            // table where that is the 'createAt' column. Lookups by key therefore match on
            // createAt, not on id.
            long pkColumnIndex = table.k();
            long rowIndex = -1;
            // With a null or missing 'createAt', no lookup is made and rowIndex stays -1 (not
            // found). In that case a new object is created below, even when update is true.
            if (!json.isNull("createAt")) {
                rowIndex = table.m(pkColumnIndex, json.getLong("createAt"));
            }
            if (rowIndex != -1) {
                // The row exists: a fresh proxy is bound to this Realm and that row instead of
                // creating a new one.
                obj = new io.realm.RmNotificationInfoRealmProxy(realm.g.a(RmNotificationInfo.class));
                ((RealmObjectProxy) obj).c().a(realm);
                ((RealmObjectProxy) obj).c().a(table.m(rowIndex));
            }
        }
        if (obj == null) {
            if (json.has("createAt")) {
                if (json.isNull("createAt")) {
                    // A null 'createAt' creates the object with a null key. The 'createAt' check
                    // further down then always throws IllegalArgumentException, so this input
                    // never produces a usable object.
                    obj = (io.realm.RmNotificationInfoRealmProxy) realm.a(RmNotificationInfo.class, (Object) null);
                } else {
                    // getInt is used here although the lookup above reads the value with getLong.
                    obj = (io.realm.RmNotificationInfoRealmProxy) realm.a(RmNotificationInfo.class, json.getInt("createAt"));
                }
            } else {
                obj = (io.realm.RmNotificationInfoRealmProxy) realm.a(RmNotificationInfo.class);
            }
        }
        // Fields absent from the JSON are left untouched. On the update path, the existing row
        // keeps its stored values for them.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$id((long) json.getLong("id"));
            }
        }
        // The key is written again with the same value the object was created or found with, so
        // the row's key does not change.
        if (json.has("createAt")) {
            if (json.isNull("createAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$createAt((int) json.getInt("createAt"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("strRmNotification")) {
            if (json.isNull("strRmNotification")) {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification(null);
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification((String) json.getString("strRmNotification"));
            }
        }
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
            } else {
                ((RmNotificationInfoRealmProxyInterface) obj).realmSet$isNew((boolean) json.getBoolean("isNew"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RmNotificationInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so the stream may list 'createAt' in any
        // position. Every field this method does not see keeps its default value.
        RmNotificationInfo obj = realm.a(RmNotificationInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is already past
                    // the value when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("createAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$createAt((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("strRmNotification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification(null);
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$strRmNotification((String) reader.nextString());
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
                } else {
                    ((RmNotificationInfoRealmProxyInterface) obj).realmSet$isNew((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static RmNotificationInfo copyOrUpdate(Realm realm, RmNotificationInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This check runs before the same-path shortcut below. An object whose Realm has a
        // different d is refused even if it points at the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).c().a() != null && ((RealmObjectProxy)object).c().a().d != realm.d) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with this path is returned as it is, with no copy
        // and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).c().a() != null && ((RealmObjectProxy)object).c().a().n().equals(realm.n())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // The same source object always maps to the same managed copy within one call tree.
            return (RmNotificationInfo) cachedRealmObject;
        } else {
            RmNotificationInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.d(RmNotificationInfo.class);
                long pkColumnIndex = table.k();
                long rowIndex = table.m(pkColumnIndex, ((RmNotificationInfoRealmProxyInterface) object).realmGet$createAt());
                if (rowIndex != -1) {
                    realmObject = new io.realm.RmNotificationInfoRealmProxy(realm.g.a(RmNotificationInfo.class));
                    ((RealmObjectProxy) realmObject).c().a(realm);
                    ((RealmObjectProxy) realmObject).c().a(table.m(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // With no row for this key, the object is copied instead. copy still receives
                    // the original update flag.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // update leaves createAt alone, because the row was found by that very value.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static RmNotificationInfo copy(Realm realm, RmNotificationInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RmNotificationInfo) cachedRealmObject;
        } else {
            // The row is created with its primary key up front. The object is cached before its
            // fields are set, so a second request for the same source object during this copy gets
            // this instance.
            RmNotificationInfo realmObject = realm.a(RmNotificationInfo.class, ((RmNotificationInfoRealmProxyInterface) newObject).realmGet$createAt());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$id(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$id());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$createAt());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$type(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$type());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$strRmNotification(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$strRmNotification());
            ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$isNew(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$isNew());
            return realmObject;
        }
    }

    public static long insert(Realm realm, RmNotificationInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).c().a() != null && ((RealmObjectProxy)object).c().a().n().equals(realm.n())) {
            return ((RealmObjectProxy)object).c().b().c();
        }
        Table table = realm.d(RmNotificationInfo.class);
        long tableNativePtr = table.b();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.g.a(RmNotificationInfo.class);
        long pkColumnIndex = table.k();
        // This is autoboxed from an int, so it is never null. The key lookup therefore always
        // runs, and the key is always written into a newly added row.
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
            // A row that already holds this key goes through Table.b here. insertOrUpdate has no
            // such step and simply reuses the row.
            Table.b(primaryKeyValue);
        }
        // The row is cached before its fields are written. The value returned and cached is the
        // table row index, not the primary key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$id());
        String realmGet$type = ((RmNotificationInfoRealmProxyInterface)object).realmGet$type();
        // A null String is skipped rather than written, so the row keeps whatever the column
        // already holds.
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

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(RmNotificationInfo.class);
        long tableNativePtr = table.b();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.g.a(RmNotificationInfo.class);
        long pkColumnIndex = table.k();
        RmNotificationInfo object = null;
        while (objects.hasNext()) {
            object = (RmNotificationInfo) objects.next();
            // Objects already in the cache are not written again. This covers duplicates within
            // the iterator and objects written by earlier calls that shared the same cache.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm only record their own row index; nothing
                // is written to the table.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).c().a() != null && ((RealmObjectProxy)object).c().a().n().equals(realm.n())) {
                    cache.put(object, ((RealmObjectProxy)object).c().b().c());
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
                    Table.b(primaryKeyValue);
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

    public static long insertOrUpdate(Realm realm, RmNotificationInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).c().a() != null && ((RealmObjectProxy)object).c().a().n().equals(realm.n())) {
            return ((RealmObjectProxy)object).c().b().c();
        }
        Table table = realm.d(RmNotificationInfo.class);
        long tableNativePtr = table.b();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.g.a(RmNotificationInfo.class);
        long pkColumnIndex = table.k();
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
        // The row may be a newly added one or an existing one with this key. Either way, every
        // field below is overwritten.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((RmNotificationInfoRealmProxyInterface)object).realmGet$id());
        String realmGet$type = ((RmNotificationInfoRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            // Unlike insert, a null String is written explicitly as null. This matters because
            // rowIndex may point at an existing row, whose old value would otherwise survive.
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

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(RmNotificationInfo.class);
        long tableNativePtr = table.b();
        RmNotificationInfoColumnInfo columnInfo = (RmNotificationInfoColumnInfo) realm.g.a(RmNotificationInfo.class);
        long pkColumnIndex = table.k();
        RmNotificationInfo object = null;
        while (objects.hasNext()) {
            object = (RmNotificationInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).c().a() != null && ((RealmObjectProxy)object).c().a().n().equals(realm.n())) {
                    cache.put(object, ((RealmObjectProxy)object).c().b().c());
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

    public static RmNotificationInfo createDetachedCopy(RmNotificationInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth, or a null source, yields null rather than an empty object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RmNotificationInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RmNotificationInfo();
            // The cache entry is stored before the fields are filled, so a repeated visit to the
            // same source object at the same or a greater depth returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RmNotificationInfo) cachedObject.b;
            } else {
                unmanagedObject = (RmNotificationInfo) cachedObject.b;
                cachedObject.a = currentDepth;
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
     * Copies every field except createAt onto an existing managed row. The key is unchanged
     * because the row was located by it. Null Strings are written as null.
     */
    static RmNotificationInfo update(Realm realm, RmNotificationInfo realmObject, RmNotificationInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$id(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$id());
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$type(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$type());
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$strRmNotification(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$strRmNotification());
        ((RmNotificationInfoRealmProxyInterface) realmObject).realmSet$isNew(((RmNotificationInfoRealmProxyInterface) newObject).realmGet$isNew());
        return realmObject;
    }

    @Override
    public String toString() {
        // Validity is checked before any field is read, so a deleted or closed object prints as
        // "Invalid object".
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
    public ProxyState c() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The realm path, table name and row index are the same three parts that equals compares.
        String realmName = proxyState.a().n();
        String tableName = proxyState.b().b().q();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // This folds the 64-bit row index into 32 bits. For example, 0x1_0000_0002 gives
        // 0x1_0000_0003, which casts to 3. The hash follows the row's position, not the field
        // values.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so a plain RmNotificationInfo never
        // equals a proxy, even when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        RmNotificationInfoRealmProxy aRmNotificationInfo = (RmNotificationInfoRealmProxy)o;

        String path = proxyState.a().n();
        String otherPath = aRmNotificationInfo.proxyState.a().n();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().q();
        String otherTableName = aRmNotificationInfo.proxyState.b().b().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row index in the same table of the
        // same Realm path, whatever their field values. This is consistent with hashCode.
        if (proxyState.b().c() != aRmNotificationInfo.proxyState.b().c()) return false;

        return true;
    }

}
