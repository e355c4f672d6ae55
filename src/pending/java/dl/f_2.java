/*
 * Base exception that adds a target class v. It is set from a Class directly, from an l_2 through
 * ql.h_2.e0, and left null by the nk.i_2 form.
 */
package dl;

import nk.k_2;

import xk.l_2;
import xk.n_2;

public class f_2 extends n_2
{
    public Class v;

    public f_2(k_2 ctxt, String message)
    {
        // The cast selects the l_2 overload; a bare null would match several constructors and
        // would not compile.
        this(ctxt, message, (l_2) null);
    }

    public f_2(k_2 ctxt, String message, l_2 targetType)
    {
        super(ctxt, message);
        this.v = ql.h_2.e0(targetType);
    }

    public f_2(k_2 ctxt, String message, Class raw)
    {
        super(ctxt, message);
        this.v = raw;
    }

    public f_2(k_2 ctxt, String message, nk.i_2 javaType)
    {
        super(ctxt, message, javaType);
    }

    public static f_2 t(k_2 ctxt, Class raw, String message)
    {
        return new f_2(ctxt, message, raw);
    }

    public static f_2 u(k_2 ctxt, l_2 prop, String message)
    {
        return new f_2(ctxt, message, prop);
    }

    public f_2 v(l_2 property)
    {
        // Overwrites v with property.q() and returns this so calls can chain; a null property
        // throws NullPointerException.
        this.v = property.q();
        return this;
    }
}
