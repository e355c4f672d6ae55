package orders

/**
 * The dialog the order-details screen shows over its content; None shows none.
 */
sealed interface OrderDialogState {
    data object None : OrderDialogState
    data object ReleasePrescriptionSuccess : OrderDialogState
    data object DeliverySchedulingError : OrderDialogState
}
