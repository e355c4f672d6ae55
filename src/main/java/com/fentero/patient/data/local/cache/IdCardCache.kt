/*
 * Cache typed to IdCard that adds no behaviour of its own.
 */
package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache
import com.fentero.patient.data.local.idcard.IdCard

class IdCardCache : Cache<IdCard>()
