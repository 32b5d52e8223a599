/*
 * Shows a centred popup where the user draws a signature, then hands a downscaled copy to
 * onSignatureListener and writes it as a JPEG into the painter directory. createPopup sizes and
 * locks the popup, and onCreate wires the SignatureView and the two buttons. The confirm path runs
 * compressScale, the listener, addSignatureToGallery and dismiss in that order.
 */
package com.module.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.module.base.R;
import com.module.library.config.Latte;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.file.FileUtil;
import com.module.library.widget.painter.SignatureView;
import com.ruffian.library.widget.RTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * description: 电子签名弹窗
 */
public class PainterViewPopup extends CenterPopupView {
  
  /**
   * 回调处理
   */
  private onSignatureListener mCheckedListener = null;
  
  public interface onSignatureListener {
    void onSignatureSuccess(Bitmap bitmap);
  }
  
  /**
   * 构造函数
   *
   * @param context
   * @param checkedListener     签名完成监听
   */
  public PainterViewPopup(Context context, onSignatureListener checkedListener) {
    super(context);
    this.mCheckedListener = checkedListener;
  }
  
  /**
   * 创建实例方法
   *
   * @param context             上下文环境
   * @param listener
   * @return
   */
  public static PainterViewPopup createPopup(Context context, onSignatureListener listener) {
    int displayWidth = DensityUtils.getDisplayWidth(Latte.getApplicationContext());
    // The width is the display width minus the pixel size of 24dp.
    int maxWidth = displayWidth - DensityUtils.dip2px(Latte.getApplicationContext(), 24.0F);
    // Back press, outside taps and dragging cannot close it, so it is closed through its buttons.
    return (PainterViewPopup) new XPopup.Builder(context)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .maxWidth(maxWidth)
        .enableDrag(false)
        .asCustom(new PainterViewPopup(context, listener));
  }
  
  @Override
  protected int getImplLayoutId() {
    return R.layout.painter_dialog;
  }
  
  @Override
  protected void onCreate() {
    super.onCreate();
    SignatureView signatureView = findViewById(R.id.mPainterView);
    ImageView mTagHint = findViewById(R.id.mTagHint);
    RTextView mCancelBtn = findViewById(R.id.mCancelBtn);
    RTextView mConfirmBtn = findViewById(R.id.mConfirmBtn);
    signatureView.setOnSignedListener(new SignatureView.OnSignedListener() {
      @Override
      public void onSigned() {
        // The hint image hides after the first stroke and is not shown again, even after onClear.
        mTagHint.setVisibility(GONE);
      }
      
      @Override
      public void onClear() {
        Log.i("TAG", "--onClear--");
      }
    });
    mCancelBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel closes only when a listener was supplied; without one the button does nothing.
        if (mCheckedListener != null) {
          dismiss();
        }
      }
    });
    mConfirmBtn.setOnClickListener(v -> {
      //输出电子签名
      if (mCheckedListener != null) {
        // Without a listener confirm does nothing: nothing is saved and the popup stays open.
        Bitmap signatureBitmap = signatureView.getSignatureBitmap();
        Bitmap bitmap = compressScale(signatureBitmap);
        mCheckedListener.onSignatureSuccess(bitmap);
        // The saved file gets the compressed bitmap, not the raw drawing; the boolean result is
        // not checked here.
        addSignatureToGallery(bitmap);
        dismiss();
      }
    });
  }
  
  public File getAlbumStorageDir(String albumName) {
    File file = new File(Environment.getExternalStorageDirectory(), albumName);
    // mkdirs also returns false when the directory already exists, so the log line can appear on a
    // normal run; the File is returned either way.
    if (!file.mkdirs()) {
      Log.e("SignaturePad", "Directory not created");
    }
    return file;
  }
  
  public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
    Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(newBitmap);
    // JPEG has no alpha, so the drawing is laid over a white fill to give transparent areas a
    // white background.
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(bitmap, 0, 0, null);
    OutputStream stream = new FileOutputStream(photo);
    newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
    stream.close();
  }
  
  public boolean addSignatureToGallery(Bitmap signature) {
    boolean result = false;
    try {
      String fileName = "painter_" + System.currentTimeMillis() + ".jpg";
      File photo = new File(FileUtil.getDir("painter"), fileName);
      saveBitmapToJPG(signature, photo);
      // The media-scanner broadcast asks the system to index the new file so gallery apps can list
      // it.
      Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri contentUri = Uri.fromFile(photo);
      mediaScanIntent.setData(contentUri);
      getContext().sendBroadcast(mediaScanIntent);
      result = true;
    } catch (IOException e) {
      e.printStackTrace();
      // Any IOException while writing makes the method return false.
      result = false;
    }
    return result;
  }
  
  /**
   * 压缩
   *
   * @param bitmap
   */
  public static Bitmap compressScale(Bitmap bitmap) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // 压缩Bitmap到outputStream，compress接受的是OutputStream对象，直接new一个即可
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    // 如果压缩后的图片大于1M则以50%的质量重新压缩一次
    if ((bos.toByteArray().length / 1024) > 1024) {
      // Size is checked in whole kilobytes: 1,200,000 bytes is 1171 KB, above 1024, so it is
      // re-encoded at quality 50.
      bos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
    }
    // 将ByteArrayOutputStream转换为ByteArrayInputStream
    ByteArrayInputStream inputStream = new ByteArrayInputStream(bos.toByteArray());
    // 使用BitmapFactory建立bitmap对象
    BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
    // 第一次获取图片宽高，给后续计算压缩使用
    factoryOptions.inJustDecodeBounds = true;
    // This pass only fills outWidth and outHeight; no pixels are decoded.
    BitmapFactory.decodeStream(inputStream, null, factoryOptions);
    factoryOptions.inJustDecodeBounds = false;
    int bitmapWidth = factoryOptions.outWidth;
    int bitmapHeight = factoryOptions.outHeight;
    // 目标最大宽高
    int imageWidth = 480;
    // The caps are 480 for width on landscape images and 800 for height on portrait ones; square
    // images match neither branch and keep scale 1.
    int imageHeight = 800;
    // 缩放的比例
    int scale = 1;
    // 根据图片的宽高进行适当压缩
    if (bitmapWidth > bitmapHeight && bitmapWidth > imageWidth) {
      // Truncated ratio: a 1080x600 image gives 1080 / 480 = 2.25, so scale 2.
      scale = (int) (factoryOptions.outWidth / (float) imageWidth);
    } else if (bitmapWidth < bitmapHeight && bitmapHeight > imageHeight) {
      // A 1000x2400 image gives 2400 / 800 = 3, so scale 3.
      scale = (int) (factoryOptions.outHeight / (float) imageHeight);
    }
    // 缩放比例不足1时按原尺寸
    if (scale <= 0) {
      scale = 1;
    }
    factoryOptions.inSampleSize = scale;
    // 重新读入图片，读取缩放后的宽高
    inputStream = new ByteArrayInputStream(bos.toByteArray());
    // A fresh stream is needed because the bounds pass has consumed the first one.
    return BitmapFactory.decodeStream(inputStream, null, factoryOptions);
  }
  
}
