/*
 * Callback pair announcing when a fast scroll begins and when it ends.
 */
package com.sms.messages.messanger.mmsmessages.common.util.OnFastScrollStateChangeListener;

public interface OnFastScrollStateChangeListener {
    void onFastScrollStop();

    void onFastScrollStart();
}
