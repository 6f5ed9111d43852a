/*
 * Fills the injectable fields of a CdoFragment after the fragment has been created. injectMembers
 * first sets the five fields CdoFragment inherits, delegating to BaseFragment_MembersInjector. It
 * then sets the fragment's own four fields: view model factory, navigator, conversations adapter
 * and disposables. Each field is read from its provider at the moment of injection, so calling
 * injectMembers a second time replaces every field with whatever the providers return then. The
 * static inject methods let other code set one field at a time without holding providers.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall;

import androidx.lifecycle.ViewModelProvider;

import com.sms.messages.messanger.mmsmessages.common.base.BaseFragment_MembersInjector;
import com.sms.messages.messanger.mmsmessages.common.util.Colors;
import com.sms.messages.messanger.mmsmessages.common.util.Navigator;
import com.sms.messages.messanger.mmsmessages.feature.adapters.conversations.ConversationsAdapter;
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository;
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository;
import com.sms.messages.messanger.mmsmessages.util.PhoneNumberUtils;
import com.sms.messages.messanger.mmsmessages.util.Preferences;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CdoFragment_MembersInjector implements MembersInjector<CdoFragment> {
  private final Provider<Colors> colorsProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

  private final Provider<Preferences> prefsProvider;

  /**
   * Supplies the ViewModelProvider.Factory the fragment keeps, not a view model itself; view
   * models are obtained from that factory later.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ConversationsAdapter> conversationsAdapterProvider;

  /**
   * Supplies the container the fragment stores for disposables;
   * CdofragmentModule_ProvideCompositeDiposableLifecycleFactory in this package produces such a
   * value and rejects null.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  public CdoFragment_MembersInjector(Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<Preferences> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConversationsAdapter> conversationsAdapterProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.colorsProvider = colorsProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.conversationsAdapterProvider = conversationsAdapterProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Returns a new injector on each call; it reads no provider until injectMembers runs.
   */
  public static MembersInjector<CdoFragment> create(Provider<Colors> colorsProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider, Provider<Preferences> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConversationsAdapter> conversationsAdapterProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new CdoFragment_MembersInjector(colorsProvider, conversationRepoProvider, messageRepoProvider, phoneNumberUtilsProvider, prefsProvider, viewModelFactoryProvider, navigatorProvider, conversationsAdapterProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(CdoFragment instance) {
    // Inherited fields are set first, so the base part of the fragment is complete before its own
    // fields are assigned; each line reads its provider exactly once.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectConversationRepo(instance, conversationRepoProvider.get());
    BaseFragment_MembersInjector.injectMessageRepo(instance, messageRepoProvider.get());
    BaseFragment_MembersInjector.injectPhoneNumberUtils(instance, phoneNumberUtilsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // These four fields are declared on CdoFragment itself and are written directly, so they
    // cannot be private.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectConversationsAdapter(instance, conversationsAdapterProvider.get());
    injectDisposables(instance, disposablesProvider.get());
  }

  /**
   * These single-field setters are used by injectMembers above; they perform no null check, so
   * passing null leaves the field null.
   */
  public static void injectViewModelFactory(CdoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(CdoFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectConversationsAdapter(CdoFragment instance,
      ConversationsAdapter conversationsAdapter) {
    instance.conversationsAdapter = conversationsAdapter;
  }

  public static void injectDisposables(CdoFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
