/*
 * Specializes Cache to LoginCacheData values, adding no members of its own.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

class LoginCache : Cache<LoginCacheData>()
