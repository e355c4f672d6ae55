package action

/** A callback that takes and returns nothing (`callback: VoidAction = {}`). */
typealias VoidAction = () -> Unit
