/*
 * Handles taps on the comment screen: code 0 goes back, and any other code posts the typed
 * comment. Posting first adds the comment to the top of the local list and refreshes the adapter,
 * so it shows before the server answers. It then sends a form POST to the profile's comment
 * endpoint through the activity's shared ProfileApi client. Last, it clears the input.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import app.callback.ProfileApi;
import listeners.ChangeCallback;
import app.callback.RequestCallback;
import app.identity.AppSession;
import app.ui.CommentAdapter;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.model.Comment;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class CommentClickListener implements View.OnClickListener
{
    public final int action;
    public final CommentActivity activity;

    public CommentClickListener(CommentActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // Input that is empty or only whitespace is ignored: nothing is added, nothing is
                // sent and the field is left as it is.
                if (!activity.commentInput.getText().toString().trim().equals(""))
                {
                    Comment comment = new Comment();
                    comment.setComment(activity.commentInput.getText().toString().trim());
                    comment.setProfile(AppSession.getStoredProfile(activity.getApplicationContext()));
                    comment.setCreatedAt(new Date().getTime());
                    // Index 0 puts the new comment first, matching a newest-first list.
                    activity.comments.add(0, comment);
                    CommentAdapter adapter = activity.commentAdapter;
                    // The instanceof test is false when commentAdapter is null, so a missing
                    // adapter skips the refresh without throwing.
                    if (adapter instanceof CommentAdapter)
                    {
                        ArrayList comments = activity.comments;
                        // The adapter gets a copy of activity.comments: its existing list is
                        // refilled, or a new list is made if it has none.
                        if (adapter.items != null)
                        {
                            adapter.items.clear();
                            adapter.items.addAll(comments);
                        }
                        else
                            adapter.items = new ArrayList(comments);
                        adapter.notifyDataSetChanged();
                    }
                    ProfileApi api = activity.requestHelper;
                    // The success callback is set in the shared callbacks slot before the request
                    // is enqueued, so it is in place however fast the response comes.
                    api.callbacks.commentSuccessCallback = new ChangeCallback(12);
                    Context context = activity.getApplicationContext();
                    String text = activity.commentInput.getText().toString().trim();
                    String profileId = activity.profile.get_id();
                    // form body with a single "comment" field
                    ArrayList names = new ArrayList<>();
                    ArrayList values = new ArrayList<>();
                    // The field name and the comment text are each passed through d5.e_2.l with
                    // the same character set and flags, and the two lists are then paired by index
                    // in the FormBody.
                    names.add(d5.e_2.l("comment", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
                    values.add(d5.e_2.l(text, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
                    FormBody formBody = new FormBody(names, values);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://app-server.example/api/profile/comment/" + profileId);
                    requestBuilder.post(formBody);
                    requestBuilder.addHeader("Authorization", AppSession.getStoredToken(context));
                    Request request = requestBuilder.build();
                    OkHttpClient client = api.client;
                    // The call is asynchronous; RequestCallback receives the response on OkHttp's
                    // thread, not on the UI thread.
                    client.newCall(request).enqueue(new RequestCallback(api, 17));
                    // The input is cleared only after the text has been read into the request, so
                    // clearing it earlier would send an empty comment.
                    activity.commentInput.setText("");
                }
                break;
        }
    }
}
