/*
 * Builds fixed-size thread pools whose idle threads, core threads included, exit after 60 seconds.
 * Each pool is wrapped so callers cannot reconfigure it.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zam implements zal {
    // Unused; instances are created through the byte[] constructor.
    private zam() {
        throw null;
    }

    @Override // com.google.android.gms.internal.base.zal
    public final ExecutorService zaa(int i, int i2) {
        // Both arguments are ignored, so the result is always a 4-thread pool using the default
        // thread factory.
        return zab(4, Executors.defaultThreadFactory(), 2);
    }

    @Override // com.google.android.gms.internal.base.zal
    public final ExecutorService zab(int i, ThreadFactory threadFactory, int i2) {
        // Core and maximum size are both i, and the unbounded queue means no thread beyond i is
        // ever started. The i2 argument is unused.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override // com.google.android.gms.internal.base.zal
    public final ExecutorService zac(ThreadFactory threadFactory, int i) {
        // The int argument is ignored, and this gives a single-thread pool.
        return zab(1, threadFactory, 1);
    }

    public zam(byte[] bs) {
    }
}
