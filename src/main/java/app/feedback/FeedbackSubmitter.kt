/*
 * Builds a CustomerFeedback from the OS release, a fixed version string, the device name, the
 * latest member id and the text, then enqueues it with the caller's callback. The constructor
 * registers this object as a profile observer, so memberId follows onIdChanged. Until an id
 * arrives, an empty string is sent.
 */
package app.feedback

import android.os.Build
import app.callbacks.EmptyCallback
import app.profile2.ProfileObserver
import app.profile2.ProfileObserverHub
import app.remote.api.PharmacyService
import com.fentero.core.data.remote.CustomerFeedback

class FeedbackSubmitter(
  profileRepositoryObservable: ProfileObserverHub,
  service: PharmacyService
) : FeedbackSubmission, ProfileObserver {
  companion object DefaultsHolder {
    /**
     * Formatted once as the model followed by the manufacturer in parentheses.
     */
    private val DEVICE_NAME = String.format("%s (%s)", Build.MODEL, Build.MANUFACTURER)
  }

  private val profileRepositoryObservable: ProfileObserverHub =
    profileRepositoryObservable
  private val feedbackService: PharmacyService = service

  private var memberId: String? = null

  init {
    this.profileRepositoryObservable.addObserver(this)
  }

  override fun submitFeedback(feedback: String, callback: EmptyCallback) {
    val customerFeedback = CustomerFeedback(
      "Android ${Build.VERSION.RELEASE}",
      "13.6.0",
      DEVICE_NAME,
      memberId ?: "",
      feedback
    )

    feedbackService.submitFeedback(customerFeedback).enqueue(callback)
  }

  override fun onIdChanged(memberId: String?) {
    this.memberId = memberId
  }
}
