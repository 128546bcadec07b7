/*
 * Supplies grid or list rows that each preview one photo filter. getView decodes the row's
 * thumbnail from the model's drawable resource id, picks a filter and a label by position, and
 * shows either the plain thumbnail (position 0) or a filtered copy. The fields filter,
 * filteredImage and setOriginalImage are working state shared by every getView call rather than
 * data kept per row. setSelectedItem only records which row gets the accent background; rows
 * change when getView next redraws them.
 */
package com.dravanix.makeupcamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravanix.makeupcamera.R;
import com.dravanix.makeupcamera.model.best_by_FrameModel;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

public class best_EffectAdapter2 extends BaseAdapter {
    Context context;
    ArrayList<best_by_FrameModel> effects;
    private LayoutInflater inflater;

    /**
     * Labels indexed by list position; their order must match the switch in getView, so position 3
     * shows "Lime" beside the lime filter. The 17 entries cover positions 0 to 16.
     */
    public String[] name = new String[]{"Original", "Mess", "Struck", "Lime", "Whisper", "Amazon", "Adele", "Cruz",  "Metro", "Audrey", "Rise",  "Mars",  "April",  "Haan",  "Old",  "Clarendon", "StarLit"};
    /**
     * Set true only for position 0 and cleared right after use, so it marks the unfiltered case
     * for a single getView call.
     */
    private boolean setOriginalImage = false;


    private Bitmap filteredImage;

    /**
     * Overwritten by each getView call for positions 1 to 16 with the filter for that row, not
     * cached per position.
     */
    private Filter filter;
    /**
     * Row drawn with the accent background; it starts at 0, so the first row is highlighted until
     * setSelectedItem is called.
     */
    private int selectedpos;

    public best_EffectAdapter2( Context context, ArrayList<best_by_FrameModel> effects) {

        this.context = context;
        this.effects = effects;
        inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the model list, while labels and filters are fixed to positions 0
        // to 16.
        return effects.size();
    }

    @Override
    public Object getItem(int position) {
        return effects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A recycled row is reused as is; the image, label and background are all set again below,
        // so nothing from its old position remains.
        if (view == null)
            view = inflater.inflate(R.layout.best_effect_item, null);
        ImageView img = view.findViewById(R.id.img_theme);
        TextView txt_name = view.findViewById(R.id.txt_name);
        LinearLayout layLinear = view.findViewById(R.id.layLinear);


        // getEffect_thumb is treated as a drawable resource id, and the bitmap is decoded again on
        // every call.
        Bitmap thumbnail = BitmapFactory.decodeResource(context.getResources(), effects.get(position).getEffect_thumb());
        filteredImage = thumbnail.copy(Bitmap.Config.ARGB_8888, true);

        img.setImageBitmap(thumbnail);
            // Position alone chooses the filter and label, so the model list must be ordered to
            // match the name array.
            switch (position) {
                case 0:
                    setOriginalImage = true;
                    txt_name.setText(name[0]);
                    break;
                case 1:
                    filter = FilterPack.getBlueMessFilter(context);
                    txt_name.setText(name[1]);
                    break;
                case 2:
                    filter = FilterPack.getAweStruckVibeFilter(context);
                    txt_name.setText(name[2]);
                    break;
                case 3:
                    filter = FilterPack.getLimeStutterFilter(context);
                    txt_name.setText(name[3]);
                    break;
                case 4:
                    filter = FilterPack.getNightWhisperFilter(context);
                    txt_name.setText(name[4]);
                    break;
                case 5:
                    filter = FilterPack.getAmazonFilter(context);
                    txt_name.setText(name[5]);
                    break;
                case 6:
                    filter = FilterPack.getAdeleFilter(context);
                    txt_name.setText(name[6]);
                    break;
                case 7:
                    filter = FilterPack.getCruzFilter(context);
                    txt_name.setText(name[7]);
                    break;

                case 8:
                    filter = FilterPack.getMetropolis(context);
                    txt_name.setText(name[8]);
                    break;
                case 9:
                    filter = FilterPack.getAudreyFilter(context);
                    txt_name.setText(name[9]);
                    break;
                case 10:
                    filter = FilterPack.getRiseFilter(context);
                    txt_name.setText(name[10]);
                    break;
                case 11:
                    filter = FilterPack.getMarsFilter(context);
                    txt_name.setText(name[11]);
                    break;
                case 12:
                    filter = FilterPack.getAprilFilter(context);
                    txt_name.setText(name[12]);
                    break;
                case 13:
                    filter = FilterPack.getHaanFilter(context);
                    txt_name.setText(name[13]);
                    break;
                case 14:
                    filter = FilterPack.getOldManFilter(context);
                    txt_name.setText(name[14]);
                    break;
                case 15:
                    filter = FilterPack.getClarendon(context);
                    txt_name.setText(name[15]);
                    break;
                case 16:
                    filter = FilterPack.getStarLitFilter(context);
                    txt_name.setText(name[16]);
                    break;
            }



        // Position 0 shows the decoded thumbnail; any other position shows the result of running
        // its filter over a mutable copy.
        if (setOriginalImage) {
            img.setImageBitmap(thumbnail);
            setOriginalImage = false;
        } else {
            // The filter gets a separate mutable ARGB_8888 copy, so thumbnail itself is never passed to
            // it.
            filteredImage = thumbnail.copy(Bitmap.Config.ARGB_8888, true);
            img.setImageBitmap(filter.processFilter(filteredImage));
        }


        // Both branches set the background, so a recycled row never keeps the highlight of the
        // position it showed before.
        if (position == selectedpos) {

            layLinear.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            layLinear.setBackgroundResource(0);
        }
        return view;
    }

    /**
     * Stores the position only; the new highlight appears when getView next draws the rows, for
     * example after the adapter's data is reported as changed.
     */
    public void setSelectedItem(int selectedpos) {
        this.selectedpos = selectedpos;
    }


}
