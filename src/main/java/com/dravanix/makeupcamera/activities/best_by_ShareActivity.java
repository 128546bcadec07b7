/*
 * onCreate shows the bitmap the previous screen prepared and gives the Share button a handler that
 * builds an ACTION_SEND intent. Callers must set best_Glob.finalBitmap and best_Glob.shareuri
 * before starting this screen.
 */
package com.dravanix.makeupcamera.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.utils.best_Glob;

import java.io.File;

/**
 * Shows best_Glob.finalBitmap; Share sends the file at best_Glob.shareuri through the system
 * chooser.
 */
public class best_by_ShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_activity_share);

        ImageView imgShare = findViewById(R.id.imgShare);
        imgShare.setImageBitmap(best_Glob.finalBitmap);

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The general image type covers both JPEG and PNG files.
                share.setType("image/*");
                // shareuri is read when the button is tapped, not when the screen is created.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(best_Glob.shareuri)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
