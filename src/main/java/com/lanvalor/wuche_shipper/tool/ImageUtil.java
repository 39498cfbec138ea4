/*
 * Saves bitmaps as JPEG files in an uploadImages folder under the app's files directory and
 * deletes files by path. Write errors are printed and not passed to the caller, who cannot tell
 * whether a save worked.
 */
package com.lanvalor.wuche_shipper.tool;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Temporary image files under filesDir/uploadImages/.
 */
public class ImageUtil {

    /** writes the bitmap as JPEG to filesDir/uploadImages/fileName */
    public static void saveBitmap(String fileName, Bitmap bitmap, Context context) {
        File dir = new File(context.getFilesDir(), "uploadImages");
        // mkdirs returns false when the folder already exists; if the folder can't be made,
        // opening the file throws and the exception is printed.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Quality 90 on the 0–100 scale; an existing file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A directory or a missing path returns false and nothing is deleted.
        return file.isFile() && file.delete();
    }
}
