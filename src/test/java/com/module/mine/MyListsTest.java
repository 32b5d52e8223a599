package com.module.mine;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.module.mine.collect.CollectTabActivity;
import com.module.mine.essays.EssaysTabActivity;
import com.module.mine.praise.MinePraiseTabActivity;
import com.module.mine.question.QuestionAnswerTabActivity;
import com.module.mine.topic.MineTopicActivity;

import org.junit.Test;

import stub.server.CircleHandler;
import stub.server.MineHandler;

/** M7-M11: the "my" lists show what this user published, joined, liked and collected in the circle, and no one else's. */
public class MyListsTest extends MineTestBase {

    private static String shows(Class<? extends Activity> c, String text) {
        Activity a = start(c);
        waitFor(() -> shown(a).contains(text));
        return shown(a);
    }

    private static String signedIn(String mobile) {
        signIn(mobile);
        return MineHandler.user(server).get("patientId").getAsString();
    }

    private static void publish(String kind, String userId, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("id", kind + content.hashCode());
        o.addProperty("userId", userId);
        o.addProperty("content", content);
        o.addProperty("themeId", "");
        o.addProperty("illustrationTyep", 1);
        o.addProperty("illustrationInfo", "");
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("discussNum", 0);
        o.addProperty("browseNum", 0);
        o.addProperty("praiseNum", 0);
        CircleHandler.list(server, kind).add(0, o);
    }

    @Test
    public void eachUserSeesOnlyItsOwnArticlesAndQuestions() {
        String b = signedIn("13900007772");
        String a = signedIn("13900007771");
        publish("essays", a, "甲的护肤随笔");
        publish("essays", b, "乙的护肤随笔");
        publish("questions", a, "甲的提问?");
        publish("questions", b, "乙的提问?");
        assertFalse(shows(EssaysTabActivity.class, "甲的护肤随笔").contains("乙的护肤随笔"));
        assertFalse(shows(QuestionAnswerTabActivity.class, "甲的提问?").contains("乙的提问?"));
        signIn("13900007772");
        assertFalse(shows(EssaysTabActivity.class, "乙的护肤随笔").contains("甲的护肤随笔"));
        assertFalse(shows(QuestionAnswerTabActivity.class, "乙的提问?").contains("甲的提问?"));
    }

    @Test
    public void joinedTopicsLikesAndCollectionsAreTheUsersOwn() {
        String b = signedIn("13900007774");
        call("mivatra-api/api/v2/userCollect/addCollect?collectType=3&targetId=t2&userId=" + b);
        String a = signedIn("13900007773");
        call("mivatra-api/api/v2/userCollect/addCollect?collectType=3&targetId=t1&userId=" + a);
        call("mivatra-api/api/v2/userPraise/addPraise?praiseType=3&targetId=e1&userId=" + a);
        call("mivatra-api/api/v2/userCollect/addCollect?collectType=1&targetId=c1&userId=" + a);
        assertFalse(shows(MineTopicActivity.class, "夏日控油").contains("痘痘日记"));
        shows(MinePraiseTabActivity.class, "坚持洁面一个月，闭口少了很多");
        shows(CollectTabActivity.class, "三个月告别痘痘");
        signIn("13900007774");
        assertFalse(shows(MineTopicActivity.class, "痘痘日记").contains("夏日控油"));
    }
}
