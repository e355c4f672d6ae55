/*
 * Holds a settable config value that starts as ViewEvent.Default(false).
 */
package app.config

import bb.ViewEvent

class ConfigHolder : ConfigAccessor {
    override var config: ViewEvent = ViewEvent.Default(false)
}
