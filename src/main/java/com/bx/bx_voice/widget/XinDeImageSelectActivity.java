/*
 * Lets the user pick images from external storage. onCreate walks the storage tree, sorts the
 * files newest first and shows them through ImageAdapter in cells a third of the screen wide. Each
 * tap records the image's path once. When maxNum distinct paths are collected, the activity
 * finishes with RESULT_OK and the list under "select_result". Thumbnails are decoded with a
 * power-of-two sample size that keeps both sides at least one cell where the source allows.
 */
package com.bx.bx_voice.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bx.bx_voice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择图片：列出存储卡上的图片，选够 "key" 张后把路径通过 "select_result" 返回
 */
public class XinDeImageSelectActivity extends Activity implements AdapterView.OnItemClickListener {
    /** 可选图片张数 */
    private int maxNum;
    /**
     * Filled once by findImages and then sorted; grid positions index straight into this list.
     */
    private List<File> images = new ArrayList<>();
    /**
     * Distinct paths in tap order; this list itself is put into the result intent.
     */
    private ArrayList<String> selectPath = new ArrayList<>();
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // Defaults to 1 when the caller passes no "key", so the first tap finishes the screen.
        maxNum = getIntent().getIntExtra("key", 1);
        // Cell side in px, e.g. 1080 / 3 = 360; used both for the cell height and as the decode
        // target.
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        findImages(Environment.getExternalStorageDirectory());
        // 最新的图片排在前面
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Arguments are swapped so that later modification times sort first.
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });

        GridView gridView = (GridView) findViewById(R.id.grid_images);
        gridView.setAdapter(new ImageAdapter());
        gridView.setOnItemClickListener(this);
    }

    /** 递归查找 jpg、jpeg、png 图片，跳过隐藏目录 */
    private void findImages(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for unreadable paths and non-directories, so the walk stops there.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-casing lets the extension test also match names such as .JPG or .Png.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                if (!name.startsWith(".")) {
                    findImages(file);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = images.get(position).getPath();
        // Tapping an image already chosen adds nothing but still reaches the count check below.
        if (!selectPath.contains(path)) {
            selectPath.add(path);
        }
        // 选够了就返回
        if (selectPath.size() >= maxNum) {
            Intent data = new Intent();
            data.putStringArrayListExtra("select_result", selectPath);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** 按格子大小缩小解码，避免大图占用内存 */
    private Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles while the next step still leaves both sides at least cellSize: a 4000x3000 image
        // with cellSize 360 stops at 8, decoding about 500x375.
        while (options.outWidth / (sampleSize * 2) >= cellSize && options.outHeight / (sampleSize * 2) >= cellSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The grid hands back a recycled cell as convertView; only newly made cells need
            // layout params and crop scaling.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(XinDeImageSelectActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Every bind decodes again, so a recycled cell never keeps its previous image.
            imageView.setImageBitmap(decodeThumbnail(images.get(position).getPath()));
            return imageView;
        }
    }
}
