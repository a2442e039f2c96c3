/*
 * Luban 压缩回调（OnCompressListener）的替身，供本应用的测试与启动使用。本应用只用 onSuccess。
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** 压缩完成，file 为压缩后的图片 */
    void onSuccess(File file);
}
