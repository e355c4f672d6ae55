package app.paging

import bc.PageItem

/**
 * Selects the leading items of a metadata list that fit within a size limit, counting from an
 * initial offset of [pageSize].
 */
class PageSplitter(val pageSize: Int) {

    /**
     * Returns the leading items of [metadata] that fit within [limit], counting from [start] and
     * adding one extra unit per item.
     * If [metadata] is empty, returns it as-is.
     */
    fun takeWithinLimit(
        metadata: List<PageItem>,
        limit: Long,
        start: Int,
    ): List<PageItem> {
        // An empty input is returned as the same list instance, not a copy.
        if (metadata.isEmpty()) {
            return metadata
        }

        val result = mutableListOf<PageItem>()
        var accumulatedSize = start

        for (item in metadata) {
            // Each item costs its size plus one unit, but the check drops the final unit, so the
            // last kept item needs no extra unit. Example: start 10, sizes 5 and 5, limit 21 gives
            // 16 then 22, and 21 ≤ 21 keeps both.
            accumulatedSize += item.size() + 1
            // Stops at the first item that does not fit, even if later items would.
            if (accumulatedSize - 1 > limit) {
                break
            }
            result.add(item)
        }

        return result
    }

    /**
     * Takes the leading items of [metadata] that fit within [limit], counting from [pageSize].
     *
     * While nothing fits, the first remaining item is moved to a second list and the selection
     * is retried.
     *
     * Returns the fitting items paired with the moved ones; both are empty if [metadata] is empty.
     */
    fun splitIntoPages(
        metadata: List<PageItem>,
        limit: Long,
    ): Pair<List<PageItem>, List<PageItem>> {
        if (metadata.isEmpty()) {
            return Pair(
                listOf(),
                listOf(),
            )
        }

        val remaining = metadata.toMutableList()
        val heavyItems = mutableListOf<PageItem>()
        while (true) {
            // Each retry counts again from pageSize.
            val result = takeWithinLimit(remaining, limit, pageSize)

            // Extract a single item if the list is empty
            if (result.isEmpty()) {
                // Removing one item per empty pass makes the loop always end. Moved items collect
                // in their original order.
                val item = remaining.first()
                heavyItems.add(item)
                remaining.remove(item)
            }

            // Stop once some items fit or no items remain
            if (result.isNotEmpty() || remaining.isEmpty()) {
                return Pair(
                    result,
                    heavyItems,
                )
            }
        }
    }
}
