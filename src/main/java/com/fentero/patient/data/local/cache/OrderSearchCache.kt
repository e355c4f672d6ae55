package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache

/**
 * use this to cache the order search data
 */
class OrderSearchCache : Cache<OrderSearchCacheData>()
