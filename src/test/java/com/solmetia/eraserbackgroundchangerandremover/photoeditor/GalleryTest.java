/*
 * Robolectric tests for the gallery. open copies test images into the folder GalleryActivity reads
 * and starts the activity, then shown waits until the visible image rows have drawables. row and
 * color reach a row's ImageView and the top-left pixel of its bitmap. opensOwnImage checks that a
 * tap starts a view intent through the app's FileProvider, whose content decodes to that same
 * pixel. Position 0 is always the ad row and images follow it.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * This is the same folder GalleryActivity lists.
     */
    File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/BackgroundRemover");

    GalleryActivity open(String... folders) throws Exception {
        for (String folder : folders) {
            // The folder is made only when some source folder is given, so open() with no
            // arguments may leave it missing.
            saved.mkdirs();
            for (File image : new File(folder).listFiles()) {
                Files.copy(image.toPath(), new File(saved, image.getName()).toPath());
            }
        }
        return shown(Robolectric.buildActivity(GalleryActivity.class).setup().get());
    }

    /** Idles the main looper until Glide has filled each image row in turn. */
    GalleryActivity shown(GalleryActivity gallery) throws Exception {
        // c walks the rows in order and advances only once row c is done; it gives up after 300
        // tries of 10 ms (about 3 s) and returns anyway.
        for (int i = 0, c = 0; i < 300 && c < gallery.grid.getChildCount(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            View row = gallery.grid.getChildAt(c);
            // The ad row is not an ImageView, so it counts as done at once.
            c += row instanceof ImageView && ((ImageView) row).getDrawable() == null ? 0 : 1;
        }
        return gallery;
    }

    ImageView row(GalleryActivity gallery, int position) {
        // The position must already be laid out, or the view holder lookup returns null.
        return (ImageView) gallery.grid.findViewHolderForAdapterPosition(position).itemView;
    }

    int color(GalleryActivity gallery, int position) {
        // This assumes the row shows a BitmapDrawable.
        return ((BitmapDrawable) row(gallery, position).getDrawable()).getBitmap().getPixel(0, 0);
    }

    void opensOwnImage(GalleryActivity gallery, int position) throws Exception {
        row(gallery, position).performClick();
        // getNextStartedActivity consumes the intent, so each call checks only the latest tap.
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, intent.getFlags());
        assertEquals("com.solmetia.eraserbackgroundchangerandremover.photoeditor.provider", intent.getData().getAuthority());
        // The pixel read back through the content URI must match the one on screen, proving the
        // row opens its own file.
        assertEquals(color(gallery, position), BitmapFactory.decodeStream(gallery.getContentResolver().openInputStream(intent.getData())).getPixel(0, 0));
    }

    @Test
    public void showsAnAdRowAndTheSavedImages() throws Exception {
        // With no images there are zero rows, not even an ad.
        assertEquals(0, open().adapter.getItemCount());
        GalleryActivity gallery = open("src/test/images");
        assertEquals("Ad", ((NativeExpressAdView) gallery.grid.getChildAt(0)).getText());
        // Positions 1 to 3 are the three images. Summing their colours makes the check independent
        // of the order in which File.list returns names.
        assertEquals(Color.RED + Color.GREEN + Color.BLUE, color(gallery, 1) + color(gallery, 2) + color(gallery, 3));
    }

    // One test: FileProvider keeps the first test's storage folder.
    @Test
    public void tapOpensTheImageAndItsSheetDeletesItOnly() throws Exception {
        GalleryActivity gallery = open("src/test/images");
        // A long click on position 2 opens the sheet under the tag looked up below.
        row(gallery, 2).performLongClick();
        shadowOf(getMainLooper()).idle();
        gallery.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet").getView().performClick();
        // This waits for the grid to rebind after the row is removed.
        shown(gallery);
        // Three files become two, and the rows become the ad plus two images.
        assertEquals(2, saved.list().length);
        assertEquals(3, gallery.adapter.getItemCount());
        // Both remaining rows still open their own image, so the removal did not shift the paths.
        opensOwnImage(gallery, 1);
        opensOwnImage(gallery, 2);
    }
}
