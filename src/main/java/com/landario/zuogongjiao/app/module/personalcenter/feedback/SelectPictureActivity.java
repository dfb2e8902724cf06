/*
 * Shows the device's images in a grid and lets the user toggle pictures up to a limit. initData
 * reads the incoming picks and limit, fills mPictures once, then wires the grid, back and done
 * views. mSelected is the state shared by grid clicks, the adapter's check boxes and the done
 * counter; each click edits it, redraws the grid and updates the counter. Done returns mSelected
 * with RESULT_OK, and back returns RESULT_CANCELED with no data.
 */
package com.landario.zuogongjiao.app.module.personalcenter.feedback;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.module.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker of the feedback, evaluation and head-image screens. Extras in: "allSelectedPicture"
 * (the paths already picked, shown checked) and "intent_max_num" (the most pictures, 3 if absent).
 * Result: "intent_selected_picture", the picked file paths (already picked ones first), and "isPhoto"
 * true, as the entries are plain file paths the callers turn into file:// URIs.
 */
public class SelectPictureActivity extends BaseActivity {

    /**
     * All picture paths, filled once before the adapter is set; grid positions index straight into
     * it.
     */
    private final ArrayList<String> mPictures = new ArrayList<>();
    /**
     * Picked paths in pick order, starting as a copy of the incoming list so edits never touch the
     * caller's list. A pre-picked path missing from mPictures stays selected and counts toward the
     * limit, though no cell shows it.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxNum;
    private TextView mDone;
    private PictureAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> already = extras.getStringArrayList("allSelectedPicture");
            if (already != null) {
                mSelected = new ArrayList<>(already);
            }
            // An extras bundle without the key also gives 3.
            mMaxNum = extras.getInt("intent_max_num", 3);
        } else {
            mMaxNum = 3;
        }
        // Runs before the adapter is created, so the grid's first draw already has the full list.
        loadPictures();
        mDone = (TextView) findViewById(R.id.select_picture_done);
        GridView grid = (GridView) findViewById(R.id.select_picture_grid);
        mAdapter = new PictureAdapter();
        grid.setAdapter(mAdapter);
        // The empty view shows when mPictures is empty, e.g. when no readable image was found.
        grid.setEmptyView(findViewById(R.id.select_picture_empty));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPictures.get(position);
                // Tapping a picked picture always unpicks it, even at the limit. A new pick is
                // refused with a toast once the size reaches mMaxNum, e.g. the fourth new pick at
                // limit 3.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() >= mMaxNum) {
                    Toast.makeText(SelectPictureActivity.this, "最多选择" + mMaxNum + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mSelected.add(path);
                }
                // Redraws the whole grid so every check box matches mSelected.
                mAdapter.notifyDataSetChanged();
                showCount();
            }
        });
        findViewById(R.id.select_picture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back drops the current picks; the caller gets no data.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // An empty selection is still returned with RESULT_OK.
                data.putExtra("intent_selected_picture", mSelected);
                data.putExtra("isPhoto", true);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        showCount();
    }

    private void showCount() {
        // Shows picked over limit, e.g. "完成(2/3)".
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxNum + ")");
    }

    /** The device's pictures, newest first: the media store's, else the files in DCIM and Pictures. */
    private void loadPictures() {
        Cursor cursor = null;
        try {
            // Reads only the file path column, newest modified first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is missing or not a plain file are skipped.
                if (path != null && new File(path).isFile()) {
                    mPictures.add(path);
                }
            }
        } catch (Exception e) {
            // A query failure is only logged; if no path was added, the folder scan below takes
            // over.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The scan runs only when the media store gave no usable path, so the two sources never
        // mix.
        if (mPictures.isEmpty()) {
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
            java.util.Collections.sort(files, new java.util.Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Arguments are swapped so the larger lastModified sorts first, newest first
                    // like the query.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                mPictures.add(f.getAbsolutePath());
            }
        }
    }

    /**
     * Walks dir recursively, adding .jpg, .jpeg and .png files by case-insensitive extension, e.g.
     * IMG_1.JPG; a null or unlistable dir adds nothing.
     */
    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }

    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPictures.size();
        }

        @Override
        public Object getItem(int position) {
            return mPictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, which stays stable because mPictures does not change
            // after loading.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The grid reuses cells, so every call must set both the image and the check state.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_picture, parent, false);
            }
            String path = mPictures.get(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.item_select_picture_image);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.item_select_picture_check);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, about a sixteenth of the pixels. An
            // unreadable file decodes to null, which leaves the cell without an image.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            image.setImageBitmap(bitmap);
            check.setChecked(mSelected.contains(path));
            return convertView;
        }
    }
}
