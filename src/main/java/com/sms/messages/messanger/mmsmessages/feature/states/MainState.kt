package com.sms.messages.messanger.mmsmessages.feature.states

import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.SearchResult
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository

import io.realm.RealmResults

/**
 * What HomePage renders: the page shown (inbox, archive or search results), whether the search
 * field's cancel icon shows, the progress of copying the device's SMS store, and whether the app
 * is the default SMS app.
 */
data class MainState(
    val hasError: Boolean = false,
    val page: MainPage = Inbox(),
    val cancelButtonEnable: Boolean = false,
    val syncing: SyncRepository.SyncProgress = SyncRepository.SyncProgress.Idle,
    val defaultSms: Boolean = false
)

/**
 * The page HomePage shows: Inbox, Archived or Searching.
 */
abstract class MainPage

/**
 * addContact, markPinned and markRead pick the selection menu items: add to contacts, pin (else
 * unpin) and read (else unread).
 */
data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : MainPage()

data class Searching(val data: List<SearchResult>? = null) : MainPage()

data class Archived(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val data: RealmResults<Conversation>? = null,
    val selected: Int = 0
) : MainPage()
