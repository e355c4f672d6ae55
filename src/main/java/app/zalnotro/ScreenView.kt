package app.zalnotro

/**
 * The price-a-med covered dialog as its presenter drives it: the presenter closes it.
 */
interface ScreenView {
    fun close()
}
