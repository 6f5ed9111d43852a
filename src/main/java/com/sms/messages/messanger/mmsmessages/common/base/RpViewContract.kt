/*
 * Declares the contract a screen implements so it can be bound to a view model.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import androidx.lifecycle.LifecycleOwner

interface RpViewContract<State> : LifecycleOwner {
  fun render(state: State)
}
