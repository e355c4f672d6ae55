/*
 * Receives each state change of a presentable together with its transition, plus separate shown,
 * hidden and dismissed notifications.
 */
package app.presentable;

public interface PresentableListener {

    void onStateChanged(Presentable presentable, PresentationTransition state);

    void onShown(Presentable presentable);

    void onHidden(Presentable presentable);

    void onDismissed(Presentable presentable);
}
