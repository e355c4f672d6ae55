/*
 * A timed hit built through HitBuilder that carries a name, start and end offsets, a network type
 * and a foreground flag on top of the p_2 base. HitFactory fills the builder, and the constructor
 * copies its values into both this class's final fields and inherited fields. d() renders the hit
 * through HitQueryBuilder. Any builder field left unset keeps its Java default of null, 0 or
 * false.
 */
package tracking;

import app.device.c_2;

import lc.p_2;
import lc.x_2;

import sc.b_2;

public class TimedHit extends p_2 {

    /**
     * This holds the result of c_2.s(name, 250), while the superclass receives the raw builder
     * name, so the two can differ.
     */
    public final String name;
    public final long startOffset;
    /**
     * When the hit is built by HitFactory, this equals the end value minus the start value rather
     * than a position in time.
     */
    public final long endOffset;
    public final int networkType;
    public final boolean foreground;

    public String getName() {
        return name;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public boolean isForeground() {
        return foreground;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public int getNetworkType() {
        return networkType;
    }

    @Override
    public StringBuilder d() {
        return new HitQueryBuilder().buildQuery(this);
    }

    public TimedHit(HitBuilder builder) {
        // The superclass receives the raw builder name, the fixed value 16, the context, the
        // action type and the foreground flag.
        super(HitBuilder.getName(builder), 16, HitBuilder.getContext(builder), HitBuilder.getActionType(builder), HitBuilder.getForeground(builder));
        // startOffset is stored twice, once in the inherited b_5 and once in this class's own
        // field.
        this.b_5 = HitBuilder.getStartOffset(builder);
        // j is set to x_2.RAGE_TAP for every hit, whatever action type the builder holds.
        this.j = x_2.RAGE_TAP;
        this.g = HitBuilder.getFlags(builder);
        this.name = c_2.s(HitBuilder.getName(builder), 250);
        this.startOffset = HitBuilder.getStartOffset(builder);
        this.endOffset = HitBuilder.getEndOffset(builder);
        this.networkType = HitBuilder.getNetworkType(builder);
        this.e = true;
        this.foreground = HitBuilder.getForeground(builder);
    }

    /**
     * Mutable builder whose setters each return this so calls can chain; it can be reused, because
     * build() reads its current values into a new TimedHit each time.
     */
    public static class HitBuilder {
        public String name;
        public long startOffset;
        public long endOffset;
        public int networkType;
        public int flags;
        public int actionType;
        public b_2 context;
        public boolean foreground;

        public HitBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public HitBuilder setStartOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public HitBuilder setForeground(boolean foreground) {
            this.foreground = foreground;
            return this;
        }

        public HitBuilder setEndOffset(long endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public HitBuilder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public HitBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public HitBuilder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public HitBuilder setContext(b_2 context) {
            this.context = context;
            return this;
        }

        public TimedHit build() {
            return new TimedHit(this);
        }

        /**
         * Static accessors that the TimedHit constructor uses to read the builder's fields.
         */
        public static String getName(HitBuilder builder) {
            return builder.name;
        }

        public static b_2 getContext(HitBuilder builder) {
            return builder.context;
        }

        public static int getActionType(HitBuilder builder) {
            return builder.actionType;
        }

        public static boolean getForeground(HitBuilder builder) {
            return builder.foreground;
        }

        public static long getStartOffset(HitBuilder builder) {
            return builder.startOffset;
        }

        public static int getFlags(HitBuilder builder) {
            return builder.flags;
        }

        public static long getEndOffset(HitBuilder builder) {
            return builder.endOffset;
        }

        public static int getNetworkType(HitBuilder builder) {
            return builder.networkType;
        }
    }
}
