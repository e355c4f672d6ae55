/*
 * Exception that keeps the property in w and the offending text in x; v is set from a null target
 * type by f_2's two-argument constructor.
 */
package dl;

import nk.k_2;

import xk.l_2;

public class e_2 extends f_2
{
    public final l_2 w;
    public final String x;

    public static e_2 w(k_2 ctxt, String msg, l_2 property, String value)
    {
        return new e_2(ctxt, msg, property, value);
    }

    public e_2(k_2 ctxt, String msg, l_2 property, String value)
    {
        super(ctxt, msg);
        this.w = property;
        this.x = value;
    }
}
