package com.sms.messages.messanger.mmsmessages.common.util.extensions

import android.content.Context

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.repository.BackupRepository

/**
 * The text shown for a backup or restore step (e.g. in the restore notification). Idle has none.
 */
fun BackupRepository.Progress.getLabel(context: Context): String = when (this) {
    is BackupRepository.Progress.Parsing -> context.getString(R.string.backup_progress_parsing)
    is BackupRepository.Progress.Running -> context.getString(R.string.backup_progress_running, count, max)
    is BackupRepository.Progress.Saving -> context.getString(R.string.backup_progress_saving)
    is BackupRepository.Progress.Syncing -> context.getString(R.string.backup_progress_syncing)
    is BackupRepository.Progress.Finished -> context.getString(R.string.backup_progress_finished)
    else -> ""
}
