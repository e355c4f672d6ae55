package app.zalnotro;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

/**
 * Read-only access to the drug, member and alternatives. getAlternatives returns a raw List with
 * no element type.
 */
public interface ZalnoTroDetailsSource {

    ZalnoTroDrug getDrug();

    String getDrugName();

    Member getMember();

    List getAlternatives();

    AlternativeMedicationsResponse getAlternativeResponse();
}
