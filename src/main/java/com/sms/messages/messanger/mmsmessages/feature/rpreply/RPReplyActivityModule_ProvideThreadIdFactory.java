/*
 * Supplies the reply screen's thread id: get fetches the RPReplyActivity from its provider and
 * asks the module's provideThreadId for the id belonging to that activity.
 */
package com.sms.messages.messanger.mmsmessages.feature.rpreply;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RPReplyActivityModule_ProvideThreadIdFactory implements Factory<Long> {
    private final RPReplyActivityModule module;

    private final Provider<RPReplyActivity> activityProvider;

    public RPReplyActivityModule_ProvideThreadIdFactory(RPReplyActivityModule module, Provider<RPReplyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Long get() {
        return provideThreadId(module, activityProvider.get());
    }

    public static RPReplyActivityModule_ProvideThreadIdFactory create(RPReplyActivityModule module, Provider<RPReplyActivity> activityProvider) {
        return new RPReplyActivityModule_ProvideThreadIdFactory(module, activityProvider);
    }

    /**
     * Returns a primitive long, which get boxes into the Long that Factory requires; every get
     * call repeats the lookup rather than caching a value.
     */
    public static long provideThreadId(RPReplyActivityModule instance, RPReplyActivity activity) {
        return instance.provideThreadId(activity);
    }
}
