/*
 * View contract for a drug pricing screen. Calls on this view set the title and loading state,
 * show price details, and toggle coverage and outside-plan banners, retail and refill limits and
 * stop codes, mostly through paired show and hide methods.
 */
package app.zalnotro;

import com.fentero.core.data.local.prescription.StopCodeType;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.cart.LineOfBusiness;
import com.fentero.core.data.remote.zalnotro.DrugPrice;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;
import com.fentero.core.data.remote.zalnotro.RetailRefillLimit;

public interface ZalnoTroPriceView {

    void showTitle(String title);

    void showLoadingState();

    /**
     * The price is a boxed Double, so it can be null.
     */
    void showPriceDetails(ZalnoTroDrug drug, Double price, String imageUrl, Member member, DrugPrice drugPrice, LineOfBusiness lineOfBusiness, String serviceLevel, boolean eligible, boolean outOfPlan, boolean managedMail);

    void hidePrices();

    void showStatus(boolean eligible, String reason);

    void showNotAvailable();

    void showCovered();

    void hideCovered();

    void showCoveredWithLimits();

    void showOutsidePlan();

    void hideOutsidePlan();

    void showRetailLimit();

    void hideRetailLimit();

    /**
     * Receives six flags plus the RetailRefillLimit in one call, so a caller must keep the boolean
     * arguments in order.
     */
    void showRefillLimits(boolean isNotEligible, boolean isOutsidePlan, boolean isMaxRefillsReached, boolean isNotCopay, boolean isAutoShip, RetailRefillLimit limit, boolean refillDateReached);

    void showStopCode(StopCodeType type);

    void hideStopCode();

    void showDrug(ZalnoTroDrug drug);

    void showBreakdown();
}
