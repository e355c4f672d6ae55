/*
 * Holds a refresh callback; toString names only the callback's class.
 */
package app.pullrefresh

class PullRefreshInfo(val onRefresh: () -> Unit) {
    override fun toString(): String =
        "PullRefreshInfo{" +
                ", function=" + onRefresh.javaClass.name + "}"
}
