/*
 * Rotates a bitmap upright using the EXIF orientation stored in the file at path.
 */
package com.bx.bx_voice.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 工具类
 */
public class BxUtil {

	/**
	 * 按图片文件 EXIF 里的方向把图片转正，不需要旋转或读不到 EXIF 时返回原图
	 */
	public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			// A missing tag reads as ORIENTATION_NORMAL, which leaves degree at 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
				// Mirrored and transposed orientations also fall here and are left unrotated.
				default:
					break;
			}
		} catch (IOException e) {
			return bitmap;
		}
		if (degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// Returns a new bitmap with width and height swapped for 90 and 270 degrees, so 640x480
		// becomes 480x640; filtering smooths the rotated pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
