/*
 * Shows and edits the signed-in user's profile. initView fetches the nickname, tag and avatar. The
 * submit button posts the name and tag. Tapping the avatar asks for permissions, opens the
 * gallery, crops the pick to a square PNG with UCrop, downscales and re-encodes it, then posts it
 * as a string. Each call goes through request(what): doInBackground picks the URL and body by
 * request code from requestMap, nameParams or headerParams, which are filled just before, and
 * onSuccess sends the reply to the profile parser or to the status-toast handler.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.MainManager.model.PersonModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.PhotoUtils;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.ImageUtils.CircleImageView;
import com.norridor.huibase.Utils.JsonMananger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Described ：选择取头像
 *                截取图片功能核心的代码集成与：UCrop
 *                   1、GitHub地址：https://github.com/Yalantis/uCrop
 *                   2、对UCrop的使用参照可以见readme
 */

@ContentView(R.layout.activity_personal_data)
public class PersonalDataActivity extends BaseActivity {

    private Bitmap bm;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private UCropFragment fragment;

    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 0x02;

    private String mToolbarTitle;

    @ViewInject(R.id.my_message_header)
    private CircleImageView my_message_header;

    @ViewInject(R.id.my_message_name)
    private EditText my_message_name;
    @ViewInject(R.id.my_message_tag)
    private EditText my_message_tag;
    @ViewInject(R.id.submitInfo)
    private TextView submitInfo;

    private HashMap<String, String> nameMap = new HashMap<String, String>();
    private HashMap<String, String> tagMap = new HashMap<String, String>();
    /**
     * JSON request bodies, each built right before its request is started and read later by
     * doInBackground.
     */
    private String nameParams = "",tagParams = "",headerParams = "";
    /**
     * String form of the cropped avatar; handleCropResult fills it before fixHeaderImgApi puts it
     * in the request.
     */
    private String headerImgStringData = "";

