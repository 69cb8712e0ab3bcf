/*
 * Maps the RmVideoInfo model onto a Realm table with an integer primary key, createAt, and a
 * nullable string column, strRmVideoInfo. Static methods create or validate the table and collect
 * its column indices. Instances then read and write a single row through ProxyState, whose Realm
 * and row must be set before any accessor runs. The JSON, copy and insert paths find rows by the
 * createAt key, reusing a row for updates or adding a new one. They share caches so each source
 * object maps to one managed row, while detached copies produce plain RmVideoInfo objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.egg.android.bubble.db.realm.bean.RmVideoInfo;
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

public class RmVideoInfoRealmProxy extends RmVideoInfo
    implements RealmObjectProxy, RmVideoInfoRealmProxyInterface {

  // Column indices of the RmVideoInfo table.
  static final class RmVideoInfoColumnInfo extends ColumnInfo {
    /**
     * Column index of createAt, resolved once per schema and reused by every accessor of every
     * proxy built from this info.
     */
    public final long createAtIndex;
    public final long strRmVideoInfoIndex;

    /**
     * Resolves both columns by name through the base class lookup. The map then lets generic code
     * find an index from a field name.
     */
    RmVideoInfoColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<>(2);
      this.createAtIndex = getValidColumnIndex(path, table, "RmVideoInfo", "createAt");
      indicesMap.put("createAt", this.createAtIndex);
      this.strRmVideoInfoIndex = getValidColumnIndex(path, table, "RmVideoInfo", "strRmVideoInfo");
      indicesMap.put("strRmVideoInfo", this.strRmVideoInfoIndex);

      // Registers the name-to-index pairs with the ColumnInfo base so they can be queried by field
      // name later.
      setIndicesMap(indicesMap);
    }
  }

  private final RmVideoInfoColumnInfo columnInfo;
  private final ProxyState<RmVideoInfo> proxyState;
  /**
   * Field names in the same order as the table columns, handed out read-only by getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("createAt");
    fieldNames.add("strRmVideoInfo");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The argument must be the RmVideoInfoColumnInfo built by validateTable, or the cast fails.
   * ProxyState starts without a Realm or row, and callers set both before using any accessor.
   */
  RmVideoInfoRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (RmVideoInfoColumnInfo) columnInfo;
    this.proxyState = new ProxyState<RmVideoInfo>(RmVideoInfo.class, this);
  }

  public int realmGet$createAt() {
    // Throws if the Realm is closed or used from another thread, before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    // The column stores a long, and the cast keeps its low 32 bits, which round-trips the int that
    // realmSet$createAt wrote.
    return (int) proxyState.getRow$realm().getLong(columnInfo.createAtIndex);
  }

  public void realmSet$createAt(int value) {
    proxyState.getRealm$realm().checkIfValid();
    // The int widens to long for storage. Writing this column changes the primary key of the row.
    proxyState.getRow$realm().setLong(columnInfo.createAtIndex, value);
  }

  public String realmGet$strRmVideoInfo() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.strRmVideoInfoIndex);
  }

  public void realmSet$strRmVideoInfo(String value) {
    proxyState.getRealm$realm().checkIfValid();
    // Null is stored as a real null in the nullable column, not as an empty string.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.strRmVideoInfoIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.strRmVideoInfoIndex, value);
  }

  // Returns the backing table, creating it with its columns and primary key if missing.
  public static Table initTable(ImplicitTransaction transaction) {
    // Only a missing table gets columns, an index and a key. An existing table is returned without
    // any checks, which validateTable covers instead.
    if (!transaction.hasTable("class_RmVideoInfo")) {
      Table table = transaction.getTable("class_RmVideoInfo");
      table.addColumn(RealmFieldType.INTEGER, "createAt", false);
      // The last argument marks nullability: createAt is not nullable, strRmVideoInfo is.
      table.addColumn(RealmFieldType.STRING, "strRmVideoInfo", true);
      // The key column gets a search index so the key lookups in the JSON, copy and insert paths
      // use it.
      table.addSearchIndex(table.getColumnIndex("createAt"));
      table.setPrimaryKey("createAt");
      return table;
    }
    return transaction.getTable("class_RmVideoInfo");
  }

  // Checks the existing table against the expected schema and returns its column indices.
  public static RmVideoInfoColumnInfo validateTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_RmVideoInfo")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "The 'RmVideoInfo' class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_RmVideoInfo");
    final long columnCount = table.getColumnCount();
    // An extra or missing column is rejected before any names are compared, so any schema change
    // needs a migration.
    if (columnCount != 2) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
    }
    // Collects name-to-type pairs so the checks below find fields by name, whatever their column
    // order.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Built before the per-field checks, because those checks use its resolved indices.
    final RmVideoInfoColumnInfo columnInfo = new RmVideoInfoColumnInfo(transaction.getPath(), table);

    if (!columnTypes.containsKey("createAt")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("createAt") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'createAt' in existing Realm file.");
    }
    // A nullable key column passes only if no row holds null. This case throws
    // IllegalStateException rather than asking for a migration.
    if (table.isColumnNullable(columnInfo.createAtIndex) && table.findFirstNull(columnInfo.createAtIndex) != -1) {
      throw new IllegalStateException("Cannot migrate an object with null value in field 'createAt'. Either maintain the same type for primary key field 'createAt', or remove the object with null value before migration.");
    }
    // getPrimaryKey returns a column index, which is compared with the index of the createAt
    // column.
    if (table.getPrimaryKey() != table.getColumnIndex("createAt")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'createAt' in existing Realm file. Add @PrimaryKey.");
    }
    if (!table.hasSearchIndex(table.getColumnIndex("createAt"))) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'createAt' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("strRmVideoInfo")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'strRmVideoInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("strRmVideoInfo") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'strRmVideoInfo' in existing Realm file.");
    }
    // The string column must be nullable, matching initTable and the setters that write null.
    if (!table.isColumnNullable(columnInfo.strRmVideoInfoIndex)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'strRmVideoInfo' is required. Either set @Required to field 'strRmVideoInfo' or migrate using RealmObjectSchema.setNullable().");
    }
    // These indices are what the proxy constructor and the static writers expect.
    return columnInfo;
  }

  public static String getTableName() {
    return "class_RmVideoInfo";
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  // Creates an object from JSON, or updates the one with the same primary key when update is set.
  public static RmVideoInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // If update is false or no row matches, obj stays null and a new object is made below.
    RmVideoInfo obj = null;
    if (update) {
      Table table = realm.getTable(RmVideoInfo.class);
      long pkColumnIndex = table.getPrimaryKey();
      long rowIndex = -1;
      // A null or absent key skips the lookup. For example, {"createAt":5} looks for the row whose
      // key is 5.
      if (!json.isNull("createAt")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("createAt"));
      }
      if (rowIndex != -1) {
        // A matching row is wrapped in a new proxy bound to this Realm and that row, and no values
        // are copied yet.
        obj = new RmVideoInfoRealmProxy(realm.schema.getColumnInfo(RmVideoInfo.class));
        ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
        ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
      }
    }
    if (obj == null) {
      // Creation path: a present, non-null key is passed to realm.get, as copy also does, while an
      // absent key uses the plain createObject.
      if (json.has("createAt")) {
        if (json.isNull("createAt")) {
          obj = (RmVideoInfoRealmProxy) realm.createObject(RmVideoInfo.class, null);
        } else {
          obj = (RmVideoInfoRealmProxy) realm.get(RmVideoInfo.class, json.getInt("createAt"));
        }
      } else {
        obj = (RmVideoInfoRealmProxy) realm.createObject(RmVideoInfo.class);
      }
    }

    // Values are applied the same way to found and new objects. A null createAt is refused because
    // the key column is not nullable.
    if (json.has("createAt")) {
      if (json.isNull("createAt")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
      } else {
        ((RmVideoInfoRealmProxyInterface) obj).realmSet$createAt(json.getInt("createAt"));
      }
    }
    // An absent name leaves the field untouched, while an explicit JSON null clears it.
    if (json.has("strRmVideoInfo")) {
      if (json.isNull("strRmVideoInfo")) {
        ((RmVideoInfoRealmProxyInterface) obj).realmSet$strRmVideoInfo(null);
      } else {
        ((RmVideoInfoRealmProxyInterface) obj).realmSet$strRmVideoInfo(json.getString("strRmVideoInfo"));
      }
    }
    return obj;
  }

  public static RmVideoInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    // Unlike the JSONObject path, this always creates a new object first and never looks up an
    // existing key. It then sets fields as names arrive in stream order.
    RmVideoInfo obj = realm.createObject(RmVideoInfo.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("createAt")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader stays positioned after the
          // value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'createAt' to null.");
        } else {
          ((RmVideoInfoRealmProxyInterface) obj).realmSet$createAt(reader.nextInt());
        }
      } else if (name.equals("strRmVideoInfo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RmVideoInfoRealmProxyInterface) obj).realmSet$strRmVideoInfo(null);
        } else {
          ((RmVideoInfoRealmProxyInterface) obj).realmSet$strRmVideoInfo(reader.nextString());
        }
      } else {
        // Values under unknown names are skipped so the loop stays aligned on the next name.
        reader.skipValue();
      }
    }
    // Closes the object; the caller must have left the reader at the start of that object.
    reader.endObject();
    return obj;
  }

  // Copies the object into the Realm, or updates the stored one with the same primary key.
  public static RmVideoInfo copyOrUpdate(Realm realm, RmVideoInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Managed objects whose Realm runs on another thread are refused, with threadId identifying
    // the owning thread.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a Realm at the same path is returned unchanged, without
    // copying.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    // The cache maps source objects to managed ones, so an object met earlier in the same
    // operation is not copied twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RmVideoInfo) cachedRealmObject;
    } else {
      RmVideoInfoRealmProxy realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(RmVideoInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Looks for a stored row with the same createAt value; -1 means there is none.
        long rowIndex = table.findFirstLong(pkColumnIndex, ((RmVideoInfoRealmProxyInterface) object).realmGet$createAt());
        if (rowIndex != -1) {
          realmObject = new RmVideoInfoRealmProxy(realm.schema.getColumnInfo(RmVideoInfo.class));
          ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
          ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
          // Cached before update runs, so later lookups of the same source object reuse this row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } else {
          // No stored row has this key, so the object is copied as new even though an update was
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

  // Creates a new managed object holding the values of newObject.
  public static RmVideoInfo copy(Realm realm, RmVideoInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RmVideoInfo) cachedRealmObject;
    } else {
      // The key value is passed to realm.get, and the new object is cached before its fields are
      // set.
      RmVideoInfo realmObject = realm.get(RmVideoInfo.class, ((RmVideoInfoRealmProxyInterface) newObject).realmGet$createAt());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((RmVideoInfoRealmProxyInterface) realmObject).realmSet$createAt(((RmVideoInfoRealmProxyInterface) newObject).realmGet$createAt());
      ((RmVideoInfoRealmProxyInterface) realmObject).realmSet$strRmVideoInfo(((RmVideoInfoRealmProxyInterface) newObject).realmGet$strRmVideoInfo());
      return realmObject;
    }
  }

  // Inserts the object and returns its row index; null strings are left unset.
  public static long insert(Realm realm, RmVideoInfo object, Map<RealmModel, Long> cache) {
    // A managed object in a Realm at the same path already has a row, so its index is returned and
    // nothing is written.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RmVideoInfo.class);
    // The writes below go straight to the native table through this pointer instead of through
    // proxies.
    long tableNativePtr = table.getNativeTablePointer();
    RmVideoInfoColumnInfo columnInfo = (RmVideoInfoColumnInfo) realm.schema.getColumnInfo(RmVideoInfo.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex = -1;
    Integer primaryKeyValue = ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
    }
    // A new key gets an empty row and then its key value. An existing key throws, so insert never
    // overwrites a row.
    if (rowIndex == -1) {
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
      }
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the row index for this object so the caller can find it through the cache.
    cache.put(object, rowIndex);
    String realmGet$strRmVideoInfo = ((RmVideoInfoRealmProxyInterface)object).realmGet$strRmVideoInfo();
    // A null string is skipped, which leaves the new row's default in that column.
    if (realmGet$strRmVideoInfo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoInfoIndex, rowIndex, realmGet$strRmVideoInfo);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. It fetches the table, pointer, column info and key column once, then
   * handles each object like the single version.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RmVideoInfo.class);
    long tableNativePtr = table.getNativeTablePointer();
    RmVideoInfoColumnInfo columnInfo = (RmVideoInfoColumnInfo) realm.schema.getColumnInfo(RmVideoInfo.class);
    long pkColumnIndex = table.getPrimaryKey();
    RmVideoInfo object = null;
    while (objects.hasNext()) {
      object = (RmVideoInfo) objects.next();
      // Objects already in the cache are skipped, so the same instance appearing twice is written
      // once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object in this Realm is only recorded by its existing row index.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
        }
        if (rowIndex == -1) {
          rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          if (primaryKeyValue != null) {
            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
          }
        } else {
          // A distinct object whose key is already in the table throws, including a key added
          // earlier in this same batch.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$strRmVideoInfo = ((RmVideoInfoRealmProxyInterface)object).realmGet$strRmVideoInfo();
        if (realmGet$strRmVideoInfo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoInfoIndex, rowIndex, realmGet$strRmVideoInfo);
        }
      }
    }
  }

  // Inserts or overwrites the object and returns its row index; null strings are written as null.
  public static long insertOrUpdate(Realm realm, RmVideoInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RmVideoInfo.class);
    long tableNativePtr = table.getNativeTablePointer();
    RmVideoInfoColumnInfo columnInfo = (RmVideoInfoColumnInfo) realm.schema.getColumnInfo(RmVideoInfo.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex = -1;
    Integer primaryKeyValue = ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
    }
    // Unlike insert, a found row is reused and overwritten instead of throwing.
    if (rowIndex == -1) {
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
      }
    }
    cache.put(object, rowIndex);
    String realmGet$strRmVideoInfo = ((RmVideoInfoRealmProxyInterface)object).realmGet$strRmVideoInfo();
    if (realmGet$strRmVideoInfo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoInfoIndex, rowIndex, realmGet$strRmVideoInfo);
    } else {
      // Null is written explicitly so an overwritten row loses any string it held before.
      Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoInfoIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same per-object steps and the same skip rules as the
   * batch insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RmVideoInfo.class);
    long tableNativePtr = table.getNativeTablePointer();
    RmVideoInfoColumnInfo columnInfo = (RmVideoInfoColumnInfo) realm.schema.getColumnInfo(RmVideoInfo.class);
    long pkColumnIndex = table.getPrimaryKey();
    RmVideoInfo object = null;
    while (objects.hasNext()) {
      object = (RmVideoInfo) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = -1;
        Integer primaryKeyValue = ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
        }
        // A row with an existing key is reused. For two distinct objects both keyed 5, the second
        // overwrites the first one's row.
        if (rowIndex == -1) {
          rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          if (primaryKeyValue != null) {
            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RmVideoInfoRealmProxyInterface)object).realmGet$createAt());
          }
        }
        cache.put(object, rowIndex);
        String realmGet$strRmVideoInfo = ((RmVideoInfoRealmProxyInterface)object).realmGet$strRmVideoInfo();
        if (realmGet$strRmVideoInfo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.strRmVideoInfoIndex, rowIndex, realmGet$strRmVideoInfo);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.strRmVideoInfoIndex, rowIndex);
        }
      }
    }
  }

  // Builds an unmanaged copy of the object, up to maxDepth.
  public static RmVideoInfo createDetachedCopy(RmVideoInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null beyond the depth limit. With maxDepth 0, only the top object is copied, and
    // anything at depth 1 yields null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RmVideoInfo standaloneObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Already copied at this depth or a shallower one, so the cached copy is returned as it
        // is.
        return (RmVideoInfo)cachedObject.object;
      } else {
        // First met at a greater depth, so the same copy is refilled and its recorded depth is
        // lowered.
        standaloneObject = (RmVideoInfo)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // On a first visit the copy is cached before its fields are filled.
      standaloneObject = new RmVideoInfo();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    ((RmVideoInfoRealmProxyInterface) standaloneObject).realmSet$createAt(((RmVideoInfoRealmProxyInterface) realmObject).realmGet$createAt());
    ((RmVideoInfoRealmProxyInterface) standaloneObject).realmSet$strRmVideoInfo(((RmVideoInfoRealmProxyInterface) realmObject).realmGet$strRmVideoInfo());
    return standaloneObject;
  }

  // Copies the non-key fields of newObject onto the stored realmObject.
  static RmVideoInfo update(Realm realm, RmVideoInfo realmObject, RmVideoInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((RmVideoInfoRealmProxyInterface) realmObject).realmSet$strRmVideoInfo(((RmVideoInfoRealmProxyInterface) newObject).realmGet$strRmVideoInfo());
    // Only strRmVideoInfo was copied above. createAt is the key that matched this row, so it stays
    // as it is.
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted object or closed Realm prints a marker instead of failing in the getters.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RmVideoInfo = [");
    stringBuilder.append("{createAt:");
    stringBuilder.append(realmGet$createAt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{strRmVideoInfo:");
    // A null string prints as the text null.
    stringBuilder.append(realmGet$strRmVideoInfo() != null ? realmGet$strRmVideoInfo() : "null");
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
   * proxies share a hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long index = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XOR-ing its two halves.
    result = 31 * result + (int) (index ^ (index >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only proxies of this exact class can be equal, so an unmanaged RmVideoInfo never equals one.
    if (o == null || getClass() != o.getClass()) return false;

    RmVideoInfoRealmProxy aRmVideoInfo = (RmVideoInfoRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRmVideoInfo.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRmVideoInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The same path, table and row index mean the same stored row, whatever the field values.
    if (proxyState.getRow$realm().getIndex() != aRmVideoInfo.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
