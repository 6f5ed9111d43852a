package com.sms.messages.messanger.mmsmessages.common.util

/**
 * Keys are matched by exact text, so changing one loses values stored under the old text.
 */
object Constant {
    const val PREFERENCE_APP_RUN_COUNT = "app_run_count"
    const val SHOW_SYSTEM_PERMISSION="SHOW_SYSTEM_PERMISSION"
    const val INTENT_NOT_FROM_CDO = "isNotFromCDO"
    const val INTENT_FROM_WIDGET = "FromWidget"

    //Is subscribed or not
    const val PREF_IS_SUBSCRIBED = "pref_is_subscribed"

    //Is CDO shown or not
    const val PREF_IS_SHOW_CDO = "pref_is_show_cdo"

}
