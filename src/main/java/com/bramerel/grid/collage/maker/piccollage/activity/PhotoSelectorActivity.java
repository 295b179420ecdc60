/*
 * Photo picking screen that gets one image from the camera, the system gallery or the inherited
 * in-app photo list and routes it on. Each source ends in the same routing: when opened with
 * RequestAddPictureCount 1 it returns the image to the caller with result code 515, otherwise in
 * mode 0 it opens SquareActivity with the image and finishes. Camera captures go to one fixed file
 * under the public Pictures folder, whose path launchCamera and onActivityResult build the same
 * way. Extras read in onCreate set the mode, the add-picture flag, an optional function name and
 * whether the camera opens on the next resume.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belrovio.libphotoselector.photoselect.BaseSinglePhotoActivity;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.util.AppNames;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;

import org.galmerix.lib.io.IntentImageHelper;
import org.galmerix.lib.loader.BitmapLoader;
import org.galmerix.lib.service.BMImageMediaItem;

public class PhotoSelectorActivity extends BaseSinglePhotoActivity {

    Uri pendingUri = null;

    int defaultAlpha = 255;
    /**
     * 0 forwards a chosen image to SquareActivity and hides the gallery entry; 1 hides the camera
     * entry; any value other than 0 leaves a chosen image unrouted unless this is an add-picture
     * request.
     */
    int mode = 0;

    RelativeLayout cameraLayout;
    RelativeLayout galleryLayout;
    FrameLayout adContainer;

    RelativeLayout fallbackLayout;

    /**
     * Set when the caller asked to add one picture; every routing method checks it before mode.
     */
    private boolean isAddPictureRequest = false;
    private boolean showIndex = true;
    /**
     * Optional tag passed on to SquareActivity under function_name, only when non-empty.
     */
    private String functionName;

    /**
     * One-shot request to open the camera, set from the SETUPSYSTEMCAMERA extra and consumed in
     * onResume.
     */
    boolean launchCameraOnResume = false;

    /**
     * Same routing as onPhotoPicked: the URI is the only image, so both SelectPicturePath extras
     * carry it in mode 0; a null URI does nothing.
     */
    @Override
    public void onPhotoCaptured(Uri imageUri) {
        if (imageUri != null) {
            if (isAddPictureRequest) {
                Intent intent = new Intent();
                intent.putExtra("SelectPicturePath", imageUri);
                // 515 is the result code an add-picture caller receives together with
                // SelectPicturePath.
                setResult(515, intent);
                finish();
            } else if (mode == 0) {
                Intent intent = new Intent(PhotoSelectorActivity.this, SquareActivity.class);
                intent.putExtra("SelectPicturePath", imageUri);
                intent.putExtra("SelectPicturePath2", imageUri);
                if (!TextUtils.isEmpty(functionName)) {
                    intent.putExtra("function_name", functionName);
                }
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void takePhoto() {
        launchCamera();
    }

    /**
     * Does nothing when external storage is not mounted, so the camera is never opened without a
     * place to write.
     */
    private void launchCamera() {
        String state = android.os.Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            String appName = AppNames.getAppName(getPackageName());
            // Pictures/<app name>/ must match the path onActivityResult rebuilds to find the
            // capture, so change both together.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + appName + "/";
            File saveFolder = new File(path);
            if (!saveFolder.exists()) {
                saveFolder.mkdirs();
            }
            File file = new File(saveFolder, "SquareMaker_Capture.jpg");
            // Any earlier capture with the fixed file name is removed first; exceptions from the
            // delete are swallowed.
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {}
            }
            Uri imageUri = Uri.fromFile(file);
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Request code 2 marks a camera result in onActivityResult; an exception here,
                // such as no camera app being available, is shown as an error toast.
                startActivityForResult(intent, 2);
            } catch (Exception e) {
                this.showError(e.toString());
            }
        }
    }

    /**
     * On KitKat and later the document picker is used with a persistable grant so the URI can be
     * reopened later; older versions fall back to GET_CONTENT. Request code 1 marks the gallery
     * result.
     */
    @Override
    public void openGallery() {
        try {
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            }

            // Both variants ask for local images only and grant read access to the returned URI.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,
                    "choose photo"), 1);
        } catch (Exception e) {
            this.showToastMessage(e.toString());
        }
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Only RESULT_OK is handled; a cancelled or failed pick leaves the screen open with no
     * message.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

        if (resultCode == RESULT_OK) {

            // got an image from Gallery, pick the image
            if( requestCode == 1 ) {
                Uri imageUri = data.getData();

                // Some providers put the image in the extras instead of getData, so
                // IntentImageHelper reads it from there.
                if (imageUri == null) {
                    if (null != data.getExtras()) {
                        imageUri = IntentImageHelper.getImageUri(data);
                    }
                }

                if (null == imageUri) {
                    this.showToastMessage(getResources().getString(R.string.pick_error));
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Masking with the read bit passes on only the read grant that came with
                        // the result to takePersistableUriPermission.
                        final int takeFlags = data.getFlags()
                                & (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getContentResolver().takePersistableUriPermission(imageUri, takeFlags);
                    }

                    onPhotoPicked(imageUri);
                }

                // got it from camera

            } else if( requestCode == 2 || requestCode == 512) {

                // Camera results (code 2, or 512) are read from the fixed capture file, built
                // exactly as in launchCamera, not from the returned intent.
                String appName = AppNames.getAppName(getPackageName());
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + appName + "/" + "SquareMaker_Capture.jpg";

                File file = new File(path);
                Uri imageUri = Uri.fromFile(file);

                if(null != imageUri) {
                    onPhotoCaptured(imageUri);
                } else {
                    if (null != data.getExtras()) {
                        imageUri = IntentImageHelper.getImageUri(data);
                        onPhotoCaptured(imageUri);
                    } else {
                        this.showError(getResources().getString(R.string.take_photo_error));
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

        Intent intent2 = getIntent();
        // Only the exact value 1 turns on add-picture mode; other counts use normal routing.
        if (intent2.getIntExtra("RequestAddPictureCount", 0) == 1) {
            isAddPictureRequest = true;
        }
        mode = intent2.getIntExtra("Mode", 0);

        showIndex = intent2.getBooleanExtra("isShowIndex", true);

        galleryLayout = (RelativeLayout) this.findViewById(R.id.open_gallery);
        cameraLayout = (RelativeLayout) this.findViewById(R.id.take_photo);

        fallbackLayout = (RelativeLayout) findViewById(R.id.open_gallery_fallback);

        // From Lollipop on only the entry for the current mode stays visible and a runnable is
        // posted to run after 500 ms; older versions show only the fallback layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mode == 0) {
                galleryLayout.setVisibility(View.GONE);
                new Handler().postDelayed(new PhotoFadeHintRunnable(this), 500);
            } else if (mode == 1) {
                cameraLayout.setVisibility(View.GONE);
                new Handler().postDelayed(new PhotoFadeOutRunnable(this), 500);
            }
        } else {
            fallbackLayout.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.GONE);
            galleryLayout.setVisibility(View.GONE);
        }

        setDocSelectEnabled(true);

        // Only the value 17 asks for an automatic camera launch, and it is deferred to onResume
        // instead of started here.
        if (intent2.getIntExtra("SETUPSYSTEMCAMERA", 0) == 17) {
            launchCameraOnResume = true;
        }

        functionName = intent2.getStringExtra("function_name");

        View titleIcon = this.findViewById(R.id.photo_list_back);
        titleIcon.setOnClickListener(new PhotoSelectorToggleClickListener(this));

        // set bitmap config
        BitmapLoader.bitmapConfig = Bitmap.Config.ARGB_8888;

        adContainer = (FrameLayout) findViewById(R.id.photo_select_ad_container);

        clearAdContainer();
    }


    /**
     * For items from the in-app list, SelectPicturePath is a file URI built from the item's path
     * and SelectPicturePath2 its content URI; an add-picture caller also receives the item itself,
     * so the cast requires it to be Serializable.
     */
    @Override
    public void onPhotoItemSelected(BMImageMediaItem mediaItem) {

        Uri localSquareUri = Uri.fromFile(new File(mediaItem.getImagePath()));
        Uri originalUri = mediaItem.getContentUri();

        if( null != localSquareUri ) {
            if (isAddPictureRequest) {
                Intent intent = new Intent();
                intent.putExtra("SelectPicturePath", localSquareUri);
                intent.putExtra("SelectPicturePath2", originalUri);
                intent.putExtra("mediaItem", (Serializable) mediaItem);
                setResult(515, intent);
                finish();
            } else if (mode == 0) {
                Intent intent = new Intent(PhotoSelectorActivity.this, SquareActivity.class);
                intent.putExtra("SelectPicturePath", localSquareUri);
                intent.putExtra("SelectPicturePath2", originalUri);
                if (!TextUtils.isEmpty(functionName)) {
                    intent.putExtra("function_name", functionName);
                }
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The flag is cleared before launching, so returning from the camera, which resumes this
        // activity again, does not start another capture.
        if (launchCameraOnResume) {
            launchCameraOnResume = false;
            launchCamera();
        }
    }

    /**
     * Back first closes the photo list when it is shown, resets the arrow icon and consumes the
     * key; only with the list hidden does the default back handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            if(listShown) {
                this.animateListOut();
                listShown = false;

                ((ImageView) this.findViewById(R.id.photo_list_arrow)).setImageResource(R.drawable.ic_close);
                return true;

            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode,event);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPreLoad() {
        super.onPreLoad();
    }

    /**
     * Removes every child view of the ad container; it is called at the end of onCreate, after
     * adContainer is looked up.
     */
    private void clearAdContainer() {
        adContainer.removeAllViews();
    }

    /**
     * Gallery results arrive here; with a single URI both SelectPicturePath extras carry it in
     * mode 0, while a null URI, or a mode other than 0 without add-picture, does nothing.
     */
    @Override
    public void onPhotoPicked(Uri imageUri) {
        if (imageUri != null) {
            if (isAddPictureRequest) {
                Intent intent = new Intent();
                intent.putExtra("SelectPicturePath", imageUri);
                setResult(515, intent);
                finish();
            } else if (mode == 0) {
                Intent intent = new Intent(PhotoSelectorActivity.this, SquareActivity.class);
                intent.putExtra("SelectPicturePath", imageUri);
                intent.putExtra("SelectPicturePath2", imageUri);
                if (!TextUtils.isEmpty(functionName)) {
                    intent.putExtra("function_name", functionName);
                }
                startActivity(intent);
                finish();
            }
        }
    }

}
