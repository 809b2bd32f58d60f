/*
 * Forwards invoke to the wrapped function and returns its result unchanged; ShareScreen wraps it
 * in an unsynchronized lazy.
 */
package com.dalvabex.stickmandrawanimation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareScreen$MainOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ShareScreen$MainOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return this.provider.invoke();
    }
}
