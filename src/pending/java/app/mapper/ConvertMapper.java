/*
 * Stateless, shared through INSTANCE; casts each input to m_2 and returns what e_2.c gives.
 */
package app.mapper;

import ar.l_2;

import qr.m_2;

public class ConvertMapper implements l_2 {
    public static final ConvertMapper INSTANCE = new ConvertMapper();

    @Override
    /**
     * {@inheritDoc}
     */
    public Object invoke(final Object fieldList) {
        return e_2.c((m_2) fieldList);
    }
}
