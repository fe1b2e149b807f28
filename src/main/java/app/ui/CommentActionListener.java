/*
 * Handles the user's pick from a PAlert menu for one comment. Unless "Cancel" was picked, it
 * either removes the comment from the screen and sends a delete request, or sends a report request
 * and thanks the user. The adapter supplies the context, the ProfileApi client and callbacks it
 * shares with other listeners, and the alert. Requests are enqueued asynchronously, so the local
 * lists change before the server answers.
 */
package app.ui;

import okhttp3.Request;

import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.model.Comment;
import com.pelvidor.app.plugin.PAlert;

import app.callback.ProfileApi;
import listeners.ChangeCallback;
import okhttp3.OkHttpClient;
import app.callback.RequestCallback;
import okhttp3.internal.Util;
import app.identity.AppSession;

public final class CommentActionListener implements PAlert.OnItemSelected {
    /**
     * Only the value 0 is handled specially in OnItemSelected; every other value takes the report
     * branch.
     */
    public final int action;
    public final CommentAdapter adapter;
    public final Comment comment;

    public CommentActionListener(CommentAdapter adapter, Comment comment, int action) {
        this.action = action;
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void OnItemSelected(String selected) {

        // action 0 deletes the comment, any other action reports it
        switch (this.action) {

            case 0:

                // Any label other than "Cancel" counts as confirmation, so a menu with several
                // other options would delete on each of them.
                if (!selected.equals("Cancel")) {

                    // The row is removed at once, before the request is even built, so the list
                    // does not wait on the server.
                    adapter.items.remove(comment);
                    // The screen's list goes too, or the next post or page would bring it back.
                    ((CommentActivity) adapter.context).comments.remove(comment);
                    adapter.notifyDataSetChanged();

                    ProfileApi helper = adapter.helper;
                    // A fresh ChangeCallback is set before the request is sent, and it uses the
                    // same code 18 that is passed to RequestCallback below.
                    helper.callbacks.uncommentCallback = new ChangeCallback(18);

                    String commentID = comment.get_id();
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://backend.example/api/profile/uncomment/" + commentID);
                    String token = AppSession.getStoredToken(adapter.context);
                    builder.header("Authorization", token);
                    // DELETE is sent with OkHttp's shared empty body.
                    builder.method("DELETE", Util.EMPTY_REQUEST);
                    Request request = builder.build();
                    OkHttpClient client = helper.client;
                    client.newCall(request).enqueue(new RequestCallback(helper, 18));

                }

                break;

            default:

                if (!selected.equals("Cancel")) {

                    String commentID = comment.get_id();
                    ProfileApi helper = adapter.helper;
                    Request.Builder builder = new Request.Builder();
                    builder.url("https://backend.example/api/profile/comment/report/" + commentID);
                    String token = AppSession.getStoredToken(adapter.context);
                    builder.header("Authorization", token);
                    // No method is set, so OkHttp's builder sends the report as a GET.
                    Request request = builder.build();
                    OkHttpClient client = helper.client;
                    client.newCall(request).enqueue(new RequestCallback(helper, 22));

                    // The thank-you message is shown as soon as the request is enqueued, not when
                    // the server replies.
                    adapter.alert.show("Thanks", "We have received your report.");

                }

        }

    }

}
