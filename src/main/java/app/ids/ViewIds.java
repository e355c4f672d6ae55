/*
 * Re-exports one generated R.id view identifier as resourceId, marked @IdRes.
 */
package app.ids;

import androidx.annotation.IdRes;

import com.fentero.patient.R;

public abstract class ViewIds {
    @IdRes public static final int resourceId = R.id.fragments_recycler_view;
}
