/*
 * Runs the Room database for one table, tbl_ad_data, and hands out its DAO. The open delegate
 * creates and drops that table and registers it with the invalidation tracker on each open. It
 * also checks at open time that the table on disk matches the expected columns. Room drives these
 * callbacks: createAllTables runs on first creation, onOpen runs on every open, and onPreMigrate
 * and onPostMigrate run around migrations, while onValidateSchema decides whether the file can be
 * used. The table name appears in the create, drop, validation, tracker and clear paths, so a
 * rename must change all of them together.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class AdsDatabase_Impl extends AdsDatabase {
  /**
   * Created lazily by adDataDao. It is volatile so the unlocked first check there sees a fully
   * built instance that another thread set.
   */
  private volatile AdsDataDao _adsDataDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The first hash is also written into room_master_table below, and Room
    // compares it with the stored value when opening, so it has to change whenever the table's
    // schema changes.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "f1f6a5805529b6d6ff5304271e3af6d0", "fc9c97ff40a6cf6cbf88fb5186a1f8bf") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The column names, types, NOT NULL flags and the two DEFAULT 0 columns must match the
        // TableInfo built in onValidateSchema exactly, or validation fails on every open. IF NOT
        // EXISTS makes this a no-op when the table is already present.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_ad_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_uuid` TEXT NOT NULL, `date` TEXT NOT NULL, `app_package_id` TEXT NOT NULL, `app_version` TEXT NOT NULL, `app_install_date` TEXT NOT NULL, `app_update_date` TEXT NOT NULL, `ad_platform` TEXT NOT NULL, `ad_format` TEXT NOT NULL, `ad_unit_id` TEXT NOT NULL, `revenue_value` TEXT NOT NULL, `revenue_currency` TEXT NOT NULL, `revenue_precision` TEXT NOT NULL, `os_version` TEXT, `connection_type` TEXT, `mobile_generation` TEXT, `is_roaming` INTEGER, `device_brand` TEXT, `device_model` TEXT, `device_orientation` TEXT, `low_memory` INTEGER, `app_set_id` TEXT, `device_id` TEXT, `user_country_code` TEXT, `retry_count` INTEGER NOT NULL DEFAULT 0, `sync_state` TEXT NOT NULL, `update_at` INTEGER NOT NULL DEFAULT 0)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the single fixed row, and INSERT OR REPLACE overwrites it instead of adding a
        // second hash row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1f6a5805529b6d6ff5304271e3af6d0')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the ad table is dropped, and room_master_table stays. createAllTables re-inserts
        // its hash row afterward.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_ad_data`");
      }

      // Nothing extra runs after the first creation.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Connects the tracker from createInvalidationTracker to this connection, so writes to
        // tbl_ad_data can notify observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before migrating, even though this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Capacity 27 equals the number of columns put below. Each Column takes a name, an
        // affinity, a notNull flag, a primary-key position (1 only for id, 0 for the rest) and a
        // default. For example, retry_count is INTEGER, notNull true, default "0", matching
        // `retry_count INTEGER NOT NULL DEFAULT 0` in the CREATE statement.
        final Map<String, TableInfo.Column> _columnsTblAdData = new HashMap<String, TableInfo.Column>(27);
        _columnsTblAdData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("ad_uuid", new TableInfo.Column("ad_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("app_package_id", new TableInfo.Column("app_package_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("app_install_date", new TableInfo.Column("app_install_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("app_update_date", new TableInfo.Column("app_update_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("ad_platform", new TableInfo.Column("ad_platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("ad_format", new TableInfo.Column("ad_format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("ad_unit_id", new TableInfo.Column("ad_unit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("revenue_value", new TableInfo.Column("revenue_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("revenue_currency", new TableInfo.Column("revenue_currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("revenue_precision", new TableInfo.Column("revenue_precision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From os_version through user_country_code, notNull is false, mirroring the columns
        // without NOT NULL in the CREATE statement.
        _columnsTblAdData.put("os_version", new TableInfo.Column("os_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("connection_type", new TableInfo.Column("connection_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("mobile_generation", new TableInfo.Column("mobile_generation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("is_roaming", new TableInfo.Column("is_roaming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("device_brand", new TableInfo.Column("device_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("device_model", new TableInfo.Column("device_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("device_orientation", new TableInfo.Column("device_orientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("low_memory", new TableInfo.Column("low_memory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("app_set_id", new TableInfo.Column("app_set_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("user_country_code", new TableInfo.Column("user_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("sync_state", new TableInfo.Column("sync_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAdData.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, because the expected table has no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysTblAdData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTblAdData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAdData = new TableInfo("tbl_ad_data", _columnsTblAdData, _foreignKeysTblAdData, _indicesTblAdData);
        // Reads the real table layout through the connection so it can be compared with the
        // expected one.
        final TableInfo _existingTblAdData = TableInfo.read(connection, "tbl_ad_data");
        if (!_infoTblAdData.equals(_existingTblAdData)) {
          // The failure message names the table and its entity, then prints the expected schema
          // followed by the schema found on disk.
          return new RoomOpenDelegate.ValidationResult(false, "tbl_ad_data(com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataEntity).\n"
                  + " Expected:\n" + _infoTblAdData + "\n"
                  + " Found:\n" + _existingTblAdData);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so tbl_ad_data is
    // the only tracked table.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "tbl_ad_data");
  }

  @Override
  public void clearAllTables() {
    // false means there are no foreign keys to handle during the clear, which agrees with the
    // empty foreign-key set in validation.
    super.performClear(false, "tbl_ad_data");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's list of converter classes is keyed by the DAO type, so Room can check that each
    // required converter is supplied.
    _typeConvertersMap.put(AdsDataDao.class, AdsDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because there are no auto-migration specs, which agrees with the empty
    // list from getAutoMigrations.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AdsDataDao adDataDao() {
    // Double-checked locking. The fast path reads without a lock, then the null check is repeated
    // inside synchronized(this) so that two racing callers get the same AdsDataDao_Impl.
    if (_adsDataDao != null) {
      return _adsDataDao;
    } else {
      synchronized(this) {
        if(_adsDataDao == null) {
          _adsDataDao = new AdsDataDao_Impl(this);
        }
        return _adsDataDao;
      }
    }
  }
}
