/*
 * State contract for a drug details screen, exposing the member, drug, name, current quote,
 * visibility and eligibility flags.
 */
package app.zalnotro;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage;
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import kotlin.jvm.functions.Function1;

public interface ZalnoTroDetailsState {

    Member getMember();

    ZalnoTroDrug getDrug();

    String getDrugName();

    /**
     * Returns a Kotlin Function1 that takes a DrugPriceCoverage and yields a Boolean.
     */
    Function1<DrugPriceCoverage, Boolean> getPriceState();

    boolean isDetailsVisible();

    void setExpanded(boolean expanded);

    DrugPriceQuote getQuote();

    boolean isAvailable();

    boolean isEligible();
}
