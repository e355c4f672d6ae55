/*
 * Exception for a null value on a property, kept in w. The constructor passes ctx.W() to f_2, and
 * w() replaces v through f_2.v only when type is non-null.
 */
package dl;

import xk.l_2;
import xk.y_2;

public class d_2 extends f_2
{
    public final y_2 w;

    public d_2(xk.h_2 ctx, String message, y_2 property)
    {
        super(ctx.W(), message);
        this.w = property;
    }

    public static d_2 w(xk.h_2 ctx, y_2 property, l_2 type)
    {
        String msg = String.format("Invalid `null` value encountered for property %s", ql.h_2.d0(property, "<UNKNOWN>"));
        d_2 e = new d_2(ctx, msg, property);
        if (type != null) {
            e.v(type);
        }
        return e;
    }
}
