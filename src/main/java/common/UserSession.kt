package common

/** The user session AppComponent2 hands the session presenter's factory; no caller reads a member of it yet. */
class UserSession
