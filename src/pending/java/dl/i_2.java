/*
 * Exception that ties a failure to the property v and passes internalCause on to n_2's
 * constructor.
 */
package dl;

import nk.k_2;

import xk.l_2;
import xk.n_2;

public class i_2 extends n_2
{
    public final l_2 v;

    public static i_2 t(k_2 ctx, String msg, l_2 property, Throwable internalCause)
    {
        return new i_2(ctx, msg, property, internalCause);
    }

    public i_2(k_2 ctxt, String msg, l_2 property, Throwable internalCause)
    {
        super(ctxt, msg, internalCause);
        this.v = property;
    }
}
