/*
 * A typed cache for PrescriptionFilterCacheData; its empty body leaves all behavior to Cache.
 */
package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache

class PrescriptionFilterCache : Cache<PrescriptionFilterCacheData>()
