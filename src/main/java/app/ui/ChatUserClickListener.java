/*
 * Handles a tap on a conversation row. If the chat is unseen, it sends an authorized request
 * through the adapter's shared HTTP client and marks the chat seen locally. It then hides the
 * row's new marker and starts ChatActivity with the other profile.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import okhttp3.Request;

import app.callback.ProfileApi;
import app.callback.ProfileCallback;
import okhttp3.OkHttpClient;
import app.identity.AppSession;

import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.model.ChatUser;
import com.pelvidor.app.model.Profile;

public final class ChatUserClickListener implements View.OnClickListener
{
	final public ChatUserAdapter adapter;
	final public ChatUser user;
	final public Profile profile;
	final public ChatUserViewHolder holder;

	public ChatUserClickListener( final ChatUserAdapter adapter,final ChatUser user,final Profile profile,final ChatUserViewHolder holder ){
		this.adapter = adapter;
		this.user = user;
		this.profile = profile;
		this.holder = holder;
	}

	@Override
	public void onClick( final View view ){
		Context context = adapter.context;
		if( !user.isSeen() ){
			// Tells the server that this chat was seen.
			String profileId = profile.get_id();
			ProfileApi helper = adapter.helper;
			Request.Builder builder = new Request.Builder();
			builder.url( "https://chat-api.example/api/chat_user/see?profileId="+profileId );
			builder.header( "Authorization",AppSession.getStoredToken( context ) );
			Request request = builder.build();
			OkHttpClient client = helper.client;
			// enqueue runs the request asynchronously. The local seen flag is set at once, without
			// waiting for the response.
			client.newCall( request ).enqueue( new ProfileCallback( helper,3 ) );
			user.setSeen( true );
		}

		holder.newView.setVisibility( View.GONE );

		Intent intent = new Intent( context,ChatActivity.class );
		intent.putExtra( "profile",profile );
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
		// Activity.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		context.startActivity( intent );
	}
}
