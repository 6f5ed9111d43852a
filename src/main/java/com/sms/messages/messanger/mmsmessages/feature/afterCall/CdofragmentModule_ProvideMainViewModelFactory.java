/*
 * Produces a ViewModel for Dagger. It first obtains an AfterCallModel from its provider and hands
 * it to CdofragmentModule.provideMainViewModel, exposing the result under the broader ViewModel
 * type.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CdofragmentModule_ProvideMainViewModelFactory implements Factory<ViewModel> {
  private final CdofragmentModule module;

  private final Provider<AfterCallModel> viewModelProvider;

  public CdofragmentModule_ProvideMainViewModelFactory(CdofragmentModule module,
      Provider<AfterCallModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The AfterCallModel provider is read on every call, before the module runs, so separate get()
    // calls may pass different models.
    return provideMainViewModel(module, viewModelProvider.get());
  }

  public static CdofragmentModule_ProvideMainViewModelFactory create(CdofragmentModule module,
      Provider<AfterCallModel> viewModelProvider) {
    return new CdofragmentModule_ProvideMainViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideMainViewModel(CdofragmentModule instance, AfterCallModel viewModel) {
    // If the module returns null, this raises NullPointerException with the given message instead
    // of passing null on.
    return Preconditions.checkNotNull(instance.provideMainViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
