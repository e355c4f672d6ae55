/*
 * Receives an approval's outcome: dismissed, succeeded, or failed with a message.
 */
package orders.ui;

public interface ApprovalListener {
    void onApproveDismissed();

    void onApproveSuccess();

    void showApproveError(String message);
}
