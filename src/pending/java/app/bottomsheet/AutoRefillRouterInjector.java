package app.bottomsheet;

public abstract class AutoRefillRouterInjector {
    /**
     * Stores the presenter in the sheet's router field with no null check.
     */
    public static void injectRouter(PrescriptionBottomSheet instance, BasePrescriptionPresenter router) {
        instance.router = router;
    }
}
