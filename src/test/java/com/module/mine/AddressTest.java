package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.mine.address.CreateNewAddressActivity;
import com.module.mine.address.MyAddressActivity;
import com.module.mine.databinding.ActivityCreateAddressBinding;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import stub.server.MineHandler;

/** M6 shipping addresses: the form's checks, then an added address is listed. */
public class AddressTest extends MineTestBase {

    private static ActivityCreateAddressBinding form(CreateNewAddressActivity[] out) {
        out[0] = start(CreateNewAddressActivity.class);
        return binding(out[0]);
    }

    @Test
    public void addedAddressIsListed() {
        signIn("13900006666");
        CreateNewAddressActivity[] a = new CreateNewAddressActivity[1];
        ActivityCreateAddressBinding b = form(a);
        b.editName.setText("张三");
        b.editMobile.setText("13900006666");
        b.editDetailAddress.setText("长安街1号");
        // the region picker's answer
        ReflectionHelpers.setField(a[0], "selectedProvince", "北京市");
        ReflectionHelpers.setField(a[0], "selectedCity", "北京市");
        ReflectionHelpers.setField(a[0], "selectedArea", "东城区");
        b.mButtonConfirm.performClick();
        waitFor(() -> !MineHandler.addresses(server).isEmpty());
        assertEquals("110101", MineHandler.addresses(server).get(0).get("regionCode").getAsString());

        MyAddressActivity list = start(MyAddressActivity.class);
        waitFor(() -> shown(list).contains("长安街1号"));
        assertTrue(shown(list).contains("张三"));
    }

    @Test
    public void formChecksNameThenPhoneThenRegion() {
        CreateNewAddressActivity[] a = new CreateNewAddressActivity[1];
        ActivityCreateAddressBinding b = form(a);
        b.mButtonConfirm.performClick();
        assertEquals("请输入收货人姓名", toast());
        b.editName.setText("张三");
        b.editMobile.setText("12345");
        b.editDetailAddress.setText("长安街1号");
        b.mButtonConfirm.performClick();
        assertEquals("手机号码格式不正确！", toast());
        b.editMobile.setText("13900006666");
        b.mButtonConfirm.performClick();
        assertEquals("请选择地区信息", toast());
    }
}
