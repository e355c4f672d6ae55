/*
 * View contract for the quote screen, covering enabled and loading states, progress, empty, error
 * and no-connection displays, and the quote results.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.ZalnoTroQuotes;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.Pharmacy;
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

public interface ZalnoTroQuoteScreen {

    void setEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showLoading();

    void showEmpty();

    void hideProgress();

    /**
     * Delivers the member, drug, name, pharmacies and cached quotes in one call, with hasQuote
     * passed apart from the quotes.
     */
    void showQuoteResult(Member member, ZalnoTroDrug drug, String drugName, List<Pharmacy> items, ZalnoTroQuotes quotes, boolean hasQuote);

    void onError();

    void showPriceQuote(ZalnoTroDrug drug, DrugPriceQuote quote);

    void showDetails();

    void showNoConnectionError();
}
