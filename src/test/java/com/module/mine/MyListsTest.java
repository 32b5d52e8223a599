package com.module.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.module.mine.collect.CollectTabActivity;
import com.module.mine.essays.EssaysTabActivity;
import com.module.mine.praise.MinePraiseTabActivity;
import com.module.mine.question.QuestionAnswerTabActivity;
import com.module.mine.topic.MineTopicActivity;

import org.junit.Test;

/** M7-M11: the "my" lists show what the server holds for the user. */
public class MyListsTest extends MineTestBase {

    private static void shows(Class<? extends Activity> c, String text) {
        Activity a = start(c);
        waitFor(() -> shown(a).contains(text));
    }

    @Test
    public void myArticles() {
        signIn("13900007771");
        shows(EssaysTabActivity.class, "坚持护肤第30天");
    }

    @Test
    public void myQuestions() {
        signIn("13900007772");
        shows(QuestionAnswerTabActivity.class, "闭口怎么消?");
    }

    @Test
    public void myTopics() {
        signIn("13900007773");
        shows(MineTopicActivity.class, "夏季控油");
    }

    @Test
    public void myLikes() {
        signIn("13900007774");
        shows(MinePraiseTabActivity.class, "我的护肤日常");
    }

    @Test
    public void myCollections() {
        signIn("13900007775");
        shows(CollectTabActivity.class, "三个月告别痘痘");
    }
}
