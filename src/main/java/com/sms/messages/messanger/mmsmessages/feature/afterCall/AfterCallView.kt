package com.sms.messages.messanger.mmsmessages.feature.afterCall

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import io.reactivex.Observable

interface AfterCallView : RpViewContract<AfterCallState> {

    /** Threads the user swiped away from the panel, to archive. */
    val archiveIntent: Observable<List<Long>>
}
