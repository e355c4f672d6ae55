package storage

/** The profile store AppComponent2 hands the benefits repository's factory; no caller reads a member of it yet. */
class ProfileStore
