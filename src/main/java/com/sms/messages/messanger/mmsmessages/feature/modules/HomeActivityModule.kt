/*
 * Supplies the home screen's bindings: one CompositeDisposable per activity scope, the thread id
 * from the launch intent, and HomeViewModel in the view-model map.
 */
package com.sms.messages.messanger.mmsmessages.feature.modules

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.feature.Activities.HomePage
import com.sms.messages.messanger.mmsmessages.feature.Activities.HomeViewModel
import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey
import com.sms.messages.messanger.mmsmessages.injection.scope.ActivityScope

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class HomeActivityModule {

    /**
     * ActivityScope gives every injection within one activity the same container, so disposing it
     * once clears all subscriptions added to it.
     */
    @Provides
    @ActivityScope
    fun provideCompositeDiposableLifecycle(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * The thread the home screen was opened for, or 0 when it was opened without one.
     */
    @Provides
    @Named("threadId")
    fun provideThreadId(activity: HomePage): Long = activity.intent?.extras?.getLong("threadId") ?: 0L

    @Provides
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    fun provideMainViewModel(viewModel: HomeViewModel): ViewModel = viewModel
}
