package com.sms.messages.messanger.mmsmessages.feature.compose

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.sms.messages.messanger.mmsmessages.injection.ViewModelKey

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

/**
 * What ComposeViewModel is opened for, read from the screen's intent: a thread (HomePage), a
 * search query, or the addresses and text of an sms:/smsto:/mms:/mmsto: or shared-text intent
 * from another app. Included by ComposeActivityModule.
 */
@Module
class ComposeViewModelModule {

    @Provides
    @Named("threadId")
    fun provideThreadId(activity: ComposeActivity): Long = activity.intent.getLongExtra("threadId", 0L)

    @Provides
    @Named("query")
    fun provideQuery(activity: ComposeActivity): String = activity.intent.getStringExtra("query") ?: ""

    /**
     * "smsto:123,456" gives ["123", "456"]. Both ',' and ';' separate recipients.
     */
    @Provides
    @Named("addresses")
    fun provideAddresses(activity: ComposeActivity): List<String> {
        val data: Uri = activity.intent.data ?: return listOf()
        if (data.scheme !in listOf("sms", "smsto", "mms", "mmsto")) return listOf()
        val recipients = data.encodedSchemeSpecificPart?.substringBefore('?') ?: return listOf()
        // Uri.decode keeps a '+' (URLDecoder would make it a space).
        return Uri.decode(recipients)
            .split(',', ';')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    @Provides
    @Named("text")
    fun provideSharedText(activity: ComposeActivity): String {
        val intent = activity.intent
        return intent.getStringExtra(Intent.EXTRA_TEXT)
            ?: intent.getStringExtra("sms_body")
            ?: intent.data?.let(::bodyParameter)
            ?: ""
    }

    @Provides
    @IntoMap
    @ViewModelKey(ComposeViewModel::class)
    fun provideComposeViewModel(viewModel: ComposeViewModel): ViewModel = viewModel

    /**
     * sms: URIs are opaque, so "sms:123?body=Hi" is split by hand.
     */
    private fun bodyParameter(uri: Uri): String? = try {
        uri.encodedSchemeSpecificPart?.substringAfter('?', "")
            ?.split('&')
            ?.firstOrNull { it.startsWith("body=") }
            ?.substringAfter('=')
            ?.let { Uri.decode(it) }
    } catch (e: Exception) {
        null
    }
}
