package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.BackupRepository
import javax.inject.Inject

/** Writes a backup file of all messages (progress on BackupRepository.backupProgress). */
class PerformBackup @Inject constructor(private val backupRepo: BackupRepository) : Interactor<Unit>() {

    override fun run(params: Unit) {
        backupRepo.performBackup()
    }
}
