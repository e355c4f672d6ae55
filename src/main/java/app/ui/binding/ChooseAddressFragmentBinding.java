/*
 * Holds typed references to a screen whose ScrollView root contains a save button, a spacer, a
 * recycler list, a linear layout and a message text. inflate builds the tree from
 * choose_address_fragment and passes its root to bind. bind finds the five children by id in a
 * fixed order and either returns the holder or throws naming the first missing id. Both entry
 * points give back a fully populated instance or fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

public final class ChooseAddressFragmentBinding implements ViewBinding {

    /**
     * Named rootScrollView rather than root; getRoot returns it.
     */
    @NonNull public final ScrollView rootScrollView;

    @NonNull public final MaterialButton buttonSave;

    /**
     * This is androidx.legacy.widget.Space, not android.widget.Space, so a framework Space under
     * this id fails the cast in bind with ClassCastException.
     */
    @NonNull public final Space buttonSaveSpace;

    @NonNull public final RecyclerView recyclerViewAddressList;

    @NonNull public final LinearLayout scheduledDeliveryBanner;

    @NonNull public final TextView scheduledDeliveryMessage;

    /**
     * No argument is checked here; only instances from bind are guaranteed to have every view
     * present.
     */
    public ChooseAddressFragmentBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton buttonSave, @NonNull Space buttonSaveSpace,
            @NonNull RecyclerView recyclerViewAddressList, @NonNull LinearLayout scheduledDeliveryBanner,
            @NonNull TextView scheduledDeliveryMessage) {
        this.rootScrollView = rootView;
        this.buttonSave = buttonSave;
        this.buttonSaveSpace = buttonSaveSpace;
        this.recyclerViewAddressList = recyclerViewAddressList;
        this.scheduledDeliveryBanner = scheduledDeliveryBanner;
        this.scheduledDeliveryMessage = scheduledDeliveryMessage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates with attachToRoot false so that parent, when given, only supplies layout
     * parameters, then adds the root itself if attachToParent is true. In that case parent must be
     * non-null or addView throws NullPointerException. The new tree always goes through bind, so a
     * layout lacking a required id fails here.
     */
    @NonNull
    public static ChooseAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseAddressFragmentBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found when the block is left early
        int id;
        missingId: {
            id = R.id.buttonSave;
            // findChildViewById is generic, so this assignment casts the found view; a view with
            // this id that is not a MaterialButton throws ClassCastException instead of taking the
            // missing-id path.
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.buttonSaveSpace;
            Space buttonSaveSpace = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveSpace == null) {
                break missingId;
            }

            id = R.id.recyclerViewAddressList;
            RecyclerView recyclerViewAddressList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAddressList == null) {
                break missingId;
            }

            id = R.id.scheduledDeliveryBanner;
            LinearLayout scheduledDeliveryBanner = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDeliveryBanner == null) {
                break missingId;
            }

            id = R.id.scheduledDeliveryMessage;
            TextView scheduledDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
            if (scheduledDeliveryMessage == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException when the root is another view type.
            return new ChooseAddressFragmentBinding((ScrollView) rootView, buttonSave,
                    buttonSaveSpace, recyclerViewAddressList, scheduledDeliveryBanner,
                    scheduledDeliveryMessage);
        }
        // With buttonSave and buttonSaveSpace present but recyclerViewAddressList absent, id was
        // last set to R.id.recyclerViewAddressList, so that name goes into the message and the two
        // lookups after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
