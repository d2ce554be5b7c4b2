/*
 * Loads a flag bitmap from a local cache folder, keyed by the last path segment of its URL. It
 * reads only what is already on disk.
 */
package com.brirevex.android.pronosticos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageTools {

    private Context context;

    public ImageTools(Context context) {
      this.context = context;
    }

    public Bitmap getBitmap(String url) {
      // For "a/b/flag.png" the name is "flag.png". With no slash, lastIndexOf gives -1 and the
      // whole string is used. decodeFile returns null when the file is absent or cannot be
      // decoded.
      String filename = url.substring(url.lastIndexOf("/") + 1);
      File f = new File(getCacheDir(), filename);
      
      return BitmapFactory.decodeFile(f.getPath());
    }

    // Uses the folder on external storage when mounted, otherwise the app cache dir
    File getCacheDir() {
      File cacheDir;
      if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
        File sdDir = android.os.Environment.getExternalStorageDirectory();
        cacheDir = new File (sdDir, "data/brirevex");
      }else
        cacheDir = context.getCacheDir();
      return cacheDir;
    }
}
