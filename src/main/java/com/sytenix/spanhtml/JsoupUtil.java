/*
 * Parses an HTML fragment with Jsoup and walks it depth first. Text nodes, img and a elements
 * become Html pieces, and other elements are recursed into. br tags and block elements add newline
 * pieces.
 */
package com.sytenix.spanhtml;

import com.sytenix.spanhtml.bean.Html;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * Splits message HTML into text, image and link pieces in document order; relative urls are
 * resolved against BASE_URL.
 */
public class JsoupUtil {
    /**
     * A mutable static shared by every parse; it must be set before parseHtml for relative urls to
     * resolve.
     */
    public static String BASE_URL = "";

    public static ArrayList<Html> parseHtml(String content) {
        ArrayList<Html> list = new ArrayList<>();
        walk(Jsoup.parseBodyFragment(content, BASE_URL).body(), list);
        return list;
    }

    private static void walk(Node node, ArrayList<Html> list) {
        for (Node child : node.childNodes()) {
            if (child instanceof TextNode) {
                String text = ((TextNode) child).text();
                // Whitespace-only text is dropped, but text that is kept is not trimmed.
                if (!text.trim().isEmpty()) {
                    list.add(new Html(Html.TEXT, text, null));
                }
            } else if (child instanceof Element) {
                Element e = (Element) child;
                if ("img".equals(e.tagName())) {
                    // absUrl returns an empty string when src cannot be resolved, so the raw
                    // attribute is used then.
                    list.add(new Html(Html.IMAGE, e.absUrl("src").isEmpty() ? e.attr("src") : e.absUrl("src"), null));
                } else if ("a".equals(e.tagName())) {
                    // Links are not walked into: their text is flattened, and no image inside them
                    // is emitted.
                    list.add(new Html(Html.LINK, e.text(), e.absUrl("href").isEmpty() ? e.attr("href") : e.absUrl("href")));
                } else {
                    // && binds tighter than ||, so br always adds a newline, while a block adds
                    // one only after earlier pieces; for example, a leading <p> adds none. The
                    // newline comes before the block's own content.
                    if ("br".equals(e.tagName()) || e.isBlock() && !list.isEmpty()) {
                        list.add(new Html(Html.TEXT, "\n", null));
                    }
                    walk(e, list);
                }
            }
        }
    }
}
