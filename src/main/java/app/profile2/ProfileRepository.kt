package app.profile2

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile

/**
 * The signed-in member's profile, as ProfileRepositoryImpl keeps it. Only the members the
 * callers built so far use are declared.
 */
interface ProfileRepository {
    fun getMembers(): List<Member>

    fun getProfile(): Profile?
}
