package app.core.error

import android.os.Parcel
import android.os.Parcelable
import app.logging.Logger
import retrofit2.HttpException
import java.io.IOException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/** Represents an error returned from the services API. */
data class ApiError constructor(
    val httpStatus: Int = 0,
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val errorBody: String? = null
) : Parcelable {
    val isConflict get() = httpStatus == 409
    val isUpgradeRequired get() = httpStatus == 426
    val isUnauthorized get() = httpStatus == 401

    /**
     * The write order must match the read order in createFromParcel, or the fields will be swapped
     * when the parcel is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(httpStatus)
        dest.writeInt(errorCode)
        dest.writeString(errorMessage)
        dest.writeString(errorBody)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Error(httpStatus=$httpStatus, errorCode=$errorCode, errorMessage=$errorMessage, errorBody=$errorBody)"
    }

    companion object Factory {

        /** Callers reach these factory functions as `ApiError.factory`. */
        @JvmStatic
        val factory: Factory get() = this

        @JvmField
        val CREATOR: Parcelable.Creator<ApiError> =
            object : Parcelable.Creator<ApiError> {
                override fun createFromParcel(parcel: Parcel): ApiError {
                    // Reads the fields in the order writeToParcel wrote them. errorMessage is
                    // never null when it is written, so the non-null assertion holds for parcels
                    // made here.
                    return ApiError(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ApiError?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Each factory below returns the same shared instance on every call. Data-class equality
         * still compares these by field values.
         */
        private val UNKNOWN = ApiError(errorCode = -100)
        private val UNSUPPORTED_VERSION = ApiError(errorCode = 4025)
        private val NO_CONTENT = ApiError(httpStatus = 204)
        private val NETWORK_UNAVAILABLE = ApiError(errorCode = -101)
        private val CANCELED = ApiError(errorCode = -2)

        /** Returns the error for an unknown failure. */
        fun unknown(): ApiError {
            return UNKNOWN
        }

        /** Returns the error for when the network is unavailable. */
        fun networkUnavailable(): ApiError {
            return NETWORK_UNAVAILABLE
        }

        /** Returns the error for a response without content. */
        fun noContent(): ApiError {
            return NO_CONTENT
        }

        /** Returns the error for a successful response that came without a body. */
        fun emptyResponse(): ApiError = noContent()

        /** Returns the error for a missing body where one was expected. */
        fun unexpectedEmpty(): ApiError = noContent()

        /** Returns the error for when the call was canceled before it completed. */
        fun canceled(): ApiError {
            return CANCELED
        }

        /**
         * Creates a result from the specified [httpStatus] and [body] parameters.
         */
        fun fromStatusAndBody(httpStatus: Int, body: String?): ApiError {
            // With no body, the error has only the status, with errorCode 0 and an empty message.
            if (body == null) {
                return ApiError(httpStatus)
            }

            try {
                // Missing keys fall back to 0 and "". For example, {"errorCode":7} gives errorCode
                // 7, an empty errorMessage and the raw body.
                val json = JSONObject(body)
                return ApiError(
                    httpStatus = httpStatus,
                    errorCode = json.optInt("errorCode", 0),
                    errorMessage = json.optString("errorMessage", ""),
                    errorBody = body
                )
            } catch (e: JSONException) {
                // A body that is not JSON gives errorCode -1, and the body is dropped.
                Logger.e(e, "Bad json error from services.")
                return ApiError(httpStatus, -1)
            }
        }

        /** Creates a result from the thrown [httpException]. */
        fun fromHttpException(httpException: HttpException): ApiError {
            return fromStatusAndBody(httpException.code(), httpException.response()?.errorBody()?.string())
        }

        /** Creates a result from the raw [response]. */
        fun fromRawResponse(response: retrofit2.Response<*>): ApiError {
            return fromStatusAndBody(response.code(), response.errorBody()?.string())
        }

        /** Creates a result from the raw [response]. */
        @Throws(IOException::class)
        fun fromResponse(response: Response): ApiError {
            // peekBody copies bytes without consuming the body, so the body stays readable. With
            // no body, zero bytes are peeked, and the empty string then fails JSON parsing and
            // gives errorCode -1.
            return fromStatusAndBody(
                response.code,
                response
                    .peekBody(response.body?.let { it.contentLength().takeIf { len -> len >= 0L } ?: Long.MAX_VALUE } ?: 0L)
                    .string()
            )
        }
    }
}
