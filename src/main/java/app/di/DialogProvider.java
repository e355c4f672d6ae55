package app.di;

import android.content.Context;

import app.valvarex.refill.SsoTokenPresenter;
import app.common.ValvarexPackageChecker;
import app.prescriptions.PrescriptionRepository;
import com.fentero.patient.ui.dialog.DialogManager;

public abstract class DialogProvider implements dagger.internal.Factory<SsoTokenPresenter> {
    /**
     * Uses RefillModule rather than AppComponent. The result of createValvarexRefillHandler is cast
     * to SsoTokenPresenter, and the arguments keep that method's order.
     */
    public static SsoTokenPresenter provideDialog(RefillModule refillModule, Context context, DialogManager dialogManager, PrescriptionRepository prescriptionRepository, ValvarexPackageChecker valvarexPackageChecker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(refillModule.createValvarexRefillHandler(context, dialogManager, prescriptionRepository, valvarexPackageChecker));
    }
}
