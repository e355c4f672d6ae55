/*
 * A ConsumableEvent subtype that only passes 10 to its parent constructor.
 */
package com.google.android.gms.internal.base;

import util.ConsumableEvent;

public final class zaj extends ConsumableEvent {
    public zaj() {
        super(10);
    }
}
