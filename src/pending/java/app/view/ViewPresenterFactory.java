/*
 * Creates a ViewPresenter from a component list, bound either to a view group and view or to a
 * callback.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ViewPresenterFactory {

    ViewPresenter createForView(List components, ViewGroup viewGroup, View view);

    ViewPresenter create(List components, ViewPresenterCallback app);
}
