/*
 * Specializes Cache to CallResult values of any type argument, adding nothing.
 */
package com.fentero.core.data.local.cache

import app.core.error.CallResult
import com.fentero.core.data.local.Cache

class IraEnrollmentCache : Cache<CallResult<*>>()
