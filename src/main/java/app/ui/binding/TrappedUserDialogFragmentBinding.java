/*
 * Binds trapped_user_dialog_fragment: a ConstraintLayout root holding a color bar, a spacer, an
 * info icon, a title and message, a scroll view, a list, a divider and a continue button. inflate
 * builds the layout and calls bind. bind finds the nine views by id in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise casts the root and builds the
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentero.patient.ui.widget.Divider;
import com.google.android.material.button.MaterialButton;
import com.weltenia.medcopharmacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrappedUserDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Typed as plain View, so the layout may use any view class for this id; bind does no cast for
   * it.
   */
  @NonNull
  public final View colorBar;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Bound as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView trappedUserList;

  @NonNull
  public final ScrollView trappedUserScroll;

  /**
   * A Space must still exist under id spaceTop, though it draws nothing, because bind treats every
   * field as required.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView trappedUserMessage;

  @NonNull
  public final TextView trappedUserTitle;

  public TrappedUserDialogFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton continueButton, @NonNull View colorBar,
      @NonNull Divider bottomDivider, @NonNull ImageView infoIcon,
      @NonNull RecyclerView trappedUserList, @NonNull ScrollView trappedUserScroll,
      @NonNull Space topSpace, @NonNull TextView trappedUserMessage,
      @NonNull TextView trappedUserTitle) {
    this.root = root;
    this.continueButton = continueButton;
    this.colorBar = colorBar;
    this.bottomDivider = bottomDivider;
    this.infoIcon = infoIcon;
    this.trappedUserList = trappedUserList;
    this.trappedUserScroll = trappedUserScroll;
    this.topSpace = topSpace;
    this.trappedUserMessage = trappedUserMessage;
    this.trappedUserTitle = trappedUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrappedUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind, with a non-null parent only lending layout params;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.trapped_user_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrappedUserDialogFragmentBinding bind(@NonNull View view) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the ids buttonContinue, colorBar, dividerBottom, imageInfoIcon,
    // recyclerViewTrappedUser, scrollviewTrappedUser, spaceTop, textTrappedUserMessage,
    // textTrappedUserTitle; e.g. with no spaceTop the first six succeed and the message names
    // spaceTop.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(view, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      Divider bottomDivider = (Divider) ViewBindings.findChildViewById(view, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.imageInfoIcon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrappedUser;
      RecyclerView trappedUserList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (trappedUserList == null) {
        break missingId;
      }

      id = R.id.scrollviewTrappedUser;
      ScrollView trappedUserScroll = (ScrollView) ViewBindings.findChildViewById(view, id);
      if (trappedUserScroll == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space topSpace = (Space) ViewBindings.findChildViewById(view, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.textTrappedUserMessage;
      TextView trappedUserMessage = (TextView) ViewBindings.findChildViewById(view, id);
      if (trappedUserMessage == null) {
        break missingId;
      }

      id = R.id.textTrappedUserTitle;
      TextView trappedUserTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (trappedUserTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so any other top view fails with
      // ClassCastException.
      return new TrappedUserDialogFragmentBinding((ConstraintLayout) view, continueButton, colorBar,
          bottomDivider, infoIcon, trappedUserList, trappedUserScroll, topSpace, trappedUserMessage,
          trappedUserTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
