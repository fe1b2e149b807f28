// Stand-in for uCrop's TransformImageView.TransformImageListener.
package com.yalantis.ucrop.view;

public interface TransformImageListener {
}
