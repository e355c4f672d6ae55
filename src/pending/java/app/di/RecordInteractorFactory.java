package app.di;



/**
 * Supplies Object through DomainModule.provideRecordInteractor, as the component calls it.
 */
public final class RecordInteractorFactory implements dagger.internal.Factory {
    public final DomainModule module;

    public RecordInteractorFactory(DomainModule module) {
        this.module = module;
    }

    public static RecordInteractorFactory create(DomainModule module) {
        return new RecordInteractorFactory(module);
    }

    public static Object provide(DomainModule module) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRecordInteractor());
    }

    @Override
    public Object get() {
        return provide(this.module);
    }
}
