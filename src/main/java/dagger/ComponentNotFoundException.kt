/*
 * Thrown by ComponentFactory.get when no factory is registered for a class.
 */
package dagger

class ComponentNotFoundException(message: String):
        Exception(message)
