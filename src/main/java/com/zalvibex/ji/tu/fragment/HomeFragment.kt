/*
 * Shows the home screen as two image-tile lists and turns each tap into a photo pick followed by a
 * jump to an editing screen. initKotlinWidget builds the icon lists and adapters and maps each
 * tile position to a numeric type code. pickerPicture(type) then asks for storage and camera
 * permissions, opens a single-image gallery and uses the type to choose the activity that receives
 * the picked path. The puzzle tile follows its own multi-photo path through EasyPhotos and
 * PuzzleActivity. When permission is denied, both paths show the same message dialog instead of
 * opening a picker.
 */
package com.zalvibex.ji.tu.fragment

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvibex.ji.tu.App
import com.zalvibex.ji.tu.R
import com.zalvibex.ji.tu.activity.EnhanceActivity
import com.zalvibex.ji.tu.activity.JqActivity
import com.zalvibex.ji.tu.activity.LjActivity
import com.zalvibex.ji.tu.activity.MosaicActivity
import com.zalvibex.ji.tu.activity.MyActivity
import com.zalvibex.ji.tu.activity.PuzzleActivity
import com.zalvibex.ji.tu.activity.TzActivity
import com.zalvibex.ji.tu.activity.WlActivity
import com.zalvibex.ji.tu.activity.WzActivity
import com.zalvibex.ji.tu.adapter.HomefootAdpter
import com.zalvibex.ji.tu.adapter.HomeheadAdpter
import com.zalvibex.ji.tu.base.BaseFragment
import com.zalvibex.ji.tu.util.FileUtils
import com.zalvibex.ji.tu.util.GlideEngine
import com.zalvibex.ji.tu.util.GlideEngines
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.util.ArrayList

class HomeFragment : BaseFragment() {
    /**
     * Request code handed to MyActivity.start when a type-2 pick completes.
     */
    internal val actionRequestEditImage :Int = 9
    /**
     * Request code handed to PuzzleActivity.startWithPhotos after the multi-photo album returns.
     */
    private val holderPuzzleRequestCode = 0x55


    override fun getLayoutId(): Int {
        return R.layout.fragment_blank
    }

