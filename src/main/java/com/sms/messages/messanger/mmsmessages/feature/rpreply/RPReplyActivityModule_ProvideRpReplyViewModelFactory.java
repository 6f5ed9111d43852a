/*
 * Supplies the reply screen's view model to Dagger as a plain ViewModel. get pulls an
 * RPReplyViewModel from its provider and hands it, with the module, to the static
 * provideRpReplyViewModel, which calls the module's own method and rejects a null result.
 */
package com.sms.messages.messanger.mmsmessages.feature.rpreply;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RPReplyActivityModule_ProvideRpReplyViewModelFactory implements Factory<ViewModel> {
    private final RPReplyActivityModule module;

    private final Provider<RPReplyViewModel> viewModelProvider;

    public RPReplyActivityModule_ProvideRpReplyViewModelFactory(RPReplyActivityModule module, Provider<RPReplyViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ViewModel get() {
        return provideRpReplyViewModel(module, viewModelProvider.get());
    }

    public static RPReplyActivityModule_ProvideRpReplyViewModelFactory create(RPReplyActivityModule module, Provider<RPReplyViewModel> viewModelProvider) {
        return new RPReplyActivityModule_ProvideRpReplyViewModelFactory(module, viewModelProvider);
    }

    public static ViewModel provideRpReplyViewModel(RPReplyActivityModule instance, RPReplyViewModel viewModel) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so callers never receive a null ViewModel.
        return Preconditions.checkNotNull(instance.provideRpReplyViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
