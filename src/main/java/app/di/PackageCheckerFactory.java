/*
 * Supplies the ValvarexPackageChecker by passing a Context from its provider to
 * ResourcesModule.provideContextManager. get() resolves the Context on every call and delegates to
 * the static providePackageChecker, which throws NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;

public final class PackageCheckerFactory implements dagger.internal.Factory {
    public final ResourcesModule module;
    public final dagger.internal.Provider contextProvider;

    public PackageCheckerFactory(ResourcesModule module, dagger.internal.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PackageCheckerFactory create(ResourcesModule module, dagger.internal.Provider contextProvider) {
        return new PackageCheckerFactory(module, contextProvider);
    }

    public static app.common.ValvarexPackageChecker providePackageChecker(ResourcesModule module, Context contextProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContextManager(contextProvider));
    }

    @Override
    public app.common.ValvarexPackageChecker get() {
        // The raw provider's value is checked as a Context only by this runtime cast.
        return providePackageChecker(this.module, (Context) this.contextProvider.get());
    }
}
