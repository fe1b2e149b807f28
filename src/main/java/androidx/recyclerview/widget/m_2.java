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
 * Scroll listeners of the paged lists in one class; kind picks the screen's list and i is the
 * screen. When a list is scrolled down to its end, the owner loads its next page.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object i;

    public m_2(int kind, Object owner) {
        this.kind = kind;
        this.i = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 1: the chat list is laid out reversed, so its end (the older messages) is at the top.
        if (kind == 1) {
            if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                ((ChatActivity) i).loadChats(false);
            }
            return;
        }
        // Only a downward scroll that reached the end asks for more.
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (kind) {
            case 2:
                ((ChatUserActivity) i).loadChatUsers(false);
                return;
            case 3:
                ((CommentActivity) i).loadComments(false);
                return;
            case 4:
                ((LikeActivity) i).loadLikes(false);
                return;
            case 5:
                ((ProfileViewActivity) i).loadProfiles(false);
                return;
            case 6:
                ((SocialAccountRequestFragment) i).loadRequests(false);
                return;
            case 7:
                ((MembersFragment) i).loadMembers(false);
                return;
            case 8:
                ((FilteredMembersFragment) i).loadMembers(false);
                return;
        }
    }
}
