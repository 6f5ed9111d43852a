/*
 * Backs PermissionDao with Room's statement API. insertOrUpdate runs a write inside a transaction
 * and hands the entity to an insert adapter, which binds its 42 fields into one INSERT OR REPLACE
 * statement. getPermissionData runs read-only, prepares SELECT * FROM permissions LIMIT 1, looks
 * up each column's index by name, and builds a PermissionEntity from the first row or returns
 * null. Both suspend through DBUtil.performSuspending, which resumes the caller's continuation
 * with the result. The column order in createQuery and bind must stay in step with the entity's
 * fields.
 */
package com.gallanor.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.gallanor.model.PermissionEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the `permissions` table, which holds a single row keyed by unique_user_id.
 * Each method hands its result back through the coroutine continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionDao_Impl implements PermissionDao {
  // The database every query runs against; performSuspending takes its connections from it.
  private final RoomDatabase __db;

  // Created once per DAO and reused by every call to insertOrUpdate.
  private final EntityInsertAdapter<PermissionEntity> __insertAdapterOfPermissionEntity;

  // PermissionDatabase_Impl builds this lazily in permissionDao, passing itself as the owning
  // database.
  public PermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL from createQuery with bind, which fills that statement with one
    // entity's values.
    this.__insertAdapterOfPermissionEntity = new EntityInsertAdapter<PermissionEntity>() {
      // OR REPLACE overwrites the row with the same unique_user_id. The 42 placeholders map to the
      // column list in order, and bind() fills them in that same order.
      @Override
      @NonNull
      protected String createQuery() {
        // Each new entity field needs a column name here, one more ? and a matching bind call. If
        // the column and value counts disagree, SQLite rejects the insert.
        return "INSERT OR REPLACE INTO `permissions` (`unique_user_id`,`ad_id`,`package_name`,`app_version`,`android_os`,`device_brand`,`device_model`,`device_id`,`ip_address`,`install_date`,`update_date`,`country`,`iso_country_code`,`user_agent`,`set_as_default_source`,`set_as_default_status`,`set_as_default_updated_at`,`p_phone_call_dialogue_ask_at`,`p_phone_call_dialogue_open_at`,`p_phone_call_dialogue_close_at`,`p_phone_call_source`,`p_phone_call_status`,`p_overlay_dialogue_ask_at`,`p_overlay_dialogue_open_at`,`p_overlay_dialogue_close_at`,`p_overlay_source`,`p_overlay_status`,`p_location_before_screen`,`p_location_dialogue_ask_at`,`p_location_dialogue_open_at`,`p_location_dialogue_close_at`,`p_location_source`,`p_location_after_screen`,`p_location_status`,`p_notification_dialogue_ask_at`,`p_notification_dialogue_open_at`,`p_notification_dialogue_close_at`,`p_notification_source`,`p_notification_status`,`cdo_open`,`clarity_project_id`,`is_synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes start at 1, as SQLite parameters do, and index n goes to the nth column listed in
      // createQuery.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PermissionEntity entity) {
        // String fields go through bindText. Index 1 is the primary key, so two entities with
        // equal uniqueUserId land on the same row.
        statement.bindText(1, entity.getUniqueUserId());
        statement.bindText(2, entity.getAdId());
        statement.bindText(3, entity.getPackageName());
        statement.bindText(4, entity.getAppVersion());
        statement.bindText(5, entity.getAndroidOs());
        statement.bindText(6, entity.getDeviceBrand());
        statement.bindText(7, entity.getDeviceModel());
        statement.bindText(8, entity.getDeviceId());
        statement.bindText(9, entity.getIpAddress());
        // Long fields, such as the install and update times, are bound unchanged as SQLite INTEGER
        // values.
        statement.bindLong(10, entity.getInstallDate());
        statement.bindLong(11, entity.getUpdateDate());
        statement.bindText(12, entity.getCountry());
        statement.bindText(13, entity.getIsoCountryCode());
        statement.bindText(14, entity.getUserAgent());
        statement.bindText(15, entity.getSetAsDefaultSource());
        // Int fields such as this status widen to long for bindLong; getPermissionData narrows
        // them back with an int cast.
        statement.bindLong(16, entity.getSetAsDefaultStatus());
        statement.bindLong(17, entity.getSetAsDefaultUpdatedAt());
        // Each permission dialogue's ask, open and close times are longs, bound in that order.
        statement.bindLong(18, entity.getPPhoneCallDialogueAskAt());
        statement.bindLong(19, entity.getPPhoneCallDialogueOpenAt());
        statement.bindLong(20, entity.getPPhoneCallDialogueCloseAt());
        // Phone call, overlay and notification each bind five values: ask, open and close as
        // longs, then source as text, then status as long.
        statement.bindText(21, entity.getPPhoneCallSource());
        statement.bindLong(22, entity.getPPhoneCallStatus());
        statement.bindLong(23, entity.getPOverlayDialogueAskAt());
        statement.bindLong(24, entity.getPOverlayDialogueOpenAt());
        statement.bindLong(25, entity.getPOverlayDialogueCloseAt());
        statement.bindText(26, entity.getPOverlaySource());
        statement.bindLong(27, entity.getPOverlayStatus());
        // The location group adds two text columns, a before screen here and an after screen at
        // index 33. It therefore binds seven values where the other permission groups bind five.
        statement.bindText(28, entity.getPLocationBeforeScreen());
        statement.bindLong(29, entity.getPLocationDialogueAskAt());
        statement.bindLong(30, entity.getPLocationDialogueOpenAt());
        statement.bindLong(31, entity.getPLocationDialogueCloseAt());
        statement.bindText(32, entity.getPLocationSource());
        statement.bindText(33, entity.getPLocationAfterScreen());
        statement.bindLong(34, entity.getPLocationStatus());
        statement.bindLong(35, entity.getPNotificationDialogueAskAt());
        statement.bindLong(36, entity.getPNotificationDialogueOpenAt());
        statement.bindLong(37, entity.getPNotificationDialogueCloseAt());
        statement.bindText(38, entity.getPNotificationSource());
        statement.bindLong(39, entity.getPNotificationStatus());
        statement.bindLong(40, entity.getCdoOpen());
        statement.bindText(41, entity.getClarityProjectId());
        // SQLite has no boolean type, so isSynced is stored as 1 for true and 0 for false.
        // getPermissionData reads any non-zero value back as true.
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(42, _tmp);
      }
    };
  }

  // Writes through the adapter and resumes the caller with Unit once the write completes.
  @Override
  public Object insertOrUpdate(final PermissionEntity entity,
      final Continuation<? super Unit> $completion) {
    // false marks the work as a write and true wraps it in a transaction. That makes the
    // delete-and-insert that OR REPLACE may perform land as one step.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insert prepares the statement from createQuery, runs bind for this entity and executes it.
      __insertAdapterOfPermissionEntity.insert(_connection, entity);
      // The lambda must return a value; Unit stands for the suspend function's empty result.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns the stored row, or null while the table is empty.
  @Override
  public Object getPermissionData(final Continuation<? super PermissionEntity> $completion) {
    // There is no ORDER BY, so if the table held more than one row, SQLite decides which row comes
    // back.
    final String _sql = "SELECT * FROM permissions LIMIT 1";
    // true marks the read as read-only and false skips a transaction, since only one statement
    // runs.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Preparing does not run the query; step below does.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The try opens right after prepare, so a failure at any later step still reaches the
      // finally block.
      try {
        // Indexes come from the result's column names, not fixed positions, so SELECT * works
        // whatever order the table's columns are in. A missing column throws here before any row
        // is read, for example if the file's schema lacked is_synced.
        final int _columnIndexOfUniqueUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unique_user_id");
        final int _columnIndexOfAdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ad_id");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "package_name");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_version");
        final int _columnIndexOfAndroidOs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "android_os");
        final int _columnIndexOfDeviceBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_brand");
        final int _columnIndexOfDeviceModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_model");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfIpAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ip_address");
        final int _columnIndexOfInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "install_date");
        final int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
        final int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
        final int _columnIndexOfIsoCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iso_country_code");
        final int _columnIndexOfUserAgent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_agent");
        final int _columnIndexOfSetAsDefaultSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "set_as_default_source");
        final int _columnIndexOfSetAsDefaultStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "set_as_default_status");
        final int _columnIndexOfSetAsDefaultUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "set_as_default_updated_at");
        final int _columnIndexOfPPhoneCallDialogueAskAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_phone_call_dialogue_ask_at");
        final int _columnIndexOfPPhoneCallDialogueOpenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_phone_call_dialogue_open_at");
        final int _columnIndexOfPPhoneCallDialogueCloseAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_phone_call_dialogue_close_at");
        final int _columnIndexOfPPhoneCallSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_phone_call_source");
        final int _columnIndexOfPPhoneCallStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_phone_call_status");
        final int _columnIndexOfPOverlayDialogueAskAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_overlay_dialogue_ask_at");
        final int _columnIndexOfPOverlayDialogueOpenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_overlay_dialogue_open_at");
        final int _columnIndexOfPOverlayDialogueCloseAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_overlay_dialogue_close_at");
        final int _columnIndexOfPOverlaySource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_overlay_source");
        final int _columnIndexOfPOverlayStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_overlay_status");
        final int _columnIndexOfPLocationBeforeScreen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_before_screen");
        final int _columnIndexOfPLocationDialogueAskAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_dialogue_ask_at");
        final int _columnIndexOfPLocationDialogueOpenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_dialogue_open_at");
        final int _columnIndexOfPLocationDialogueCloseAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_dialogue_close_at");
        final int _columnIndexOfPLocationSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_source");
        final int _columnIndexOfPLocationAfterScreen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_after_screen");
        final int _columnIndexOfPLocationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_location_status");
        final int _columnIndexOfPNotificationDialogueAskAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_notification_dialogue_ask_at");
        final int _columnIndexOfPNotificationDialogueOpenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_notification_dialogue_open_at");
        final int _columnIndexOfPNotificationDialogueCloseAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_notification_dialogue_close_at");
        final int _columnIndexOfPNotificationSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_notification_source");
        final int _columnIndexOfPNotificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "p_notification_status");
        final int _columnIndexOfCdoOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cdo_open");
        final int _columnIndexOfClarityProjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clarity_project_id");
        final int _columnIndexOfIsSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_synced");
        // Declared final and assigned in exactly one branch, so the compiler checks that both the
        // row and the no-row paths set it.
        final PermissionEntity _result;
        // step returns true when a row is available, as on the first call against a table with one
        // record, and false on an empty table.
        if (_stmt.step()) {
          final String _tmpUniqueUserId;
          // getText and getLong read the current row at the looked-up index. Each value is staged
          // in a local before the constructor call.
          _tmpUniqueUserId = _stmt.getText(_columnIndexOfUniqueUserId);
          final String _tmpAdId;
          _tmpAdId = _stmt.getText(_columnIndexOfAdId);
          final String _tmpPackageName;
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          final String _tmpAppVersion;
          _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          final String _tmpAndroidOs;
          _tmpAndroidOs = _stmt.getText(_columnIndexOfAndroidOs);
          final String _tmpDeviceBrand;
          _tmpDeviceBrand = _stmt.getText(_columnIndexOfDeviceBrand);
          final String _tmpDeviceModel;
          _tmpDeviceModel = _stmt.getText(_columnIndexOfDeviceModel);
          final String _tmpDeviceId;
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          final String _tmpIpAddress;
          _tmpIpAddress = _stmt.getText(_columnIndexOfIpAddress);
          final long _tmpInstallDate;
          _tmpInstallDate = _stmt.getLong(_columnIndexOfInstallDate);
          final long _tmpUpdateDate;
          _tmpUpdateDate = _stmt.getLong(_columnIndexOfUpdateDate);
          final String _tmpCountry;
          _tmpCountry = _stmt.getText(_columnIndexOfCountry);
          final String _tmpIsoCountryCode;
          _tmpIsoCountryCode = _stmt.getText(_columnIndexOfIsoCountryCode);
          final String _tmpUserAgent;
          _tmpUserAgent = _stmt.getText(_columnIndexOfUserAgent);
          final String _tmpSetAsDefaultSource;
          _tmpSetAsDefaultSource = _stmt.getText(_columnIndexOfSetAsDefaultSource);
          final int _tmpSetAsDefaultStatus;
          // The column is read as long and cast to int to match the Int field. A value that bind
          // wrote from an Int comes back unchanged.
          _tmpSetAsDefaultStatus = (int) (_stmt.getLong(_columnIndexOfSetAsDefaultStatus));
          final long _tmpSetAsDefaultUpdatedAt;
          _tmpSetAsDefaultUpdatedAt = _stmt.getLong(_columnIndexOfSetAsDefaultUpdatedAt);
          final long _tmpPPhoneCallDialogueAskAt;
          _tmpPPhoneCallDialogueAskAt = _stmt.getLong(_columnIndexOfPPhoneCallDialogueAskAt);
          final long _tmpPPhoneCallDialogueOpenAt;
          _tmpPPhoneCallDialogueOpenAt = _stmt.getLong(_columnIndexOfPPhoneCallDialogueOpenAt);
          final long _tmpPPhoneCallDialogueCloseAt;
          _tmpPPhoneCallDialogueCloseAt = _stmt.getLong(_columnIndexOfPPhoneCallDialogueCloseAt);
          final String _tmpPPhoneCallSource;
          _tmpPPhoneCallSource = _stmt.getText(_columnIndexOfPPhoneCallSource);
          final int _tmpPPhoneCallStatus;
          _tmpPPhoneCallStatus = (int) (_stmt.getLong(_columnIndexOfPPhoneCallStatus));
          final long _tmpPOverlayDialogueAskAt;
          _tmpPOverlayDialogueAskAt = _stmt.getLong(_columnIndexOfPOverlayDialogueAskAt);
          final long _tmpPOverlayDialogueOpenAt;
          _tmpPOverlayDialogueOpenAt = _stmt.getLong(_columnIndexOfPOverlayDialogueOpenAt);
          final long _tmpPOverlayDialogueCloseAt;
          _tmpPOverlayDialogueCloseAt = _stmt.getLong(_columnIndexOfPOverlayDialogueCloseAt);
          final String _tmpPOverlaySource;
          _tmpPOverlaySource = _stmt.getText(_columnIndexOfPOverlaySource);
          final int _tmpPOverlayStatus;
          _tmpPOverlayStatus = (int) (_stmt.getLong(_columnIndexOfPOverlayStatus));
          final String _tmpPLocationBeforeScreen;
          _tmpPLocationBeforeScreen = _stmt.getText(_columnIndexOfPLocationBeforeScreen);
          final long _tmpPLocationDialogueAskAt;
          _tmpPLocationDialogueAskAt = _stmt.getLong(_columnIndexOfPLocationDialogueAskAt);
          final long _tmpPLocationDialogueOpenAt;
          _tmpPLocationDialogueOpenAt = _stmt.getLong(_columnIndexOfPLocationDialogueOpenAt);
          final long _tmpPLocationDialogueCloseAt;
          _tmpPLocationDialogueCloseAt = _stmt.getLong(_columnIndexOfPLocationDialogueCloseAt);
          final String _tmpPLocationSource;
          _tmpPLocationSource = _stmt.getText(_columnIndexOfPLocationSource);
          final String _tmpPLocationAfterScreen;
          _tmpPLocationAfterScreen = _stmt.getText(_columnIndexOfPLocationAfterScreen);
          final int _tmpPLocationStatus;
          _tmpPLocationStatus = (int) (_stmt.getLong(_columnIndexOfPLocationStatus));
          final long _tmpPNotificationDialogueAskAt;
          _tmpPNotificationDialogueAskAt = _stmt.getLong(_columnIndexOfPNotificationDialogueAskAt);
          final long _tmpPNotificationDialogueOpenAt;
          _tmpPNotificationDialogueOpenAt = _stmt.getLong(_columnIndexOfPNotificationDialogueOpenAt);
          final long _tmpPNotificationDialogueCloseAt;
          _tmpPNotificationDialogueCloseAt = _stmt.getLong(_columnIndexOfPNotificationDialogueCloseAt);
          final String _tmpPNotificationSource;
          _tmpPNotificationSource = _stmt.getText(_columnIndexOfPNotificationSource);
          final int _tmpPNotificationStatus;
          _tmpPNotificationStatus = (int) (_stmt.getLong(_columnIndexOfPNotificationStatus));
          final int _tmpCdoOpen;
          // cdo_open is narrowed to int, like the status columns.
          _tmpCdoOpen = (int) (_stmt.getLong(_columnIndexOfCdoOpen));
          final String _tmpClarityProjectId;
          _tmpClarityProjectId = _stmt.getText(_columnIndexOfClarityProjectId);
          final boolean _tmpIsSynced;
          final int _tmp;
          // isSynced is read as an integer and any non-zero value becomes true: 1 gives true, 0
          // gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSynced));
          _tmpIsSynced = _tmp != 0;
          // Arguments are positional and follow the entity's constructor order, the same order
          // bind uses. A swapped pair of same-typed fields here would load silently into the wrong
          // properties.
          _result = new PermissionEntity(_tmpUniqueUserId,_tmpAdId,_tmpPackageName,_tmpAppVersion,_tmpAndroidOs,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceId,_tmpIpAddress,_tmpInstallDate,_tmpUpdateDate,_tmpCountry,_tmpIsoCountryCode,_tmpUserAgent,_tmpSetAsDefaultSource,_tmpSetAsDefaultStatus,_tmpSetAsDefaultUpdatedAt,_tmpPPhoneCallDialogueAskAt,_tmpPPhoneCallDialogueOpenAt,_tmpPPhoneCallDialogueCloseAt,_tmpPPhoneCallSource,_tmpPPhoneCallStatus,_tmpPOverlayDialogueAskAt,_tmpPOverlayDialogueOpenAt,_tmpPOverlayDialogueCloseAt,_tmpPOverlaySource,_tmpPOverlayStatus,_tmpPLocationBeforeScreen,_tmpPLocationDialogueAskAt,_tmpPLocationDialogueOpenAt,_tmpPLocationDialogueCloseAt,_tmpPLocationSource,_tmpPLocationAfterScreen,_tmpPLocationStatus,_tmpPNotificationDialogueAskAt,_tmpPNotificationDialogueOpenAt,_tmpPNotificationDialogueCloseAt,_tmpPNotificationSource,_tmpPNotificationStatus,_tmpCdoOpen,_tmpClarityProjectId,_tmpIsSynced);
        } else {
          // An empty table yields null, which the Kotlin interface exposes as PermissionEntity?.
          _result = null;
        }
        // performSuspending resumes the caller's continuation with this value.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup throws or the
        // constructor fails.
        _stmt.close();
      }
    }, $completion);
  }

  // Lists the type converters this DAO needs; PermissionDatabase_Impl reports the list to Room per
  // DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a String, long, int or boolean that the statement API handles directly,
    // so no converter is listed.
    return Collections.emptyList();
  }
}
