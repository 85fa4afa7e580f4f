/*
 * Shows one Delete button for a saved image. A tap deletes the file at path, has the hosting
 * GalleryActivity's adapter drop the row at position, then closes the sheet. The host must be a
 * GalleryActivity whose adapter is already built, or the cast fails.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

/**
 * A saved image's sheet: Delete removes the file and its row.
 */
public class BottomSheetDialog extends BottomSheetDialogFragment {
    private String path;
    private int position;

    public BottomSheetDialog(String path, int position) {
        this.path = path;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button delete = new Button(getContext());
        delete.setText(R.string.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new File(path).delete();
                ((GalleryActivity) getActivity()).adapter.delete(position);
                dismiss();
            }
        });
        // The button is the sheet's whole view, so a click on the fragment's getView() is the same
        // as tapping Delete.
        return delete;
    }
}
