package app.di;

/**
 * Builds a DialogManager for the activity. No DialogManager is held here, so each get() asks the
 * module again.
 */
public final class DialogPresenterFactory implements aq.d_2 {
    public final MainActivityModule module;
    public final aq.h_2 viewProvider;

    public DialogPresenterFactory(MainActivityModule module, aq.h_2 viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static DialogPresenterFactory create(MainActivityModule module, aq.h_2 viewProvider) {
        return new DialogPresenterFactory(module, viewProvider);
    }

    public static com.fentero.patient.ui.dialog.DialogManager provideDialogPresenter(MainActivityModule module, com.fentero.patient.ui.BaseActivity view) {
        return (com.fentero.patient.ui.dialog.DialogManager) aq.g_2.d(module.createDialogManager(view));
    }

    @Override
    public com.fentero.patient.ui.dialog.DialogManager get() {
        // The view provider must yield a BaseActivity, or the cast throws ClassCastException.
        return provideDialogPresenter(this.module, (com.fentero.patient.ui.BaseActivity) this.viewProvider.get());
    }
}
