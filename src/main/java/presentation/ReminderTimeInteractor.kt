package presentation

import app.core.mvp.StateHolder

/**
 * Presenter base of the new-prescription screens that only report analytics (not talked to your
 * doctor, success): the view is the screen itself, which calls attach/detach.
 */
abstract class ReminderTimeInteractor : StateHolder<Any>()
