/*
 * On a long press, shows a delete confirmation built on the adapter's activity. A PurchaseCallback
 * holding the adapter, profile and row position handles the chosen option.
 */
package app.ui;

import android.view.View;

import app.transport.runtime.PurchaseCallback;

import com.pelvidor.app.model.Profile;
import com.pelvidor.app.plugin.PAlert;

public final class ChatUserLongClickListener implements View.OnLongClickListener
{
	final public ChatUserAdapter adapter;
	final public Profile profile;
	final public int position;

	public ChatUserLongClickListener( final ChatUserAdapter adapter,final Profile profile,final int position ){
		this.adapter = adapter;
		this.profile = profile;
		this.position = position;
	}

	@Override
	public boolean onLongClick( View v ){
		PAlert palert = new PAlert( adapter.activity );
		palert.setOnItemSelected(
			new PurchaseCallback(
				adapter,
				profile,
				position
			)
		);
		palert.showSelector( "Delete Chat",
								 "Are you sure you want to delete this Chat?",
								 "Delete Chat","Dismiss" );
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
