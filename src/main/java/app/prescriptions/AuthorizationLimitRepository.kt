package app.prescriptions

/**
 * The amounts a member can pick as a payment authorization limit.
 */
interface AuthorizationLimitRepository {
    val stepOptions: List<Int>
}
