/*
 * Stand-in for EasyImage, not the real thing: the gallery and camera picker is not rebuilt. Only the
 * members the app calls are here.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public final class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
