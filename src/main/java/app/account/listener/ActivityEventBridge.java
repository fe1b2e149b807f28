/*
 * Adapts callbacks from several sources onto one stored target object, whose real type depends on
 * which constructor was used and which method is called. Account-list callbacks treat it as
 * MySocialAccountActivity, the scroll callbacks as UCropActivity, and sendPacket as a socket.io
 * Manager. The target is final and set once by each constructor; its type is checked only by the
 * cast at each use. The no-argument constructor instead wraps an OkHttp connection pool.
 */
package app.account.listener;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.recyclerview.widget.AccountMemberCallbacks;

import app.background.TaskRunnable;
import app.callback.AccountListCallback;

import com.pelvidor.app.activity.account.MySocialAccountActivity;
import com.onesignal.u3_2;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageListener;
import com.yalantis.ucrop.view.widget.ScrollingListener;

import io.socket.client.Manager;
import io.socket.emitter.Emitter;
import io.socket.parser.Packet;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import u7.l_2;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class ActivityEventBridge implements AccountListCallback, ScrollingListener {
    public final Object target;

    public ActivityEventBridge() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // The pool keeps at most 5 idle connections, each kept alive for 5 minutes.
        this.target = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit);
    }

    /**
     * Only valid when target is a Manager (given to the Object constructor); otherwise the cast
     * fails.
     */
    public final void sendPacket(Packet packet) {
        Logger logger = l_2.y;
        Emitter emitter = (Manager) this.target;
        emitter.emit("packet", packet);
    }

    public ActivityEventBridge(u3_2 am) {
        this.target = am;
    }

    @Override
    public final void onFailure() {
        ((MySocialAccountActivity) target).runOnUiThread(
                new androidx.activity.UiThreadSteps(16, this)
        );
    }

    @Override
    public final void onAccountsLoaded(ArrayList arrayList) {
        ((MySocialAccountActivity) target).accounts = arrayList;
        ((MySocialAccountActivity) target).runOnUiThread(
                new TaskRunnable(this, 19, arrayList)
        );
    }

    public ActivityEventBridge(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onScroll(float delta) {
        // Each scroll event rotates the image by a step, so a drag adds up to a continuous
        // rotation.
        GestureCropImageView gestureCropImageView = ((UCropActivity) this.target).gestureCropImageView;
        // scroll distance scaled down to a rotation angle
        float angle = delta / 42.0f;
        RectF rectF = gestureCropImageView.cropRect;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        if (angle != 0.0f) {
            Matrix matrix = gestureCropImageView.currentImageMatrix;
            // The rotation is about the centre of the crop rect, so the image turns in place.
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            TransformImageListener listener = gestureCropImageView.transformImageListener;
            if (listener != null) {
                // The callback gets the total angle read back from the matrix after the rotation,
                // not this step's delta.
                float imageAngle = gestureCropImageView.getMatrixAngle(matrix);
                AccountMemberCallbacks rotateListener = (AccountMemberCallbacks) listener;
                rotateListener.onRotate(imageAngle);
            }
        }
    }

    @Override
    public final void onScrollEnd() {
        ((UCropActivity) this.target).gestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onScrollStart() {
        ((UCropActivity) this.target).gestureCropImageView.cancelAllAnimations();
    }
}
