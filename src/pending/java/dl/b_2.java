/*
 * Exception that records which property a failure refers to. Each of the two context types, k_2
 * and nk.h_2, gets a pair of factories and constructors. One form takes the property directly; the
 * other takes a value reference and a handler and derives the property from the reference. The
 * reference and handler are transient, so Java serialization drops them while v is kept.
 */
package dl;

import fl.t_2;

import nk.k_2;

import xk.l_2;
import xk.n_2;

public class b_2 extends n_2
{
    public transient t_2 x;
    public transient xk.c_2 w;
    public final l_2 v;

    public static b_2 w(k_2 ctxt, String message, l_2 referringProperty)
    {
        return new b_2(ctxt, message, referringProperty);
    }

    public static b_2 v(k_2 ctxt, String message, xk.c_2 valueReference, t_2 valueHandler)
    {
        return new b_2(ctxt, message, valueReference, valueHandler);
    }

    public static b_2 u(nk.h_2 ctxt, String message, l_2 referringProperty)
    {
        return new b_2(ctxt, message, referringProperty);
    }

    public static b_2 t(nk.h_2 ctxt, String message, xk.c_2 valueReference, t_2 valueHandler)
    {
        return new b_2(ctxt, message, valueReference, valueHandler);
    }

    public b_2(nk.h_2 ctxt, String message, l_2 referringProperty)
    {
        super(ctxt, message);
        this.v = referringProperty;
        this.w = null;
        this.x = null;
    }

    public b_2(nk.h_2 ctxt, String message, xk.c_2 valueReference, t_2 valueHandler)
    {
        super(ctxt, message);
        // A null reference leaves v null instead of failing; otherwise v comes from
        // valueReference.z().
        this.v = valueReference == null ? null : valueReference.z();
        this.w = valueReference;
        this.x = valueHandler;
    }

    public b_2(k_2 ctxt, String message, l_2 referringProperty)
    {
        super(ctxt, message);
        this.v = referringProperty;
        this.w = null;
        this.x = null;
    }

    public b_2(k_2 ctxt, String message, xk.c_2 valueReference, t_2 valueHandler)
    {
        super(ctxt, message);
        this.v = valueReference == null ? null : valueReference.z();
        this.w = valueReference;
        this.x = valueHandler;
    }
}
