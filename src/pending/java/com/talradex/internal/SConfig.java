/*
 * Turns char arrays and strings into bytes, and bytes back into strings, through a charset whose
 * name comes from decipher. Null input gives null and empty input gives an empty result. Each call
 * also steps the static fields state and counter by constants modulo 128, and their parity picks
 * branches in later calls, so behaviour depends on call order.
 */
package com.talradex.internal;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public final class SConfig {
    /**
     * Round keys for decipher: keyD and keyC feed the update of the second char of a pair, and
     * keyB and keyA feed the update of the first.
     */
    private static char keyA = '\u6630';
    private static char keyB = '\u8328';
    private static char keyC = '\ue6ee';
    private static char keyD = '\u2789';
    private static int counter;
    private static int state = 1;

    public static byte[] getMethod(char... source) {
        if ((source == null ? 0 : 1) != 1) {
            int step = state + 55;
            counter = step % 128;
            int parity = step % 2;
            return null;
        }
        if ((source.length == 0 ? 0 : 1) != 1) {
            int step = counter + 43;
            state = step % 128;
            int parity = step % 2;
            return new byte[0];
        }
        float maxVolume = AudioTrack.getMaxVolume();
        // The charset name length is 6 minus the sign of the maximum volume, so a positive value
        // gives 6 - 1 = 5.
        byte[] bytes = toByteArray(Charset.forName(decipher("",
                6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()).encode(CharBuffer.wrap(source)));
        int step = state + 61;
        counter = step % 128;
        int parity = step % 2;
        return bytes;
    }

    public static byte[] getBody(String source) {
        int step = state + 65;
        counter = step % 128;
        int parity = step % 2;
        int one = 1;
        if ((parity != 0 ? 1 : 0) != 1) {
            if ((source != null ? 0 : one) != 0) {
                return null;
            }
        } else {
            int trap = 75 / 0;
            if ((source == null ? 1 : 0) == 1) {
                return null;
            }
        }
        // Non-empty strings are encoded; an empty string holds no '0', so TextUtils.indexOf gives
        // -1 and the name length is 4 - (-1) = 5.
        if ((source.isEmpty() ? 23 : 60) != 23) {
            return toByteArray(Charset.forName(decipher("",
                    4 - TextUtils.indexOf("", '0', 0)).intern()).encode(source));
        }
        int emptyStep = state + 103;
        counter = emptyStep % 128;
        int emptyParity = emptyStep % 2;
        return new byte[0];
    }

    private static char[] decode(byte... source) {
        if ((source == null ? 41 : 52) != 52) {
            int step = state + 41;
            counter = step % 128;
            int parity = step % 2;
            return null;
        }
        if ((source.length == 0 ? 65 : 77) != 77) {
            int step = counter + 95;
            state = step % 128;
            int parity = step % 2;
            return new char[0];
        }
        CharBuffer buffer = Charset.forName(decipher("",
                AndroidCharacter.getMirror('0') - 43).intern()).decode(ByteBuffer.wrap(source));
        char[] chars = new char[buffer.length()];
        // Copies into an exact-size array, because the decoded buffer's backing array can be
        // longer than its content.
        buffer.get(chars);
        int step = state + 101;
        counter = step % 128;
        int parity = step % 2;
        return chars;
    }

    public static String getUrl(byte... source) {
        int step = counter + 1;
        state = step % 128;
        int parity = step % 2;
        char[] chars = decode(source);
        if ((chars == null ? 0 : 1) != 0) {
            return new String(chars);
        }
        int current = state;
        int nullStep = current + 65;
        counter = nullStep % 128;
        int nullParity = nullStep % 2;
        int trapStep = current + 9;
        counter = trapStep % 128;
        if ((trapStep % 2 != 0 ? 8 : 73) != 73) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static byte[] toByteArray(ByteBuffer buffer) {
        int step = state + 3;
        counter = step % 128;
        int parity = step % 2;
        // Sized by limit, not remaining: a buffer straight from Charset.encode starts at position
        // 0, so the two match and get fills the array exactly.
        byte[] bytes = new byte[buffer.limit()];
        buffer.get(bytes);
        int endStep = state + 69;
        counter = endStep % 128;
        int endParity = endStep % 2;
        return bytes;
    }

    // Decrypts the text two chars at a time with a 16-round TEA-like cipher.
    private static String decipher(String source, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // The loop index lives in the static field setFocusable.getHeaders, so the whole pass
        // holds the lock on setFocusable.getUrl and concurrent calls cannot move it.
        synchronized (setFocusable.getUrl) {
            char[] output = new char[chars.length];
            setFocusable.getHeaders = 0;
            char[] block = new char[2];
            // Chars are read in pairs, so the source must have an even length, and length must not
            // exceed the source length for the final String.
            while (setFocusable.getHeaders < chars.length) {
                block[0] = chars[setFocusable.getHeaders];
                block[1] = chars[setFocusable.getHeaders + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Each round subtracts from the second char a mix of the first char, sum, keyD
                    // and keyC. It then subtracts from the first char a mix of the new second
                    // char, sum, keyB and keyA, and the char casts keep both at 16 bits.
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyD ^ (first >>> 5) + keyC));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyB;
                    block[0] = (char) (first - ((newSecond >>> 5) + keyA ^ mixed));
                    sum -= 40503;
                }
                output[setFocusable.getHeaders] = block[0];
                output[setFocusable.getHeaders + 1] = block[1];
                setFocusable.getHeaders += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
