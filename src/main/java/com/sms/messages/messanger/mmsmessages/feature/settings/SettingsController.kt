/*
 * Shows the settings rows and works with SettingsPresenter. render writes each value from
 * SettingsState into a row's summary or switch, and preferenceClicks reports which row was tapped.
 * The presenter answers by opening list or time dialogs, whose choices come back through
 * itemSelected and timeSelected. The view binding exists only between onViewCreated and
 * onDestroyView: render skips while it is null, and preferenceClicks needs it. The presenter is
 * bound to this view on every attach.
 */
package com.sms.messages.messanger.mmsmessages.feature.settings

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView
import com.sms.messages.messanger.mmsmessages.common.widget.RPSwitch
import com.sms.messages.messanger.mmsmessages.databinding.SettingsControllerBinding
import com.sms.messages.messanger.mmsmessages.injection.appComponent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Calendar

import javax.inject.Inject

/**
 * The settings screen (in SettingsActivity): one row per setting, showing its value.
 */
class SettingsController : RpController<SettingsView, SettingsState, SettingsPresenter>(), SettingsView {

    @Inject
    override lateinit var presenter: SettingsPresenter

    /**
     * Each pair is (row id, index picked in that row's list dialog).
     */
    private val itemSelectedSubject: Subject<Pair<Int, Int>> = PublishSubject.create()
    /**
     * Each pair is (row id, minutes since midnight).
     */
    private val timeSelectedSubject: Subject<Pair<Int, Int>> = PublishSubject.create()

    private var binding: SettingsControllerBinding? = null

    init {
        // Injection runs in init, so the presenter is set before any view lifecycle call.
        appComponent.inject(this)
        layoutRes = R.layout.settings_controller
    }

    override fun onViewCreated() {
        binding = SettingsControllerBinding.bind(containerView!!)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.bindIntents(this)
    }

    override fun onDestroyView(view: View) {
        binding = null
        super.onDestroyView(view)
    }

    override fun render(state: SettingsState) {
        val binding = binding ?: return
        val res = binding.root.resources

        // List settings are stored as indexes into their string arrays, and the matching entries
        // become the summaries.
        binding.night.setSummary(res.getStringArray(R.array.night_modes)[state.nightMode])
        // The start and end rows are shown only when nightMode is 3.
        binding.nightStart.isVisible = state.nightMode == 3
        binding.nightEnd.isVisible = state.nightMode == 3
        binding.nightStart.setSummary(formatTime(state.nightStart))
        binding.nightEnd.setSummary(formatTime(state.nightEnd))
        binding.autoColor.setChecked(state.autoColor)
        binding.systemFont.setChecked(state.systemFont)
        binding.textSize.setSummary(res.getStringArray(R.array.text_sizes)[state.textSize])
        binding.autoEmoji.setChecked(state.autoEmoji)
        binding.cdo.setChecked(state.cdo)
        binding.delayed.setSummary(res.getStringArray(R.array.delayed_sending_labels)[state.sendDelay])
        binding.delivery.setChecked(state.delivery)
        binding.unicode.setChecked(state.unicode)
        binding.mobileOnly.setChecked(state.mobileOnly)
        // getOrNull turns an index outside mms_sizes into a null summary, which hides it.
        binding.mmsSize.setSummary(res.getStringArray(R.array.mms_sizes).getOrNull(state.mmsSize))
        binding.syncingProgress.isVisible = state.syncing
    }

    /**
     * minutes counts from midnight: 1350 gives hour 22 and minute 30, shown as 22:30 or 10:30 PM
     * depending on the device's time format.
     */
    private fun formatTime(minutes: Int): String {
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60)
            set(Calendar.MINUTE, minutes % 60)
        }
        return DateFormat.getTimeFormat(activity).format(time.time)
    }

    private fun PreferenceView.setSummary(value: String?) = findViewById<TextView>(R.id.summaryView).run {
        text = value
        // A null or empty value hides the summary line.
        isVisible = !value.isNullOrEmpty()
    }

    private fun PreferenceView.setChecked(value: Boolean) {
        findViewById<RPSwitch>(R.id.checkbox).isChecked = value
    }

    override fun preferenceClicks(): Observable<Int> {
        val preferences = binding!!.preferences
        // Merges one click stream per direct child of the preferences layout, each emitting that
        // child's view id.
        return Observable.merge((0 until preferences.childCount)
            .map { preferences.getChildAt(it) }
            .map { row -> row.clicks().map { row.id } })
    }

    override fun itemSelected(): Observable<Pair<Int, Int>> = itemSelectedSubject

    override fun timeSelected(): Observable<Pair<Int, Int>> = timeSelectedSubject

    /**
     * The dialog title is the row's own title text. A pick emits (rowId, index) and closes the
     * dialog; cancel emits nothing. Without an attached activity nothing is shown.
     */
    override fun showListDialog(rowId: Int, items: Int, selected: Int) {
        val context = activity ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(containerView?.findViewById<PreferenceView>(rowId)?.findViewById<TextView>(R.id.titleView)?.text)
            .setSingleChoiceItems(items, selected) { dialog, which ->
                itemSelectedSubject.onNext(rowId to which)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    override fun showTimeDialog(rowId: Int, minutes: Int) {
        val context = activity ?: return
        // The picker starts at the stored time and reports hour * 60 + minute, so 7:05 becomes
        // 425. It follows the device's 24-hour setting.
        TimePickerDialog(context, { _, hour, minute -> timeSelectedSubject.onNext(rowId to hour * 60 + minute) },
            minutes / 60, minutes % 60, DateFormat.is24HourFormat(context)).show()
    }

    override fun showSwipeActions() {
        // Pushed onto this controller's router, so the router's back handling pops it off first.
        router.pushController(RouterTransaction.with(SwipeActionsController()))
    }
}