    @Override
    public void initView(String title) {
        // The screen title is fixed here; the title argument is not used.
        super.initView("个人资料");
        // The profile fetch starts before the click listeners are set; its reply fills the avatar
        // and the text fields through getInfoBeanData.
        requestMyInformation();

        // Name and tag are saved together; the dialog shown here is dismissed by
        // updatePersonMessageInfo or onFailure.
        submitInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改名字
                dialog.show();
                fixPersonNameApi();
            }
        });

        my_message_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only after the permission check calls back into granted().
                getRequestPermissions();
            }
        });
    }

    /**
     * Camera and storage permissions are all requested together; denial of the request leads to
     * denied() and a toast, with no picker.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the gallery chooser, compared again in onActivityResult.
     */
    private int pickRequestCode = 0x00;

    /**
     * The base class's requestPermissions reports the outcome through the granted() and denied()
     * overrides below.
     */
    private void getRequestPermissions() {
        requestPermissions(mContext, permissions);
    }

    @Override
    public void granted() {
        pickFromGallery();
    }

    @Override
    public void denied() {
        ToastUtils.showAnimToast("权限不足");
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED; every other state gives
     * false.
     */
    public static boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求个人资料接口地址：
     */
    public void requestMyInformation() {
        // requestMap is the shared map that doInBackground sends for REQUEST_PERSONAL_GET, so it
        // is rebuilt with the user id first.
        requestMap = new HashMap<String, String>();
        requestMap.put("custID", commonPreferences.getUserId());
        request(CommonCode.REQUEST_PERSONAL_GET, true);
    }

    /**
     * Called from handleCropResult after the crop succeeds, so it shows the dialog itself.
     */
    public void fixHeaderImgApi(){
        dialog.show();
        requestMap = new HashMap<String, String>();
        requestMap.put("userId", commonPreferences.getUserId());
        requestMap.put("f_HeadIconStr", headerImgStringData);
        // The body is serialised into a field because doInBackground posts headerParams for REQUEST_EDIT_HEAD_PHOTO,
        // not the map. requestMap is also replaced here, and it is the map that REQUEST_PERSONAL_GET sends.
        headerParams = RequestParamsModel.commonRequestParamsToJson(requestMap);
        request(CommonCode.REQUEST_EDIT_HEAD_PHOTO, true);
    }

    public void fixPersonNameApi(){
        nameMap = new HashMap<String, String>();
        nameMap.put("userId", commonPreferences.getUserId());
        nameMap.put("f_NickName", my_message_name.getText().toString());
        nameMap.put("custPersonalTag", my_message_tag.getText().toString());
        // nameParams is what REQUEST_NICK_NAME posts. Name and tag always go in one request, so an empty tag
        // field sends an empty tag.
        nameParams = RequestParamsModel.commonRequestParamsToJson(nameMap);
        request(CommonCode.REQUEST_NICK_NAME, true);
    }


    @Override
    public void doInBackground(int what, AsyncResult result) throws HttpException {
        // GET sends the map as it is, while both POSTs send strings serialised in advance; a code
        // not listed here sends nothing.
        switch (what) {
            case CommonCode.REQUEST_EDIT_HEAD_PHOTO:
                action.requestPostHttpData(result, headerParams, CommonUrl.requestUpdateHeaderUrl);
                break;
            case CommonCode.REQUEST_PERSONAL_GET:
                action.requestGetHttpData(result, requestMap, CommonUrl.requestMyMessageUrl);
                break;
            case CommonCode.REQUEST_NICK_NAME:
                action.requestPostHttpData(result, nameParams, CommonUrl.requestUpdateNameUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object resultObj) {
        // Avatar and name updates share one handler, because both replies are plain status
        // messages.
        switch (what) {
            case CommonCode.REQUEST_EDIT_HEAD_PHOTO:
            case CommonCode.REQUEST_NICK_NAME:
                updatePersonMessageInfo(resultObj.toString());
                break;
            case CommonCode.REQUEST_PERSONAL_GET:
                getInfoBeanData(resultObj.toString());
                break;
        }
    }

    @Override
    public void onFailure(int what, int errorNo, Object strMsg) {
        // The same network-error toast is shown for every request code.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * 获取得到个人资料的数据
     *
     * @param resultString
     */
    public void getInfoBeanData(String resultString) {
        // Dismissed only if it is showing; updatePersonMessageInfo dismisses without this check.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        try {
            if (!TextUtils.isEmpty(resultString)) {
                PersonModel infoBean = JsonMananger.jsonToBean(resultString, PersonModel.class);
                // Only a reply whose state is "success" is used, and only its first data entry; an
                // empty list leaves the fields as they are.
                if (infoBean != null && infoBean.getState().equals("success")) {
                    if (infoBean.getData().size() > 0) {
                        PersonModel.DataDTO model = infoBean.getData().get(0);
                        // Glide shows the placeholder logo until the avatar URL loads, and keeps
                        // it if the load fails.
                        Glide.with(mContext)
                                .load(model.getF_HeadIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.quancunlogo))
                                .into(my_message_header);

                        my_message_name.setText(model.getF_NickName());
                        // An empty tag leaves the field untouched, so its hint or earlier text
                        // stays.
                        if (!TextUtils.isEmpty(model.getCustPersonalTag())) {
                            my_message_tag.setText(model.getCustPersonalTag());
                        }
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * 修改某些字段的方法 resultString
     * @param resultString
     */
    public void updatePersonMessageInfo(String resultString) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultString)) {
                // The server's message is toasted on both success and failure; an empty reply or a
                // null bean only dismisses the dialog.
                StatusMessage infoBean = JsonMananger.jsonToBean(resultString, StatusMessage.class);
                if (infoBean != null) {
                    if (infoBean.getState().equals("success")) {
                        ToastUtils.showAnimSuccessToast(infoBean.getMessage());
                    } else {
                        ToastUtils.showAnimErrorToast(infoBean.getMessage());
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * 获取本地图片
     * @param act
     * @param uri
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static Bitmap getBitmapFormUri(Activity act, Uri uri) throws FileNotFoundException, IOException {
        // Reads the image twice. The first pass decodes only its bounds, and the second decodes a
        // subsampled bitmap.
        InputStream input = act.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // With inJustDecodeBounds no pixels are returned, only outWidth and outHeight. The stream
        // is used up, so it is closed and opened again below.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();

        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // A size of -1 means the data could not be decoded; handleCropResult then treats the null
        // as no image.
        if ((originalWidth == -1) || (originalHeight == -1)) {
            return null;
        }
        float targetHeight = 800f;//这里设置高度为800f
        float targetWidth = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int sampleSize = 1;//sampleSize=1表示不缩放
        // Only one side sets the sample factor. A 4000x3000 image gives sampleSize =
        // (int)(4000 / 480) = 8, so the decode is about 500x375. Equal width and height, as in
        // every 1:1 crop from startCrop, go by the height.
        if (originalWidth > originalHeight && originalWidth > targetWidth) {//如果宽度大的话根据宽度固定大小缩放
            sampleSize = (int) (originalWidth / targetWidth);
        } else if (originalWidth <= originalHeight && originalHeight > targetHeight) {//如果高度高的话根据高度固定大小缩放
            sampleSize = (int) (originalHeight / targetHeight);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, so a computed 5 acts as 4.
        bitmapOptions.inSampleSize = sampleSize;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = act.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        // The downscaled bitmap then goes through the JPEG round trip.
        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * 以JPEG格式重新编码图片
     * @param bitmap
     * @return
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        // Quality 100 keeps the pixel size, so the result has the same dimensions as the input.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // reset drops the first encoding, so baos holds only the second. The result is decoded
        // from JPEG bytes, so any transparency in the PNG crop is lost. bitmap must be non-null.
        baos.reset();//重置baos即让下一次写入的时候覆盖之前的内容
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        ByteArrayInputStream jpegInput = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(jpegInput, null, null);//把ByteArrayInputStream数据生成图片
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or crop matches neither branch here and does nothing.
        if (resultCode == RESULT_OK) {
            // pickRequestCode (0) is the gallery request code. It must differ from
            // UCrop.REQUEST_CROP, or a picked image would never reach the crop handler.
            if (requestCode == pickRequestCode) {
                // getData carries the URI of the chosen image; a null URI stops the flow with a
                // toast.
                final Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    startCrop(selectedUri);
                } else {
                    Toast.makeText(PersonalDataActivity.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }

        // Checked apart from the request code, so any result that carries UCrop's error code is
        // shown as a crop error.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * 从相册中获取
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);

        // From KitKat on, EXTRA_MIME_TYPES narrows the choice to JPEG and PNG.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }

        // The chooser's result comes back to onActivityResult under pickRequestCode.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), pickRequestCode);
    }

    /**
     * 开始编辑剪切图片
     * @param uri
     */
    private void startCrop(Uri uri) {
        // The output name is fixed in the cache directory, so each crop overwrites the last one.
        // The .png suffix matches the PNG format set in advancedConfig.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + ".png";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        // UCrop starts its own crop screen with UCrop.REQUEST_CROP as the request code; its result
        // goes to onActivityResult.
        uCrop.start(PersonalDataActivity.this); // 当前Activity
    }

    /**
     * 一般配置：裁剪框宽高比1:1
     */
    private UCrop basisConfig(UCrop uCrop) {
        // A 1:1 ratio makes every crop square, so getBitmapFormUri scales it by height.
        return uCrop.withAspectRatio(1.0f, 1.0f);
    }

    /**
     * 高级配置
     *
     * @param uCrop - ucrop builder instance
     * @return - ucrop builder instance
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        /*
         * 裁剪结果的压缩格式
         */
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        // Only the compression format is changed; every other UCrop option keeps its default.
        return uCrop.withOptions(options);
    }

    /**
     * 裁剪图片后得到的Bitmap
     * @param result
     */
    private void handleCropResult(Intent result) {
        // getOutput reads the cropped file's URI back out of the result intent.
        final Uri resultUri = UCrop.getOutput(result);//裁剪后图片的路径
        if (resultUri != null) {
            /*
             * 如果需要获取图片的 Bitmap 直接解析即可
             */
            try {
                Bitmap bitmap= getBitmapFormUri(this, resultUri);
                if (bitmap != null) {
                    // Must be set before fixHeaderImgApi, which copies headerImgStringData into
                    // the request body.
                    headerImgStringData = PhotoUtils.bitmapStreamToBaseStringImg(bitmap);

                    // The new avatar is shown at once, before the upload is answered.
                    my_message_header.setImageBitmap(bitmap);
                    fixHeaderImgApi();
                }
            } catch (FileNotFoundException e) {
                // Read errors are only printed; no toast is shown and no upload is made.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(PersonalDataActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(Intent result) {
        // getError takes the crop's throwable from the intent; without one, a generic toast is
        // shown.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(PersonalDataActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(PersonalDataActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

}
