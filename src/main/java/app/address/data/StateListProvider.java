package app.address.data;

import java.util.List;

// Provides a list of states.
public interface StateListProvider {
    /**
     * Raw List; the element type is fixed by implementations.
     */
    List getStates();
}
