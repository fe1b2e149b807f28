/*
 * Handles taps on a comment row, chosen by the action code. Code 0 opens the commenter's profile,
 * and any other value shows a confirm dialog. The dialog offers deletion when the commenter is the
 * stored profile and reporting otherwise, passing a CommentActionListener with code 0 or 1.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvidor.app.activity.UserActivity;
import com.pelvidor.app.model.Comment;
import com.pelvidor.app.plugin.PAlert;

import app.identity.AppSession;

public final class CommentClickListener implements View.OnClickListener
{
	final public CommentAdapter adapter;
	final public Comment comment;
	final public int action;

	public CommentClickListener( final CommentAdapter adapter,final Comment comment,final int action ){
		this.action = action;
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick( View v ){
		switch( this.action ){
		case 0:{
			// Opens the profile of the commenter.
			Context context = adapter.context;
			Intent intent = new Intent( context,UserActivity.class );
			intent.putExtra( "profile",comment.getProfile() );
			context.startActivity( intent );
			return;
		}
		default:{
			// Own comments can be deleted, the others reported.
			boolean own = comment.getProfile().get_id().equals(
				AppSession.getStoredProfile( adapter.context ).get_id() );
			PAlert alert = adapter.alert;
			String message;
			String confirm;
			if( own ){
				// The handler is set on the adapter's shared alert before it is shown, so it
				// replaces whatever handler an earlier row left there.
				alert.setOnItemSelected( new CommentActionListener( adapter,comment,0 ) );
				message = "Delete comment?";
				confirm = "Yes, Delete";
			}else{
				alert.setOnItemSelected( new CommentActionListener( adapter,comment,1 ) );
				message = "Report comment?";
				confirm = "Yes, Report";
			}
			alert.showSelector( "",message,confirm,"Cancel" );
			return;
		}
		}
	}
}
