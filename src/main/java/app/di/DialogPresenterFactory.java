/*
 * Creates the DialogManager for an activity by passing the BaseActivity from viewProvider to
 * MainActivityModule.createDialogManager. get() resolves the activity and goes through the static
 * provideDialogPresenter, which throws NullPointerException if the module returns null. Each call
 * asks the module again.
 */
package app.di;

public final class DialogPresenterFactory implements dagger.internal.Factory {
    public final MainActivityModule module;
    public final dagger.internal.Provider viewProvider;

    public DialogPresenterFactory(MainActivityModule module, dagger.internal.Provider viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static DialogPresenterFactory create(MainActivityModule module, dagger.internal.Provider viewProvider) {
        return new DialogPresenterFactory(module, viewProvider);
    }

    public static com.fentero.patient.ui.dialog.DialogManager provideDialogPresenter(MainActivityModule module, com.fentero.patient.ui.BaseActivity view) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDialogManager(view));
    }

    @Override
    public com.fentero.patient.ui.dialog.DialogManager get() {
        return provideDialogPresenter(this.module, (com.fentero.patient.ui.BaseActivity) this.viewProvider.get());
    }
}
