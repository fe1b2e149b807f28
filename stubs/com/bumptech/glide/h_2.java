// Stand-in for Glide's BitmapPool under its shrunk name (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide;

public class h_2 {
}
