package app.bottomsheet;

public abstract class AutoRefillRouterInjector {
    /**
     * Stores the presenter in the stop-auto-refill dialog's presenter field with no null check.
     */
    public static void injectRouter(StopAutoRefillDialog instance, BasePrescriptionPresenter router) {
        instance.presenter = router;
    }
}
