package app.result

/**
 * The empty Option: Option, ResultKt and OptionParceler name it and no file declared it.
 */
data object None : Option
