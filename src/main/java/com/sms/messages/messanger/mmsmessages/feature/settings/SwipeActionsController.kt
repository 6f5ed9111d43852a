/*
 * The controller is both the view and its renderer. render fills each side's title and icon from
 * the stored action. The change buttons emit the ItemTouchHelper side, and the presenter answers
 * by calling showSwipeActionsDialog. The chosen index then returns through actionSelectedSubject.
 * The view binding exists only between onViewCreated and onDestroyView, and the presenter binds
 * again on every attach.
 */
package com.sms.messages.messanger.mmsmessages.feature.settings

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView
import com.sms.messages.messanger.mmsmessages.databinding.SwipeActionsControllerBinding
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.util.Preferences.SwipeAction

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The swipe actions screen, opened from settings: the action of a right and of a left swipe, each
 * with a button that changes it.
 */
class SwipeActionsController : RpController<SwipeActionsView, SwipeActionsState, SwipeActionsPresenter>(), SwipeActionsView {

    /**
     * This is filled by appComponent.inject in init, before any attach reads it.
     */
    @Inject
    override lateinit var presenter: SwipeActionsPresenter

    /**
     * The subject belongs to the controller rather than to a view, so it survives view
     * re-creation. A choice made while nothing subscribes is dropped.
     */
    private val actionSelectedSubject: Subject<Pair<Int, Int>> = PublishSubject.create()

    /**
     * This is null outside the view's lifetime; clearing it in onDestroyView stops the controller
     * holding a destroyed view.
     */
    private var binding: SwipeActionsControllerBinding? = null

    init {
        appComponent.inject(this)
        layoutRes = R.layout.swipe_actions_controller
    }

    override fun onViewCreated() {
        binding = SwipeActionsControllerBinding.bind(containerView!!)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // This runs on each attach; the subscriptions it makes are scoped to the view's lifecycle.
        presenter.bindIntents(this)
    }

    override fun onDestroyView(view: View) {
        binding = null
        super.onDestroyView(view)
    }

    override fun render(state: SwipeActionsState) {
        // With no view, render does nothing.
        val binding = binding ?: return
        bindSide(binding.rightTitle, binding.rightIcon, state.right)
        bindSide(binding.leftTitle, binding.leftIcon, state.left)
    }

    private fun bindSide(title: RPTextView, icon: ImageView, action: Int) {
        // The action indexes the string array directly, so the stored value must be a position
        // within R.array.settings_swipe_actions.
        title.text = title.resources.getStringArray(R.array.settings_swipe_actions)[action]
        // Only archive, delete and block have icons. Any other action gets 0, which clears the
        // image and hides it with INVISIBLE, keeping its space so the layout does not shift.
        val image = when (action) {
            SwipeAction.ARCHIVE -> R.drawable.ic_archive_black_24dp
            SwipeAction.DELETE -> R.drawable.ic_delete_white_24dp
            SwipeAction.BLOCK -> R.drawable.ic_block
            else -> 0
        }
        icon.setImageResource(image)
        icon.visibility = if (image == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Each button maps to the side whose preference it changes. This reads the binding, so it must
     * be called while the view exists.
     */
    override fun changeClicks(): Observable<Int> = Observable.merge(
        binding!!.rightChange.clicks().map { ItemTouchHelper.RIGHT },
        binding!!.leftChange.clicks().map { ItemTouchHelper.LEFT })

    override fun actionSelected(): Observable<Pair<Int, Int>> = actionSelectedSubject

    override fun showSwipeActionsDialog(side: Int, selected: Int) {
        // Without an activity no dialog opens, and the click has no effect.
        val context = activity ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(if (side == ItemTouchHelper.RIGHT) R.string.settings_swipe_actions_right else R.string.settings_swipe_actions_left)
            .setSingleChoiceItems(R.array.settings_swipe_actions, selected) { dialog, which ->
                actionSelectedSubject.onNext(side to which)
                // A choice closes the dialog at once; Cancel sends nothing, so no preference
                // changes.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
