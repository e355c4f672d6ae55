/*
 * Contract for holding quote state: it saves and restores through a Bundle, tracks a busy flag,
 * and exposes the member, drug, name, pharmacies and quotes.
 */
package app.zalnotro;

import android.os.Bundle;

import com.fentero.core.data.local.cache.ZalnoTroQuotes;
import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.Pharmacy;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

import app.callbacks.ResultCallback;

public interface ZalnoTroQuoteView {

    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void setBusy(boolean loading);

    /**
     * Takes a ResultCallback, even though the parameter is named dismissListener.
     */
    void bindListener(ResultCallback dismissListener);

    Member getMember();

    ZalnoTroDrug getDrug();

    String getDrugName();

    boolean isLoading();

    List<Pharmacy> getAlternatives();

    ZalnoTroQuotes getQuotes();
}
