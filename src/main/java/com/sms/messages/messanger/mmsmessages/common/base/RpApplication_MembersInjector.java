/*
 * Dagger members injector that fills eleven fields of an RpApplication that already exists. The
 * fields cover Realm and app migrations, two preference types, night mode, remote config, a
 * pre-banner ad manager and the Dagger Android injectors for fragments, activities, broadcast
 * receivers and services. The constructor and create only store providers, and nothing is resolved
 * until injectMembers. That method calls each provider once and hands the result to the matching
 * static inject method. These methods assign the fields from another class in the same package, so
 * those RpApplication fields cannot be private.
 */
package com.sms.messages.messanger.mmsmessages.common.base;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.sms.messages.messanger.mmsmessages.ad.PreBannerAdManager;
import com.sms.messages.messanger.mmsmessages.ad.RemoteConfigHelper;
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager;
import com.sms.messages.messanger.mmsmessages.migration.RpMigration;
import com.sms.messages.messanger.mmsmessages.migration.RpRealmMigration;
import com.sms.messages.messanger.mmsmessages.util.NightModeManager;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RpApplication_MembersInjector implements MembersInjector<RpApplication> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call can receive a new
   * object for any binding that is not scoped.
   */
  private final Provider<RpRealmMigration> realmMigrationProvider;

  /**
   * Dispatching injectors route members injection of each Fragment, Activity, BroadcastReceiver or
   * Service to the injector factory bound for its concrete class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<RpMigration> rpMigrationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  private final Provider<NightModeManager> nightModeManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<PreBannerAdManager> preBannerAdManagerProvider;

  /**
   * Arguments are positional and follow the same order as in create. Every provider has a distinct
   * parameterized type, so a misordered argument fails to compile rather than wiring the wrong
   * field.
   */
  public RpApplication_MembersInjector(
      Provider<RpRealmMigration> realmMigrationProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<RpMigration> rpMigrationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>>
          dispatchingBroadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider,
      Provider<NightModeManager> nightModeManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PreBannerAdManager> preBannerAdManagerProvider) {
    this.realmMigrationProvider = realmMigrationProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.rpMigrationProvider = rpMigrationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.dispatchingBroadcastReceiverInjectorProvider =
        dispatchingBroadcastReceiverInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
    this.nightModeManagerProvider = nightModeManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.preBannerAdManagerProvider = preBannerAdManagerProvider;
  }

  /**
   * Static entry point that forwards the eleven providers to the constructor without resolving any
   * of them.
   */
  public static MembersInjector<RpApplication> create(
      Provider<RpRealmMigration> realmMigrationProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<RpMigration> rpMigrationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>>
          dispatchingBroadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider,
      Provider<NightModeManager> nightModeManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PreBannerAdManager> preBannerAdManagerProvider) {
    return new RpApplication_MembersInjector(
        realmMigrationProvider, 
        dispatchingFragmentInjectorProvider, 
        rpMigrationProvider, 
        preferencesManagerProvider, 
        dispatchingActivityInjectorProvider, 
        dispatchingBroadcastReceiverInjectorProvider, 
        dispatchingServiceInjectorProvider, 
        nightModeManagerProvider, 
        preferencesProvider, 
        remoteConfigHelperProvider, 
        preBannerAdManagerProvider);
  }

  /**
   * Resolution follows the statement order below, realm migration first and pre-banner ad manager
   * last. If a provider throws, the fields after it stay unset while the earlier ones keep their
   * new values.
   */
  @Override
  public void injectMembers(RpApplication instance) {
    injectRealmMigration(instance, realmMigrationProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectRpMigration(instance, rpMigrationProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectDispatchingBroadcastReceiverInjector(instance, dispatchingBroadcastReceiverInjectorProvider.get());
    injectDispatchingServiceInjector(instance, dispatchingServiceInjectorProvider.get());
    injectNightModeManager(instance, nightModeManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectPreBannerAdManager(instance, preBannerAdManagerProvider.get());
  }

  /**
   * Each static setter can be called on its own to set a single field, overwriting any earlier
   * value; passing null leaves the field null.
   */
  public static void injectRealmMigration(
      RpApplication instance, RpRealmMigration realmMigration) {
    instance.realmMigration = realmMigration;
  }

  /**
   * Parameterized with the androidx Fragment imported above, not the platform fragment class.
   */
  public static void injectDispatchingFragmentInjector(
      RpApplication instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectRpMigration(RpApplication instance, RpMigration rpMigration) {
    instance.rpMigration = rpMigration;
  }

  public static void injectPreferencesManager(
      RpApplication instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDispatchingActivityInjector(
      RpApplication instance, DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectDispatchingBroadcastReceiverInjector(
      RpApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector) {
    instance.dispatchingBroadcastReceiverInjector = dispatchingBroadcastReceiverInjector;
  }

  public static void injectDispatchingServiceInjector(
      RpApplication instance, DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void injectNightModeManager(
      RpApplication instance, NightModeManager nightModeManager) {
    instance.nightModeManager = nightModeManager;
  }

  /**
   * Preferences and PreferencesManager are distinct types from different packages, each with its
   * own provider and field.
   */
  public static void injectPreferences(RpApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRemoteConfigHelper(
      RpApplication instance, RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  /**
   * This setter runs last in injectMembers, so every other injected field of the instance is
   * already assigned when this one is set.
   */
  public static void injectPreBannerAdManager(
      RpApplication instance, PreBannerAdManager preBannerAdManager) {
    instance.preBannerAdManager = preBannerAdManager;
  }
}
