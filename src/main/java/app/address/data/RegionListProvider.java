package app.address.data;

import java.util.List;

// Provides a list of regions.
public interface RegionListProvider {
    /**
     * Raw List with no element type, so callers cast the items.
     */
    List getRegions();
}
