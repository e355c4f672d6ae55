/*
 * Shared test helpers. They include proxies that record analytics and view calls as strings, a
 * builder for a Profile with one member, and a ProfileRepository fake whose callback-based calls
 * wait for the test to answer them. The fake stores each kept request in requests and the last
 * callback in pending. A test therefore triggers a call, inspects the request, then calls succeed,
 * fail or noConnection to answer it. The flow helper keeps a state flow collected on the main
 * dispatcher and idles Robolectric's main looper, so queued work runs before assertions.
 */
package settingstest

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.analytics.CheckoutActions
import app.profile2.ProfileRepository
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import com.fentero.core.data.local.preferredidentification.UpdatedPersonPreferences
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse
import com.fentero.core.data.remote.profile.EditTextNumberRequest
import com.fentero.core.data.remote.profile.EditTextNumberResponse
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.AutoRefillIndicator
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.local.profile.ProfileFeatureFlags
import com.fentero.core.data.local.profile.ProfileFeatureFlags.ZalnoTroDisplayType
import com.fentero.core.data.remote.profile.PersonPreferences
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.launch

/** Records the names (and arguments) of the analytics calls made on CheckoutActions. */
class RecordedAnalytics {
    val calls = mutableListOf<String>()
    /**
     * Each call is logged as the method name, followed by its argument list when there is one, for
     * example name[a, b]. The handler always returns null.
     */
    val tracker: CheckoutActions = Proxy.newProxyInstance(
        CheckoutActions::class.java.classLoader, arrayOf(CheckoutActions::class.java)
    ) { _, method, args ->
        calls += if (args.isNullOrEmpty()) method.name else method.name + args.toList()
        null
    } as CheckoutActions
}

/**
 * With the defaults, the profile has no service phone, no temporary ID card flag and no person
 * preferences. Tests override only the part they check.
 */
fun testProfile(
    servicePhone: String? = null,
    tempIdCard: Boolean = false,
    preferences: PersonPreferences? = null,
    legalName: PersonName = PersonName("Ann", "Lee"),
): Profile {
    // The same PersonName fills both name arguments of the single member.
    val member = Member(legalName, legalName, "01", LocalDate.of(1980, 1, 1), true, true)
    // The display type is the enum's first constant and tempIdCard sets one flag. Every other
    // Boolean here is false.
    val flags = ProfileFeatureFlags(false, false, false, ZalnoTroDisplayType.values().first(),
        tempIdCard, false, false, false, false, false, false, false, false, false)
    // The arguments are positional. The member appears twice, once alone and once as the only item
    // of the members list, and servicePhone and preferences pass straight through.
    return Profile("m", "g", "01", null, member, null, AutoRefillIndicator.ALLOWED, false, null,
        false, null, false, "c", servicePhone, false, false, Profile.MembershipType.INTEGRATED, listOf(member),
        flags, null, preferences, false, false, false, null, null, null, null)
}

/** Profile repository that keeps every request and the callback of the last one, to be completed by the test. */
open class FakeProfileRepository(var current: Profile? = null) : ProfileRepository {
    /**
     * Collects the requests from every kept call and from updatePersonPreferences, in call order.
     */
    val requests = mutableListOf<Any>()
    /**
     * Only the latest callback is kept, so a second request before an answer replaces the first.
     */
    var pending: ResultCallback<*>? = null
    /**
     * Returned as-is by updatePersonPreferences, starting as CallResult.Empty.
     */
    var personPreferencesResult: CallResult<UpdatedPersonPreferences> = CallResult.Empty
    var refreshResult: Profile? = null

    /**
     * Member lookups derive from current, so setProfile and clear change what they return.
     */
    override fun getMembers(): List<Member> = current?.members.orEmpty()
    override fun getProfile(): Profile? = current
    override fun getProfileId(): String? = null
    override fun getLoggedInMember(): Member? = current?.members?.firstOrNull()

    override fun refreshProfile(callback: ResultCallback<Profile>) {
        // With no refreshResult set, the callback gets onNoConnection instead of a value.
        refreshResult?.let { callback.onValue(it) } ?: callback.onNoConnection()
    }

    /**
     * This suspend call answers at once with personPreferencesResult instead of keeping a
     * callback.
     */
    override suspend fun updatePersonPreferences(request: UpdatePersonPreferencesRequest): CallResult<UpdatedPersonPreferences> {
        requests += request
        return personPreferencesResult
    }

