package com.velrotec.callmoniter.domain.usecase

/**
 * The ad of the current call session: whether a session is active, the ad format in use and the
 * state of its request.
 */
object AdEventState {

    /** Set while a call session (the call service, then the after-call screen) is running. */
    @JvmField
    @Volatile
    var isActive: Boolean = false

    /** The ad format shown in the current session, "" when none. */
    @Volatile
    var adType: String = ""

    /** The state of the current session's ad request: "", "REQUESTED", "LOADED" or "FAILED". */
    @Volatile
    var currentStatus: String = ""
}
