/*
 * Tells Room how to create, drop, open and check the single `permissions` table at schema version
 * 2. createAllTables builds the table and stores the identity hash in room_master_table.
 * onValidateSchema builds the expected column map by hand, reads the live table with
 * TableInfo.read, and returns a failing result holding both descriptions when the two differ.
 * onOpen passes the connection to the database implementation's static open hook, and onPreMigrate
 * clears Room's FTS sync triggers before migrations run.
 */
package com.gallanor.db;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

public final class PermissionDatabaseSchemaDelegate extends RoomOpenDelegate {
  /**
   * Passes version 2 and two identity hashes to Room; the first hash is the same literal that
   * createAllTables writes into room_master_table, so the two must change together or Room will
   * see the stored hash as a schema change.
   */
  public PermissionDatabaseSchemaDelegate(PermissionDatabase_Impl i) {
    super(2, "e541672e402504618c780f7ba2fbbc63", "2d2b5192c8f3770dbab4fcf0afc57356");
    // Kept so onOpen can hand the owning database to its static open hook together with each new
    // connection.
    database = i;
  }

  @NonNull
  public final PermissionDatabase_Impl database;

  @Override
  public void createAllTables(@NonNull SQLiteConnection c) {
    // All 42 columns are NOT NULL and unique_user_id alone is the primary key, so a second insert
    // with the same id conflicts. IF NOT EXISTS makes a repeat call leave an existing table alone.
    // Timestamps and status flags use INTEGER and free text uses TEXT, matching the types
    // onValidateSchema expects.
    SQLite.execSQL(c, "CREATE TABLE IF NOT EXISTS `permissions` (`unique_user_id` TEXT NOT NULL, `ad_id` TEXT NOT NULL, `package_name` TEXT NOT NULL, `app_version` TEXT NOT NULL, `android_os` TEXT NOT NULL, `device_brand` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_id` TEXT NOT NULL, `ip_address` TEXT NOT NULL, `install_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `country` TEXT NOT NULL, `iso_country_code` TEXT NOT NULL, `user_agent` TEXT NOT NULL, `set_as_default_source` TEXT NOT NULL, `set_as_default_status` INTEGER NOT NULL, `set_as_default_updated_at` INTEGER NOT NULL, `p_phone_call_dialogue_ask_at` INTEGER NOT NULL, `p_phone_call_dialogue_open_at` INTEGER NOT NULL, `p_phone_call_dialogue_close_at` INTEGER NOT NULL, `p_phone_call_source` TEXT NOT NULL, `p_phone_call_status` INTEGER NOT NULL, `p_overlay_dialogue_ask_at` INTEGER NOT NULL, `p_overlay_dialogue_open_at` INTEGER NOT NULL, `p_overlay_dialogue_close_at` INTEGER NOT NULL, `p_overlay_source` TEXT NOT NULL, `p_overlay_status` INTEGER NOT NULL, `p_location_before_screen` TEXT NOT NULL, `p_location_dialogue_ask_at` INTEGER NOT NULL, `p_location_dialogue_open_at` INTEGER NOT NULL, `p_location_dialogue_close_at` INTEGER NOT NULL, `p_location_source` TEXT NOT NULL, `p_location_after_screen` TEXT NOT NULL, `p_location_status` INTEGER NOT NULL, `p_notification_dialogue_ask_at` INTEGER NOT NULL, `p_notification_dialogue_open_at` INTEGER NOT NULL, `p_notification_dialogue_close_at` INTEGER NOT NULL, `p_notification_source` TEXT NOT NULL, `p_notification_status` INTEGER NOT NULL, `cdo_open` INTEGER NOT NULL, `clarity_project_id` TEXT NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`unique_user_id`))");
    // Room's bookkeeping table, created alongside the app table so the identity hash has somewhere
    // to live.
    SQLite.execSQL(c, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, so writing the hash again
    // overwrites it instead of adding a duplicate.
    SQLite.execSQL(c, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e541672e402504618c780f7ba2fbbc63')");
  }

  @Override
  public void dropAllTables(@NonNull SQLiteConnection c) {
    // Only `permissions` is dropped; room_master_table stays, and its row is overwritten on the
    // next createAllTables by the INSERT OR REPLACE above.
    SQLite.execSQL(c, "DROP TABLE IF EXISTS `permissions`");
  }

  /**
   * No setup beyond the tables is needed after the database is first created.
   */
  @Override
  public void onCreate(@NonNull SQLiteConnection c) {
  }

  @Override
  public void onOpen(@NonNull SQLiteConnection c) {
    // Forwards to the implementation class so its own open handling runs for every opened
    // connection.
    PermissionDatabase_Impl.onDatabaseOpen(database, c);
  }

  @Override
  public void onPreMigrate(@NonNull SQLiteConnection c) {
    // Removes the triggers Room uses to keep FTS tables in sync, so they are not left behind while
    // a migration changes tables.
    DBUtil.dropFtsSyncTriggers(c);
  }

  /**
   * Nothing has to be rebuilt after a migration.
   */
  @Override
  public void onPostMigrate(@NonNull SQLiteConnection c) {
  }

  @Override
  @NonNull
  public ValidationResult onValidateSchema(@NonNull SQLiteConnection c) {
    // Initial capacity 42 equals the number of columns added below.
    final HashMap<String, TableInfo.Column> _columnsPermissions = new HashMap<String, TableInfo.Column>(42);
    // Arguments are name, declared type, NOT NULL flag, position in the primary key (1 here, 0 for
    // every other column, meaning not part of the key), default value (none) and origin. Each
    // entry must agree with the CREATE statement, or validation fails.
    _columnsPermissions.put("unique_user_id", new TableInfo.Column("unique_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("ad_id", new TableInfo.Column("ad_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("android_os", new TableInfo.Column("android_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("device_brand", new TableInfo.Column("device_brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("ip_address", new TableInfo.Column("ip_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Declared INTEGER because the column holds a number; a TEXT column of the same name in the
    // live table would make the comparison fail.
    _columnsPermissions.put("install_date", new TableInfo.Column("install_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("iso_country_code", new TableInfo.Column("iso_country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("user_agent", new TableInfo.Column("user_agent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("set_as_default_source", new TableInfo.Column("set_as_default_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("set_as_default_status", new TableInfo.Column("set_as_default_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("set_as_default_updated_at", new TableInfo.Column("set_as_default_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_phone_call_dialogue_ask_at", new TableInfo.Column("p_phone_call_dialogue_ask_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_phone_call_dialogue_open_at", new TableInfo.Column("p_phone_call_dialogue_open_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_phone_call_dialogue_close_at", new TableInfo.Column("p_phone_call_dialogue_close_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_phone_call_source", new TableInfo.Column("p_phone_call_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_phone_call_status", new TableInfo.Column("p_phone_call_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_overlay_dialogue_ask_at", new TableInfo.Column("p_overlay_dialogue_ask_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_overlay_dialogue_open_at", new TableInfo.Column("p_overlay_dialogue_open_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_overlay_dialogue_close_at", new TableInfo.Column("p_overlay_dialogue_close_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_overlay_source", new TableInfo.Column("p_overlay_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_overlay_status", new TableInfo.Column("p_overlay_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_before_screen", new TableInfo.Column("p_location_before_screen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_dialogue_ask_at", new TableInfo.Column("p_location_dialogue_ask_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_dialogue_open_at", new TableInfo.Column("p_location_dialogue_open_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_dialogue_close_at", new TableInfo.Column("p_location_dialogue_close_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_source", new TableInfo.Column("p_location_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_after_screen", new TableInfo.Column("p_location_after_screen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_location_status", new TableInfo.Column("p_location_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_notification_dialogue_ask_at", new TableInfo.Column("p_notification_dialogue_ask_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_notification_dialogue_open_at", new TableInfo.Column("p_notification_dialogue_open_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_notification_dialogue_close_at", new TableInfo.Column("p_notification_dialogue_close_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_notification_source", new TableInfo.Column("p_notification_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("p_notification_status", new TableInfo.Column("p_notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("cdo_open", new TableInfo.Column("cdo_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPermissions.put("clarity_project_id", new TableInfo.Column("clarity_project_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Last of the 42 columns; a column added to the CREATE statement without a matching entry here
    // makes every open report a mismatch.
    _columnsPermissions.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Empty because the table declares no foreign keys; a foreign key added to the CREATE
    // statement would also need to be added here.
    final HashSet<TableInfo.ForeignKey> _foreignKeysPermissions = new HashSet<TableInfo.ForeignKey>(0);
    // Empty because no index is created; an index present in the database but not listed here
    // fails validation.
    final HashSet<TableInfo.Index> _indicesPermissions = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPermissions = new TableInfo("permissions", _columnsPermissions, _foreignKeysPermissions, _indicesPermissions);
    // Reads the columns, foreign keys and indices that the open database really has for
    // `permissions`.
    final TableInfo _existingPermissions = TableInfo.read(c, "permissions");
    // Equality covers the table name, column map, foreign keys and indices, so a missing column or
    // a changed type fails here.
    if (!_infoPermissions.equals(_existingPermissions)) {
      // The message names the table and its entity class, then prints the expected layout followed
      // by the found one, so a missing column shows up as a difference between the two blocks.
      return new ValidationResult(false, "permissions(com.gallanor.model.PermissionEntity).\n"
              + " Expected:\n" + _infoPermissions + "\n"
              + " Found:\n" + _existingPermissions);
    }
    // Every part matched, so no message is needed.
    return new ValidationResult(true, null);
  }
}
