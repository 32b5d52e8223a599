package com.bratatro.wukong.ui;

/** A praise (or collect) change posted from a detail screen to its list: 1 = now praised, with the new count. */
public class PraiseAndCollectEntry {
    private final int praise;
    private final int praiseCount;

    public PraiseAndCollectEntry(int praise, int praiseCount) {
        this.praise = praise;
        this.praiseCount = praiseCount;
    }

    public boolean isPraise() {
        return praise == 1;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
