/*
 * Casts each input to qr.b_2 and passes it with the fixed boolValue to e_2.e; other types throw
 * ClassCastException.
 */
package app.mapper;

import ar.l_2;

public class BooleanConvertMapper implements l_2 {
    public final boolean boolValue;

    public BooleanConvertMapper(final boolean boolValue) {
        this.boolValue = boolValue;
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public Object invoke(final Object from) {
        return e_2.e(this.boolValue, (qr.b_2) from);
    }
}
