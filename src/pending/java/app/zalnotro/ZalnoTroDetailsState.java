package app.zalnotro;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import state.Block;

public interface ZalnoTroDetailsState {

    Member getMember6();

    ZalnoTroDrug getDrug();

    String getDrugName();

    Block getPriceState();

    boolean isDetailsVisible();

    /**
     * This is the only mutator here; every other member is a read-only query.
     */
    void setExpanded(boolean expanded);

    DrugPriceQuote getQuote();

    boolean isAvailable();

    boolean isEligible();
}
