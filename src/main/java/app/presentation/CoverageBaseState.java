/*
 * Abstract StateHolder with a raw type argument that adds only a TYPE_ID constant.
 */
package app.presentation;

import app.core.mvp.StateHolder;

public abstract class CoverageBaseState extends StateHolder {

    public static final int TYPE_ID = StateHolder.SIZE_LIMIT;
}
