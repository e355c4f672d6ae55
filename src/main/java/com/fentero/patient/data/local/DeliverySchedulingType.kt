package com.fentero.patient.data.local

/**
 * there are two major delivery scheduling types [CART] and [ORDERS]
 */
enum class DeliverySchedulingType {
  CART,
  ORDERS,
}
