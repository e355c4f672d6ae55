package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache
import com.fentero.core.data.remote.account.CoveragesResponse

/**
 * use this to cache coverages information; in order to manually invalidate this cache
 * and signal that the cached value is no longer valid, register this cache with
 * the `CacheManager`
 */
class CoveragesCache : Cache<CoveragesResponse>()
