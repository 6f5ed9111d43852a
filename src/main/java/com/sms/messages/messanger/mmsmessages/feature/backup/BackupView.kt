package com.sms.messages.messanger.mmsmessages.feature.backup

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

import java.io.File

interface BackupView : RpViewContract<BackupState> {

    /** The "back up now" button. */
    fun backupClicks(): Observable<Unit>

    /** The restore row. */
    fun restoreClicks(): Observable<Unit>

    /** A backup file picked in the restore list, after the user confirmed the restore. */
    fun restoreConfirmed(): Observable<File>

    fun showBackups(backups: List<File>)
}
