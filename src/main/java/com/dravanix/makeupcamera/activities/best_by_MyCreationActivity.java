/*
 * The screen loads its list once, in onCreate: it reads the folder, keeps image files by extension
 * and sorts them by modification time, newest first. The inner adapter and the click handler both
 * index that same list by grid position. A click decodes the chosen file to the screen width and
 * passes the bitmap and its path to the share screen through static fields on best_Glob. Images
 * saved while this screen stays open appear only when it is created again.
 */
package com.dravanix.makeupcamera.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.adapter.best_ResizeImage;
import com.dravanix.makeupcamera.adapter.best_by_Global;
import com.dravanix.makeupcamera.utils.best_Glob;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the images the filter screen saved in best_Glob.Edit_Folder_name, newest first. A tap
 * opens the image on the share screen.
 */
public class best_by_MyCreationActivity extends AppCompatActivity {

    /**
     * Only onCreate adds to this list, so grid positions and list indexes stay the same while the
     * screen lives.
     */
    private final List<File> listFiles = new ArrayList<File>();
    public Context myContex;
    private int thumbSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_activity_my_creation);
        myContex = best_by_MyCreationActivity.this;
        // This is the height of a thumbnail cell and also the width each thumbnail is decoded at,
        // for example 120 dp gives 360 px at density 3.0.
        thumbSize = best_by_Global.dpToPx(myContex, 120);

        File folder = new File(Environment.getExternalStorageDirectory(), best_Glob.Edit_Folder_name);
        // listFiles returns null when the folder does not exist yet.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // The name is lower-cased so that upper-case extensions such as ".JPG" also match.
                String name = file.getName().toLowerCase();
                // Directories and files of other types are skipped.
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    listFiles.add(file);
                }
            }
        }
        Collections.sort(listFiles, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // The arguments are swapped to sort newest first, so a file modified at time 2000
                // comes before one at 1000. Long.compare avoids the overflow that casting a
                // subtraction to int could cause.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });

        TextView txtEmpty = findViewById(R.id.txtMyCreationEmpty);
        // The empty message shows only when no image was found.
        txtEmpty.setVisibility(listFiles.isEmpty() ? View.VISIBLE : View.GONE);

        GridView gridCreation = findViewById(R.id.gridMyCreation);
        gridCreation.setAdapter(new CreationAdapter());
        gridCreation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = listFiles.get(position).getAbsolutePath();
                // The share screen reads finalBitmap and shareuri, so both must be set before it
                // starts. The bitmap is scaled to the display width, for example 1080 px.
                best_Glob.finalBitmap = new best_ResizeImage().getScaledBitamp(path, getResources().getDisplayMetrics().widthPixels);
                best_Glob.shareuri = path;
                startActivity(new Intent(myContex, best_by_ShareActivity.class));
            }
        });
    }

    class CreationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return listFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only this method creates the cells, and each one is an ImageView, so the cast of a
            // recycled view holds.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(myContex);
                // Layout and scale type are set only on new views, because recycled views keep
                // them.
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The file is decoded at thumbSize wide with its height taken from its shape, and
            // CENTER_CROP fills the cell.
            imageView.setImageBitmap(new best_ResizeImage().getScaledBitamp(listFiles.get(position).getAbsolutePath(), thumbSize));
            return imageView;
        }
    }
}
