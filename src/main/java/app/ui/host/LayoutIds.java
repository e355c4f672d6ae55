/*
 * Groups four int constants. Being compile-time constants, they are copied into callers, so
 * changing one takes effect only when those callers are recompiled.
 */
package app.ui.host;

public abstract class LayoutIds {
  public static final int emptyLayoutId   = 2130969188;

  public static final int rowLayoutId     = 2130969689;

  public static final int headerLayoutId  = 2130969690;

  public static final int footerLayoutId  = 2130969840;
}
