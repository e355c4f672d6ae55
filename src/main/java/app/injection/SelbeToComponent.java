/*
 * Groups inject methods for the three ui.selbeto screens; a caller builds it and then hands each
 * screen to the method named for its type.
 */
package app.injection;

import app.lazy.Component;

import com.fentero.patient.ui.selbeto.SelbeToCategoryFragment;
import com.fentero.patient.ui.selbeto.SelbeToHomeFragment;
import com.fentero.patient.ui.selbeto.SelbeToProductDetailsFragment;

/**
 * Graph for the three over-the-counter screens, obtained from
 * ScreenComponent.getSelbeToComponentBuilder(). Unlike ScreenComponent, it extends
 * app.lazy.Component.
 */
public interface SelbeToComponent extends Component {

  /**
   * Has no setters, so build() is the only step.
   */
  interface Builder {

    SelbeToComponent build();
  }

  void injectSelbeToHomeFragment(SelbeToHomeFragment selbeToHomeFragment);

  void injectSelbeToProductDetailsFragment(SelbeToProductDetailsFragment selbeToProductDetailsFragment);

  void injectSelbeToCategoryFragment(SelbeToCategoryFragment selbeToCategoryFragment);
}
