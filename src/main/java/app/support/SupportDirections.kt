package app.support

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R

abstract class SupportDirections {

    companion object {
        fun supportOptions(): NavDirections = ActionOnlyNavDirections(R.id.toSupportOptions)
    }
}
