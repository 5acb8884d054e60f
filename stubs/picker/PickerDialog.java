/*
 * Unlike the pickers of both libraries, which open their own screen with album folders and a
 * camera entry, this shows one dialog grid of all pictures with neither.
 */
package picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in shared by the PictureSelector and EasyPhotos stand-ins (neither is served): a dialog
 * with a grid of the device's pictures (MediaStore), each thumbnail loaded through the app's
 * image engine. With max 1 a tap returns that picture; otherwise taps choose up to max pictures
 * in order and 确定 returns them. Cancelling calls onCancel.
 */
public final class PickerDialog {
    public interface Loader {
        void load(Context context, String path, ImageView imageView);
    }

    public interface Callback {
        void onResult(List<String> paths);

        void onCancel();
    }

    private PickerDialog() {
    }

    public static void show(Activity activity, int max, Loader loader, Callback callback) {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        List<String> chosen = new ArrayList<>();
        int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, 0, paths) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view == null ? new ImageView(activity) : (ImageView) view;
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(6, 6, 6, 6);
                image.setBackgroundColor(chosen.contains(paths.get(position)) ? Color.parseColor("#FF4E20") : Color.TRANSPARENT);
                loader.load(activity, paths.get(position), image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(grid)
                .setOnCancelListener(d -> callback.onCancel())
                .setNegativeButton("取消", (d, w) -> callback.onCancel());
        if (max > 1) {
            builder.setPositiveButton("确定", (d, w) -> {
                if (chosen.isEmpty()) callback.onCancel();
                else callback.onResult(chosen);
            });
        }
        AlertDialog dialog = builder.show();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (max == 1) {
                dialog.dismiss();
                callback.onResult(List.of(path));
            } else if (!chosen.remove(path) && chosen.size() < max) {
                chosen.add(path);
            }
            adapter.notifyDataSetChanged();
        });
    }
}
