/*
 * A coroutine context element shared through INSTANCE, which is also its own key, so lookup and
 * removal match that one instance by identity.
 */
package app.coroutine2;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

// A context element that is its own key.
public final class EmptyContext implements CoroutineContext.Element,
        CoroutineContext.Key {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public Element get(Key key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public Key getKey() {
        // Because the key is INSTANCE, get(INSTANCE) yields this element and minusKey(INSTANCE)
        // removes it, and the Kotlin default methods handle the rest.
        return INSTANCE;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return Element.DefaultImpls.fold(this, initial, operation);
    }

}
