package app.cart.review2

/** The cart header's banners, as CartReviewPresenter shows them. */
interface CartHeaderView {
  fun clearHeader()
  fun showMedicarePaymentPlanMessage()
  fun showAutoRefillOnBanner()
  fun showAutoRefillOffBanner()
  fun showEmptyHeader()
  fun showMedicarePlanOptedInMessage()
}
