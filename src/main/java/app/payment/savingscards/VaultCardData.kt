package app.payment.savingscards

/** The encrypted card fields from the vault: card number, security code and the key status. */
data class VaultCardData(
    val cardNumber: String,
    val cvv: String,
    val keyStatus: String
)
