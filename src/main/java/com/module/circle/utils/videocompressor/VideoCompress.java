/*
 * Copies every track of a video, sample by sample and unchanged, into a new MP4 file. The path of
 * the new file is built next to the input. compressVideoLow reports start on the caller's thread,
 * runs the copy on a new thread and posts progress and the result to the main looper. rewrite
 * opens an extractor and a muxer, adds all tracks, streams samples until the input ends and
 * releases both in every case.
 */
package com.module.circle.utils.videocompressor;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Writes a video anew beside the original ("_compress.mp4"), track by track, and reports start,
 * progress (percent of the duration), success or failure on the main thread.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static CompressorParam buildOutPutPath(String path) {
        int dot = path.lastIndexOf('.');
        // A dot counts as an extension only after the last separator. Example: "/a/b.mp4" gives
        // "/a/b_compress.mp4", while "/a.dir/file" gives "/a.dir/file_compress.mp4".
        String base = dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
        return new CompressorParam(path, base + "_compress.mp4");
    }

    public static void compressVideoLow(CompressorParam param, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // onStart runs at once on the caller's thread; the other callbacks always arrive on the
        // main thread.
        listener.onStart();
        new Thread(() -> {
            // Each progress value is posted separately, so the main thread gets one message per
            // sample, followed by either onSuccess or onFail.
            boolean ok = rewrite(param, p -> main.post(() -> listener.onProgress(p)));
            main.post(ok ? listener::onSuccess : listener::onFail);
        }).start();
    }

    interface Progress {
        void on(float percent);
    }

    @SuppressLint("WrongConstant")
    private static boolean rewrite(CompressorParam param, Progress progress) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(param.getInPath());
            muxer = new MediaMuxer(param.getOutPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            int[] tracks = new int[count];
            // Starts at 1 so the percent division never divides by zero. The longest track
            // duration then becomes the divisor.
            long duration = 1;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                // Every track is selected and added; tracks maps an extractor track index to its
                // muxer track index.
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // readSampleData returns a negative size once all selected tracks are exhausted, which
            // ends the loop.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                // Example: with a duration of 10,000,000 µs, a sample at 2,500,000 µs reports 25%.
                // Values above 100 are capped.
                progress.on(Math.min(100f, info.presentationTimeUs * 100f / duration));
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs after success and failure alike; an error while releasing the muxer is ignored
            // so it cannot change the result.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
