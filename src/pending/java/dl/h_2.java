/*
 * Exception for an input field that the target class does not know and that is not marked
 * ignorable. It is built the same way as a_2 and differs only in message text.
 */
package dl;

import java.util.Collection;

import nk.k_2;

public class h_2 extends g_2
{
    public h_2(k_2 ctxt, String msg, nk.i_2 location, Class referringClass, String propName, Collection propertyIds)
    {
        super(ctxt, msg, location, referringClass, propName, propertyIds);
    }

    public static h_2 w(k_2 ctxt, Object fromObjectOrClass, String propertyName, Collection propertyIds)
    {
        // A Class is used directly and an instance by its runtime class; a null argument throws
        // NullPointerException here.
        Class cls = fromObjectOrClass instanceof Class ? (Class) fromObjectOrClass : fromObjectOrClass.getClass();
        String msg = String.format("Unrecognized field \"%s\" (class %s), not marked as ignorable", propertyName, cls.getName());
        h_2 e = new h_2(ctxt, msg, ctxt.D(), cls, propertyName, propertyIds);
        e.e(fromObjectOrClass, propertyName);
        return e;
    }
}
