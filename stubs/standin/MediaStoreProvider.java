// Stand-in for the device's media store (android.provider.MediaStore), which Robolectric lacks:
// answers queries on MediaStore.Images.Media.EXTERNAL_CONTENT_URI and on its item URIs with the
// columns _id and _data for the image files in the external Pictures folder (subfolders
// included). Read-only; selection and sort order are not read.
// NOT declared in the manifest under "media" (a device has its own media provider there): the
// start and the tests register it with Robolectric.setupContentProvider(MediaStoreProvider.class,
// "media").
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

    /** File path -> _id, given when the file is first seen, so an item URI keeps naming its file. */
    private final Map<String, Long> ids = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
        Long wanted = null;
        if (!uri.toString().equals(base)) {
            if (!uri.toString().startsWith(base + "/")) {
                return null;
            }
            wanted = ContentUris.parseId(uri);
        }
        String[] columns = projection != null ? projection
                : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File image : listImages()) {
            long id = idOf(image);
            if (wanted != null && id != wanted) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (MediaStore.Images.Media._ID.equals(columns[i])) {
                    row[i] = id;
                } else if (MediaStore.Images.Media.DATA.equals(columns[i])) {
                    row[i] = image.getAbsolutePath();
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The image files under the Pictures folder, ordered by path. */
    private static List<File> listImages() {
        List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        Collections.sort(images);
        return images;
    }

    private static void collect(File dir, List<File> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, images);
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private synchronized long idOf(File image) {
        Long id = ids.get(image.getAbsolutePath());
        if (id == null) {
            id = nextId++;
            ids.put(image.getAbsolutePath(), id);
        }
        return id;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
