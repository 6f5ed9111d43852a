/*
 * Sets the BackupRepository and MyNotificationManager fields on a RestoreBackupWorker that has
 * already been created. injectMembers assigns into the existing instance and does not construct
 * one. Each call reads both providers once and assigns the results through the static setters
 * below.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup;

import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager;
import com.sms.messages.messanger.mmsmessages.repository.BackupRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestoreBackupWorker_MembersInjector
    implements MembersInjector<RestoreBackupWorker> {
  private final Provider<BackupRepository> backupRepoProvider;

  private final Provider<MyNotificationManager> notificationManagerProvider;

  public RestoreBackupWorker_MembersInjector(
      Provider<BackupRepository> backupRepoProvider,
      Provider<MyNotificationManager> notificationManagerProvider) {
    this.backupRepoProvider = backupRepoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<RestoreBackupWorker> create(
      Provider<BackupRepository> backupRepoProvider,
      Provider<MyNotificationManager> notificationManagerProvider) {
    return new RestoreBackupWorker_MembersInjector(backupRepoProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(RestoreBackupWorker instance) {
    // The repository is assigned before the notification manager, and neither assignment reads the
    // other.
    injectBackupRepo(instance, backupRepoProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectBackupRepo(RestoreBackupWorker instance,
      BackupRepository backupRepo) {
    // A direct field write, so the worker's backupRepo field must be accessible from this package.
    instance.backupRepo = backupRepo;
  }

  public static void injectNotificationManager(RestoreBackupWorker instance,
      MyNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
