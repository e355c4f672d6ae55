/*
 * Produces a PrescriptionDetailsPresenter from two dependencies, an untyped first argument and a
 * ResourceProvider, by passing them to ProvidersModule.providePrescriptionDetailsPresenter. The
 * instance holds the module and both providers. get reads each provider in parameter order and
 * delegates to the static provide, which code holding the values can also call directly.
 */
package modules;

import app.di.ProvidersModule;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsPresenter;
import data.ResourceProvider;

/**
 * Supplies PrescriptionDetailsPresenter through ProvidersModule.providePrescriptionDetailsPresenter, as the component calls it.
 */
public final class PrescriptionDetailsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value is passed on as Object, so no type check happens before the module sees it.
     */
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider resourceProviderProvider;

    public PrescriptionDetailsPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static PrescriptionDetailsPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        return new PrescriptionDetailsPresenterFactory(module, arg0Provider, resourceProviderProvider);
    }

    public static PrescriptionDetailsPresenter provide(ProvidersModule module, Object arg0, ResourceProvider resourceProvider) {
        // If the module returns null, checkNotNullFromProvides throws rather than letting null
        // through.
        return (PrescriptionDetailsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionDetailsPresenter(arg0, resourceProvider));
    }

    @Override
    public PrescriptionDetailsPresenter get() {
        // arg0Provider is read before resourceProviderProvider, matching the order of the module
        // method's parameters.
        return provide(this.module, (Object) this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get());
    }
}
