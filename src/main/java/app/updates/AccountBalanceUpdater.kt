/*
 * Turns each emitted balance result into an optional balance and hands it to the injected
 * callback. Only a Value whose accountBalance passes isGreaterThan(BigDecimal.ZERO) is kept. An
 * empty option, a Done, a Failure or a balance that fails the check all reach the callback as
 * None, so the receiver is also told when to clear.
 */
package app.updates

import app.core.error.Outcome
import app.result.None
import app.result.Option
import app.result.Some
import app.ui.text.isGreaterThan
import com.fentero.core.data.remote.account.AccountBalance
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class AccountBalanceUpdater(private val updateAccountBalance: (Option<AccountBalance>) -> Unit) :
    FlowCollector<Option<Outcome<AccountBalance>>> {

    override suspend fun emit(value: Option<Outcome<AccountBalance>>) = update(value)

    private fun update(option: Option<Outcome<AccountBalance>>) {
        updateAccountBalance(option.flatMap(::mapResult))
    }

    companion object {
        private fun mapResult(result: Outcome<AccountBalance>): Option<AccountBalance> {
            return when (result) {
                is Outcome.Value -> {
                    if (result.value.accountBalance.isGreaterThan(BigDecimal.ZERO)) {
                        Some(result.value)
                    } else {
                        None
                    }
                }

                is Outcome.Done, is Outcome.Failure -> None
            }
        }
    }
}
