package app.presentable;

import android.app.Activity;
import android.app.Application;

/**
 * Gives access to the current Application and Activity.
 */
public interface ActivityProvider {
    Application getApplication();
    Activity getActivity();
}
