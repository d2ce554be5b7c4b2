/*
 * Shows remote images in views without blocking the caller. A hit in the in-memory map is set at
 * once; a miss starts a thread that reads a file named after the url, downloading it first if
 * needed. Every thread writes into the shared map, and the bitmap reaches the view through the
 * activity's UI thread.
 */
package com.brirevex.android.pronosticos.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images off the UI thread: from memory, then from the file that ImageTools.getBitmap reads,
 * then from the network, saving the download to that file. The bitmap is set on the UI thread only
 * while the view's tag still equals the url; a failed download leaves the view as it was.
 */
public class ImageManager {

    private static final String TAG = "Pimpolla-ImageManager";
    /**
     * Synchronized because download threads write it while the caller reads it; nothing here ever
     * removes an entry.
     */
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    private ImageTools imageTools;

    public ImageManager(Context context) {
      imageTools = new ImageTools(context);
    }

    public void displayImage(final String url, final Activity activity, final ImageView imageView) {
      Bitmap cached = cache.get(url);
      if (cached != null) {
        imageView.setImageBitmap(cached);
        return;
      }

      // One thread per miss: two calls for the same url made before either finishes both download.
      new Thread() {
        public void run() {
          final Bitmap bitmap = getBitmap(url);
          if (bitmap == null)
            return;
          cache.put(url, bitmap);
          activity.runOnUiThread(new Runnable() {
            public void run() {
              // The view may have been given another url while this one loaded; the bitmap then
              // stays only in the map. The caller must set the tag to the url for the image to
              // show.
              if (url.equals(imageView.getTag()))
                imageView.setImageBitmap(bitmap);
            }
          });
        }
      }.start();
    }

    // Downloads into the folder and file name that ImageTools.getBitmap reads, then reads it through that
    private Bitmap getBitmap(String url) {
      File dir = imageTools.getCacheDir();
      // The file name is the url's last path segment, so ".../a/b.png" maps to "b.png", and two
      // urls ending alike share one file.
      File f = new File(dir, url.substring(url.lastIndexOf("/") + 1));
      if (!f.exists()) {
        File tmp = null;
        try {
          // createTempFile needs the folder to exist first.
          dir.mkdirs();
          // a file of its own for each download: one url may load into several views at once
          tmp = File.createTempFile(f.getName(), ".part", dir);
          InputStream in = new URL(url).openStream();
          OutputStream out = new FileOutputStream(tmp);
          byte[] buffer = new byte[4096];
          int n;
          while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
          out.close();
          in.close();
          if (!tmp.renameTo(f))
            return null;
        } catch (Exception e) {
          Log.d(TAG, "no image from " + url, e);
          if (tmp != null)
            tmp.delete();
          return null;
        }
      }
      return imageTools.getBitmap(url);
    }
}
