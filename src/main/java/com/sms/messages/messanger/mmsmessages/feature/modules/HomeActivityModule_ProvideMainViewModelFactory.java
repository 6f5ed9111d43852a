/*
 * Exposes the home screen's view model as a plain ViewModel binding. get() obtains a HomeViewModel
 * from its provider and passes it to HomeActivityModule.provideMainViewModel, then returns that
 * method's non-null result.
 */
package com.sms.messages.messanger.mmsmessages.feature.modules;

import androidx.lifecycle.ViewModel;

import com.sms.messages.messanger.mmsmessages.feature.Activities.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeActivityModule_ProvideMainViewModelFactory implements Factory<ViewModel> {
  private final HomeActivityModule module;

  // Resolved afresh on each get(), so whether the module receives a shared or a new HomeViewModel
  // depends on how this provider is scoped.
  private final Provider<HomeViewModel> viewModelProvider;

  public HomeActivityModule_ProvideMainViewModelFactory(HomeActivityModule module,
      Provider<HomeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideMainViewModel(module, viewModelProvider.get());
  }

  public static HomeActivityModule_ProvideMainViewModelFactory create(HomeActivityModule module,
      Provider<HomeViewModel> viewModelProvider) {
    return new HomeActivityModule_ProvideMainViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideMainViewModel(HomeActivityModule instance,
      HomeViewModel viewModel) {
    // The result is typed as ViewModel, and a null return from the module throws a
    // NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideMainViewModel(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
