/*
 * Read-only view of one pricing context: the member, ZIP code, cached quotes, drug and its
 * alternative responses, plus a flag telling whether a quote is available.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.ZalnoTroQuotes;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

public interface ZalnoTroContext {

    Member getMember();

    String getZipCode();

    ZalnoTroQuotes getQuotes();

    ZalnoTroDrug getDrug();

    List<AlternativeMedicationsResponse> getAlternatives();

    boolean isQuoteAvailable();
}
