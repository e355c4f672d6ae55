/*
 * Supplies a Scope; whether calls share one is up to implementers.
 */
package app.coroutine2;

import scope.Scope;

public interface ScopeProvider {
    Scope getScope();
}
