package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.migration.RpMigration
import javax.inject.Inject

/** Upgrades stored settings written by an older version of the app (see RpMigration). */
class MigratePreferences @Inject constructor(private val rpMigration: RpMigration) : Interactor<Unit>() {

    override fun run(params: Unit) {
        rpMigration.performMigration()
    }
}
