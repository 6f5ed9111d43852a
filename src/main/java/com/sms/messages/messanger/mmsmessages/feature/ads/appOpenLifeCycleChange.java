/*
 * Callback pair that is notified of foreground and background changes.
 */
package com.sms.messages.messanger.mmsmessages.feature.ads;

public interface appOpenLifeCycleChange {
    public void onForeground();

    public void onBackground();

}
