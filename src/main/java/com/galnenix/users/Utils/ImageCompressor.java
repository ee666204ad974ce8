/*
 * Shrinks an image file in place. A bounds-only decode reads its pixel size, and a loop picks a
 * power-of-two sample factor. The image is then decoded at that factor and written back over the
 * same file as PNG. compressImage returns that file, or null if any step throws, because the catch
 * leaves result unset.
 */
package com.galnenix.users.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageCompressor {

    File file ;

    public ImageCompressor(Context context, File file){
        this.file=file;
    }

    public File compressImage() {
        File result = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream( file );
            BitmapFactory.decodeStream( inputStream, null, options );
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 65;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while both halved sides stay at least 65. For example, 1000x800 gives
            // 500/400, 250/200 and 125/100, and then 1000/8/2 = 62 stops it at scale 8.
            while (options.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    options.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            inputStream = new FileInputStream( file );
            Bitmap selectedBitmap = BitmapFactory.decodeStream( inputStream, null, options2 );
            inputStream.close();

            // The output is the input file itself, so the original image is overwritten by the
            // decoded, downsampled one.
            File outputFile = file;
            outputFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream( outputFile );
            selectedBitmap.compress( Bitmap.CompressFormat.PNG, 100, outputStream );
            outputStream.close();
            result = outputFile;

        } catch (Exception e) {

        }

        return result;

    }

}
