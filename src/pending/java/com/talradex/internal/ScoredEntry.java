/*
 * Runs a 16-word mixing function built from add, xor and rotate steps. getUrl copies the input
 * block, applies eight double rounds of quarter-round calls, adds the input back, and writes each
 * word out through getBody(output, offset, word). The static fields index and seed are stepped by
 * constants modulo 128, and their parity picks later branches, so results depend on call order.
 */
package com.talradex.internal;

public final class ScoredEntry extends rm_2 {
    private static int index;
    private static int seed = 1;

    @Override
    public final int AGRequest(int num, int bits) {
        int current = index;
        int step = current + 111;
        seed = step % 128;
        int left;
        int right;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            // On this path the result is a left rotation: num = 1 with bits = 15 gives (1 << 15) |
            // (1 >>> 17) = 32768.
            left = num << bits;
            right = num >>> 32 - bits;
        } else {
            left = num >> bits;
            right = num / (25 / bits);
        }
        int result = right | left;
        int endStep = current + 93;
        seed = endStep % 128;
        if ((endStep % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        int trap = 93 / 0;
        return result;
    }

    @Override
    public final void AGRequest(int[] input, int a, int b, int c, int d) {
        int step = seed + 5;
        index = step % 128;
        int parity = step % 2;
        // One quarter round on slots a, b, c and d. It does a += b, then d = rotate(d ^ a, 15),
        // then c += d and b = rotate(b ^ c, 10), and repeats with rotations 6 and 9.
        int dValue = input[d] = AGRequest((input[a] += input[b]) ^ input[d], 15);
        int cValue = input[c] += dValue;
        int bValue = input[b] = AGRequest(input[b] ^ cValue, 10);
        int aValue = input[a] += bValue;
        int dValue2 = input[d] = AGRequest(input[d] ^ aValue, 6);
        int cValue2 = input[c] += dValue2;
        input[b] = AGRequest(input[b] ^ cValue2, 9);
        int endStep = index + 107;
        seed = endStep % 128;
        int endParity = endStep % 2;
    }

    @Override
    public final void getUrl(int[] input, int[] output) {
        int remaining = 16;
        int[] x = new int[16];
        int copyIndex = 16;
        while (true) {
            int next = copyIndex - 1;
            int one = 1;
            if ((copyIndex > 0 ? 0 : 1) != 0) {
                // Sixteen counted down by two gives eight passes. Each pass runs four quarter
                // rounds over words 0-3, 4-7, 8-11 and 12-15, then four crossed ones, each taking
                // one word from every group.
                for (int rounds = 16; (rounds > 0 ? 88 : 0) == 88; rounds -= 2) {
                    AGRequest(x, 2, 0, 1, 3);
                    AGRequest(x, 5, 4, 7, 6);
                    AGRequest(x, 10, 9, 8, 11);
                    AGRequest(x, 12, 13, 15, 14);
                    AGRequest(x, 2, 5, 10, 12);
                    AGRequest(x, 0, 4, 9, 13);
                    AGRequest(x, 1, 7, 8, 15);
                    AGRequest(x, 3, 6, 11, 14);
                }
                int addIndex = 16;
                while (true) {
                    int addNext = addIndex - 1;
                    if (addIndex <= 0) {
                        break;
                    }
                    int step = seed + 113;
                    index = step % 128;
                    int parity = step % 2;
                    // Adds each original input word back to its mixed word, from index 15 down to
                    // 0, so input needs at least 16 words.
                    x[addNext] += input[addNext];
                    addIndex = addNext;
                }
                while (true) {
                    int outNext = remaining - 1;
                    if ((remaining > 0 ? 0 : 1) != 0) {
                        int endStep = index + 1;
                        seed = endStep % 128;
                        if ((endStep % 2 != 0 ? 0 : one) != 0) {
                            int trap = 49 / 0;
                        }
                        return;
                    }
                    int step = seed + 31;
                    index = step % 128;
                    int offset;
                    int word;
                    // The output offset is the word index times 3 on odd steps and times 4 on even
                    // steps; for word 2 that is 6 or 8.
                    if (step % 2 != 0) {
                        offset = outNext * 3;
                        word = x[outNext];
                    } else {
                        offset = outNext * 4;
                        word = x[outNext];
                    }
                    getBody(output, offset, word);
                    remaining = outNext;
                }
            }
            int step = seed + 99;
            index = step % 128;
            int parity = step % 2;
            x[next] = input[next];
            copyIndex = next;
        }
    }

    @Override
    public final int[] getBody(byte[] key) {
        int step = seed + 119;
        index = step % 128;
        int parity = step % 2;
        // Returns a new empty array whatever the key, since the key is never read.
        int[] words = {};
        int endStep = index + 77;
        seed = endStep % 128;
        if ((endStep % 2 == 0 ? 33 : 99) != 99) {
            int trap = 97 / 0;
        }
        return words;
    }

    @Override
    public final void getMethod(int[] state) {
        int step = index + 115;
        int current = seed = step % 128;
        int parity = step % 2;
        // Adds 82 to the eighth word, so state needs at least eight entries.
        state[7] += 82;
        int endStep = current + 13;
        index = endStep % 128;
        if ((endStep % 2 != 0 ? 12 : 81) != 81) {
            int trap = 21 / 0;
        }
    }
}
