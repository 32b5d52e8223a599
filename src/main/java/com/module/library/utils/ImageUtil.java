/*
 * Bitmap and path helpers for image handling: scaling, center-cropping, JPEG encoding to bytes or
 * files, decoding, drawable conversion, dp/px conversion and size formatting. The path helpers
 * sort strings by prefix: one set accepts only recognised schemes for loading, and the other turns
 * bare storage paths into file URIs. All members are static and share no mutable state except the
 * public bitmap field. The external folder and the file name parts are fixed when the class loads.
 */
package com.module.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.UUID;

public class ImageUtil {
	
	public final static String LOCAL = "local://";
	public final static String TYPE_GALLERY = "type_gallery";
	public final static String TYPE_CAMERA = "type_camera";
	private static final int MAX_IMAGE_SIZE = 1280;
	private static final int IMAGE_SIZE = 1280;

	public static final String SERVER_IMAGE_PATH_PREFIX = "/files/";

	public static Bitmap resultBitmap;

	
	public static String genCacheFileName() {
		return LOCAL + UUID.randomUUID().toString();
	}
	 
	/**
	 * 按比例缩放图片
	 * 
	 * @param origin
	 *            原图
	 * @param maxWidth
	 *            最大宽度
	 * @param maxHeight
	 *            最大高度
	 * @return 新的bitmap
	 */
	public static Bitmap zoomImage(Bitmap origin, double maxWidth,
								   double maxHeight) {
		if (origin == null) {
			return null;
		}
		int width = origin.getWidth();
		int height = origin.getHeight();
		// Images already within both limits are returned as the same instance, not a copy.
		if (width <= maxWidth && height <= maxHeight) {
			return origin;
		}
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleW = (float) maxWidth / width;
		float scaleH = (float) maxHeight / height;
		// The smaller ratio keeps the aspect ratio while fitting both limits: 2560x1440 with
		// limits of 1280 and 1280 gives 0.5 and about 0.89, so 0.5 is used and the result is
		// 1280x720.
		float scale = Math.min(scaleW, scaleH);
		if (scale > 1) {
			return origin;
		} else {
			matrix.postScale(scale, scale);
		}
		// 得到新的图片
		return Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				true);
	  
	}

	// Bitmap类型转换成byte数组
	public static final byte[] bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 80 is lossy and drops any alpha channel.
		bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		return baos.toByteArray();
	}

	// 转换成Bitmap
	public static final Bitmap bytes2Bimap(byte[] b) {
		// An empty array yields null without decoding; otherwise BitmapFactory returns null for
		// data it cannot decode.
		if (b.length != 0) {
			return BitmapFactory.decodeByteArray(b, 0, b.length);
		} else {
			return null;
		}
	} 

	/**
	 * 服务器相对路径判断，以/files/开头的相对路径 相当于判断是否是http开头，根据网络请求线路最终决定
	 * */
	public static boolean isHttpUri(String path) {
		if(path == null) {
			return false;
		}
		if(path.startsWith(SERVER_IMAGE_PATH_PREFIX)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 改图片地址为网络地址或本地地址
	 * http://或https://或content://或file://为协议关键字，如果都没有则返回null
	 * 留给后续图片框架，如果返回满足条件则认为可以加载，否则作为加载失败处理
	 * @param url
	 * @return
	 */
	public static String getFullHttpUri(String url) {
		if(url == null || url.equals("")) {
			return null;
		}
		// Any other string, including a bare path such as "/sdcard/a.jpg", maps to null so the
		// caller treats it as a load failure.
		if(url.startsWith("file://") ||
				url.startsWith("http://") ||
				url.startsWith("content://") || 
				url.startsWith("https://")) {
			return url;
		}
		return null;
	}

	/**
	 * 改图片地址为手机存储uri
	 * http://或content://或file://为协议关键字，如果都没有则认为是本地存储路径
	 * @param url
	 * @return
	 */
	public static String getStorageUri(String url) {
		if(url == null || url.equals("")) {
			return null;
		}
		if(url.startsWith("file://") ||
				url.startsWith("http://") ||
				url.startsWith("content://") ) {
			return url;
		}
		if(url.startsWith("/")) {
			return "file://" + url;
		}
		return "file:///" + url;
	}

	/**
	 * Drawable转换成bitmap
	 * @param drawable
	 * @return  bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable){
		final int width = drawable.getIntrinsicWidth();
		final int height = drawable.getIntrinsicHeight();
		// The bitmap takes the drawable's intrinsic size; opaque drawables get RGB_565 at two
		// bytes a pixel, and anything with transparency gets ARGB_8888 so alpha survives.
		final Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE
				? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before drawing, otherwise the drawable paints into whatever bounds it
		// already had.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * bitmap直接转drawable
	 * */
	public static Drawable bitmapToDrawable(Bitmap bitmap, Context context) {
	     return new BitmapDrawable(context.getResources(), bitmap);
	}
	
	/**
	 * 检查
	 * 
	 * @return 是否有sdcard可读写
	 */
	public static boolean hasSdcard() {
		String status = Environment.getExternalStorageState();
		return status.equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * Resolved once at class load; nothing here creates the directory.
	 */
	public static final File sdcardFolder = Environment.getExternalStoragePublicDirectory("ANCE_DCIM");
	public static final String filePrefix = "member_avatar";
	public static final String fileSuffix = ".jpg";


	/**
	 * 写入bitmap到文件
	 * 
	 * @param bitmap
	 *            位图
	 * @param file
	 *            目标文件
	 * @return boolean，写入成功，返回true；失败，false
	 */
	public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
		if(bitmap == null || file == null) {
			return  false;
		}

		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		try {
			// The result of createNewFile is ignored; FileOutputStream creates or truncates the
			// file either way.
			if(!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				// The finally closes the stream even when compress throws; any exception,
				// including one from opening the file, is logged and turned into false.
				return bitmap.compress(format, 80, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.e("TAG", "error while saveBitmapToFile", e);
			return false;
		}
	}
	
	public static BitmapFactory.Options getBitmapDimensions(String bitmapPath)
			throws FileNotFoundException, IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// With this flag set, only outWidth, outHeight and the MIME type are filled in and no
		// pixel memory is allocated; the decode call's own return value is discarded.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(bitmapPath, bounds);
		return bounds;
	}
	
	public static Bitmap cropImageToSquare(Bitmap rawBitmap) {
		int width = rawBitmap.getWidth();
		int height = rawBitmap.getHeight();
		// Center crop to the shorter side: 1920x1080 gives a 1080 square starting at x 420, y 0.
		int desSize = width > height ? height : width;
		Bitmap croppedBitmap = Bitmap.createBitmap(rawBitmap,
				(width > height ? (width - height) / 2 : 0),
				(width > height ? 0 : (height - width) / 2), desSize, desSize,
				null, false);
		return croppedBitmap;
	}
	
	/**
	 * 根据手机的分辨率从 dp的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest whole number: 10dp at
		// density 2.75 is 27.5, plus 0.5 gives 28px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static  Bitmap decodeFromResource(Resources res, int resId) {
		return BitmapFactory.decodeResource(res, resId);
	}
	
 
	public static String getFormatMBSize(double size) {
		double kiloByte = size / 1024;
		// Below 1024 the input is returned as its raw double text, so 512 gives "512.0", not
		// megabytes.
		if (kiloByte < 1) {
			return size + "";
		}

		double megaByte = kiloByte / 1024;
		// Going through Double.toString keeps BigDecimal from carrying the full binary expansion;
		// 1572864 gives 1.5, which formats as "1.50".
		BigDecimal result = new BigDecimal(Double.toString(megaByte));
		return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
	

 
}
