// Stand-in for Luban (top.zibin.luban): compresses images with Bitmap: each file the filter accepts and larger
// than ignoreBy KB is decoded scaled down (longest side at most 1280 px) and written as a JPEG (quality 60)
// to the app's cache; other files are returned as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate filter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<File> files) {
            this.files.addAll(files);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (File f : files) out.add(compress(f));
            return out;
        }

        private File compress(File f) throws IOException {
            if ((filter != null && !filter.apply(f.getPath())) || f.length() <= ignoreKb * 1024L) return f;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), o);
            // Halving until the longest side fits: a 4000 px side gives 2, then 4, so about 1000
            // px; Luban picks its scale by its own aspect-ratio rule instead.
            int sample = 1;
            while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            // The pixels are written as stored, unlike Luban, which turns a JPEG upright from its
            // EXIF orientation.
            Bitmap bmp = BitmapFactory.decodeFile(f.getPath(), o);
            if (bmp == null) throw new IOException("not an image: " + f);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no cache dir");
            File target = new File(dir, System.currentTimeMillis() + "_" + f.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            try (OutputStream os = new FileOutputStream(target)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bmp.recycle();
            }
            return target;
        }
    }
}
