package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

interface NotificationPrefsView : RpViewContract<NotificationPrefsState>
