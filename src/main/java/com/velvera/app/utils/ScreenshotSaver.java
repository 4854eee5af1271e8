package com.velvera.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotSaver {

    public static rx.Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5<File> saveScreenshot(View view) {
        return rx.Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5.oÓÒÓÖOÓÔÕÔoÓÓ0ÓÒ0OOÔ0oÓ0ÓÒ(view)
                .oOÕ0o0Ó0ÒÓÔÔÕ0ÔOÕÓ(new func.Mapper<View, File>() {
                    @Override
                    public File call(View v) {
                        File imagePath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                        // nanoTime keeps file names distinct between calls within one process.
                        File newFile = new File(imagePath, System.nanoTime() + ".jpg");
                        // The view must already be laid out, since a zero width or height makes
                        // createBitmap throw. RGB_565 drops alpha and uses 2 bytes per pixel.
                        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        v.draw(canvas);
                        try {
                            FileOutputStream fos = new FileOutputStream(newFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed write is passed on as a null File, not as an error.
                            return null;
                        }
                        return newFile;
                    }
                })
                .OoOÕooo0ÓÓ0ÓÔÖ0Ò0ÒO(worker.WorkerSchedulers.background())
                .oÖ0ÓOoÖÖÖoÕÒÕÖÔÖOooÓO(ui.UiSchedulers.mainThread());
    }
}
