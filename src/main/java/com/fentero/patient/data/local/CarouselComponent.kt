/*
 * Each constant carries a fixed string id, such as goPaperless for GO_PAPERLESS.
 */
package com.fentero.patient.data.local

enum class CarouselComponent(val id: String) {
  GET_NOTIFICATIONS("getNotifications"),
  GO_PAPERLESS("goPaperless"),
  NEW_FEATURE("newFeature"),
}
