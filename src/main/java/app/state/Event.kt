package app.state

/** An event published on a CartStateStore. */
interface Event
