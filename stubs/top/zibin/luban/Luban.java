/*
 * Luban 图片压缩库的替身，供本应用的测试与启动使用。
 * 真的压缩：在工作线程里用 BitmapFactory 解码（档次 3 时长边不超过 1280，其他不超过 1600），
 * 以 JPEG（质量 60）写入 cacheDir 下的新文件，再在主线程上回调 onSuccess。失败时什么也不做。
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class Luban {
    private final Context context;
    private File file;
    private int gear = 3;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only onSuccess is ever called here, whereas Luban's own launch also reports onStart before
     * compressing and onError on failure.
     */
    public void launch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File out = compress();
                if (out == null || listener == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(out);
                    }
                });
            }
        }).start();
    }

    // 压缩，失败返回 null
    private File compress() {
        if (file == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            return null;
        }
        int max = gear == 3 ? 1280 : 1600;
        int sample = 1;
        while (longSide / sample > max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        try {
            File out = File.createTempFile("luban_", ".jpg", context.getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
