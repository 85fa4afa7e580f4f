/*
 * Runs GalleryTest's open on the folder named by the images system property. It then draws the
 * activity's decor view into an ARGB bitmap and writes it as PNG to target/gallery.png. Being a
 * subclass, it also runs GalleryTest's tests.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.FileOutputStream;

/** The start on Robolectric: the gallery on the images of -Dimages, as target/gallery.png. */
public class Start extends GalleryTest {
    @Test
    public void start() throws Exception {
        // Without -Dimages the folder is null and new File throws a NullPointerException.
        View screen = open(System.getProperty("images")).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/gallery.png"));
    }
}
