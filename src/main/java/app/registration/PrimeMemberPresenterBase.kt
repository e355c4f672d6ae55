/*
 * Declares the abstract contract for entering a prime member ID; the interactor must be assigned
 * first.
 */
package app.registration

import app.core.mvp.StateHolder

abstract class PrimeMemberPresenterBase : StateHolder<ScreenView>() {


    lateinit var interactor: ContactView

    abstract fun onPrimeMemberIdEntered(value: String)
    abstract fun onBack()
    abstract fun onNext()
    abstract fun onCancel()
    abstract fun onSkip()
}
