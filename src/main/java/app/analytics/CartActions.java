/*
 * Declares seven tracking calls. Three receive a product's details and a selection index. Four
 * take no arguments.
 */
package app.analytics;

import androidx.annotation.NonNull;

import com.fentero.core.data.local.selbeto.SelbeToProductDetails;

public interface CartActions {

    /**
     * trackCartAdd, trackCartRemove and trackProductView take identical arguments, so calling the wrong one of them still compiles.
     */
    public abstract void trackCartAdd(
            @NonNull final SelbeToProductDetails details,
            final int selectionIndex);
    /**
     * The four no-argument calls carry no product data, so an implementation can record only which
     * call was made.
     */
    public abstract void trackCategoryView();
    public abstract void trackLandingView();
    public abstract void trackCartRemove(
            @NonNull final SelbeToProductDetails details,
            final int selectionIndex);
    public abstract void trackMoreInfo();
    public abstract void trackProductView(
            @NonNull final SelbeToProductDetails details,
            final int selectionIndex);
    public abstract void trackProductDetailsView();
}
