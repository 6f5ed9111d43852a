/*
 * Dagger bindings for the after-call fragment: one CompositeDisposable per fragment scope, and
 * AfterCallModel entered into the ViewModel map keyed by its class.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall

import androidx.lifecycle.ViewModel
import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey
import com.sms.messages.messanger.mmsmessages.injection.scope.FragmentScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.reactivex.disposables.CompositeDisposable

@Module
class CdofragmentModule {

    @Provides
    @FragmentScope
    fun provideCompositeDiposableLifecycle(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @IntoMap
    @ViewModelKey(AfterCallModel::class)
    fun provideMainViewModel(viewModel: AfterCallModel): ViewModel = viewModel
}
