package app.idcard2

import app.core.mvp.StateHolder

/**
 * Base of the member ID card contact numbers presenter: holds the [MemberIdCardScreenView] and names the
 * screen's actions.
 */
abstract class BasePresenter : StateHolder<MemberIdCardScreenView>() {

    abstract fun fetchIdCard()

    abstract fun onCloseClicked()

    abstract fun onValvarexSpecialtyClicked()

    abstract fun onPhoneNumberRequested()

    abstract fun onMemberServiceClicked()

    abstract fun onTddClicked()

    override fun hideKeyboard() {}
}
