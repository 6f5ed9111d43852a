package com.sms.messages.messanger.mmsmessages.feature.backup

import com.sms.messages.messanger.mmsmessages.repository.BackupRepository

import java.io.File

/**
 * The backup screen: how far a backup or restore is, when the last backup was made and the backup
 * files there are to restore from (newest first).
 */
data class BackupState(
    val backupProgress: BackupRepository.Progress = BackupRepository.Progress.Idle,
    val restoreProgress: BackupRepository.Progress = BackupRepository.Progress.Idle,
    val lastBackup: String = "",
    val backups: List<File> = listOf()
)
