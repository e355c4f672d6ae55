/*
 * Two view callbacks: one for a click, and one for each touch MotionEvent.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
    public void onClick(View v);
    void onTouch(View v, MotionEvent event);
}
