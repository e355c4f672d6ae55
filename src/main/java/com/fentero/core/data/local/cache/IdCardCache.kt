/*
 * Specializes Cache to IdCard values, adding no members of its own.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.idcard.IdCard

class IdCardCache : Cache<IdCard>()
