/*
 * Pricing categories for cart items; NONE is the catch-all value.
 */
package com.fentero.core.data.remote.cart

enum class PricingType { CASH, BENEFITS, NONE }
