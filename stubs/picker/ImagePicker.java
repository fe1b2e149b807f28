// Stand-in for the Dhaval2404 ImagePicker builder: asks the device for an image; crop and size limits are only kept.
package picker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public final Activity activity;
    public float cropX;
    public float cropY;
    public boolean crop;
    public long maxSize;
    public int maxWidth;
    public int maxHeight;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** The picked image comes back to the activity's onActivityResult as the result's data Uri. */
    public void start(int requestCode) {
        // Crop and size fields are ignored here, whereas the real picker applies them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
