/*
 * Dagger members injector that sets the prefs field of any RpController, whatever its view
 * contract, state and presenter types. injectMembers resolves the Preferences provider once per
 * call and passes the result to the static injectPrefs.
 */
package com.sms.messages.messanger.mmsmessages.common.base;

import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters repeat the bounds of RpController: the view contract must accept a supertype
 * of State, and the presenter is tied to that same contract and state.
 */
public final class RpController_MembersInjector<
        ViewContract extends RpViewContract<? super State>,
        State,
        Presenter extends RpPresenter<ViewContract, State>>
    implements MembersInjector<RpController<ViewContract, State, Presenter>> {
  private final Provider<Preferences> prefsProvider;

  public RpController_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * Generic static method, so the caller's type arguments are inferred; it only wraps the provider
   * and resolves nothing.
   */
  public static <
          ViewContract extends RpViewContract<? super State>,
          State,
          Presenter extends RpPresenter<ViewContract, State>>
      MembersInjector<RpController<ViewContract, State, Presenter>> create(
          Provider<Preferences> prefsProvider) {
    return new RpController_MembersInjector<ViewContract, State, Presenter>(prefsProvider);
  }

  @Override
  public void injectMembers(RpController<ViewContract, State, Presenter> instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static <
          ViewContract extends RpViewContract<? super State>,
          State,
          Presenter extends RpPresenter<ViewContract, State>>
      void injectPrefs(
          RpController<ViewContract, State, Presenter> instance, Preferences prefs) {
    // Assigning this field from another class means prefs must be at least package-visible in
    // RpController.
    instance.prefs = prefs;
  }
}
