/*
 * Wraps a layout whose root is a MessageHeader holding one disclaimer TextView, and exposes both
 * as final fields. bind checks that the text view exists under the root and then builds the
 * wrapper. The root appears twice, as rootView and as header, and both refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.core.ui.widget.MessageHeader;
import com.weltenia.medcopharmacy.R;

public final class CancelOrderDisclaimerBinding implements ViewBinding {
  @NonNull
  public final MessageHeader rootView;

  @NonNull
  public final TextView cancelOrderDisclaimer;

  @NonNull
  public final MessageHeader header;

  public CancelOrderDisclaimerBinding(@NonNull MessageHeader rootView,
      @NonNull TextView cancelOrderDisclaimer, @NonNull MessageHeader header) {
    this.rootView = rootView;
    this.cancelOrderDisclaimer = cancelOrderDisclaimer;
    this.header = header;
  }

  @Override
  @NonNull
  public MessageHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelOrderDisclaimer;
      TextView cancelOrderDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderDisclaimer == null) {
        break missingId;
      }

      // header is the root itself, taken by cast rather than by lookup, because the child search
      // does not match the view it starts from. A root of another type throws ClassCastException.
      MessageHeader header = (MessageHeader) rootView;

      return new CancelOrderDisclaimerBinding((MessageHeader) rootView, cancelOrderDisclaimer,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
