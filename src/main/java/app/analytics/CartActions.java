package app.analytics;

import androidx.annotation.NonNull;

import com.fentero.core.data.local.selbeto.SelbeToProductDetails;

public interface CartActions {

    /**
     * a, d and f take identical arguments, so calling the wrong one of them still compiles.
     */
    public abstract void a(
            @NonNull final SelbeToProductDetails details,
            final int selectionIndex);
    public abstract void b();
    public abstract void c();
    public abstract void d(
            @NonNull final SelbeToProductDetails details,
            final int selectionIndex);
    public abstract void e();
    public abstract void f(
            @NonNull final SelbeToProductDetails details,
            final int selectionIndex);
    public abstract void g();
}
