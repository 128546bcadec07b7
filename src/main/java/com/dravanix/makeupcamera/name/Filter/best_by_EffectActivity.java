package com.dravanix.makeupcamera.name.Filter;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.martin.filtercommom;

/**
 * Opened by best_by_FilterActivity.saveframe with request code 86. Reads the image saved at
 * filtercommom.path, leaves it in filtercommom.bitmap for the caller to reload, and finishes.
 */
public class best_by_EffectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filtercommom.getInstance().bitmap = BitmapFactory.decodeFile(filtercommom.getInstance().path);
        finish();
    }
}
