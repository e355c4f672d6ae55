/*
 * Binds the coupon_bottom_sheet layout, whose root is a LinearLayout, to typed fields for its
 * title and message text views. inflate builds the layout and passes it to bind, which checks the
 * message first and then the title, and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltenia.medcopharmacy.R;

/**
 * CouponBottomSheet binding
 */
public final class CouponBottomSheetBinding implements ViewBinding {
    /**
     * Root of the sheet. bind casts the given view to LinearLayout, so it must be the layout's top
     * element.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textBottomSheetMessage;

    @NonNull
    public final TextView textBottomSheetTitle;

    @SuppressLint("ResourceType")
    public CouponBottomSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textBottomSheetMessage,
            @NonNull TextView textBottomSheetTitle) {
        this.rootView = rootView;
        this.textBottomSheetMessage = textBottomSheetMessage;
        this.textBottomSheetTitle = textBottomSheetTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static CouponBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attachment, if requested, is done by the addView call
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.coupon_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint("ResourceType")
    public static CouponBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The ID is stored before searching so the error path can name it. If both texts are
            // absent, only the message ID is reported, because it is checked first.
            id = R.id.textBottomSheetMessage;
            TextView textBottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
            if (textBottomSheetMessage == null) {
                break missingId;
            }

            id = R.id.textBottomSheetTitle;
            TextView textBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBottomSheetTitle == null) {
                break missingId;
            }

            return new CouponBottomSheetBinding((LinearLayout) rootView, textBottomSheetMessage,
                    textBottomSheetTitle);
        }
        // getResourceName gives the package-qualified name, for example one ending in
        // id/textBottomSheetTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
