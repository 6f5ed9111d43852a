/*
 * Room's concrete PermissionDatabase supplies three things: the open delegate that creates and
 * checks the schema, an invalidation tracker for the permissions table, and a lazily created
 * PermissionDao_Impl. The database declares no type converters, auto-migrations or migration
 * specs, so those hooks return empty collections.
 */
package com.gallanor.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class PermissionDatabase_Impl extends PermissionDatabase {
  private volatile PermissionDao _permissionDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The schema (create, validate, open) lives in PermissionDatabaseSchemaDelegate, which calls
    // back into onDatabaseOpen on every open.
    return new PermissionDatabaseSchemaDelegate(this);
  }

  /**
   * Finishes an open for the delegate: change observers on `permissions` work for each new
   * connection.
   */
  static void onDatabaseOpen(@NonNull final PermissionDatabase_Impl database,
      @NonNull final SQLiteConnection connection) {
    database.internalInitInvalidationTracker(connection);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so changes are tracked by the permissions table
    // name alone.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "permissions");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of permissions; false tells Room there are no foreign keys to suspend
    // during the clear.
    super.performClear(false, "permissions");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; this DAO's list is empty.
    _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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
  public PermissionDao permissionDao() {
    // Fast path without locking once the DAO exists. The volatile field makes the instance built
    // under the lock visible to other threads.
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so two threads that both pass the first check still share
        // one DAO.
        if(_permissionDao == null) {
          _permissionDao = new PermissionDao_Impl(this);
        }
        return _permissionDao;
      }
    }
  }
}
