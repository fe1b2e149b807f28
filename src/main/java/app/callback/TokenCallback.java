package app.callback;

/**
 * Reports whether an image upload succeeded, along with the uploaded image's URL.
 */
public interface TokenCallback {
    void onImageUploaded(Boolean success, String imageUrl);
}
