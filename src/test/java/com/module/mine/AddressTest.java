/*
 * Tests the shipping-address screens against the stub server. addedAddressIsListed fills the
 * create form and sets the region picker's fields by reflection. It submits, polls until the stub
 * holds an address, then opens the address list. addressPickedForOnlineExchangeIsShown seeds an
 * address on the server and goes from the exchange screen into the address book. It feeds the
 * book's result back by hand. The last test checks the order of the form's validation toasts.
 */
package com.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.module.mine.address.CreateNewAddressActivity;
import com.module.mine.address.MyAddressActivity;
import com.module.mine.databinding.ActivityCreateAddressBinding;
import com.module.mine.signin.ExchangeOnlineActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stub.server.MineHandler;

/** Shipping addresses: the form's checks, then an added address is listed and picked for 在线兑换. */
public class AddressTest extends MineTestBase {

    /**
     * The activity comes back through the one-element array, because the caller needs it for the
     * reflection below as well as the binding.
     */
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
        // The list is polled before index 0 is read, since reading it right after the click could
        // meet an empty list.
        waitFor(() -> !MineHandler.addresses(server).isEmpty());
        // For the three region names set above, the stored address must carry regionCode 110101.
        assertEquals("110101", MineHandler.addresses(server).get(0).get("regionCode").getAsString());

        MyAddressActivity list = start(MyAddressActivity.class);
        waitFor(() -> shown(list).contains("长安街1号"));
        assertTrue(shown(list).contains("张三"));
    }

    /** 在线兑换's address row opens the address book; a finger on a row's middle picks that address, which 在线兑换 then shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void addressPickedForOnlineExchangeIsShown() {
        signIn("13900006667");
        JsonObject address = new JsonObject();
        address.addProperty("addressId", "a1");
        address.addProperty("userName", "李四");
        address.addProperty("userPhone", "13900006667");
        address.addProperty("provinceName", "广东省");
        address.addProperty("cityName", "广州市");
        address.addProperty("regionName", "天河区");
        address.addProperty("detailAddress", "体育西路1号");
        address.addProperty("defaultFlag", 0);
        // With defaultFlag 0 the exchange screen still shows its empty address row, which is
        // tapped below.
        MineHandler.addresses(server).add(address);
        ExchangeOnlineActivity online = start(ExchangeOnlineActivity.class);
        finger(online.findViewById(R.id.mNumberText)); // the stepper's count, on one row with its - and +, opens no address book
        // Both parts must hold: no activity was started for a result, and the + button and the
        // count share a top edge, that is, one row.
        assertTrue(shadowOf(online).getNextStartedActivityForResult() == null && online.findViewById(R.id.mAddButton).getTop() == online.findViewById(R.id.mNumberText).getTop());
        finger(online.findViewById(R.id.mDefaultAddressEmpty)); // + 请添加收货地址
        Intent pick = shadowOf(online).getNextStartedActivityForResult().intent;
        MyAddressActivity book = start(MyAddressActivity.class, pick);
        waitFor(() -> shown(book).contains("体育西路1号"));
        // The whole address is one text made of province, city, region and detail. Its parent is
        // the row that takes the tap.
        finger((View) findText(book.getWindow().getDecorView(), "广东省广州市天河区体育西路1号").getParent());
        shadowOf(online).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // The first argument prints the screen's text when the check fails.
        assertTrue(shown(online), shown(online).contains("李四 13900006667|广东省广州市天河区体育西路1号"));
    }

    @Test
    public void formChecksNameThenPhoneThenRegion() {
        CreateNewAddressActivity[] a = new CreateNewAddressActivity[1];
        ActivityCreateAddressBinding b = form(a);
        // Each rule is met in turn. With nothing entered the name check fires first, then the
        // phone "12345" fails its format, and last the region, which this test never sets.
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
