/*
 * Casts each input to qr.b_2 and returns the Iterable that e_2.d builds from it and boolValue.
 */
package app.mapper;

public class BooleanIterableMapper implements xt.b_2.c_2 {
    public final boolean boolValue;

    public BooleanIterableMapper(final boolean boolValue) {
        this.boolValue = boolValue;
    }

    @Override
    public Iterable a(final Object from) {
        return e_2.d(this.boolValue, (qr.b_2) from);
    }
}
