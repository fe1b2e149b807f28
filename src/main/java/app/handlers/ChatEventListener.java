package app.handlers;

import com.pelvidor.app.activity.ChatActivity;

import app.background.TaskRunnable;
import io.socket.emitter.Emitter;

// Socket event listeners of the chat screen; received events are posted to the UI thread
public final class ChatEventListener implements Emitter.Listener {

    /**
     * Index 0 (authenticated) subscribes the chat listener afresh; any other index forwards the event's
     * arguments.
     */
    public final int index;
    public final ChatActivity activity;

    @Override
    public final void call(final Object... args) {
        switch (index) {
            case 0:
                activity.socket.off("chat", activity.chatListener);
                activity.socket.on("chat", activity.chatListener);
                break;
            default:
                // Socket events arrive on a background thread, so the UI work runs through
                // runOnUiThread; 5 selects the handler in TaskRunnable.
                activity.runOnUiThread(new TaskRunnable(this, 5, args));
        }
    }

    public ChatEventListener(ChatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
