package app.zalnotro;

import com.fentero.core.data.local.profile.Member;
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug;

import java.util.List;

import app.callbacks.ResultCallback;
import kotlin.coroutines.Continuation;
import location.LocationUpdates;

public interface ZalnoTroSearchPresenter2 {

    Member getMember();

    void setMember(Member member);

    ZalnoTroDrug getDrug();

    void setDrug(ZalnoTroDrug drug);

    String getDrugName();

    boolean isReady();

    boolean isSearching();

    List<Member> getAlternatives();

    void setSearchText(String searchText);

    String getSearchText();

    void clearSearch();

    boolean hasResults();

    void showItem(int position, ResultCallback callback);

    void addListener(LocationUpdates.Listener listener);

    /**
     * These signatures follow the Kotlin suspend calling convention: the Continuation parameter
     * and the Object return carry either the result or a suspension marker.
     */
    Object loadAlternatives(List list, Continuation continuation);

    Object fetchQuotes(Continuation continuation);
}
