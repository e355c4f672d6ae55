/*
 * Exception carrying the last value read in w; clazz goes to f_2's raw-class constructor, so v
 * equals clazz.
 */
package dl;

import nk.k_2;

public class c_2 extends f_2
{
    public final Object w;

    public static c_2 w(k_2 ctx, String msg, Object lastValue, Class clazz)
    {
        return new c_2(ctx, msg, lastValue, clazz);
    }

    public c_2(k_2 ctxt, String msg, Object lastValue, Class clazz)
    {
        super(ctxt, msg, clazz);
        this.w = lastValue;
    }
}
