/*
 * Shows a list of imageDataModel entries in a RecyclerView, with each entry's type picking its
 * row: type 1 rows hold a native express ad that loads on bind, and type 2 rows show an image file
 * from the BackgroundRemover folder under external storage. getItemViewType passes the type to
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder casts the holder
 * back using that same type, so the two switches must agree. A tap sends the image out through an
 * ACTION_VIEW intent with a content URI, and a long press opens a bottom sheet. delete shrinks the
 * shared list and refreshes the rows.
 */
package com.solmetia.eraserbackgroundchangerandremover.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;

public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private ArrayList<imageDataModel> dataModelArrayList;

    /**
     * Stores the given list itself rather than a copy, so delete also changes the caller's list.
     */
    public GridImageAdapter(Context ctx, ArrayList<imageDataModel> dataModelArrayList) {
        this.context = ctx;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        imageDataModel model = dataModelArrayList.get(position);
        if (model != null) {
            return model.getType();
        }
        return 0;
    }

    // View type 1 is a banner ad, view type 2 is a saved image
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2:
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View v = inflater.inflate(R.layout.image_gridview_field, parent, false);
                viewHolder = new ImageViewHolder(v);
                break;

            case 1:
                View v1 = inflater.inflate(R.layout.custom_layout_banner_ad, parent, false);
                viewHolder = new AdViewHolder(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder casts below are valid only because this switch uses the same type that chose
        // the holder in onCreateViewHolder.
        switch (dataModelArrayList.get(position).getType()) {
            case 1:
                // A fresh request is built on every bind, so a recycled ad row loads again each
                // time it is bound.
                AdRequest adRequest = new AdRequest.Builder().build();
                ((AdViewHolder) viewHolder).mAdView.loadAd(adRequest);
                break;
            case 2:
                // getPath is used as a name relative to the folder; for example, "a.png" gives
                // <external storage>/Pictures/BackgroundRemover/a.png.
                String uri = Environment.getExternalStorageDirectory().getPath() + "/Pictures/BackgroundRemover/" + dataModelArrayList.get(position).getPath();
                Glide.with(context)
                        .load(uri)
                        .into(((ImageViewHolder) viewHolder).imageView);
                ((ImageViewHolder) viewHolder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; delete's range-change notice
                        // rebinds later rows, so this index follows the shifted list.
                        File imageFile = new File(Environment.getExternalStorageDirectory() + "/Pictures/BackgroundRemover/" + dataModelArrayList.get(position).getPath());
                        // getUriForFile turns the file into a content URI under this authority and
                        // throws IllegalArgumentException if the file lies outside the provider's
                        // configured paths.
                        Uri fileUri = FileProvider.getUriForFile(context, "com.solmetia.eraserbackgroundchangerandremover.photoeditor.provider",
                                imageFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(fileUri, "image/*");
                        // setFlags replaces any existing flags and lets the receiving app read and
                        // write the URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                });
                ((ImageViewHolder) viewHolder).imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        BottomSheetDialog bottomSheet = new BottomSheetDialog(Environment.getExternalStorageDirectory() + "/Pictures/BackgroundRemover/" + dataModelArrayList.get(position).getPath(), position);
                        // The context passed to the constructor must be an AppCompatActivity, or
                        // this cast throws ClassCastException.
                        bottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "exampleBottomSheet");
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });

        }

    }


    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }


    /**
     * An out-of-range position makes remove throw before any notification; otherwise the removal
     * and range-change notices make later rows rebind with their new positions.
     */
    public void delete(int position) {
        dataModelArrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataModelArrayList.size());
    }

    /**
     * Looks up R.id.imagev once per inflated row, so each bind can skip findViewById.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;


        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imagev);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdView mAdView;
        FrameLayout frameLayout;


        public AdViewHolder(View itemView) {
            super(itemView);
            mAdView = itemView.findViewById(R.id.adView);

        }
    }
}
