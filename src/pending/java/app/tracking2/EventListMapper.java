/*
 * Converts a list of database rows, each a map with ID, ID_ORIGIN, ID_TYPE and STATE entries, into
 * VisitorID objects in the same order. Null rows are skipped.
 */
package app.tracking2;

import com.adobe.marketing.mobile.VisitorID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class EventListMapper {
    public static List toEvents(List dbEvents) {
        List events = new ArrayList();
        for (Map dbEvent : (List<Map>) dbEvents) {
            if (dbEvent != null) {
                // String.valueOf turns a missing key into the text "null" rather than failing.
                String itemId = String.valueOf(dbEvent.get("ID"));
                String itemOrigin = String.valueOf(dbEvent.get("ID_ORIGIN"));
                String itemType = String.valueOf(dbEvent.get("ID_TYPE"));
                // A missing or non-numeric STATE makes parseInt throw NumberFormatException, which
                // aborts the whole conversion.
                int state = Integer.parseInt(String.valueOf(dbEvent.get("STATE")));
                events.add(new VisitorID(itemOrigin, itemType, itemId, VisitorID.AuthenticationState.fromInteger(state)));
            }
        }
        return events;
    }
}
