/*
 * Listener for user lists: loaded users with a completion flag, or failure.
 */
package app.callback;

import java.util.ArrayList;

public interface UserListCallback {
    void onUsersLoaded(ArrayList userList, boolean completed);

    void onFailure();
}
