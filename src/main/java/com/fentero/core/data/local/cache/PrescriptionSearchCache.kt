/*
 * Holds the prescription search state in a generic Cache.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

class PrescriptionSearchCache: Cache<PrescriptionSearchCacheData>()
