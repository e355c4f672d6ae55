/*
 * Plain cache for the coverages response, with no outcome wrapper or observers.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache
import com.fentero.core.data.remote.account.CoveragesResponse

class CoveragesCache : Cache<CoveragesResponse>()
