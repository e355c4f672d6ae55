package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

/**
 * Cache specialized to SelbeToCacheData; adds no behavior beyond Cache.
 */
class SelbeToCache : Cache<SelbeToCacheData>()
