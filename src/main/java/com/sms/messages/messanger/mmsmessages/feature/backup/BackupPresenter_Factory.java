/*
 * Creates BackupPresenter instances for Dagger from six dependencies: the backup repository, a
 * Context, a DateFormatter, the WorkManager, the PerformBackup interactor and the
 * PermissionManager. The factory keeps one provider per dependency. get resolves all six at call
 * time and hands them to newInstance, which passes them by position to the BackupPresenter
 * constructor. create is a static entry point that does the same as calling the constructor.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup;

import android.content.Context;

import androidx.work.WorkManager;

import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter;
import com.sms.messages.messanger.mmsmessages.interactor.PerformBackup;
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager;
import com.sms.messages.messanger.mmsmessages.repository.BackupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupPresenter_Factory implements Factory<BackupPresenter> {
  /**
   * Each field holds a Provider rather than a value, so no dependency is resolved until get runs.
   */
  private final Provider<BackupRepository> backupRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<PerformBackup> performBackupProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public BackupPresenter_Factory(Provider<BackupRepository> backupRepoProvider,
      Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<WorkManager> workManagerProvider, Provider<PerformBackup> performBackupProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.backupRepoProvider = backupRepoProvider;
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.workManagerProvider = workManagerProvider;
    this.performBackupProvider = performBackupProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public BackupPresenter get() {
    // Providers are read in the presenter constructor's parameter order. If that constructor is
    // reordered, the same change has to be made here, in create and in newInstance.
    return newInstance(
        backupRepoProvider.get(),
        contextProvider.get(),
        dateFormatterProvider.get(),
        workManagerProvider.get(),
        performBackupProvider.get(),
        permissionManagerProvider.get());
  }

  public static BackupPresenter_Factory create(
      Provider<BackupRepository> backupRepoProvider,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<PerformBackup> performBackupProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new BackupPresenter_Factory(
        backupRepoProvider,
        contextProvider,
        dateFormatterProvider,
        workManagerProvider,
        performBackupProvider,
        permissionManagerProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can build a presenter without
   * providers. It adds nothing beyond the constructor call.
   */
  public static BackupPresenter newInstance(
      BackupRepository backupRepo,
      Context context,
      DateFormatter dateFormatter,
      WorkManager workManager,
      PerformBackup performBackup,
      PermissionManager permissionManager) {
    return new BackupPresenter(
        backupRepo, context, dateFormatter, workManager, performBackup, permissionManager);
  }
}
