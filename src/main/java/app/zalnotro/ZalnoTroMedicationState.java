/*
 * State contract for choosing a member and a drug, with Bundle save and restore, selection,
 * frequency and filter setters, and loading of alternatives.
 */
package app.zalnotro;

import android.os.Bundle;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ZalnoTroMedicationState {

    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void setMember(Member member);

    Member getMember();

    void setDrug(ZalnoTroDrug drug);

    ZalnoTroDrug getDrug();

    List<Member> getAlternatives();

    List<ZalnoTroDrug> getSelectedItems();

    void setFrequency(ZalnoTroDrug.FrequencyOfUse frequency);

    void setFilter(String filter);

    boolean isLoadingAlternatives();

    /**
     * Follows Kotlin's continuation-passing shape: the caller supplies a Continuation and receives
     * an Object.
     */
    Object fetchAlternatives(Continuation continuation);

    boolean hasAlternatives();

    boolean isSelected();
}