    override fun updateCommunicationPreferences(communicationPreferences: CommunicationPreferencesRequest, callback: ResultCallback<CommunicationPreferencesResponse>) = keep(communicationPreferences, callback)
    override fun updateEmailAddress(changeEmailAddressRequest: ChangeEmailAddressRequest, callback: ResultCallback<ChangeEmailAddressResponse>) = keep(changeEmailAddressRequest, callback)
    override fun updatePhoneNumber(phoneNumberRequest: EditPhoneNumberRequest, callback: ResultCallback<EditPhoneNumberResponse>) = keep(phoneNumberRequest, callback)
    override fun updateTextNumber(textNumberRequest: EditTextNumberRequest, callback: ResultCallback<EditTextNumberResponse>) = keep(textNumberRequest, callback)

    /**
     * A new flow is built on each read, so it holds current at that moment. Later setProfile calls
     * are not pushed to earlier collectors.
     */
    override val profileStateFlow: StateFlow<Profile?> get() = MutableStateFlow(current)
    override fun restoreState(bundle: Bundle?) {}
    override fun saveState(bundle: Bundle) {}
    /**
     * Unit is stored as the request, since this call takes no request object.
     */
    override fun fetchPersonPreferences(callback: ResultCallback<CommunicationPreferencesResponse>) = keep(Unit, callback)
    override fun setProfileId(profileId: String?) {}
    override fun saveProfileId(profileId: String) {}
    /**
     * Searches getMembers, so it sees only the current profile's members.
     */
    override fun getPreferredName(personNumber: String): PersonName? = getMember(personNumber)?.preferredName
    override fun getMember(personNumber: String): Member? = getMembers().firstOrNull { it.personNumber == personNumber }
    override fun setProfile(profile: Profile?) { current = profile }
    override fun clear() { current = null }
    override fun setDraveRioEligible(draveRioEligible: Boolean?) {}
    override fun hasUnlinkedMultipleCoverage(): Boolean = false
    override fun start() {}

    /**
     * Shared by every callback-based update: it records the request and replaces any pending
     * callback.
     */
    private fun keep(request: Any, callback: ResultCallback<*>) {
        requests += request
        pending = callback
    }

    /**
     * The value must match the type the pending callback expects, because the cast is unchecked.
     * With nothing pending, the cast of null throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> succeed(value: T) = (pending as ResultCallback<T>).onValue(value)

    /**
     * A call must be pending; otherwise !! throws.
     */
    fun <T> fail(error: ApiError) = pending!!.onError(error)

    fun <T> noConnection() = pending!!.onNoConnection()
}

/** Keeps a WhileSubscribed state flow collected on the main thread, and runs what is queued there. */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.collected(): kotlinx.coroutines.flow.StateFlow<T> {
    // The launched collector discards every value and serves only to count as a subscriber, which
    // keeps a WhileSubscribed upstream active.
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { collect {} }
    // Launching on Dispatchers.Main only queues the coroutine. Idling the main looper runs it, so
    // the subscription exists before the flow is returned.
    idleMain()
    return this
}

fun idleMain() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

/** A view interface whose calls are recorded by name (with arguments). */
class RecordingView<V : Any>(type: Class<V>) {
    val calls = mutableListOf<String>()

    // equals, hashCode and toString are answered by identity. The proxy can then sit in
    // collections or be printed without those calls being recorded as view calls.
    @Suppress("UNCHECKED_CAST")
    val proxy: V = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        when (method.name) {
            "equals" -> self === args?.get(0)
            "hashCode" -> System.identityHashCode(self)
            "toString" -> "RecordingView(${type.simpleName})"
            else -> {
                // Logged the same way as RecordedAnalytics: the bare name without arguments,
                // otherwise the name followed by the argument list.
                calls += if (args.isNullOrEmpty()) method.name else method.name + args.toList()
                // null is returned for every recorded call, which fits view methods returning
                // Unit.
                null
            }
        }
    } as V

    companion object {
        /**
         * The reified form lets a test write RecordingView.of<SomeView>() without passing the
         * class.
         */
        inline fun <reified V : Any> of() = RecordingView(V::class.java)
    }
}
