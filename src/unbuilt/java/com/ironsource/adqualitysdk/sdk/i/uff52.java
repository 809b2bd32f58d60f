/*
 * A thread pool that reports each task before queuing it. The constructor copies core size,
 * maximum size and keep-alive from an existing executor and reuses that executor's work queue, so
 * both pools draw from one queue.
 */
package com.ironsource.adqualitysdk.sdk.i;

import androidx.annotation.NonNull;
import androidx.media3.datasource.HttpUtil$$ExternalSyntheticBackport0;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class uff52 extends ThreadPoolExecutor implements u2110, AutoCloseable {
    public final uff4c ﾇ;
    public final ufb48 ﾒ;

    public uff52(@NonNull uff4c tracker,
        @NonNull ThreadPoolExecutor executor, @NonNull ufb48 label) {
        // Keep-alive is read and passed back in milliseconds, so any finer precision in the source
        // executor is cut off.
        super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());

        this.ﾇ = tracker;
        this.ﾒ = label;
    }

    @Override
    public final void execute(final Runnable task) {
        // Reporting comes before super.execute, so ﾇ is told about the task even when the pool
        // then rejects it.
        ﾇ.ﾒ(this, ﾒ, StringFog.decrypt("", ""), task);
        super.execute(task);
    }

    @Override
    public void close() {
        HttpUtil$$ExternalSyntheticBackport0.m(this);
    }

    @NonNull
    @Override
    public final Object ﾒ() {
        return this;
    }
}
