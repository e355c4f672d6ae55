/*
 * Specializes Cache to OrderSearchCacheData values, adding no members of its own.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

class OrderSearchCache : Cache<OrderSearchCacheData>()
