/*
 * Conductor controller that is the BlockingManagerView. On each attach it sets the title, binds
 * the presenter and then signals activityResumed, which it signals again on every activity resume.
 * render marks the four manager rows from the state through option. showCopyDialog asks a yes/no
 * question and reports the answer as a Single.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.manager

import android.app.Activity
import android.view.View

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.databinding.BlockingManagerListOptionBinding
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.util.Preferences

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The blocking manager choices (layout blocking_manager_controller). Each row's widget marks the
 * chosen manager, or shows that an app is not installed.
 */
class BlockingManagerController :
    RpController<BlockingManagerView, BlockingManagerState, BlockingManagerPresenter>(), BlockingManagerView {

    @Inject
    override lateinit var presenter: BlockingManagerPresenter

    /**
     * A PublishSubject, so an emission made before the presenter subscribes is lost; that is why
     * onAttach emits only after bindIntents.
     */
    private val activityResumedSubject: Subject<Unit> = PublishSubject.create()

    init {
        appComponent.inject(this)
        layoutRes = R.layout.blocking_manager_controller
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.blocking_manager_title)
        presenter.bindIntents(this)
        activityResumedSubject.onNext(Unit)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        activityResumedSubject.onNext(Unit)
    }

    override fun render(state: BlockingManagerState) {
        // The first row is always treated as installed.
        option(R.id.qksms, state.blockingManager == Preferences.BLOCKING_MANAGER_RP, true)
        option(R.id.shouldIAnswer, state.blockingManager == Preferences.BLOCKING_MANAGER_SIA, state.siaInstalled)
        option(R.id.callControl, state.blockingManager == Preferences.BLOCKING_MANAGER_CC, state.callControlInstalled)
        option(R.id.callBlocker, state.blockingManager == Preferences.BLOCKING_MANAGER_CB, state.callBlockerInstalled)
    }

    /** The chosen manager gets a check; an app that is not installed, a download mark. */
    private fun option(id: Int, selected: Boolean, installed: Boolean) {
        val row = containerView?.findViewById<View>(id) ?: return
        val action = BlockingManagerListOptionBinding.bind(row.findViewById(R.id.action)).action
        action.setImageResource(if (installed) R.drawable.ic_check_white_24dp else R.drawable.ic_file_download_black_24dp)
        // Selected and installed shows the check. Installed but not selected hides it and keeps
        // its space. Not installed shows the download mark whether or not the row is selected.
        // Example: manager SIA with siaInstalled false shows the download mark on that row.
        action.visibility = if (selected || !installed) View.VISIBLE else View.INVISIBLE
    }

    override fun activityResumed(): Observable<*> = activityResumedSubject
    /**
     * containerView!! needs a view; the presenter reads these while binding in onAttach.
     */
    override fun qksmsClicked(): Observable<*> = containerView!!.findViewById<View>(R.id.qksms).clicks()
    override fun siaClicked(): Observable<*> = containerView!!.findViewById<View>(R.id.shouldIAnswer).clicks()
    override fun callControlClicked(): Observable<*> = containerView!!.findViewById<View>(R.id.callControl).clicks()
    override fun callBlockerClicked(): Observable<*> = containerView!!.findViewById<View>(R.id.callBlocker).clicks()

    /**
     * With no activity it emits false and shows no dialog. Otherwise yes gives true, while not now
     * or cancelling gives false, and the manager name fills the summary.
     */
    override fun showCopyDialog(manager: String): Single<Boolean> = Single.create { emitter ->
        val activity = activity ?: return@create emitter.onSuccess(false)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.blocking_manager_copy_title)
            .setMessage(activity.getString(R.string.blocking_manager_copy_summary, manager))
            .setPositiveButton(R.string.button_yes) { _, _ -> emitter.onSuccess(true) }
            .setNegativeButton(R.string.not_now) { _, _ -> emitter.onSuccess(false) }
            .setOnCancelListener { emitter.onSuccess(false) }
            .show()
    }
}
