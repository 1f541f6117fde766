/*
 * Stand-in for ImageSelector's (scrat, com.scrat.app.selectorlibrary) selection screen, which no
 * registry serves. Built in code: a title bar with a done button and a three-column grid of the
 * device's images (MediaStore, newest first, thumbnails through Glide). Taps toggle images up to
 * the maximum count; done returns the chosen paths in order of choice.
 */
package com.scrat.app.selectorlibrary;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(ImageSelector.EXTRA_MAX_COUNT, 9));
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList("selected");
            if (saved != null) selected.addAll(saved);
        }
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        TextView back = new TextView(this);
        back.setText("取消");
        back.setTextColor(Color.WHITE);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(ImageSelector.EXTRA_PATHS, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bar.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        updateDone();

        final List<String> paths = queryImages();
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setGravity(Gravity.CENTER);
            empty.setTextColor(Color.GRAY);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            final GridView grid = new GridView(this);
            grid.setNumColumns(3);
            int space = (int) (2 * dp);
            grid.setHorizontalSpacing(space);
            grid.setVerticalSpacing(space);
            final int cell = (getResources().getDisplayMetrics().widthPixels - space * 2) / 3;
            final BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return paths.size();
                }

                @Override
                public Object getItem(int position) {
                    return paths.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    FrameLayout box = (FrameLayout) convertView;
                    if (box == null) {
                        box = new FrameLayout(ImageSelectorActivity.this);
                        box.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                        ImageView iv = new ImageView(ImageSelectorActivity.this);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                        box.addView(iv, new FrameLayout.LayoutParams(cell, cell));
                        TextView mark = new TextView(ImageSelectorActivity.this);
                        mark.setGravity(Gravity.CENTER);
                        mark.setTextColor(Color.WHITE);
                        int size = cell / 4;
                        box.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
                    }
                    String path = paths.get(position);
                    Glide.with(ImageSelectorActivity.this).load(new File(path)).centerCrop().into((ImageView) box.getChildAt(0));
                    TextView mark = (TextView) box.getChildAt(1);
                    int index = selected.indexOf(path);
                    if (index >= 0) {
                        mark.setText(String.valueOf(index + 1));
                        mark.setBackgroundColor(Color.rgb(0x4F, 0x5F, 0xFF));
                    } else {
                        mark.setText("");
                        mark.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
                    }
                    return box;
                }
            };
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = paths.get(position);
                    if (selected.contains(path)) {
                        selected.remove(path);
                    } else if (selected.size() < maxCount) {
                        selected.add(path);
                    } else {
                        Toast.makeText(ImageSelectorActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                    }
                    updateDone();
                    adapter.notifyDataSetChanged();
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected", selected);
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
        done.setEnabled(!selected.isEmpty());
        done.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private List<String> queryImages() {
        List<String> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) list.add(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }
        return list;
    }
}
