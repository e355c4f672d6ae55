/*
 * Adds a check telling whether a call result holds a success.
 */
package app.core.error

val CallResult<*>.isSuccess: Boolean get() = this is CallResult.Success<*>
