/*
 * Lets the user rate an order at one of three levels, write a comment, attach up to six pictures
 * and post it all to the shop server. Picked images come back from the ImagePicker grid through
 * onActivityResult. Only jpg, jpeg and png files are kept, as Files in list, which the adapter
 * shows in a three-column grid and which its delete callback shrinks. On submit, an empty list
 * goes straight to submit; otherwise uploadPics sends the files first and passes the returned
 * picPath to submit. A successful comment posts a type 10014 event on EventBus, opens the order
 * list and closes this screen.
 */
package com.zensatec.win.alliance.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxSPTool;
import com.zensatec.win.alliance.R;
import com.zensatec.win.alliance.adapter.ChooseImagesAdapter;
import com.zensatec.win.alliance.base.BaseActivity;
import com.zensatec.win.alliance.bean.MessageEvent;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.utils.ImageLoaderUtils;
import com.zensatec.win.alliance.utils.OkGoUtils;
import com.zensatec.win.alliance.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationActivity extends BaseActivity {
    /**
     * Upper bound on attached pictures; the picker's select limit is set from it minus what is
     * already chosen.
     */
    private final int MAX_PCITURE = 6;
    @BindView(R.id.rv_image_pick)
    RecyclerView rvimagepick;
    @BindView(R.id.tv_evalution_submit)
    TextView tvevalutionsubmit;
    @BindView(R.id.tv_num)
    TextView tvnum;
    @BindView(R.id.et_pingjia)
    EditText etpingjia;
    @BindView(R.id.rg_pingjia_radiogroup)
    RadioGroup rgpingjiaradiogroup;
    @BindView(R.id.rb_button1)
    RadioButton rbbutton1;
    @BindView(R.id.rb_button2)
    RadioButton rbbutton2;
    @BindView(R.id.rb_button3)
    RadioButton rbbutton3;
    /**
     * Last selection returned by the picker, replaced on each result.
     */
    private ArrayList<ImageItem> images;
    private ImagePicker imagePicker;
    /**
     * Attached files, passed to ChooseImagesAdapter at construction; every change here is followed
     * by notifyDataSetChanged.
     */
    private List<File> list = new ArrayList<>();
    private ChooseImagesAdapter chooseImagesAdapter;
    /**
     * Request code for the picker; onActivityResult only reads picked items when the result
     * carries this code.
     */
    private static final int IMAGE_PICKER = 1000;
    /**
     * 1, 2 or 3 from the checked radio button; stays 1 until the selection changes.
     */
    private int commentLevel=1;
    private String picPath;
    private int orderId;

    @Override
    public int getLayoutContentId() {
        return R.layout.evaluation_activity;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Is -1 when extras exist without "orderId", and keeps the field default 0 when there
            // are no extras at all.
            orderId = bundle.getInt("orderId",-1);
        }
        // Maps the three radio buttons to levels 1 to 3; any other id leaves commentLevel
        // unchanged.
        rgpingjiaradiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_button1:
                        commentLevel=1;
                        break;
                    case R.id.rb_button2:
                        commentLevel=2;
                        break;
                    case R.id.rb_button3:
                        commentLevel=3;
                        break;
                }
            }
        });
        etpingjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Shows the running character count against 100, e.g. "42/100"; the text itself is
               // not cut here.
               tvnum.setText(s.length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
             // Sets the submit button background after every edit, whatever the new text is.
             tvevalutionsubmit.setBackgroundResource(R.drawable.tv_jianbian_shap);
            }
        });
    }

    @Override
    public void initData() {
        // initPicRv also configures the picker, so imagePicker stays null until initData has run.
        initPicRv();
    }

    private void initPicRv() {
        // Three thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvimagepick.setLayoutManager(manager);
        chooseImagesAdapter = new ChooseImagesAdapter(this, list);
        rvimagepick.setAdapter(chooseImagesAdapter);
        chooseImagesAdapter.setListener(new ChooseImagesAdapter.itemOnClickListener() {
            @Override
            public void onImgClick(View v, int pos) {
                imagePicker.setSelectLimit(MAX_PCITURE - pos);
                // Tapping an item opens the picker through the storage permission check.
                getquanxian(IMAGE_PICKER);
            }
        });
        chooseImagesAdapter.setDeleteListener(new ChooseImagesAdapter.itemDeleteOnClickListener() {
            @Override
            public void onImgDeleteClick(View v, int position) {
                // Removes the attachment at the tapped position and redraws the grid.
                list.remove(position);
                chooseImagesAdapter.notifyDataSetChanged();
            }
        });
        // Configures the ImagePicker instance and empties its crop cache before any pick can
        // happen.
        initListener();
    }

    /**
     * Before API 23, or when read-storage is already granted, opens the picker at once. Otherwise
     * it asks for the permission with request code 100 and leaves opening the picker to
     * onRequestPermissionsResult.
     */
    private void getquanxian(int requst_code) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);

            }
        } else {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, requst_code);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code getquanxian uses for the storage prompt; once it is answered the picker
        // is opened.
        if (requestCode == 100) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, IMAGE_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the picker's item code are handled; other result codes are
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = null;
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    // The extension test is case-insensitive, so "IMG.JPG" is kept while ".gif" or
                    // ".webp" paths are skipped.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") ||
                            images.get(i).path.toLowerCase().endsWith(".jpeg") ||
                            images.get(i).path.toLowerCase().endsWith(".png")) {
                        File file = new File(images.get(i).path);
                        list.add(file);
                        chooseImagesAdapter.notifyDataSetChanged();
                        // Shrinks the picker limit by the attachments so far, e.g. 6 − 4 = 2 more
                        // on the next pick.
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                    }
                }
            } else {
                // Reached when an item-code result has no data or a different request code.
                Toast.makeText(EvaluationActivity.this, "no data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends every file as the multi-file "pics" field with the stored token. Only on code 0 is the
     * server's picPath passed to submit, so the comment is posted after the upload succeeds; other
     * codes post nothing.
     */
    private void uploadPics(List<File> list){
        HttpParams params=new HttpParams();
        params.put("token", RxSPTool.getString(this, "token"));
        params.putFileParams("pics",list);
        String url="http://203.0.113.10:8086/shop-rest/api/uploadPics";
        OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        String uploadedPath=jsonObject.getString("picPath");
                        System.out.println("图片路径=="+uploadedPath);
                        submit(uploadedPath);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows the generic socket error, and no comment is posted.
                ToastUtils.showShortToast(EvaluationActivity.this,R.string.socket_error);
            }
        });
    }

    private void initListener() {
        // getInstance returns a shared instance, so these settings also hold for other screens
        // that use it.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);    //选中数量限制
        // Saved size of cropped images, 500 × 500 px.
        imagePicker.setOutPutX(500);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(500);//保存文件的高度。单位像素

        // Deletes plain files in the crop cache and keeps subfolders; listFiles gives null when
        // the folder is missing or unreadable.
        File[] files = imagePicker.getCropCacheFolder(this).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    @OnClick({R.id.iv_pingjia_back, R.id.tv_evalution_submit})
    public void onViewClicked(View view) {
        // Back and submit share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_pingjia_back:
                finish();
                break;
            case R.id.tv_evalution_submit:
                // With no attachments the comment is sent straight away; otherwise the upload runs
                // first and submit is called from its callback.
                if (list.size()==0){
                    submit(picPath);
                }else {
                    uploadPics(list);
                }
                break;
        }
    }
    /**
     * Returns before any request when the comment text is empty.
     */
    private void submit(String commentpic){
        String comment=etpingjia.getText().toString();
        if (TextUtils.isEmpty(comment)){
            return;
        }
        // Sends token, orderId, commentLevel, comment and commentPic, where commentPic is the
        // uploaded path or picPath.
        HttpParams params=new HttpParams();
        params.put("token",RxSPTool.getString(this,"token"));
        params.put("orderId",orderId);
        params.put("commentLevel",commentLevel);
        params.put("comment",comment);
        params.put("commentPic",commentpic);
        String url="http://203.0.113.10:8086/shop-rest/api/commentGoods";
        OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    int code=jsonObject.getInt("code");
                    // On code 0, shows success, notifies other listeners with event type 10014,
                    // opens AllorderActivity with "shoptype" set, and closes this screen; any
                    // other code shows a failure toast.
                    if (code==0){
                        ToastUtils.showShortToast(EvaluationActivity.this,"评论成功");
                        MessageEvent messageEvent=new MessageEvent();
                        messageEvent.setType(10014);
                        EventBus.getDefault().post(messageEvent);
                        Bundle bundle=new Bundle();
                        bundle.putString("shoptype","待评价");
                        openActivity(AllorderActivity.class,bundle);
                        finish();
                    }else {
                        ToastUtils.showShortToast(EvaluationActivity.this,"评论失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                ToastUtils.showShortToast(EvaluationActivity.this,R.string.socket_error);
            }
        });
    }
}
