/*
 * Conductor controller that is both the BackupView and the renderer of BackupState. It injects
 * itself when built, binds its views in onViewCreated and hands itself to the presenter on every
 * attach. Rendering picks one progress to show, giving restore priority. A restore goes through
 * two dialogs: a file list that closes on the first tap, then a confirmation whose yes button
 * emits the file through restoreConfirmed.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.common.util.extensions.getLabel
import com.sms.messages.messanger.mmsmessages.databinding.BackupControllerBinding
import com.sms.messages.messanger.mmsmessages.databinding.BackupListDialogBinding
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.repository.BackupRepository

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.io.File

import javax.inject.Inject

/**
 * The backup screen (in BackupActivity): the date of the last backup, a button that backs the
 * messages up now, and a restore row that lists the backup files and restores the one chosen after
 * a confirmation. A running backup or restore shows its progress.
 */
class BackupController : RpController<BackupView, BackupState, BackupPresenter>(), BackupView {

    @Inject
    lateinit var adapter: BackupAdapter

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    override lateinit var presenter: BackupPresenter

    /**
     * Carries confirmed files from the dialog to the presenter's restoreConfirmed subscription;
     * anything emitted while nothing subscribes is dropped.
     */
    private val restoreConfirmedSubject: Subject<File> = PublishSubject.create()

    private var binding: BackupControllerBinding? = null

    init {
        appComponent.inject(this)
        layoutRes = R.layout.backup_controller
    }

    override fun onViewCreated() {
        binding = BackupControllerBinding.bind(containerView!!)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.bindIntents(this)
    }

    override fun onDestroyView(view: View) {
        // With the binding gone, render returns early until a view exists again.
        binding = null
        super.onDestroyView(view)
    }

    override fun render(state: BackupState) {
        val binding = binding ?: return
        binding.backup.findViewById<TextView>(R.id.summaryView)?.apply {
            text = state.lastBackup
            isVisible = true
        }

        val restoring = state.restoreProgress !is BackupRepository.Progress.Idle
        // A running restore wins. With backup Running and restore Idle, the backup is shown under
        // "backing up"; once restore leaves Idle, only the restore is shown.
        val progress = if (restoring) state.restoreProgress else state.backupProgress
        binding.progress.isVisible = progress !is BackupRepository.Progress.Idle
        binding.progressTitle.setText(if (restoring) R.string.backup_restoring else R.string.backup_backing_up)
        binding.progressSummary.text = progress.getLabel(binding.root.context)
        binding.progressBar.isIndeterminate = progress.indeterminate
        // Only Running carries max and count; other states just set the indeterminate flag.
        if (progress is BackupRepository.Progress.Running) {
            binding.progressBar.max = progress.max
            binding.progressBar.progress = progress.count
        }
        // Checks only the progress being shown, so while a restore runs the button follows the
        // restore's state.
        binding.fab.isEnabled = progress is BackupRepository.Progress.Idle || progress is BackupRepository.Progress.Finished
    }

    /**
     * binding!! holds because the presenter asks for these streams in onAttach, which comes after
     * onViewCreated.
     */
    override fun backupClicks(): Observable<Unit> = binding!!.fab.clicks()

    override fun restoreClicks(): Observable<Unit> = binding!!.restore.clicks()

    override fun restoreConfirmed(): Observable<File> = restoreConfirmedSubject

    override fun showBackups(backups: List<File>) {
        val context = activity ?: return
        val dialogBinding = BackupListDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.files.layoutManager = LinearLayoutManager(context)
        dialogBinding.files.adapter = adapter
        // An empty list still opens the dialog, showing the empty text instead of rows.
        dialogBinding.empty.isVisible = backups.isEmpty()
        // The adapter is injected once and reused by each dialog, so its list is replaced here.
        adapter.setData(backups)

        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.backup_restore_dialog_title)
            .setView(dialogBinding.root)
            .setNegativeButton(R.string.button_cancel, null)
            .show()

        // take(1) ends the subscription after the first tap and takeUntil ends it when the dialog
        // closes, so a stale subscription on the shared adapter never reacts to a later dialog's
        // tap.
        adapter.fileClicks
            .take(1)
            .takeUntil(Observable.create<Unit> { emitter -> dialog.setOnDismissListener { emitter.onNext(Unit) } })
            .subscribe { file ->
                dialog.dismiss()
                // Only the confirm button emits the file; cancel emits nothing and no restore
                // starts.
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.backup_restore_confirm_title)
                    .setMessage(R.string.backup_restore_confirm_message)
                    .setPositiveButton(R.string.backup_restore_title) { _, _ -> restoreConfirmedSubject.onNext(file) }
                    .setNegativeButton(R.string.button_cancel, null)
                    .show()
            }
    }
}
