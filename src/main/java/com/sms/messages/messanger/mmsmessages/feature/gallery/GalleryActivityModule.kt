/*
 * Gives the gallery screen the tapped part's id from the launch intent and adds GalleryViewModel
 * to the view-model map.
 */
package com.sms.messages.messanger.mmsmessages.feature.gallery

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
class GalleryActivityModule {

    /**
     * A missing extra yields 0.
     */
    @Provides
    @Named("partId")
    fun providePartId(activity: GalleryActivity): Long = activity.intent.getLongExtra("partId", 0L)

    @Provides
    @IntoMap
    @ViewModelKey(GalleryViewModel::class)
    fun provideGalleryViewModel(viewModel: GalleryViewModel): ViewModel = viewModel
}
