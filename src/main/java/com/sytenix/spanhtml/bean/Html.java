package com.sytenix.spanhtml.bean;

/**
 * One piece of rich content: a run of text, or an image (content holds its url), or a link
 * (content the text, href the url).
 */
public class Html {
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int LINK = 2;

    public int type;
    public String content;
    public String href;

    public Html(int type, String content, String href) {
        this.type = type;
        this.content = content;
        this.href = href;
    }
}
