/*
 * Registers ContactsViewModel in the ViewModel map under its class key, so the injected factory in
 * ContactsActivity can create it.
 */
package com.sms.messages.messanger.mmsmessages.feature.contacts

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ContactsActivityModule {

    @Provides
    @IntoMap
    @ViewModelKey(ContactsViewModel::class)
    fun provideContactsViewModel(viewModel: ContactsViewModel): ViewModel = viewModel
}
