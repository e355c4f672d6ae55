package statusprogressbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

// Provides the styling values of a status progress bar
public interface StatusProgressBarStyle {
    /**
     * Each color comes back as Compose State, so reading it inside a composition subscribes the
     * reader to changes.
     */
    State backgroundColor(Composer composer, int i);

    State borderColor(Composer composer, int i);

    State disabledColor(Composer composer, int i);

    State dividerColor(Composer composer, int i);

    State errorColor(Composer composer, int i);

    State hintColor(Composer composer, int i);

    State highlightColor(Composer composer, int i);

    State iconColor(Composer composer, int i);

    State overlayColor(Composer composer, int i);

    State progressColor(Composer composer, int i);

    State shadowColor(Composer composer, int i);

    State successColor(Composer composer, int i);

    State textColor(Composer composer, int i);

    State trackColor(Composer composer, int i);

    State warningColor(Composer composer, int i);
}
