// Stand-in for io.rong.imkit.emoticon.EmojiTab of the RongCloud IMKit 2.x SDK: the built-in emoji tab, a
// grid of Unicode emoji built in code whose last cell deletes; taps go to the listener set on it.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmojiTab implements IEmoticonTab {
    private static final String DELETE = "\u232B";
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F613, 0x1F614, 0x1F616,
            0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F44D, 0x1F44E,
            0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F494, 0x1F339, 0x1F381, 0x1F389, 0x1F382, 0x1F31F};

    private IEmojiItemClickListener listener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) { this.listener = listener; }

    /**
     * This stub gives the emoji tab no tab icon (it returns null), unlike IMKit, whose emoji tab
     * returns its own tab drawable.
     */
    @Override
    public Drawable obtainTabDrawable(Context context) { return null; }

    @Override
    public View obtainTabPager(Context context) {
        final List<String> cells = new ArrayList<>();
        for (int cp : CODE_POINTS) cells.add(new String(Character.toChars(cp)));
        cells.add(DELETE);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, cells) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(22);
                return tv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) return;
                String cell = cells.get(position);
                if (DELETE.equals(cell)) listener.onDeleteClick(); else listener.onEmojiClick(cell);
            }
        });
        return grid;
    }

    @Override
    public void onTableSelected(int position) { }
}
