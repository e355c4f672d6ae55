/*
 * Callback contract for loading medication alternatives. One method receives the member, drug,
 * quotes, name and full list of alternative responses together, and the other receives a single
 * alternative response.
 */
package app.zalnotro;

import com.fentero.core.data.local.cache.ZalnoTroQuotes;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

public interface ZalnoTroAlternativesCallback {

    void onQuotesLoaded(Member member, ZalnoTroDrug drug, ZalnoTroQuotes quotes, String name, List<AlternativeMedicationsResponse> items);

    void onAlternativeResponse(AlternativeMedicationsResponse response);
}
