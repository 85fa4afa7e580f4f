/*
 * Reads the file names in Pictures/BackgroundRemover on external storage and turns them into rows:
 * an ad row (type 1) ahead of each group of four images (type 2). It shows the rows through
 * GridImageAdapter in a two-column RecyclerView. BottomSheetDialog reaches the adapter field to
 * remove a row.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved images in a grid, with an ad row before every four.
 */
public class GalleryActivity extends AppCompatActivity {
    RecyclerView grid;
    GridImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<imageDataModel> list = new ArrayList<>();
        // list() gives null when the folder is missing, and the loop condition then yields an
        // empty list: no ad row and no images.
        String[] names = new File(Environment.getExternalStorageDirectory() + "/Pictures/BackgroundRemover/").list();
        for (int i = 0; names != null && i < names.length; i++) {
            // Ads go before indexes 0, 4, 8 and so on, so five names give ad, four images, ad, one
            // image: seven rows.
            if (i % 4 == 0) {
                list.add(new imageDataModel(1, null));
            }
            // Only the bare file name is stored, not the full path.
            list.add(new imageDataModel(2, names[i]));
        }
        adapter = new GridImageAdapter(this, list);
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);
        setContentView(grid);
    }
}
