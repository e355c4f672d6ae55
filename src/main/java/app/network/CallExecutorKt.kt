package app.network

import app.core.error.ApiError
import app.core.error.CallResult
import app.logging.Logger
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import kotlin.coroutines.cancellation.CancellationException

/**
 * [executeCall] awaits a Retrofit [Call] within a try/catch block and returns a [CallResult] instance
 * that represents a successful [CallResult.Success], a [CallResult.Empty], a [CallResult.HandledError],
 * a [CallResult.ServiceError], a [CallResult.NetworkUnavailable] or a [CallResult.Canceled].
 *
 * @returns CallResult
 */
internal suspend fun <T> executeCall(call: Call<T>): CallResult<T> {
  try {
    val bodyResult: Response<T> = call.awaitResponse()

    val responseBody = bodyResult.body()

    if (bodyResult.isSuccessful) {
      // Success needs a non-null body and a raw length other than zero. An unknown length (-1)
      // still counts as success.
      if (responseBody != null && bodyResult.raw().body?.contentLength() != 0L) {
        return CallResult.Success(responseBody)
      }

      return CallResult.Empty
    }

    val apiError = ApiError.fromRawResponse(bodyResult)

    // Unauthorized and upgrade-required responses become HandledError; every other non-2xx status
    // becomes ServiceError.
    return if (apiError.isUnauthorized || apiError.isUpgradeRequired) {
      CallResult.HandledError(apiError)
    } else {
      CallResult.ServiceError(apiError)
    }
  } catch (e: Exception) {
    // Order matters: ConnectException and EOFException are IOException subclasses, so they must be
    // matched before the IOException branch.
    return when (e) {
      is ConnectException -> {
        Logger.log("${call.request().method} ${call.request().url} - Connect Exception: $e")

        CallResult.NetworkUnavailable
      }

      is EOFException -> {
        Logger.log("${call.request().method} ${call.request().url} - EOFException: $e")

        // A truncated body is reported as an empty result, not as an error.
        CallResult.Empty
      }

      // A cancelled call surfaces as an IOException with the message "Canceled".
      is IOException -> {
        val errorDescription =
          if (e.message == "Canceled") {
            CallResult.Canceled
          } else {
            Logger.log("${call.request().method} ${call.request().url} - IOException: $e")

            // Any other I/O failure is reported as a service error with status 500.
            CallResult.ServiceError(ApiError(500, 0))
          }

        errorDescription
      }

      is HttpException -> {
        Logger.log("${call.request().method} ${call.request().url} - HTTP Exception: $e")

        CallResult.ServiceError(ApiError.fromHttpException(e))
      }

      is CancellationException -> throw e

      else -> {
        Logger.log("${call.request().method} ${call.request().url} - Unexpected service exception: $e")

        return CallResult.ServiceError(ApiError(500, 0))
      }
    }
  }
}

/**
 * The [CallResult] of a response already received: the same success/empty/error mapping as
 * [executeCall].
 */
fun <T> CallResult.Companion.fromResponse(response: Response<T>): CallResult<T> {
  val responseBody = response.body()
  if (response.isSuccessful) {
    return if (responseBody != null && response.raw().body?.contentLength() != 0L) {
      CallResult.Success(responseBody)
    } else {
      CallResult.Empty
    }
  }
  val apiError = ApiError.fromRawResponse(response)
  return if (apiError.isUnauthorized || apiError.isUpgradeRequired) {
    CallResult.HandledError(apiError)
  } else {
    CallResult.ServiceError(apiError)
  }
}

/**
 * Runs [block] and turns a thrown exception into a [CallResult] as [executeCall] does.
 */
suspend fun <T> safeApiCall(block: suspend () -> CallResult<T>): CallResult<T> {
  return try {
    block()
  } catch (e: Exception) {
    when (e) {
      is ConnectException -> CallResult.NetworkUnavailable
      is EOFException -> CallResult.Empty
      is IOException -> if (e.message == "Canceled") CallResult.Canceled else CallResult.ServiceError(ApiError(500, 0))
      is HttpException -> CallResult.ServiceError(ApiError.fromHttpException(e))
      else -> CallResult.ServiceError(ApiError(500, 0))
    }
  }
}
