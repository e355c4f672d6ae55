/*
 * Source of the member ID card: callers register or remove result callbacks and read the current
 * card, which may be null.
 */
package app.idcard2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentero.core.data.local.idcard.IdCard;

import app.callbacks.ResultCallback;

public interface IdCardProvider {
    void addListener(@NonNull ResultCallback<IdCard> resultCallback);

    void removeListener(@NonNull ResultCallback<String> resultCallback);

    @Nullable
    IdCard getIdCard();
}
