/*
 * Presenter for BackupView. For its whole lifetime it mirrors the repository's backup and restore
 * progress into the state and keeps the list of backup files. The view's intents, bound per view,
 * start a backup, open the restore list from the current state, and enqueue a restore worker for a
 * confirmed file.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup

import android.content.Context

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.interactor.PerformBackup
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager
import com.sms.messages.messanger.mmsmessages.repository.BackupRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.io.File

import javax.inject.Inject

/**
 * Backs the store up into a file through PerformBackup, and restores a chosen backup file through
 * RestoreBackupWorker; both report their progress from BackupRepository.
 */
class BackupPresenter @Inject constructor(
    private val backupRepo: BackupRepository,
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val workManager: WorkManager,
    private val performBackup: PerformBackup,
    private val permissionManager: PermissionManager
) : RpPresenter<BackupView, BackupState>(BackupState()) {

    init {
        // Held in the presenter's disposables rather than tied to a view, so progress keeps
        // reaching the state while no view is attached; the updates are observed on the main
        // thread.
        disposables += backupRepo.backupProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress -> newState { copy(backupProgress = progress) } }

        disposables += backupRepo.restoreProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { progress -> newState { copy(restoreProgress = progress) } }

        loadBackups()
    }

    override fun bindIntents(view: BackupView) {
        super.bindIntents(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        // loadBackups is handed to execute as its block; that block rereads the file list and
        // last-backup date from disk.
        view.backupClicks()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { performBackup.execute(Unit) { loadBackups() } }

        // Each click takes the latest backups from the state; withLatestFrom drops any click that
        // arrives before the state has emitted.
        view.restoreClicks()
            .withLatestFrom(state) { _, state -> state.backups }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { backups -> view.showBackups(backups) }

        // The worker receives only the file's absolute path, under EXTRA_FILE_PATH, and each
        // confirmation enqueues its own request.
        view.restoreConfirmed()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { file ->
                workManager.enqueue(OneTimeWorkRequestBuilder<RestoreBackupWorker>()
                    .setInputData(workDataOf(RestoreBackupWorker.EXTRA_FILE_PATH to file.absolutePath))
                    .build())
            }
    }

    private fun loadBackups() {
        // listFiles gives null when the directory is missing or unreadable, and orEmpty turns that
        // into an empty list. Example: b.json newer than a.json, plus notes.txt, gives [b.json,
        // a.json] and lastBackup from b.json's time; with no files, lastBackup is backup_never.
        val backups = backupRepo.getBackupDirectory()
            .listFiles { file -> file.isFile && file.name.endsWith(".json") }
            ?.sortedByDescending(File::lastModified)
            .orEmpty()
        val lastBackup = backups.firstOrNull()
            ?.let { file -> dateFormatter.getDetailedTimestamp(file.lastModified()) }
            ?: context.getString(R.string.backup_never)
        newState { copy(backups = backups, lastBackup = lastBackup) }
    }
}
