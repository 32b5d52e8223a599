/*
 * Shows one comment in detail from values that startActivity packs into the launching Intent and
 * initView reads back under the same keys. The screen shows an avatar and nickname from Utils, the
 * replier's head image, name, text and time, and a strip with the commented item's picture and
 * title. Tapping that strip opens TopicDetailActivity or NoteDetailActivity, chosen by the type
 * extra. initView reads the @BindView fields, so they must be bound before it runs.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.TopicDetailActivity;
import com.bratatro.wukong.utils.Utils;

public class CommentDetailActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_authorName)
    TextView tv_authorName;
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.iv_dq)
    ImageView iv_dq;
    @BindView(R.id.tv_dq)
    TextView tv_dq;
    @BindView(R.id.iv_replier)
    ImageView iv_replier;
    @BindView(R.id.tv_replier)
    TextView tv_replier;
    @BindView(R.id.tv_commentContent)
    TextView tv_commentContent;
    @BindView(R.id.tv_commentDate)
    TextView tv_commentDate;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail_layout;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> {
            finish();
        });
        // Absent string extras come back as null and absent ints as 0, so a launch that bypasses
        // startActivity shows empty text and leaves the content strip inert.
        Intent intent = getIntent();
        String headImg = intent.getStringExtra("headImg");
        String commentUserName = intent.getStringExtra("commentUserName");
        String commentContent = intent.getStringExtra("commentContent");
        String commentTime = intent.getStringExtra("commentTime");
        String img = intent.getStringExtra("img");
        String title = intent.getStringExtra("title");
        intent.getStringExtra("createTime");
        int type = intent.getIntExtra("type", 0);
        int id = intent.getIntExtra("id", 0);
        // The top avatar and name come from Utils, not from the extras, while the replier row uses
        // the head image and name passed in.
        setImg(Utils.getImageUrl(), iv_user);
        setImg(headImg, iv_replier);
        setText(Utils.getNick(), tv_authorName);
        setText(commentUserName, tv_replier);
        setText(commentContent, tv_commentContent);
        setText(commentTime, tv_commentDate);

        setText(title, tv_dq);
        // The item picture shows icon_list_default while it loads, without the circular crop that
        // setImg applies.
        Glide.with(this).load(img).placeholder(R.mipmap.icon_list_default).placeholder(R.mipmap.icon_list_default).into(iv_dq);

        // Type 1 opens the topic screen with the int id, the picture view and its URL; type 2
        // opens the note screen with the id turned into a string, e.g. 42 becomes "42"; any other
        // value, including the default 0, makes the tap do nothing.
        ll_content.setOnClickListener((view) -> {
            if (type == 1) {//白苔
                TopicDetailActivity.startThisActivity(CommentDetailActivity.this, id, iv_dq, img);
            } else if (type == 2) {
                NoteDetailActivity.startThisActivity(CommentDetailActivity.this, id + "");
            }

        });
    }

    /**
     * Loads a URL into a view with a circular crop, showing icon_default2 both while loading and
     * when the load fails.
     */
    private void setImg(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.icon_default2)
                .error(R.mipmap.icon_default2)
                .transform(new GlideCircleTransform(mContext))
                .into(imageView);
    }

    private void setText(String content, TextView textView) {
        textView.setText(content);

    }

    /**
     * Packs each argument under the key initView reads; renaming a key on one side only leaves
     * that value null or 0 on the detail screen.
     */
    public static void startActivity(Context context, int id, String headImg, String commentUserName, String commentContent, String commentTime, String img, String title, int type, String createTime) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("headImg", headImg);
        intent.putExtra("id", id);
        intent.putExtra("commentUserName", commentUserName);
        intent.putExtra("commentContent", commentContent);
        intent.putExtra("commentTime", commentTime);
        intent.putExtra("img", img);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("createTime", createTime);
        context.startActivity(intent);
    }


}
