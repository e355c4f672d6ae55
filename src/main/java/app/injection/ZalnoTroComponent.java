/*
 * Declares the dependency graph for the drug pricing screens. A Builder yields the component,
 * which offers one inject overload per screen class; each overload takes that screen instance so
 * its dependencies can be supplied. Because the interface extends app.lazy.Component, a
 * Component.ComponentProvider can hand it out by its class.
 */
package app.injection;

import app.lazy.Component;

import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroAlternativeMedicationsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroConsultHealthPlanDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroCoveredDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroCoveredWithLimitationsDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroEditPrescriptionFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroNotAbleToQuoteDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroNotAvailableDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroNotCoveredDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroOutsideOfPlanDialogFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroPharmacyPricingDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroPricingDetailsFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroSearchBarFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroSearchFragment;
import com.fentero.patient.ui.zalnotro.ZalnoTroTermsAndConditionsDialogFragment;
import com.fentero.patient.ui.dialog.ZalnoTroUnavailableDialogFragment;

/**
 * Graph for the drug pricing screens, obtained from ScreenComponent.getChildComponentBuilder();
 * the screens look it up through ComponentLazy(ZalnoTroComponent::class). Like SelbeToComponent,
 * it extends app.lazy.Component.
 */
public interface ZalnoTroComponent extends Component {

  /**
   * The builder declares no setters, so build() is its only step and takes no values from the
   * caller.
   */
  interface Builder {

    ZalnoTroComponent build();
  }

  /**
   * Java picks an overload by the argument's compile-time type. A screen must therefore be passed
   * as its own class, and each new screen needs its own overload here.
   */
  void inject(ZalnoTroAlternativeMedicationDetailsFragment fragment);

  void inject(ZalnoTroAlternativeMedicationsFragment fragment);

  void inject(ZalnoTroConsultHealthPlanDialogFragment fragment);

  void inject(ZalnoTroCoveredDialogFragment fragment);

  void inject(ZalnoTroCoveredWithLimitationsDialogFragment fragment);

  void inject(ZalnoTroEditPrescriptionFragment fragment);

  void inject(ZalnoTroNotAbleToQuoteDialogFragment fragment);

  void inject(ZalnoTroNotAvailableDialogFragment fragment);

  void inject(ZalnoTroNotCoveredDialogFragment fragment);

  void inject(ZalnoTroOutsideOfPlanDialogFragment fragment);

  void inject(ZalnoTroPharmacyPricingDetailsFragment fragment);

  void inject(ZalnoTroPricingDetailsFragment fragment);

  void inject(ZalnoTroSearchBarFragment fragment);

  void inject(ZalnoTroSearchFragment fragment);

  void inject(ZalnoTroTermsAndConditionsDialogFragment fragment);

  /**
   * This dialog comes from the shared dialog package rather than the pricing screens' package, yet
   * this same graph injects it.
   */
  void inject(ZalnoTroUnavailableDialogFragment fragment);
}
