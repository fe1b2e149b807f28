// Stands in for AndroidAsync's FilePart (not served). The code lost the part's name; the upload sends it as "image".
package com.koushikdutta.async.http.body;

import java.io.File;

public class FilePart extends Part {
    public final String name = "image";
    public final File file;

    public FilePart(File file) {
        this.file = file;
    }
}
