package com.module.mine;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import com.module.mine.complaints.ComplaintsActivity;
import com.module.mine.databinding.ActivityComplaintsBinding;
import com.module.mine.entity.newbean.ComplaintParamsBean;
import com.module.mine.entity.newbean.TouSuServiceInnerBean;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import stub.server.MineHandler;

/** M12: a complaint saved is held by the server and its detail screen opens. */
public class ComplaintTest extends MineTestBase {

    @Test
    public void savedComplaintOpensItsDetail() {
        signIn("13900001414");
        ComplaintsActivity a = start(ComplaintsActivity.class);
        ActivityComplaintsBinding b = binding(a);
        // the service popup's answer
        MutableLiveData<ComplaintParamsBean> params = ReflectionHelpers.getField(a, "SUBMIT_PARAMS");
        ComplaintParamsBean p = params.getValue();
        p.serviceDTO = new TouSuServiceInnerBean();
        params.setValue(p);
        settle();
        b.mEditOther.setText("等候时间太长");
        b.mButtonConfirm.performClick();
        waitFor(() -> !MineHandler.list(server, "complaints").isEmpty());
        assertEquals("等候时间太长", MineHandler.list(server, "complaints").get(0).get("content").getAsString());
        assertEquals("com.module.mine.complaints.ComplaintsDetailActivity", nextStarted(a));
    }
}
