/*
 * Fills the injectable fields of a BackupController that already exists, rather than constructing
 * one. injectMembers reads one value from each of four providers and writes them through static
 * setters. The prefs value goes through RpController_MembersInjector.injectPrefs, and the adapter,
 * dateFormatter and presenter values are assigned straight to fields of the controller.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup;

import com.sms.messages.messanger.mmsmessages.common.base.RpController_MembersInjector;
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupController_MembersInjector implements MembersInjector<BackupController> {
  private final Provider<Preferences> prefsProvider;

  private final Provider<BackupAdapter> adapterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<BackupPresenter> presenterProvider;

  public BackupController_MembersInjector(
      Provider<Preferences> prefsProvider,
      Provider<BackupAdapter> adapterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<BackupPresenter> presenterProvider) {
    this.prefsProvider = prefsProvider;
    this.adapterProvider = adapterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BackupController> create(
      Provider<Preferences> prefsProvider,
      Provider<BackupAdapter> adapterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<BackupPresenter> presenterProvider) {
    return new BackupController_MembersInjector(prefsProvider, adapterProvider, dateFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BackupController instance) {
    // The inherited prefs field is set first, then the backup-specific fields. Each provider is
    // read once per injection, so calling injectMembers again replaces all four fields with values
    // from new get calls.
    RpController_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(BackupController instance, BackupAdapter adapter) {
    // Writes the field directly, so the field must be visible from this package. The value is not
    // checked for null.
    instance.adapter = adapter;
  }

  public static void injectDateFormatter(BackupController instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectPresenter(
      BackupController instance, BackupPresenter presenter) {
    instance.presenter = presenter;
  }
}
