/*
 * Implements a suspending two-argument function type whose resulting pair keeps the two lists in
 * argument order.
 */
package com.fentero.patient.ui.home

/**
 * Pairs two lists.
 */
class ZipListsMapper : suspend (List<*>, List<*>) -> Pair<List<*>, List<*>> {
    override suspend fun invoke(first: List<*>, second: List<*>): Pair<List<*>, List<*>> =
        first to second
}
