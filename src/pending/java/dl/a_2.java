/*
 * Exception raised when a field that is marked as ignored appears in the input and the
 * configuration forbids it. All of its state lives in g_2; this class only fixes the message
 * wording.
 */
package dl;

import java.util.Collection;

import nk.k_2;

public class a_2 extends g_2
{
    public a_2(k_2 ctxt, String msg, nk.i_2 location, Class referringClass, String propName, Collection propertyIds)
    {
        super(ctxt, msg, location, referringClass, propName, propertyIds);
    }

    public static a_2 w(k_2 ctxt, Object fromObjectOrClass, String propertyName, Collection propertyIds)
    {
        // A Class argument is used as is and any other object by its runtime class, so a String
        // instance gives String.class; null reaches getClass() and throws NullPointerException.
        Class cls = fromObjectOrClass instanceof Class ? (Class) fromObjectOrClass : fromObjectOrClass.getClass();
        String msg = String.format("Ignored field \"%s\" (class %s) encountered; mapper configured not to allow this", propertyName, cls.getName());
        a_2 e = new a_2(ctxt, msg, ctxt.D(), cls, propertyName, propertyIds);
        e.e(fromObjectOrClass, propertyName);
        return e;
    }
}
