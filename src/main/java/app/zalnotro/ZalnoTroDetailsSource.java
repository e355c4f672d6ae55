package app.zalnotro;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse;
import com.fentero.core.data.remote.zalnotro.Pharmacy;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

/**
 * Read-only access to the drug, member and alternatives (the pharmacies priced for them).
 */
public interface ZalnoTroDetailsSource {

    ZalnoTroDrug getDrug();

    String getDrugName();

    Member getMember();

    List<Pharmacy> getAlternatives();

    AlternativeMedicationsResponse getAlternativeResponse();
}
