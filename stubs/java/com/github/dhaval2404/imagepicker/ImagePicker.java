// Stand-in for Dhaval2404's ImagePicker (the real library is not served): builds and starts the
// system's "pick an image" intent for the caller's request code; the result comes back to the
// activity's onActivityResult with the chosen image's Uri in data.getData().
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private boolean crop;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Asks the picker to let the user crop; passed on as the gallery "crop" extra. */
        public Builder crop() {
            this.crop = true;
            return this;
        }

        /** The largest width and height the caller wants back; passed on as the gallery "outputX"/"outputY" extras. */
        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Opens the system image picker; the result arrives in onActivityResult(requestCode, ...). */
        public void start(int requestCode) {
            // No crop or resize happens here; the library crops and scales the image itself before
            // returning it.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (crop) {
                intent.putExtra("crop", "true");
            }
            if (maxWidth > 0 && maxHeight > 0) {
                intent.putExtra("outputX", maxWidth);
                intent.putExtra("outputY", maxHeight);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
