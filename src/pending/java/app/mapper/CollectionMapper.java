/*
 * Stateless, shared through INSTANCE; casts each input to s1_2 for e_2.b.
 */
package app.mapper;

import qr.s1_2;

public class CollectionMapper implements xt.b_2.c_2 {
    public static final CollectionMapper INSTANCE = new CollectionMapper();

    @Override
    public Iterable a(final Object from) {
        return e_2.b((s1_2) from);
    }
}
