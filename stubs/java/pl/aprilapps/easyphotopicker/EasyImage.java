/*
 * Stand-in for EasyImage, not the real thing: the gallery and camera picker is not rebuilt. Only the
 * members the app calls are here.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * openChooser starts an image-picking intent (ACTION_GET_CONTENT, image/*) for result with
 * REQUEST_CODE. handleActivityResult copies the returned content Uri into a file in the cache dir and
 * hands it to the callback as the one MediaFile. The builder's settings change nothing: one picture
 * is picked, and nothing is copied to the gallery.
 */
public class EasyImage {
    public static final int REQUEST_CODE = 0x3460;

    public void openChooser(Fragment fragment) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent resultIntent, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || resultIntent == null || resultIntent.getData() == null) {
            return;
        }
        try {
            File file = File.createTempFile("picked", ".jpg", activity.getCacheDir());
            try (InputStream in = activity.getContentResolver().openInputStream(resultIntent.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.GALLERY);
        } catch (IOException e) {
            // The real library hands this to onImagePickerError, which the app does not override.
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder allowMultiple(boolean allowMultiple) {
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copyImagesToPublicGalleryFolder) {
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            return this;
        }

        public EasyImage build() {
            return new EasyImage();
        }
    }
}
