package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * This class provides utility functions for encoding and decoding of strings.
 */
public abstract class StringCodec {
    /**
     * Malformed UTF-8 raises CharacterCodingException instead of being replaced by substitute
     * characters.
     */
    public static final CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT);

    /**
     * One shared encoder, built from these characters and false, serves every encode call.
     */
    public static final qv.a_2 encoder = new qv.b_2("-_.!~*'()@:$&,;=[]/", false);

    /**
     * Decode string.
     *
     * @param buffer the buffer
     * @return the string
     * @throws CharacterCodingException the character coding exception
     */
    public static String decode(final ByteBuffer buffer) throws CharacterCodingException {
        // Decodes from the buffer's position to its limit and leaves the position advanced.
        return StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT).decode(buffer).toString();
    }

    /**
     * Encode string.
     *
     * @param value the value
     * @return the string
     */
    public static String encode(final String value) {
        return encoder.a(value);
    }
}
