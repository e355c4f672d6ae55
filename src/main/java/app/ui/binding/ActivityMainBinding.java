package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentero.patient.ui.widget.CartButtonView;
import com.google.android.material.appbar.AppBarLayout;
import com.weltenia.medcopharmacy.R;

/** A view binding implementation class for the {@code activity_main} layout. */
public final class ActivityMainBinding implements ViewBinding {
  /** The {@link DrawerLayout} at the root of this layout. */
  @NonNull
  public final DrawerLayout rootView;

  /** A {@link View} reference mapped to the {@code appBarLayout} resource. */
  @NonNull
  public final AppBarLayout appBarLayout;

  /** A {@link View} reference mapped to the {@code buttonCart} resource. */
  @NonNull
  public final CartButtonView buttonCart;

  /** A {@link View} reference mapped to the {@code composeDialogsView} resource. */
  @NonNull
  public final ComposeView composeDialogsView;

  /** A {@link View} reference mapped to the {@code content} resource. */
  @NonNull
  public final ConstraintLayout content;

  /** The root {@link DrawerLayout}, the same view as {@link #rootView}. */
  @NonNull
  public final DrawerLayout drawerLayout;

  /** A {@link View} reference mapped to the {@code navHostFragment} resource. */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /** The binding of the view mapped to the {@code navigation_menu} resource. */
  @NonNull
  public final MenuBinding navigationMenu;

  /** A {@link View} reference mapped to the {@code toolbar} resource. */
  @NonNull
  public final Toolbar toolbar;

  /** The binding of the view mapped to the {@code toolbarExpressScripts} resource. */
  @NonNull
  public final ToolbarBinding toolbarExpressScripts;

  public ActivityMainBinding(
      @NonNull final DrawerLayout rootView,
      @NonNull final AppBarLayout appBarLayout,
      @NonNull final CartButtonView buttonCart,
      @NonNull final ComposeView composeDialogsView,
      @NonNull final ConstraintLayout content,
      @NonNull final DrawerLayout drawerLayout,
      @NonNull final FragmentContainerView navHostFragment,
      @NonNull final MenuBinding navigationMenu,
      @NonNull final Toolbar toolbar,
      @NonNull final ToolbarBinding toolbarExpressScripts) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonCart = buttonCart;
    this.composeDialogsView = composeDialogsView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navigationMenu = navigationMenu;
    this.toolbar = toolbar;
    this.toolbarExpressScripts = toolbarExpressScripts;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is never attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, then addView only on request. With attachToParent true the parent must
    // be non-null.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonCart;
      final CartButtonView buttonCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.composeDialogsView;
      final ComposeView composeDialogsView = ViewBindings.findChildViewById(rootView, id);
      if (composeDialogsView == null) {
        break missingId;
      }

      id = R.id.content;
      final ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast, not looked up, and id is not updated. A root
      // that is not a DrawerLayout throws ClassCastException here, after the first four lookups
      // have passed.
      final DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navHostFragment;
      final FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The menu is found as a plain View and handed to MenuBinding.bind. Anything that call
      // throws leaves this method directly, without passing through the missing-id message below.
      id = R.id.navigation_menu;
      final View navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }
      final MenuBinding binding_navigationMenu = MenuBinding.bind(navigationMenu);

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Same as the menu: only the presence of this view is checked here, and its own children are
      // left to ToolbarBinding.bind.
      id = R.id.toolbarExpressScripts;
      final View toolbarExpressScripts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExpressScripts == null) {
        break missingId;
      }
      final ToolbarBinding binding_toolbarExpressScripts = ToolbarBinding.bind(toolbarExpressScripts);

      // rootView and drawerLayout are the same object, passed twice so both fields refer to the
      // root.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, buttonCart, composeDialogsView,
          content, drawerLayout, navHostFragment, binding_navigationMenu, toolbar,
          binding_toolbarExpressScripts);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
