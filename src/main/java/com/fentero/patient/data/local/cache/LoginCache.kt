package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache

/**
 * this cache stores the data if users are logged in or logged out.
 */
class LoginCache : Cache<LoginCacheData>()
