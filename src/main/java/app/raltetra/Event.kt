package app.raltetra

/** The fragment lifecycle states FragmentLifecycleLogger reports, with the name sent for each. */
enum class Event(val eventName: String) {
    ATTACHED("attached"),
    CREATED("created"),
    STARTED("started"),
    RESUMED("resumed"),
    PAUSED("paused"),
    STOPPED("stopped"),
    DESTROYED("destroyed"),
    DETACHED("detached")
}
