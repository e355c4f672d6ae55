/*
 * A drawable constant state that reports no changing configurations and creates each drawable
 * through zaf.zaa(). The byte[] constructor ignores its argument, so every instance behaves the
 * same.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

public final class zae extends Drawable.ConstantState {
    // Unused; instances are created through the byte[] constructor.
    private zae() {
        throw null;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return zaf.zaa();
    }

    public zae(byte[] bs) {
    }
}
