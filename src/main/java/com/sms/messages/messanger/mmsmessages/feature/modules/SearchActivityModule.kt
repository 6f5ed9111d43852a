/*
 * Provides Dagger with the CompositeDisposable used to collect RxJava subscriptions for the search
 * activity's graph.
 */
package com.sms.messages.messanger.mmsmessages.feature.modules

import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class SearchActivityModule {

    @Provides
    @ActivityScope
    fun provideCompositeDiposableLifecycle(): CompositeDisposable {
        return CompositeDisposable()
    }
}
