// Stand-in for uCrop's TransformImageView.TransformImageListener under its shrunk name.
package q7;

public interface g_2 {
}
