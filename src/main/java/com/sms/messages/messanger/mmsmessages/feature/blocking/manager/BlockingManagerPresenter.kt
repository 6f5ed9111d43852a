/*
 * The state follows the preference, and click handlers only ever write the preference, so the
 * saved value is the single source of the selected manager. Each resume refreshes which other apps
 * are installed. Clicks on the other apps share one merged stream: an app already chosen is
 * ignored, and a missing app is never saved. When numbers are blocked here, the dialog's answer is
 * awaited before the choice is stored.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.manager

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

/**
 * Picks who blocks numbers: this app, or another app on the device. An app that is not installed
 * opens its store page instead. Switching to another app while numbers are blocked here first asks
 * whether to hand them over to it (as text sent to that app).
 */
class BlockingManagerPresenter @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val navigator: Navigator,
    private val prefs: Preferences
) : RpPresenter<BlockingManagerView, BlockingManagerState>(BlockingManagerState()) {

    /**
     * TITLES covers all four values, but PACKAGES lacks BLOCKING_MANAGER_RP, and getValue throws
     * for a missing key. isInstalled and handOver may only be given the other three.
     */
    companion object {
        /** The title of each manager, by its Preferences.BLOCKING_MANAGER_ value. */
        val TITLES = mapOf(
            Preferences.BLOCKING_MANAGER_RP to R.string.blocking_manager_sms_title,
            Preferences.BLOCKING_MANAGER_SIA to R.string.blocking_manager_sia_title,
            Preferences.BLOCKING_MANAGER_CC to R.string.blocking_manager_call_control_title,
            Preferences.BLOCKING_MANAGER_CB to R.string.blocking_manager_call_blocker_title
        )

        /** The package of each other app that can block. */
        val PACKAGES = mapOf(
            Preferences.BLOCKING_MANAGER_SIA to "org.mistergroup.shouldianswer",
            Preferences.BLOCKING_MANAGER_CC to "com.flexaspect.android.everycallcontrol",
            Preferences.BLOCKING_MANAGER_CB to "com.cuiet.blockCalls"
        )
    }

    /**
     * This subscription lives as long as the presenter, so a preference change made anywhere
     * reaches the state.
     */
    init {
        disposables += prefs.blockingManager.asObservable()
            .subscribe { manager -> newState { copy(blockingManager = manager) } }
    }

    override fun bindIntents(view: BlockingManagerView) {
        super.bindIntents(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        // Checked again on every resume, because the user may install or remove an app while away,
        // for instance from the store page a click opened.
        view.activityResumed()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                newState {
                    copy(
                        siaInstalled = isInstalled(Preferences.BLOCKING_MANAGER_SIA),
                        callControlInstalled = isInstalled(Preferences.BLOCKING_MANAGER_CC),
                        callBlockerInstalled = isInstalled(Preferences.BLOCKING_MANAGER_CB)
                    )
                }
            }

        view.qksmsClicked()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { prefs.blockingManager.set(Preferences.BLOCKING_MANAGER_RP) }

        // switchMapMaybe disposes a pending dialog result when another app is clicked before the
        // dialog is answered.
        Observable.merge(
            view.siaClicked().map { Preferences.BLOCKING_MANAGER_SIA },
            view.callControlClicked().map { Preferences.BLOCKING_MANAGER_CC },
            view.callBlockerClicked().map { Preferences.BLOCKING_MANAGER_CB })
            .filter { manager -> manager != prefs.blockingManager.get() }
            .switchMapMaybe { manager ->
                val numbers = conversationRepo.getBlockedNumbers().map { it.address }
                when {
                    // Maybe.empty leaves the preference unchanged, so the app must be clicked
                    // again once it is installed.
                    !isInstalled(manager) -> {
                        navigator.showRateUsPlayStore(PACKAGES.getValue(manager))
                        Maybe.empty<Int>()
                    }

                    // With nothing to hand over, the choice is saved without asking. Otherwise the
                    // manager is saved once the dialog answers, whether the answer is true or
                    // false.
                    numbers.isEmpty() -> Maybe.just(manager)

                    else -> view.showCopyDialog(context.getString(TITLES.getValue(manager)))
                        .doOnSuccess { copy -> if (copy) handOver(manager, numbers) }
                        .map { manager }
                        .toMaybe()
                }
            }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { manager -> prefs.blockingManager.set(manager) }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed; flags 0 asks
     * for no extra detail.
     */
    private fun isInstalled(manager: Int): Boolean = try {
        context.packageManager.getPackageInfo(PACKAGES.getValue(manager), 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Sends the blocked numbers to the chosen app as one text, one number per line, with
     * ACTION_SEND limited to that package. Starting an activity from a Context that is not an
     * activity requires FLAG_ACTIVITY_NEW_TASK. If the app has no matching activity, the exception
     * is only printed.
     */
    private fun handOver(manager: Int, numbers: List<String>) {
        val intent = Intent(Intent.ACTION_SEND)
            .setPackage(PACKAGES.getValue(manager))
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, numbers.joinToString("\n"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
