package com.module.circle;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;

/** C1: the Circle tab shows the topics strip and the essays of the first page. */
public class CircleTabTest extends CircleTestBase {

    @Test
    public void tabShowsTopicsAndEssays() {
        signIn();
        AppCompatActivity host = circleTab();
        waitFor(() -> shown(host).contains("夏日控油") && shown(host).contains("坚持洁面一个月，闭口少了很多"));
        assertTrue(shown(host).contains("随笔"));
    }
}
