/*
 * Row taps never change the state directly; they write a preference, and the merged preference
 * stream built in init then rebuilds the whole state from Preferences. bindIntents connects three
 * view streams. Taps either flip a Boolean preference, open a screen, or open a list or time
 * dialog seeded with the stored value. The dialogs send their results back through itemSelected
 * and timeSelected, which write to prefs. Sync progress from SyncRepository sets only the syncing
 * flag, and each stream's subscription lives independently of the others.
 */
package com.sms.messages.messanger.mmsmessages.feature.settings

import android.content.Context

import com.f2prateek.rx.preferences2.Preference
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.interactor.SyncMessagessetting
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import com.sms.messages.messanger.mmsmessages.util.NightModeManager
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

/**
 * Shows each setting of Preferences and changes it: a switch row flips its value, the others ask
 * for a choice or a time first. Night mode changes are applied at once; sync copies the SMS store
 * again, with the progress shown while it runs.
 */
class SettingsPresenter @Inject constructor(
    context: Context,
    private val prefs: Preferences,
    private val nightModeManager: NightModeManager,
    private val navigator: Navigator,
    private val syncMessages: SyncMessagessetting,
    syncRepository: SyncRepository
) : RpPresenter<SettingsView, SettingsState>(SettingsState()) {

    /**
     * The state and the list dialog use positions in this list, while prefs.mmsSize stores the
     * value itself, so indexOf converts one way and mmsSizes[index] the other. If the array held
     * 100, 300 and 600 and the preference held 300, the dialog checks index 1, and picking index 2
     * stores 600.
     */
    private val mmsSizes = context.resources.getIntArray(R.array.mms_sizes_ids).toList()

    init {
        // This list must hold every preference fromPrefs reads. A preference left out would still
        // be read, but its own change would not bring a new state until some other row changed.
        val rows = listOf(prefs.nightMode, prefs.nightAuto, prefs.nightStart, prefs.nightEnd, prefs.autoColor,
            prefs.systemFont, prefs.textSize, prefs.autoEmoji, prefs.cdo, prefs.sendDelay, prefs.delivery,
            prefs.unicode, prefs.mobileOnly, prefs.mmsSize)
        // Any single change rebuilds every field. rx-preferences observables emit their current
        // value on subscription, so the state is filled as soon as the presenter is built.
        disposables += Observable.merge(rows.map { it.asObservable() })
            .subscribe { newState { fromPrefs() } }

        // Any progress other than Idle counts as syncing; the stage and counts inside the progress
        // are not kept in this state.
        disposables += syncRepository.syncProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress -> newState { copy(syncing = progress !is SyncRepository.SyncProgress.Idle) } }
    }

    /**
     * Each preference is read anew rather than taken from the emitted value, because the merged
     * stream does not say which one changed. When nightAuto is on, the state shows 3 whatever
     * nightMode holds, so nightMode keeps the last manual choice.
     */
    private fun SettingsState.fromPrefs() = copy(
        nightMode = if (prefs.nightAuto.get()) 3 else prefs.nightMode.get(),
        nightStart = prefs.nightStart.get(),
        nightEnd = prefs.nightEnd.get(),
        autoColor = prefs.autoColor.get(),
        systemFont = prefs.systemFont.get(),
        textSize = prefs.textSize.get(),
        autoEmoji = prefs.autoEmoji.get(),
        cdo = prefs.cdo.get(),
        sendDelay = prefs.sendDelay.get(),
        delivery = prefs.delivery.get(),
        unicode = prefs.unicode.get(),
        mobileOnly = prefs.mobileOnly.get(),
        mmsSize = mmsSizes.indexOf(prefs.mmsSize.get())
    )

    override fun bindIntents(view: SettingsView) {
        super.bindIntents(view)
        // These subscriptions end with the view's lifecycle, while the ones made in init live in
        // the presenter's disposables.
        val scope = AndroidLifecycleScopeProvider.from(view)

        view.preferenceClicks()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { rowId ->
                when (rowId) {
                    // This uses the same mapping as fromPrefs, so the dialog checks the automatic
                    // entry while nightAuto is on.
                    R.id.night -> view.showListDialog(rowId, R.array.night_modes, if (prefs.nightAuto.get()) 3 else prefs.nightMode.get())
                    R.id.nightStart -> view.showTimeDialog(rowId, prefs.nightStart.get())
                    R.id.nightEnd -> view.showTimeDialog(rowId, prefs.nightEnd.get())
                    // Only the preference is written here; the switch is redrawn by the emission
                    // this causes in the merged stream.
                    R.id.autoColor -> prefs.autoColor.toggle()
                    R.id.systemFont -> prefs.systemFont.toggle()
                    R.id.textSize -> view.showListDialog(rowId, R.array.text_sizes, prefs.textSize.get())
                    R.id.autoEmoji -> prefs.autoEmoji.toggle()
                    // These rows leave preferences untouched and only open other screens.
                    R.id.notifications -> navigator.showNotificationSettings()
                    R.id.swipeActions -> view.showSwipeActions()
                    R.id.spam_block -> navigator.showBlockedConversations()
                    R.id.cdo -> prefs.cdo.toggle()
                    R.id.delayed -> view.showListDialog(rowId, R.array.delayed_sending_labels, prefs.sendDelay.get())
                    R.id.delivery -> prefs.delivery.toggle()
                    R.id.unicode -> prefs.unicode.toggle()
                    R.id.mobileOnly -> prefs.mobileOnly.toggle()
                    R.id.mmsSize -> view.showListDialog(rowId, R.array.mms_sizes, mmsSizes.indexOf(prefs.mmsSize.get()))
                    // The interactor's progress reaches the state through the syncProgress
                    // subscription in init, not through this call.
                    R.id.sync -> syncMessages.execute(Unit)
                }
            }

        view.itemSelected()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (rowId, index) ->
                when (rowId) {
                    R.id.night -> {
                        // Index 3 turns nightAuto on and leaves nightMode as it was; any other
                        // index turns auto off and stores that mode. For example, choosing 3 while
                        // nightMode is 2 keeps 2 stored and shows 3.
                        prefs.nightAuto.set(index == 3)
                        if (index != 3) prefs.nightMode.set(index)
                        // This runs after both writes, so the theme sees the final pair.
                        nightModeManager.updateCurrentTheme()
                    }
                    R.id.textSize -> prefs.textSize.set(index)
                    R.id.delayed -> prefs.sendDelay.set(index)
                    // The value at the chosen position is stored, not the position.
                    R.id.mmsSize -> prefs.mmsSize.set(mmsSizes[index])
                }
            }

        // Any row other than nightStart writes nightEnd, so only the two time rows may send here.
        // The theme is updated at once so a changed automatic window takes effect.
        view.timeSelected()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (rowId, minutes) ->
                (if (rowId == R.id.nightStart) prefs.nightStart else prefs.nightEnd).set(minutes)
                nightModeManager.updateCurrentTheme()
            }
    }

    /**
     * Reads, then writes the opposite value; the new state follows from the preference's emission.
     */
    private fun Preference<Boolean>.toggle() = set(!get())
}
