package app.di;

import android.content.Context;

import garraRo.GarraRo;

/**
 * Supplies GarraRo from the reminder module's provideReminderNotifier, given a Context. Each
 * get() fetches the Context and calls the module again.
 */
public final class GarraRoFactory implements aq.d_2 {
    public final ReminderModule module;
    public final aq.h_2 contextProvider;

    public GarraRoFactory(ReminderModule module, aq.h_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static GarraRoFactory create(ReminderModule module, aq.h_2 contextProvider) {
        return new GarraRoFactory(module, contextProvider);
    }

    public static GarraRo provideGarraRo(ReminderModule module, Context contextProvider) {
        return (GarraRo) aq.g_2.d(module.provideReminderNotifier(contextProvider));
    }

    @Override
    public GarraRo get() {
        return provideGarraRo(this.module, (Context) this.contextProvider.get());
    }
}