    /**
     * The order in which icon ids are added decides the routing, because each click listener
     * switches on adapter position rather than on the icon.
     */
    override fun initKotlinWidget() {
        // Head-strip icons; list index equals adapter position, so reordering these lines changes
        // which screen each tile opens.
        val imgs = ArrayList<Int>()

        imgs.add(R.mipmap.home_lj)
        imgs.add(R.mipmap.home_my)
        imgs.add(R.mipmap.home_tj)
        imgs.add(R.mipmap.home_wz)
        imgs.add(R.mipmap.home_zjxz)
        imgs.add(R.mipmap.home_pt)

        val footimg = ArrayList<Int>()

        footimg.add(R.mipmap.home_tz)
        footimg.add(R.mipmap.home_wl)
        footimg.add(R.mipmap.home_msk)


        val homeheadAdpter = HomeheadAdpter(imgs)
        // Positions 0 to 4 map to types 1 to 5 (position + 1). Position 5 skips pickerPicture
        // because it needs several photos rather than one.
        homeheadAdpter.setOnItemClickListener { adapter, view, position ->

            when(position){

                0->pickerPicture(1)
                1->pickerPicture(2)
                2->pickerPicture(3)
                3->pickerPicture(4)
                4->pickerPicture(5)
                5->{
                    // Puzzle: pick up to 9 photos from the album, then open the puzzle screen
                    XXPermissions.with(mActivity)
                        .permission(
                            arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                        )
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String?>?, allGranted: Boolean) {
                                if (allGranted) {
                                    // The album is capped at nine selections and its own puzzle
                                    // menu is turned off, so the result goes to PuzzleActivity.
                                    EasyPhotos.createAlbum(activity,false,GlideEngine.getInstance())
                                        .setCount(9).setPuzzleMenu(false).start(object : SelectCallback() {
                                            override fun onResult(photos: ArrayList<Photo?>?, paths: ArrayList<String?>?, isOriginal: Boolean) {
                                                PuzzleActivity.startWithPhotos(activity, photos as ArrayList<Photo>, holderPuzzleRequestCode,false,GlideEngine.getInstance())
                                           }
                                        })
                                } else {

                                    // Reached when at least one requested permission is denied;
                                    // the dialog's single action only dismisses it, so nothing
                                    // opens.
                                    QMUIDialog.MessageDialogBuilder(
                                        mActivity
                                    )
                                        .setMessage("未授予相应权限，功能无法使用！")
                                        .addAction("确定",
                                            QMUIDialogAction.ActionListener { dialog, which -> dialog.dismiss() }).show()
                                }
                            }

                        })
                }

            }






        }
        // The head tiles scroll as a single horizontal strip.
        requireView().findViewById<RecyclerView>(R.id.rv_1).layoutManager=
            LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv_1).adapter=homeheadAdpter


        val homefootAdpter = HomefootAdpter(footimg)
        // Foot positions 0 to 2 map to types 7 to 9 (position + 7), so the foot tile at position 1
        // opens WlActivity with type 8.
        homefootAdpter.setOnItemClickListener { adapter, view, position ->

            when(position){
                0->pickerPicture(7)
                1->pickerPicture(8)
                2->pickerPicture(9)

            }


        }
        // The foot tiles are laid out vertically, below the head strip.
        requireView().findViewById<RecyclerView>(R.id.rv2).layoutManager=
            LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv2).adapter=homefootAdpter


    }


    /**
     * type is a routing code from 1 to 9 without 6, chosen by the tile click. The permission
     * request must finish before the gallery opens, and the destination is chosen only inside the
     * selection callback.
     */
    internal fun pickerPicture(type: Int) {
        XXPermissions.with(mActivity)
            .permission(
                arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>?, allGranted: Boolean) {
                    if (allGranted) {
                        // Opens an images-only gallery in single-selection mode, tied to this
                        // fragment so the callback can reach mContext and startActivity.
                        PictureSelector.create(this@HomeFragment)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngines.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: List<LocalMedia?>) {
                                    // The intent starts empty, and its target class is set only by
                                    // the type branch below.
                                    val intent = Intent()
                                    when (type) {
                                        1 -> intent.setClass(mContext, LjActivity::class.java)
                                        2 -> {

                                            // Type 2 does not use the intent: MyActivity receives
                                            // the picked path, App's imgPath and
                                            // actionRequestEditImage, and the early return skips
                                            // the shared extras and startActivity below.
                                            MyActivity.start(activity,FileUtils.getGalleryMediaPath(result[0]),  App.getContext().imgPath, actionRequestEditImage)
                                            return
                                                }



                                        3 -> intent.setClass(mContext, EnhanceActivity::class.java)
                                        4 -> intent.setClass(mContext, WzActivity::class.java)
                                        5 -> intent.setClass(mContext, JqActivity::class.java)
                                        7 -> intent.setClass(mContext, TzActivity::class.java)
                                        8->intent.setClass(mContext, WlActivity::class.java)
                                        9->intent.setClass(mContext, MosaicActivity::class.java)
                                    }
                                    // Every intent-based target receives the same two extras. For
                                    // example, type 9 reaches MosaicActivity with type=9 and the
                                    // picked path.
                                    intent.putExtra("type", type)
                                    // Single selection mode means only the first entry of the
                                    // result is read.
                                    intent.putExtra("picturePath", FileUtils.getGalleryMediaPath(result[0]))
                                    startActivity(intent)
                                }

                                // Cancelling the gallery leaves the user on this screen with no
                                // navigation.
                                override fun onCancel() {}
                            })
                    } else {

                        QMUIDialog.MessageDialogBuilder(
                            mActivity
                        )
                            .setMessage("未授予相应权限，功能无法使用！")
                            .addAction("确定",
                                QMUIDialogAction.ActionListener { dialog, which -> dialog.dismiss() }).show()
                    }
                }

            })
    }


}
