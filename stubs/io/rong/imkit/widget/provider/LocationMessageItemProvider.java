// Stand-in for io.rong.imkit.widget.provider.LocationMessageItemProvider of the RongCloud IMKit 2.x SDK: the
// kit's row for LocationMessage: the place name over the map snapshot, built in code; a tap opens the
// location in a map app (geo: URI).
package io.rong.imkit.widget.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.message.LocationMessage;

@ProviderTag(messageContent = LocationMessage.class)
public class LocationMessageItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {

    private static final class Holder {
        TextView poi;
        AsyncImageView img;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Holder h = new Holder();
        h.poi = new TextView(context);
        h.poi.setPadding((int) (8 * d), (int) (4 * d), (int) (8 * d), (int) (4 * d));
        root.addView(h.poi);
        h.img = new AsyncImageView(context);
        h.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(h.img, new LinearLayout.LayoutParams((int) (180 * d), (int) (100 * d)));
        root.setTag(h);
        return root;
    }

    @Override
    public void bindView(View v, int position, LocationMessage content, UIMessage message) {
        Holder h = (Holder) v.getTag();
        h.poi.setText(content.getPoi());
        h.img.setResource(content.getImgUri());
    }

    @Override
    public Spannable getContentSummary(LocationMessage data) { return new SpannableString("[位置]"); }

    @Override
    public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
        Uri geo = Uri.parse("geo:" + content.getLat() + "," + content.getLng() + "?q=" + content.getLat() + "," + content.getLng()
                + (content.getPoi() == null ? "" : "(" + Uri.encode(content.getPoi()) + ")"));
        Intent intent = new Intent(Intent.ACTION_VIEW, geo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
