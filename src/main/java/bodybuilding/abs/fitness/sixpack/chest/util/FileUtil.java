package bodybuilding.abs.fitness.sixpack.chest.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static helpers for copying bundled files and writing bitmaps to disk.
 */
public final class FileUtil {
    /**
     * Copies the database from the assets directory to the databases folder.
     * @param context The application's context.
     * @param fileName The name of the database file.
     * @throws IOException Thrown when there is an error reading/writing the database file.
     */
    public static void copyDatabaseFromAssets(final Context context, final String fileName) throws IOException {
        // Both streams are closed by their try blocks, also when a read or write fails or the
        // copy is skipped.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            final File outputFile = context.getDatabasePath(fileName);
            outputFile.delete(); // delete old or previous files
            if (!outputFile.exists()) {
                // The databases folder may not exist yet on a fresh install, so it is created
                // before the stream opens.
                outputFile.getParentFile().mkdirs();

                try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                    final byte[] buffer = new byte[1024];
                    int length;
                    // A read of -1 marks end of stream; each pass writes only the bytes actually
                    // read.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                }
            }
        }
    }

    /**
     * 将bitmap 保存为jpeg 文件
     * @param path 文件路径
     * @param bmp bitmap 参数
     * @return true 保存成功  false 保存失败
     */
    public static boolean saveBitmap(String path, Bitmap bmp){
        boolean saved=false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && bmp!=null && !bmp.isRecycled()){
            FileOutputStream fos=null;
            try {
                File file = new File(path);
                fos = new FileOutputStream(file);
                // Quality 100 keeps the highest JPEG quality; compress returns false on failure,
                // leaving the result false.
                if(bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                    saved = true;
                }
            }catch (Exception e){
                Logger.logThrowable(e);
            }finally {
                if(fos!=null) {
                    try {
                        // Once the file stream has opened, the caller's bitmap is recycled here
                        // even if saving failed, so it cannot be drawn afterwards.
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                        }
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        Logger.logThrowable(e);
                    }
                }
            }
        }
        return saved;
    }
}
