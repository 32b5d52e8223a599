package com.module.circle.utils.videocompressor;

/**
 * Where a video is read from and where its compressed copy is written.
 */
public class CompressorParam {
    private final String inPath;
    private final String outPath;

    public CompressorParam(String inPath, String outPath) {
        this.inPath = inPath;
        this.outPath = outPath;
    }

    public String getInPath() {
        return inPath;
    }

    public String getOutPath() {
        return outPath;
    }
}
