package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

/**
 * Cache specialized to PrescriptionFilterCacheData; adds no behavior beyond Cache.
 */
class PrescriptionFilterCache : Cache<PrescriptionFilterCacheData>()
