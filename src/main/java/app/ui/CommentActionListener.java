package app.ui;

import androidx.appcompat.widget.w_2;

import com.pelvidor.app.model.Comment;
import com.pelvidor.app.plugin.PAlert;

import app.callback.ProfileApi;
import app.events.ChangeCallback;
import app.http.HttpClient;
import app.http.HttpRequestBuilder;
import app.httputil.HttpUtil;
import app.network.NetworkExecutor;
import app.session.AppSession;

public final class CommentActionListener implements PAlert.OnItemSelected {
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

        CommentAdapter adapter = this.adapter;
        Comment comment = this.comment;

        // action 0 deletes the comment, any other action reports it
        switch (this.action) {

            case 0:

                if (!selected.equals("Cancel")) {

                    adapter.items.remove(comment);
                    adapter.c();

                    ProfileApi helper = adapter.helper;
                    helper.callbacks.uncommentCallback = new ChangeCallback(18);

                    String commentID = comment.get_id();
                    HttpRequestBuilder builder = new HttpRequestBuilder();
                    builder.url("https://backend.example/api/profile/uncomment/" + commentID);
                    AppSession.getInstance();
                    String token = AppSession.getToken(adapter.context);
                    builder.header("Authorization", token);
                    builder.method("DELETE", HttpUtil.EMPTY_BODY);
                    w_2 request = builder.build();
                    HttpClient client = helper.client;
                    NetworkExecutor.enqueue(helper, 18, NetworkExecutor.newCall(client, client, request, false));

                }

                break;

            default:

                if (!selected.equals("Cancel")) {

                    String commentID = comment.get_id();
                    ProfileApi helper = adapter.helper;
                    HttpRequestBuilder builder = new HttpRequestBuilder();
                    builder.url("https://backend.example/api/profile/comment/report/" + commentID);
                    AppSession.getInstance();
                    String token = AppSession.getToken(adapter.context);
                    builder.header("Authorization", token);
                    w_2 request = builder.build();
                    HttpClient client = helper.client;
                    NetworkExecutor.enqueue(helper, 22, NetworkExecutor.newCall(client, client, request, false));

                    adapter.alert.show("Thanks", "We have received your report.");

                }

        }

    }

}
