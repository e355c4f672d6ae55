/*
 * Stands alone as a lifecycle owner and ViewModel store owner, and also implements a7.j_2 and
 * i0_2. All of these are backed by its own registry, store, controller and dispatcher fields.
 * bindViewOwners registers this object on a View through four setters, and unbindViewOwners passes
 * null to three of them. performCreate calls d(null) on the controller and then dispatches
 * ON_CREATE. performDestroy dispatches ON_DESTROY and then clears the ViewModel store.
 */
package app.tracking2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.z0_2;

import c.g0_2;
import c.i0_2;
import c.l0_2;

public final class OwnerHost implements LifecycleOwner, ViewModelStoreOwner, a7.j_2, i0_2 {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final a7.i_2 savedStateRegistryController = a7.i_2.c.b(this);
    /**
     * The dispatcher is built with a callback that runs the empty static onBackPressed.
     */
    public final g0_2 onBackPressedDispatcher = new g0_2(() -> onBackPressed());

    // Fallback of the back dispatcher; nothing to do here.
    public static final void onBackPressed() {
    }

    public final void bindViewOwners(View view) {
        // A null view is ignored, and nothing is registered.
        if (view != null) {
            z0_2.b(view, this);
            a1_2.b(view, this);
            a7.n_2.b(view, this);
            l0_2.b(view, this);
        }
    }

    public final void unbindViewOwners(View view) {
        if (view != null) {
            z0_2.b(view, null);
            a1_2.b(view, null);
            a7.n_2.b(view, null);
        }
    }

    public final void performCreate() {
        // d(null) runs before ON_CREATE is dispatched, so its effect is in place before lifecycle
        // observers react to creation.
        savedStateRegistryController.d(null);
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
    }

    public final void performDestroy() {
        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        // The store is cleared only after ON_DESTROY has been dispatched to the registry.
        viewModelStore.clear();
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public a7.g_2 getSavedStateRegistry() {
        return savedStateRegistryController.b();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public g0_2 nb() {
        return onBackPressedDispatcher;
    }
}
