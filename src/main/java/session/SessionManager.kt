package session

/** The session manager AppComponent2 hands the benefits and payments repositories' factories; no caller reads a member of it yet. */
class SessionManager
