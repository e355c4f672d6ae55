/*
 * A typed cache for PrescriptionSearchCacheData; its empty body leaves every behavior to Cache.
 */
package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache

class PrescriptionSearchCache : Cache<PrescriptionSearchCacheData>()
