package app.ids;

import androidx.annotation.StringRes;

import com.weltenia.medcopharmacy.R;

public abstract class CartIds {
    /**
     * Spoken label of the cart button; takes the item count.
     */
    @StringRes public static final int cartCount = R.string.cart_count;
}
