/*
 * Exposes a list row layout as typed fields: a divider, a select icon and four text views for
 * doctor name, doctor number and two address lines. inflate produces the row and passes its root
 * to bind. bind looks the six children up in a fixed order and builds the holder only when none is
 * null; otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.weltenia.medcopharmacy.R;

public final class RecentPrescriberItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Divider divider;

    public final ImageView selectDoctorIcon;

    public final TextView addressLineOneText;

    public final TextView addressLineTwoText;

    public final TextView doctorNameText;

    public final TextView doctorNumberText;

    public RecentPrescriberItemBinding(ConstraintLayout rootView, Divider divider,
            ImageView selectDoctorIcon, TextView addressLineOneText, TextView addressLineTwoText,
            TextView doctorNameText, TextView doctorNumberText) {
        this.root = rootView;
        this.divider = divider;
        this.selectDoctorIcon = selectDoctorIcon;
        this.addressLineOneText = addressLineOneText;
        this.addressLineTwoText = addressLineTwoText;
        this.doctorNameText = doctorNameText;
        this.doctorNumberText = doctorNumberText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecentPrescriberItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the row root itself; the parent still shapes its
        // layout parameters.
        View root = inflater.inflate(R.layout.request_an_rx_recent_prescribers_list_item, parent, false);
        if (attachToParent) {
            // Attaching here rather than inside inflate keeps root pointing at the row; parent
            // must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecentPrescriberItemBinding bind(View rootView) {
        // Holds the id of the current lookup so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.divider;
            // The divider check runs first; if both it and textDoctorName are missing, the message
            // names the divider.
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.iconSelectDoctor;
            ImageView selectDoctorIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectDoctorIcon == null) {
                break missingId;
            }
            id = R.id.textAddressLineOne;
            TextView addressLineOneText = ViewBindings.findChildViewById(rootView, id);
            if (addressLineOneText == null) {
                break missingId;
            }
            id = R.id.textAddressLineTwo;
            TextView addressLineTwoText = ViewBindings.findChildViewById(rootView, id);
            if (addressLineTwoText == null) {
                break missingId;
            }
            id = R.id.textDoctorName;
            TextView doctorNameText = ViewBindings.findChildViewById(rootView, id);
            if (doctorNameText == null) {
                break missingId;
            }
            id = R.id.textDoctorNumber;
            TextView doctorNumberText = ViewBindings.findChildViewById(rootView, id);
            if (doctorNumberText == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after all six lookups, so a wrong root
            // type surfaces only once every child has been found.
            return new RecentPrescriberItemBinding((ConstraintLayout) rootView, divider,
                    selectDoctorIcon, addressLineOneText, addressLineTwoText, doctorNameText,
                    doctorNumberText);
        }
        // getResourceName yields the package:type/entry form of the failed id, which the message
        // appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
