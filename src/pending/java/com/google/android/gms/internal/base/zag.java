/*
 * A drawable constant state holding two ints copied from another zag, or left at zero when that
 * source is null. It reports zaa as its changing configurations and builds each new zah from
 * itself.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

public final class zag extends Drawable.ConstantState {
    int zaa;
    int zab;

    public zag(zag drawableConstantState) {
        if (drawableConstantState != null) {
            this.zaa = drawableConstantState.zaa;
            this.zab = drawableConstantState.zab;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.zaa;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new zah(this);
    }
}
