/*
 * Shows one image for beauty editing. start launches the screen with a file path; init builds the
 * top bar and the bottom fragment, then decodes the file on a background task whose result becomes
 * the main bitmap. getMainBit and changeMainBitmap are the public accessors for that bitmap. The
 * save button only shows a video ad. When adCloseCallBack runs, beauty is applied, the bitmap is
 * written as a JPEG, the album is refreshed and the screen closes. Back asks for confirmation
 * first.
 */
package com.zalvibex.ji.tu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zalvibex.ji.tu.App;
import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.ad.AdActivity;
import com.zalvibex.ji.tu.fragment.BeautyFragment;
import com.zalvibex.ji.tu.util.ImageUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

/**
 * 美颜
 */
public class MyActivity extends AdActivity {
    public static final int MODE_NONE = 0;
    public static final int MODE_BEAUTY = 7;

    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";

    @BindView(R.id.top_bar)
    QMUITopBarLayout topbar;
    public FrameLayout bottomGallery;
    public ImageViewTouch mainImage;
    public String filePath;

    public String saveFilePath;

    public int mode = MODE_NONE;

    public BeautyFragment mBeautyFragment;

    protected int mOpTimes = 0;
    protected boolean isBeenSaved = false;
    private int imageWidth, imageHeight;
    private LoadImageTask mLoadImageTask;
    private Bitmap mainBitmap;


    /**
     * A null or empty path gets a toast and launches nothing; otherwise both paths travel as
     * extras and the result comes back under request_code.
     */
    public static void start(Activity activity, String file_path, String output_path, int request_code) {
        if (TextUtils.isEmpty(file_path)) {
            Toast.makeText(activity, R.string.no_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent starter = new Intent(activity, MyActivity.class);
        starter.putExtra(FILE_PATH, file_path);
        starter.putExtra(EXTRA_OUTPUT, output_path);
        activity.startActivityForResult(starter, request_code);
    }

    @Override
    protected void init() {
        initView();
        getData();
        loadDialogAd();
        showBannerAd(findViewById(R.id.banner_container));
    }

    private void getData() {
        filePath = getIntent().getStringExtra(FILE_PATH);
        saveFilePath = App.getContext().getImgPath();
        // The decode is asynchronous, so the picture reaches the view later through onPostExecute
        // and changeMainBitmap, which also reapplies FIT_TO_SCREEN.
        loadImage(filePath);
        mode = MODE_BEAUTY;
        mainImage.setImageBitmap(getMainBit());
        mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mainImage.setScaleEnabled(false);
    }

    private void initView() {
        mContext = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // These bounds go to getSampledBitmap and are half the screen on each side; for example, a
        // 1080x2340 screen gives 540x1170.
        imageWidth = metrics.widthPixels / 2;
        imageHeight = metrics.heightPixels / 2;

        topbar.setTitle("美颜");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Saving waits for adCloseCallBack rather than running on the tap.
        topbar.addRightImageButton(R.mipmap.save_write, R.id.top_bar_right_image).setOnClickListener(v -> {
            showVideoAd();
        });

        bottomGallery = findViewById(R.id.bottom_gallery);
        mainImage = findViewById(R.id.main_image);
        mainImage.setFlingListener((e1, e2, velocityX, velocityY) -> {

        });

        // Reusing an existing instance lets updateFragment show it instead of adding it a second
        // time.
        if (mBeautyFragment == null) {
            mBeautyFragment = BeautyFragment.newInstance();
        }
        updateFragment(mBeautyFragment);
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Beauty is applied before the write so that the JPEG holds the edited mainBitmap. The
        // returned path then feeds the album refresh.
        mBeautyFragment.applyBeauty();
        String path = ImageUtils.saveBitmapJPG(this, mainBitmap);
        ImageUtils.refreshSystemAlbum(this, path);
        Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show();
        finish();
    }

    public void loadImage(String filepath) {
        // Only one decode is kept: a cancelled AsyncTask does not deliver onPostExecute, so an
        // older result cannot overwrite a newer one.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(filepath);
    }

    @Override
    protected void doOnBackPressed() {
        // Only the confirm action reaches the superclass back handling; cancelling just closes the
        // dialog and editing continues.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确认退出图片编辑？")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    super.doOnBackPressed();
                })
                .show();
    }

    public void changeMainBitmap(final Bitmap newBit, boolean saveToUndo) {
        if (newBit == null) {
            return;
        }
        // A null result, such as a failed decode, keeps the current bitmap. Setting the same
        // instance again does nothing. With saveToUndo false, as the loader passes, the image is
        // swapped without counting an operation.
        if (mainBitmap == null || mainBitmap != newBit) {
            if (saveToUndo) {
                increaseOpTimes();
            }
            this.mainBitmap = newBit;
            mainImage.setImageBitmap(this.mainBitmap);
            mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending decode from reaching changeMainBitmap after the activity is
        // gone.
        if (mLoadImageTask != null)
            mLoadImageTask.cancel(true);
    }

    /**
     * 当前操作数+1
     */
    public void increaseOpTimes() {
        mOpTimes++;
        isBeenSaved = false;
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    private void updateFragment(BeautyFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // An already attached fragment is shown rather than added twice, and the previous one is
        // hidden when a different fragment replaces it.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.bottom_gallery, fragment);
        }

        if (mBeautyFragment != null && mBeautyFragment != fragment) {
            ft.hide(mBeautyFragment);
        }

        mBeautyFragment = fragment;
        ft.commit();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my;
    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // 获得图片
            return BitmapUtils.getSampledBitmap(params[0], imageWidth,
                    imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            changeMainBitmap(result, false);
        }

    }

}
