/*
 * Captures a view into a bitmap and writes it as a JPEG, returning an rx Observable that emits the
 * resulting File. The view is drawn on the main thread, compression and file writing run on an io
 * thread, and the result is delivered back on the main thread. Nothing happens until the
 * Observable is subscribed.
 */
package com.velvera.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotSaver {

    public static rx.Observable<File> saveScreenshot(View view) {
        return rx.Observable.just(view)
                .map(new rx.functions.Func1<View, Bitmap>() {
                    @Override
                    public Bitmap call(View v) {
                        // RGB_565 drops alpha and uses two bytes per pixel; a view with zero width
                        // or height makes createBitmap throw, which reaches the subscriber as an
                        // error.
                        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        v.draw(canvas);
                        return bitmap;
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new rx.functions.Func1<Bitmap, File>() {
                    @Override
                    public File call(Bitmap bitmap) {
                        File imagePath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                        // A nanoTime-based name gives each capture its own file under the Pictures
                        // directory of external storage.
                        File newFile = new File(imagePath, System.nanoTime() + ".jpg");
                        try {
                            FileOutputStream fos = new FileOutputStream(newFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Write failures are logged and emitted as a null File instead of an
                            // error, so subscribers must check for null.
                            return null;
                        }
                        return newFile;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
