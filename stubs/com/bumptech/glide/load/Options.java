// Stand-in for Glide's Options (Glide is not served here): only the type the merged classes name.
package com.bumptech.glide.load;

public class Options {
}
