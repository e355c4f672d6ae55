/*
 * Contract for a tabbed order list with progress, empty and error states; setOrders is typed to a
 * list of CancelOrderReason, and a single order is opened by its number.
 */
package orders.ui;

import com.fentero.core.data.local.order.CancelOrderReason;
import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.profile.Member;

import java.util.List;

public interface OrderListView {
    void hideList();

    void hideProgress();

    void openOrder(String orderNumber);

    void refreshOrders();

    void selectTab(int index);

    void setOrders(List<CancelOrderReason> orders);

    void showError();

    void showList();

    void showOrderEmpty();

    void showOrderFor(OrderDetails details, Member member);

    void showOrderMessage(String message);

    void showProgress();
}
