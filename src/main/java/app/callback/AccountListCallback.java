/*
 * Listener for account-list loads: parsed accounts on success, or failure.
 */
package app.callback;

import java.util.ArrayList;

public interface AccountListCallback {
    void onFailure();

    void onAccountsLoaded(ArrayList accountList);
}
