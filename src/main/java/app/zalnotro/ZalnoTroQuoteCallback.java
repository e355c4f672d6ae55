/*
 * Callback contract for quote loading. One method receives a drug with its price quote, and the
 * other receives the member, drug, name, pharmacy list and an alternative response.
 */
package app.zalnotro;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse;
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote;
import com.fentero.core.data.remote.zalnotro.Pharmacy;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

public interface ZalnoTroQuoteCallback {

    void onPriceQuoteLoaded(ZalnoTroDrug drug, DrugPriceQuote quote);

    void onAlternativesLoaded(Member member, ZalnoTroDrug drug, String drugName, List<Pharmacy> items, AlternativeMedicationsResponse response);
}
