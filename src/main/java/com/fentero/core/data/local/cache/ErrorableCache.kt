/*
 * Base cache that stores an Outcome, so a failure is cached like a success.
 */
package com.fentero.core.data.local.cache

import com.fentero.core.data.local.Cache

import app.core.error.Outcome

abstract class ErrorableCache<T> : Cache<Outcome<T>>()
