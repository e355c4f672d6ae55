package com.fentero.patient.data.local.cache

import com.fentero.core.data.local.Cache
import m1.d.a.f.l as Outcome

/**
 * cache objects that know how to handle an error result
 */
abstract class ErrorableCache<T> : Cache<Outcome<T>>()
