package app.di;

import android.content.Context;

import garraRo.GarraRo;

/**
 * Supplies GarraRo from the reminder module's provideReminderNotifier, given a Context. Each
 * get() fetches the Context and calls the module again.
 */
public final class GarraRoFactory implements dagger.internal.Factory {
    public final ReminderModule module;
    public final dagger.internal.Provider contextProvider;

    public GarraRoFactory(ReminderModule module, dagger.internal.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GarraRoFactory create(ReminderModule module, dagger.internal.Provider contextProvider) {
        return new GarraRoFactory(module, contextProvider);
    }

    public static GarraRo provideGarraRo(ReminderModule module, Context contextProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderNotifier(contextProvider));
    }

    @Override
    public GarraRo get() {
        return provideGarraRo(this.module, (Context) this.contextProvider.get());
    }
}
