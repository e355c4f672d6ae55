package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

/**
 * Binds the reminder times screen. The medication header comes from an include, so it is held as
 * its own nested binding rather than as a plain view.
 */
public final class ReminderTimesBinding implements ViewBinding
{
    /** Root view, equivalent to {@link #getRoot()}. */
    @NonNull
    public final ConstraintLayout root;

    /** Button view, bound by: R.id.buttonNext. */
    @NonNull
    public final MaterialButton buttonNext;

    /** Divider view, bound by: R.id.dividerReminderTimes. */
    @NonNull
    public final Divider dividerReminderTimes;

    /** RecyclerView view, bound by: R.id.listDoseTimes. */
    @NonNull
    public final RecyclerView listDoseTimes;

    /** Binding of the included view R.id.medicationHeader. */
    @NonNull
    public final MedicationHeaderBinding medicationHeader;

    /** ConstraintLayout view, bound by: R.id.reminderTimesHeaderLayout. */
    @NonNull
    public final ConstraintLayout reminderTimesHeaderLayout;

    public ReminderTimesBinding(@NonNull ConstraintLayout root,
                                @NonNull MaterialButton buttonNext,
                                @NonNull Divider dividerReminderTimes,
                                @NonNull RecyclerView listDoseTimes,
                                @NonNull MedicationHeaderBinding medicationHeader,
                                @NonNull ConstraintLayout reminderTimesHeaderLayout)
    {
        this.root = root;
        this.buttonNext = buttonNext;
        this.dividerReminderTimes = dividerReminderTimes;
        this.listDoseTimes = listDoseTimes;
        this.medicationHeader = medicationHeader;
        this.reminderTimesHeaderLayout = reminderTimesHeaderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return root;
    }

    /**
     * Inflates the layout and binds it, adding it to the parent when requested.
     *
     * @param inflater  The layout inflater to use.
     * @param parent     The parent view used for layout parameters and, optionally, attachment.
     *
     * @param attachToParent True if we want this layout to be attached directly to parent.
     *
     * @return A new bound layout instance.
     */
    @NonNull
    public static ReminderTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // False keeps the return value as this layout's root. A true attachToParent then requires
        // a non-null parent for addView.
        View view = inflater.inflate(R.layout.reminder_times_fragment, parent, false);
        if (attachToParent)
        {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Binds to the given view hierarchy.
     *
     * @param root The root view to bind to.
     * @return A new bound layout instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ReminderTimesBinding bind(@NonNull View root)
    {
        int id;
        id = R.id.buttonNext;
        MaterialButton buttonNext = ViewBindings.findChildViewById(root, R.id.buttonNext);
        if (buttonNext != null)
        {
            id = R.id.dividerReminderTimes;
            Divider dividerReminderTimes = ViewBindings.findChildViewById(root, R.id.dividerReminderTimes);
            if (dividerReminderTimes != null)
            {
                id = R.id.listDoseTimes;
                RecyclerView listDoseTimes = ViewBindings.findChildViewById(root, R.id.listDoseTimes);
                if (listDoseTimes != null)
                {
                    id = R.id.medicationHeader;
                    // The include is found as a plain View by the ID set on the include tag. Its
                    // inner views are bound afterwards from that view, not searched for here.
                    View medicationHeaderId = ViewBindings.findChildViewById(root, R.id.medicationHeader);
                    if (medicationHeaderId != null)
                    {
                        // id still names medicationHeader during this call. Lookups made inside
                        // the nested bind do not update id in this method.
                        MedicationHeaderBinding medicationHeader = MedicationHeaderBinding.bind(medicationHeaderId);
                        id = R.id.reminderTimesHeaderLayout;
                        ConstraintLayout reminderTimesHeaderLayout = ViewBindings.findChildViewById(root, R.id.reminderTimesHeaderLayout);
                        if (reminderTimesHeaderLayout != null)
                        {
                            // The cast requires root to be this layout's top-level
                            // ConstraintLayout. reminderTimesHeaderLayout is a different, inner
                            // ConstraintLayout.
                            return new ReminderTimesBinding((ConstraintLayout) root, buttonNext, dividerReminderTimes, listDoseTimes, medicationHeader, reminderTimesHeaderLayout);
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
