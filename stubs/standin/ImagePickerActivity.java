// Shared part of the image picker stand-ins (FishBun's picker, com.sangcomz.fishbun.PickerActivity,
// and darsh MultipleImageSelect's com.darsh.multipleimageselect.activities.AlbumSelectActivity;
// neither library can be had here): one screen with a grid of the device's images, read from the
// media store (_id, _data), thumbnails through Glide. A tap selects or unselects an image, up to
// maxCount; Done hands the selection, in the order picked, to deliver().
package standin;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telrania.lovecollages.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ImagePickerActivity extends Activity {

    /** Set by the subclass in configure(). */
    protected int maxCount = 1;
    protected int spanCount = 4;
    protected boolean closeAtLimit;
    protected String limitReachedText;
    protected String nothingSelectedText;
    protected String albumTitle;

    protected LinearLayout bar;
    protected TextView title;
    protected TextView count;
    protected Button back;
    protected Button done;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    /** Positions in uris/paths, in the order picked. */
    private final ArrayList<Integer> picked = new ArrayList<>();
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_image_picker);
        bar = findViewById(R.id.stub_picker_bar);
        title = findViewById(R.id.stub_picker_title);
        count = findViewById(R.id.stub_picker_count);
        back = findViewById(R.id.stub_picker_back);
        done = findViewById(R.id.stub_picker_done);
        grid = findViewById(R.id.stub_picker_grid);
        limitReachedText = getString(R.string.stub_picker_limit_reached);
        nothingSelectedText = getString(R.string.stub_picker_nothing_selected);
        albumTitle = getString(R.string.stub_picker_all);

        loadImages();
        configure();

        grid.setNumColumns(spanCount);
        grid.setEmptyView(findViewById(R.id.stub_picker_empty));
        grid.setAdapter(new ThumbnailAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        back.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        done.setOnClickListener(v -> finishWithSelection());
        showCount();
    }

    /** Reads the caller's settings into the fields above and styles the bar; may call preselect. */
    protected abstract void configure();

    /** Sets the result for the chosen images (in the order picked, never empty) and finishes. */
    protected abstract void deliver(ArrayList<Uri> chosenUris, ArrayList<String> chosenPaths);

    protected void loadThumbnail(ImageView target, File image) {
        Glide.with(this).load(image).into(target);
    }

    /** Marks the images whose media store URIs are given as already picked. */
    protected void preselect(List<Uri> selected) {
        for (Uri uri : selected) {
            int position = uris.indexOf(uri);
            if (position >= 0 && !picked.contains(position) && picked.size() < maxCount) {
                picked.add(position);
            }
        }
    }

    /**
     * Every image in the media store goes into one list for a single grid, with no grouping by
     * folder; the FishBun and MultipleImageSelect pickers open first on a list of the device's
     * albums and show an album's images only after one is chosen.
     */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(int position) {
        if (picked.contains(position)) {
            picked.remove(Integer.valueOf(position));
        } else if (picked.size() >= maxCount) {
            Toast.makeText(this, limitReachedText, Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(position);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        showCount();
        if (closeAtLimit && picked.size() == maxCount) {
            finishWithSelection();
        }
    }

    private void showCount() {
        count.setText(getString(R.string.stub_picker_count, albumTitle, picked.size(), maxCount));
    }

    private void finishWithSelection() {
        if (picked.isEmpty()) {
            Toast.makeText(this, nothingSelectedText, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> chosenUris = new ArrayList<>();
        ArrayList<String> chosenPaths = new ArrayList<>();
        for (int position : picked) {
            chosenUris.add(uris.get(position));
            chosenPaths.add(paths.get(position));
        }
        deliver(chosenUris, chosenPaths);
    }

    private class ThumbnailAdapter extends BaseAdapter {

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
            return ContentUris.parseId(uris.get(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.stub_picker_item, parent, false);
            ImageView thumb = cell.findViewById(R.id.stub_picker_thumb);
            TextView order = cell.findViewById(R.id.stub_picker_order);
            loadThumbnail(thumb, new File(paths.get(position)));
            int index = picked.indexOf(position);
            thumb.setAlpha(index >= 0 ? 0.5f : 1f);
            order.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            order.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
