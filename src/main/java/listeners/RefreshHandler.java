package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvidor.app.activity.CommentActivity;
import com.pelvidor.app.activity.LikeActivity;
import com.pelvidor.app.activity.ProfileViewActivity;

/**
 * Pull-to-refresh listeners of the paged lists in one class; kind picks the screen kept in owner,
 * which reloads its list from the first page.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object owner;

    /**
     * owner must be the screen that matches kind, or the cast in onRefresh throws.
     */
    public RefreshHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // Passing true reloads from the first page and replaces the list. Kinds other than 16 to
        // 18 do nothing.
        switch (kind) {
            case 16:
                ((CommentActivity) owner).loadComments(true);
                return;
            case 17:
                ((LikeActivity) owner).loadLikes(true);
                return;
            case 18:
                ((ProfileViewActivity) owner).loadProfiles(true);
                return;
        }
    }
}
