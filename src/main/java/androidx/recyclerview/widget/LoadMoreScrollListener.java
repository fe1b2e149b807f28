package androidx.recyclerview.widget;

import com.pelvidor.app.activity.ChatActivity;
import com.pelvidor.app.activity.ChatUserActivity;
import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.ProfileViewActivity;
import app.ui.social.FilteredMembersFragment;
import app.ui.social.MembersFragment;
import app.ui.social.SocialAccountRequestFragment;

/**
 * Scroll listeners of the paged lists in one class; kind picks the screen's list and owner is the
 * screen. When a list is scrolled down to its end, the owner loads its next page.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public LoadMoreScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 1: the chat list is laid out reversed, so its end (the older messages) is at the top.
        if (kind == 1) {
            // dy below 0 means the list moved toward its top. canScrollVertically(-1) being false
            // means the top is reached.
            if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                ((ChatActivity) owner).loadChats(false);
            }
            return;
        }
        // Only a downward scroll that reached the end asks for more.
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        // A kind with no case here does nothing.
        switch (kind) {
            case 2:
                ((ChatUserActivity) owner).loadChatUsers(false);
                return;
            case 3:
                ((CommentActivity) owner).loadComments(false);
                return;
            case 4:
                ((LikeActivity) owner).loadLikes(false);
                return;
            case 5:
                ((ProfileViewActivity) owner).loadProfiles(false);
                return;
            case 6:
                ((SocialAccountRequestFragment) owner).loadRequests(false);
                return;
            case 7:
                ((MembersFragment) owner).loadMembers(false);
                return;
            case 8:
                ((FilteredMembersFragment) owner).loadMembers(false);
                return;
        }
    }
}
