package app.presentable;

public interface Presentable {

    void show();

    void hide();

    PresentableIdentity getIdentity();

    void dismiss();

    /**
     * Gets the current state of this Presentable.
     *
     * @return the current State
     */
    State getState();

    enum State {
        VISIBLE,
        HIDDEN,
        DETACHED;

        /**
         * Returns a new array on each call in declaration order, so callers may modify it freely.
         */
        public static final State[] all() {
            return new State[] { VISIBLE, HIDDEN, DETACHED };
        }
    }
}
