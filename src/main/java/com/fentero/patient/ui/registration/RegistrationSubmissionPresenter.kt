/*
 * Sends a registration request through RegistrationService and turns the asynchronous outcome into
 * calls on RegistrationView. submitRegistration shows loading, builds an EmptyCallback and passes
 * it with the form fields to registerWithToken. Every callback path hides loading before it shows
 * a result. An error with HTTP 409 is parsed with Moshi in handleConflictResponse, and any other
 * error is routed by its errorCode. The failedAttempts counter is shared by all submissions made
 * through one presenter instance.
 */
package com.fentero.patient.ui.registration

import app.core.error.ApiError
import app.callbacks.EmptyCallback
import com.fentero.patient.data.local.registration.AlreadyRegisteredResponse
import com.squareup.moshi.Moshi
import app.repository.RegistrationService
import java.time.LocalDate

class RegistrationSubmissionPresenter(
    val view: RegistrationView,
    val registrationRepository: RegistrationService,
    val moshi: Moshi
) {

    /**
     * Only ever incremented, by errors with code 7100, so the count covers every submission from
     * this instance: the first and second 7100 errors show the retry prompt and the third shows
     * the generic error.
     */
    private var failedAttempts = 0

    interface RegistrationView {
        fun showLoading()
        fun hideLoading()
        fun showGenericError()
        fun showFieldError()
        fun showAccountError()
        fun showVerification()
        fun showSuccess()
        fun showNextStep()
        fun showFailure()
        fun showRetryPrompt()
        fun showAlreadyRegistered(
            response: AlreadyRegisteredResponse
        )
    }

    /**
     * A null errorBody is parsed as an empty string. A parse exception or a null result from the
     * adapter falls back to showFailure instead of the already-registered screen.
     */
    fun handleConflictResponse(error: ApiError) {

        val adapter =
            moshi.adapter(AlreadyRegisteredResponse::class.java)
        val parsed = try {
            adapter.fromJson(error.errorBody ?: "")
        } catch (e: Exception) {
            null
        }

        if (parsed != null) {
            view.showAlreadyRegistered(parsed)
        } else {
            view.showFailure()
        }
    }

    /**
     * When preferredName is non-null it is sent in place of firstName. requiresVerification is not
     * sent; it only decides which success screen the callback shows.
     */
    fun submitRegistration(
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate,
        middleName: String? = null,
        memberId: String? = null,
        email: String? = null,
        phone: String? = null,
        addressLine: String? = null,
        zipCode: String? = null,
        preferredName: String? = null,
        requiresVerification: Boolean,
        ssn: String? = null,
        sponsorId: String? = null,
        patientId: String? = null,
        rxNumber: String? = null
    ) {

        val callback = object : EmptyCallback() {

            override fun onSuccess() {
                view.hideLoading()
                if (requiresVerification) {
                    view.showVerification()
                } else {
                    view.showNextStep()
                }
            }

            override fun onError(error: ApiError) {

                view.hideLoading()

                // --- HTTP STATUS CHECK FIRST ---
                if (error.httpStatus == 409) {
                    // The status check runs before the errorCode mapping, so a 409 never reaches
                    // the code cases below, even when its errorCode matches one of them.
                    handleConflictResponse(error)
                    return
                }

                when (error.errorCode) {

                    7100 -> {
                        // Incremented before the comparison, so the third 7100 error is the first
                        // one to get the generic error.
                        failedAttempts++
                        if (failedAttempts <= 2) {
                            view.showRetryPrompt()
                        } else {
                            view.showGenericError()
                        }
                    }

                    // These codes get the same generic error as the larger group further down.
                    7101, 7102 -> {
                        view.showGenericError()
                    }

                    7003,
                    7300,
                    7006,
                    7008,
                    7009,
                    7010,
                    7014 -> {
                        view.showFieldError()
                    }

                    7005,
                    7007,
                    1004 -> {
                        view.showAccountError()
                    }

                    7000,
                    7001,
                    7202,
                    7011,
                    7012,
                    7013,
                    7015 -> {
                        view.showGenericError()
                    }

                    else -> {
                        // Any code not listed above, including one absent from every group, ends
                        // in showFailure.
                        view.showFailure()
                    }
                }
            }

            // Losing the connection leads to the same failure screen as an unknown error code.
            override fun onNoConnection() {
                view.hideLoading()
                view.showFailure()
            }
        }

        // Loading is shown before the call, and every callback method hides it again.
        view.showLoading()

        // The first arguments are positional, so their order must match registerWithToken's
        // parameters. The literal true is passed on every call.
        registrationRepository.registerWithToken(
            preferredName ?: firstName,
            lastName,
            dateOfBirth,
            email,
            phone,
            zipCode,
            memberId,
            true,
            middleName,
            addressLine,
            callback,
            ssn = ssn,
            sponsorId = sponsorId,
            patientId = patientId,
            rxNumber = rxNumber
        )
    }

    companion object
}
