package action

/**
 * A callback that takes nothing and returns nothing (click, dismiss and navigation handlers).
 */
typealias VoidAction = () -> Unit
