/*
 * Supplies a PrescriptionListViewModel by forwarding ten dependencies, unchanged and in parameter
 * order, to DomainModule.providePrescriptionList. The abstract class has no get() of its own, so
 * the static providePrescriptionSearch is the entry point.
 */
package app.di;

import app.cart.usecase.CartAddRxUseCase;
import app.cart.usecase.CartMedicationUseCase;
import app.cart.usecase.PrescriptionCartRepository;
import app.common.ValvarexPackageChecker;
import app.orders.OrderRepository;
import app.prescription.PrescriptionFilters;
import app.prescription.PrescriptionListViewModel;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;

public abstract class PrescriptionSearchFactory implements dagger.internal.Factory {
  public static PrescriptionListViewModel providePrescriptionSearch(DomainModule instance,
      PrescriptionManager prescriptionRepository, OrderRepository orderRepository,
      ProfileRepository accountRepository, PrescriptionFilterCache prescriptionFilterCache,
      PrescriptionSearchCache prescriptionSearchCache, PrescriptionFilters prescriptionFilters,
      ValvarexPackageChecker packageChecker, PrescriptionCartRepository cartRepository,
      CartAddRxUseCase cartAddRxUseCase, CartMedicationUseCase cartMedicationUseCase) {
    // This module method shares its name with PrescriptionListFactory.providePrescriptionList, but
    // it is called on DomainModule and yields the view model. A null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePrescriptionList(prescriptionRepository, orderRepository, accountRepository, prescriptionFilterCache, prescriptionSearchCache, prescriptionFilters, packageChecker, cartRepository, cartAddRxUseCase, cartMedicationUseCase));
  }
}
